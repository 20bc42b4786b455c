/*
 * Connects UpdatePasswordActivity's annotated fields to views found under a root view, and sends
 * clicks on four of them to onViewClicked. The constructor finds each required view and casts it
 * to the field's type. It also stores the four clickable views in its own fields. Later, unbind
 * can null the activity's fields and still detach those listeners. One binding object supports one
 * unbind.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * The clickable views are kept here, separate from the activity's fields, so unbind can remove
   * their listeners after it has nulled those fields.
   */
  private View view7f0904de;

  private View view7f090c3a;

  private View view7f09017c;

  private View view7f0904df;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView puts the quoted description in its error if the id is missing. A layout
    // without one of these views therefore fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.iv_update_password_black, "field 'ivUpdatePasswordBlack' and method 'onViewClicked'");
    target.ivUpdatePasswordBlack = Utils.castView(view, R.id.iv_update_password_black, "field 'ivUpdatePasswordBlack'", ImageView.class);
    view7f0904de = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks across the bound views, which
    // limits duplicate taps on the send-code and submit controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUpdatePasswordWelcome = Utils.findRequiredViewAsType(source, R.id.tv_update_password_welcome, "field 'tvUpdatePasswordWelcome'", TextView.class);
    target.tvUpdatePasswordUseState = Utils.findRequiredViewAsType(source, R.id.tv_update_password_use_state, "field 'tvUpdatePasswordUseState'", TextView.class);
    target.rlUpdatePasswordTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_update_password_title_layout, "field 'rlUpdatePasswordTitleLayout'", RelativeLayout.class);
    target.etUpdatePasswordFirstPassword = Utils.findRequiredViewAsType(source, R.id.et_update_password_first_password, "field 'etUpdatePasswordFirstPassword'", EditText.class);
    // Both line views are bound as plain View, with no cast.
    target.viewEtUpdatePasswordLine1 = Utils.findRequiredView(source, R.id.view_et_update_password_line_1, "field 'viewEtUpdatePasswordLine1'");
    target.etUpdatePasswordSecondPassword = Utils.findRequiredViewAsType(source, R.id.et_update_password_second_password, "field 'etUpdatePasswordSecondPassword'", EditText.class);
    target.viewEtUpdatePasswordLine2 = Utils.findRequiredView(source, R.id.view_et_update_password_line_2, "field 'viewEtUpdatePasswordLine2'");
    view = Utils.findRequiredView(source, R.id.bt_update_password, "field 'btUpdatePassword' and method 'onViewClicked'");
    target.btUpdatePassword = Utils.castView(view, R.id.bt_update_password, "field 'btUpdatePassword'", Button.class);
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etUpdatePasswordVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_update_password_verification_code, "field 'etUpdatePasswordVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_update_password_send_verification_code, "field 'tvUpdatePasswordSendVerificationCode' and method 'onViewClicked'");
    target.tvUpdatePasswordSendVerificationCode = Utils.castView(view, R.id.tv_update_password_send_verification_code, "field 'tvUpdatePasswordSendVerificationCode'", TextView.class);
    view7f090c3a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update_password_hidden_display, "field 'ivUpdatePasswordHiddenDisplay' and method 'onViewClicked'");
    target.ivUpdatePasswordHiddenDisplay = Utils.castView(view, R.id.iv_update_password_hidden_display, "field 'ivUpdatePasswordHiddenDisplay'", AppCompatImageView.class);
    view7f0904df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpdatePasswordBlack = null;
    target.tvUpdatePasswordWelcome = null;
    target.tvUpdatePasswordUseState = null;
    target.rlUpdatePasswordTitleLayout = null;
    target.etUpdatePasswordFirstPassword = null;
    target.viewEtUpdatePasswordLine1 = null;
    target.etUpdatePasswordSecondPassword = null;
    target.viewEtUpdatePasswordLine2 = null;
    target.btUpdatePassword = null;
    target.etUpdatePasswordVerificationCode = null;
    target.tvUpdatePasswordSendVerificationCode = null;
    target.ivUpdatePasswordHiddenDisplay = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that call target.onViewClicked.
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f090c3a.setOnClickListener(null);
    view7f090c3a = null;
    view7f0904df.setOnClickListener(null);
    view7f0904df = null;
  }
}
