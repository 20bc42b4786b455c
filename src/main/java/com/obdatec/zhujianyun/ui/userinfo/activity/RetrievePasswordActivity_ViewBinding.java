/*
 * Binds the password-recovery screen's views to fields of RetrievePasswordActivity by id lookup
 * under a root view. It routes clicks on four views to the activity's onViewClicked: the back
 * icon, the clear-phone icon, the next button and the send-code text. The constructor fills every
 * field before the activity uses them. unbind nulls the fields, detaches the four listeners and
 * may run only once.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  private RetrievePasswordActivity target;

  /**
   * The four view fields below hold the clickable views so unbind can remove their listeners.
   */
  private View viewIvRetrievePasswordBlack;

  private View viewIvRetrievePasswordPhoneColse;

  private View viewBtRetrievePasswordPhone;

  private View viewTvRetrievePasswordSendVerificationCode;

  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // The decor view serves as the root, so the lookups cover the entire activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with this description if the id is missing from the layout, so a
    // layout edit that drops a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_retrieve_password_black, "field 'ivRetrievePasswordBlack' and method 'onViewClicked'");
    target.ivRetrievePasswordBlack = Utils.castView(view, R.id.iv_retrieve_password_black, "field 'ivRetrievePasswordBlack'", ImageView.class);
    viewIvRetrievePasswordBlack = view;
    // All four listeners call the same activity method, and onViewClicked tells them apart by the
    // clicked view's id. The debouncing base class suppresses a second tap that arrives before the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and also throws if the view
    // has a different type.
    target.tvRetrievePasswordWelcome = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_password_welcome, "field 'tvRetrievePasswordWelcome'", TextView.class);
    target.tvRetrievePasswordUseState = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_password_use_state, "field 'tvRetrievePasswordUseState'", TextView.class);
    target.rlRetrievePasswordTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_retrieve_password_title_layout, "field 'rlRetrievePasswordTitleLayout'", RelativeLayout.class);
    target.tvRetrievePassword86 = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_password_86, "field 'tvRetrievePassword86'", TextView.class);
    target.ivRetrievePasswordYjt = Utils.findRequiredViewAsType(source, R.id.iv_retrieve_password_yjt, "field 'ivRetrievePasswordYjt'", ImageView.class);
    target.etRetrievePasswordPhone = Utils.findRequiredViewAsType(source, R.id.et_retrieve_password_phone, "field 'etRetrievePasswordPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_retrieve_password_phone_colse, "field 'ivRetrievePasswordPhoneColse' and method 'onViewClicked'");
    target.ivRetrievePasswordPhoneColse = Utils.castView(view, R.id.iv_retrieve_password_phone_colse, "field 'ivRetrievePasswordPhoneColse'", ImageView.class);
    viewIvRetrievePasswordPhoneColse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The phone divider line is bound as a plain View with no cast.
    target.viewEtRetrievePasswordLinePhone = Utils.findRequiredView(source, R.id.view_et_retrieve_password_line_phone, "field 'viewEtRetrievePasswordLinePhone'");
    target.rlRetrievePasswordEtPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_retrieve_password_et_phone_layout, "field 'rlRetrievePasswordEtPhoneLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_retrieve_password_phone, "field 'btRetrievePasswordPhone' and method 'onViewClicked'");
    target.btRetrievePasswordPhone = Utils.castView(view, R.id.bt_retrieve_password_phone, "field 'btRetrievePasswordPhone'", Button.class);
    viewBtRetrievePasswordPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRetrievePasswordVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_retrieve_password_verification_code, "field 'etRetrievePasswordVerificationCode'", EditText.class);
    // The send-code target is a TextView acting as a button, so it is looked up with its own error
    // text and cast like the others.
    view = Utils.findRequiredView(source, R.id.tv_retrieve_password_send_verification_code, "field 'tvRetrievePasswordSendVerificationCode' and method 'onViewClicked'");
    target.tvRetrievePasswordSendVerificationCode = Utils.castView(view, R.id.tv_retrieve_password_send_verification_code, "field 'tvRetrievePasswordSendVerificationCode'", TextView.class);
    viewTvRetrievePasswordSendVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewRetrievePasswordLineVerificationCode = Utils.findRequiredView(source, R.id.view_retrieve_password_line_verification_code, "field 'viewRetrievePasswordLineVerificationCode'");
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second call to unbind throws instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not use them after
    // unbinding.
    target.ivRetrievePasswordBlack = null;
    target.tvRetrievePasswordWelcome = null;
    target.tvRetrievePasswordUseState = null;
    target.rlRetrievePasswordTitleLayout = null;
    target.tvRetrievePassword86 = null;
    target.ivRetrievePasswordYjt = null;
    target.etRetrievePasswordPhone = null;
    target.ivRetrievePasswordPhoneColse = null;
    target.viewEtRetrievePasswordLinePhone = null;
    target.rlRetrievePasswordEtPhoneLayout = null;
    target.btRetrievePasswordPhone = null;
    target.etRetrievePasswordVerificationCode = null;
    target.tvRetrievePasswordSendVerificationCode = null;
    target.viewRetrievePasswordLineVerificationCode = null;

    // Detaching each listener breaks the link from the view back to the activity that the
    // anonymous listener holds.
    viewIvRetrievePasswordBlack.setOnClickListener(null);
    viewIvRetrievePasswordBlack = null;
    viewIvRetrievePasswordPhoneColse.setOnClickListener(null);
    viewIvRetrievePasswordPhoneColse = null;
    viewBtRetrievePasswordPhone.setOnClickListener(null);
    viewBtRetrievePasswordPhone = null;
    viewTvRetrievePasswordSendVerificationCode.setOnClickListener(null);
    viewTvRetrievePasswordSendVerificationCode = null;
  }
}
