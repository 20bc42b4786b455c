/*
 * Connects RegisterActivity to its layout. The constructor finds each required id under the source
 * view, casts it and assigns it to the activity's field. For the five clickable ids it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps those five views. unbind
 * clears the activity's fields and those listeners, and a second unbind throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private RegisterActivity target;

  /**
   * These five views are kept only so that unbind can remove their click listeners.
   */
  private View tvRegisterLoginView;
  private View ivRegisterPhoneColseView;
  private View btRegisterPhoneView;
  private View tvRegisterSendVerificationCodeView;
  private View rlRegisterCloseView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is used as the search root, so every id is looked up across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type raises an error whose text includes the quoted field
    // description.
    target.ivRegisterClose = Utils.findRequiredViewAsType(source, R.id.iv_register_close, "field 'ivRegisterClose'", ImageView.class);
    // For clickable ids the view is found first and cast separately, so the same View object gets
    // both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin' and method 'onViewClicked'");
    target.tvRegisterLogin = Utils.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'", TextView.class);
    tvRegisterLoginView = view;
    // ButterKnife's debouncing listener drops further clicks until a posted runnable re-enables
    // it, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterWelcome = Utils.findRequiredViewAsType(source, R.id.tv_register_welcome, "field 'tvRegisterWelcome'", TextView.class);
    target.tvRegisterUseState = Utils.findRequiredViewAsType(source, R.id.tv_register_use_state, "field 'tvRegisterUseState'", TextView.class);
    target.rlRegisterTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_register_title_layout, "field 'rlRegisterTitleLayout'", RelativeLayout.class);
    target.tvRegister86 = Utils.findRequiredViewAsType(source, R.id.tv_register_86, "field 'tvRegister86'", TextView.class);
    target.ivRegisterYjt = Utils.findRequiredViewAsType(source, R.id.iv_register_yjt, "field 'ivRegisterYjt'", ImageView.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_phone_colse, "field 'ivRegisterPhoneColse' and method 'onViewClicked'");
    target.ivRegisterPhoneColse = Utils.castView(view, R.id.iv_register_phone_colse, "field 'ivRegisterPhoneColse'", ImageView.class);
    ivRegisterPhoneColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View fields need no cast, so findRequiredView is enough.
    target.viewRegisterLinePhone = Utils.findRequiredView(source, R.id.view_register_line_phone, "field 'viewRegisterLinePhone'");
    target.rlRegisterEtPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_register_et_phone_layout, "field 'rlRegisterEtPhoneLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_register_phone, "field 'btRegisterPhone' and method 'onViewClicked'");
    target.btRegisterPhone = Utils.castView(view, R.id.bt_register_phone, "field 'btRegisterPhone'", Button.class);
    btRegisterPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_register_verification_code, "field 'etRegisterVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_send_verification_code, "field 'tvRegisterSendVerificationCode' and method 'onViewClicked'");
    target.tvRegisterSendVerificationCode = Utils.castView(view, R.id.tv_register_send_verification_code, "field 'tvRegisterSendVerificationCode'", TextView.class);
    tvRegisterSendVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRegisterLineVerificationCode = Utils.findRequiredView(source, R.id.view_register_line_verification_code, "field 'viewRegisterLineVerificationCode'");
    // This id has no field on the activity; the view is stored only here, for the click listener.
    view = Utils.findRequiredView(source, R.id.rl_register_close, "method 'onViewClicked'");
    rlRegisterCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // ivRegisterClose is cleared here although it takes no clicks. The close click goes to
    // rl_register_close, which is handled below.
    target.ivRegisterClose = null;
    target.tvRegisterLogin = null;
    target.tvRegisterWelcome = null;
    target.tvRegisterUseState = null;
    target.rlRegisterTitleLayout = null;
    target.tvRegister86 = null;
    target.ivRegisterYjt = null;
    target.etRegisterPhone = null;
    target.ivRegisterPhoneColse = null;
    target.viewRegisterLinePhone = null;
    target.rlRegisterEtPhoneLayout = null;
    target.btRegisterPhone = null;
    target.etRegisterVerificationCode = null;
    target.tvRegisterSendVerificationCode = null;
    target.viewRegisterLineVerificationCode = null;

    // Each listener captures target, so removing the listeners stops these views from keeping the
    // activity reachable.
    tvRegisterLoginView.setOnClickListener(null);
    tvRegisterLoginView = null;
    ivRegisterPhoneColseView.setOnClickListener(null);
    ivRegisterPhoneColseView = null;
    btRegisterPhoneView.setOnClickListener(null);
    btRegisterPhoneView = null;
    tvRegisterSendVerificationCodeView.setOnClickListener(null);
    tvRegisterSendVerificationCodeView = null;
    rlRegisterCloseView.setOnClickListener(null);
    rlRegisterCloseView = null;
  }
}
