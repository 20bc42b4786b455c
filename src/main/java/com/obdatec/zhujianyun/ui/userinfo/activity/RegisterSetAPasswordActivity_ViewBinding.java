/*
 * Binds the password-setting screen's views to fields of RegisterSetAPasswordActivity by looking
 * each one up by id under a root view, and sends clicks on the back icon and the submit button to
 * the activity's onViewClicked. The constructor must run before the activity touches those fields.
 * unbind must be called at most once, after which the fields and listeners are cleared.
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

public class RegisterSetAPasswordActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared, which is how unbind detects a second call.
   */
  private RegisterSetAPasswordActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view later.
   */
  private View viewIvSetAPasswordBlack;

  private View viewBtSetAPassword;

  public RegisterSetAPasswordActivity_ViewBinding(RegisterSetAPasswordActivity target) {
    // With no explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSetAPasswordActivity_ViewBinding(final RegisterSetAPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_set_a_password_black, "field 'ivSetAPasswordBlack' and method 'onViewClicked'");
    target.ivSetAPasswordBlack = Utils.castView(view, R.id.iv_set_a_password_black, "field 'ivSetAPasswordBlack'", ImageView.class);
    viewIvSetAPasswordBlack = view;
    // ButterKnife's DebouncingOnClickListener drops further taps that arrive before the previous
    // click has been handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSetAPasswordWelcome = Utils.findRequiredViewAsType(source, R.id.tv_set_a_password_welcome, "field 'tvSetAPasswordWelcome'", TextView.class);
    target.tvSetAPasswordUseState = Utils.findRequiredViewAsType(source, R.id.tv_set_a_password_use_state, "field 'tvSetAPasswordUseState'", TextView.class);
    target.rlSetAPasswordTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_set_a_password_title_layout, "field 'rlSetAPasswordTitleLayout'", RelativeLayout.class);
    target.etSetAPasswordFirstPassword = Utils.findRequiredViewAsType(source, R.id.et_set_a_password_first_password, "field 'etSetAPasswordFirstPassword'", EditText.class);
    // A plain View is enough for the divider lines, so no cast is done.
    target.viewEtSetAPasswordLine1 = Utils.findRequiredView(source, R.id.view_et_set_a_password_line_1, "field 'viewEtSetAPasswordLine1'");
    target.etSetAPasswordSecondPassword = Utils.findRequiredViewAsType(source, R.id.et_set_a_password_second_password, "field 'etSetAPasswordSecondPassword'", EditText.class);
    target.viewEtSetAPasswordLine2 = Utils.findRequiredView(source, R.id.view_et_set_a_password_line_2, "field 'viewEtSetAPasswordLine2'");
    view = Utils.findRequiredView(source, R.id.bt_set_a_password, "field 'btSetAPassword' and method 'onViewClicked'");
    target.btSetAPassword = Utils.castView(view, R.id.bt_set_a_password, "field 'btSetAPassword'", Button.class);
    viewBtSetAPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSetAPasswordActivity target = this.target;
    // Calling unbind twice fails fast instead of silently nulling an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views that are being torn down.
    target.ivSetAPasswordBlack = null;
    target.tvSetAPasswordWelcome = null;
    target.tvSetAPasswordUseState = null;
    target.rlSetAPasswordTitleLayout = null;
    target.etSetAPasswordFirstPassword = null;
    target.viewEtSetAPasswordLine1 = null;
    target.etSetAPasswordSecondPassword = null;
    target.viewEtSetAPasswordLine2 = null;
    target.btSetAPassword = null;

    // Listeners are removed because each one captures the target activity and would keep it
    // reachable through the view.
    viewIvSetAPasswordBlack.setOnClickListener(null);
    viewIvSetAPasswordBlack = null;
    viewBtSetAPassword.setOnClickListener(null);
    viewBtSetAPassword = null;
  }
}
