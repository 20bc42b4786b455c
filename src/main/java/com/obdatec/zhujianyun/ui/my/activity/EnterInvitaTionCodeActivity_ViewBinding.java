/*
 * Binds EnterInvitaTionCodeActivity's fields to views in its layout and routes clicks on the close
 * row, the clear icon and the submit button to the activity's onViewClicked. The constructor fills
 * every field with a required lookup and keeps the three clickable views in fields of its own.
 * unbind nulls the activity's fields and removes those listeners. Bind once after the content view
 * exists, and unbind only once afterwards.
 */
package com.obdatec.zhujianyun.ui.my.activity;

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

public class EnterInvitaTionCodeActivity_ViewBinding implements Unbinder {
  private EnterInvitaTionCodeActivity target;

  /**
   * The three clickable views are held here as well as in the activity's fields, because unbind
   * nulls the activity's fields first and still needs these to clear the listeners.
   */
  private View view2131296595;

  private View view2131297268;

  private View view2131296615;

  public EnterInvitaTionCodeActivity_ViewBinding(EnterInvitaTionCodeActivity target) {
    // Lookups start from the decor view, which covers the whole window, so every id below must be
    // in the layout set before construction.
    this(target, target.getWindow().getDecorView());
  }

  public EnterInvitaTionCodeActivity_ViewBinding(final EnterInvitaTionCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivEnterInvitationCodeBlack = Utils.findRequiredViewAsType(source, R.id.iv_enter_invitation_code_black, "field 'ivEnterInvitationCodeBlack'", ImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, then
    // reused for the listener. The description names both uses, so a missing id reports which
    // member needed it.
    view = Utils.findRequiredView(source, R.id.rl_login_close, "field 'rlLoginClose' and method 'onViewClicked'");
    target.rlLoginClose = Utils.castView(view, R.id.rl_login_close, "field 'rlLoginClose'", RelativeLayout.class);
    view2131296595 = view;
    // The debouncing listener collapses rapid repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnterInvitationCodeWelcome = Utils.findRequiredViewAsType(source, R.id.tv_enter_invitation_code_welcome, "field 'tvEnterInvitationCodeWelcome'", TextView.class);
    target.tvEnterInvitationCodeUseState = Utils.findRequiredViewAsType(source, R.id.tv_enter_invitation_code_use_state, "field 'tvEnterInvitationCodeUseState'", TextView.class);
    target.rlEnterInvitationCodeTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_enter_invitation_code_title_layout, "field 'rlEnterInvitationCodeTitleLayout'", RelativeLayout.class);
    target.etEnterInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_enter_invitation_code, "field 'etEnterInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_enter_invitation_code_colse, "field 'ivEnterInvitationCodeColse' and method 'onViewClicked'");
    target.ivEnterInvitationCodeColse = Utils.castView(view, R.id.iv_enter_invitation_code_colse, "field 'ivEnterInvitationCodeColse'", ImageView.class);
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a plain View field, so no cast is needed.
    target.viewEnterInvitationCodeLine = Utils.findRequiredView(source, R.id.view_enter_invitation_code_line, "field 'viewEnterInvitationCodeLine'");
    target.rlEnterInvitationCodeEtLayout = Utils.findRequiredViewAsType(source, R.id.rl_enter_invitation_code_et_layout, "field 'rlEnterInvitationCodeEtLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_enter_invitation_code, "field 'btEnterInvitationCode' and method 'onViewClicked'");
    target.btEnterInvitationCode = Utils.castView(view, R.id.bt_enter_invitation_code, "field 'btEnterInvitationCode'", Button.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterInvitaTionCodeActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEnterInvitationCodeBlack = null;
    target.rlLoginClose = null;
    target.tvEnterInvitationCodeWelcome = null;
    target.tvEnterInvitationCodeUseState = null;
    target.rlEnterInvitationCodeTitleLayout = null;
    target.etEnterInvitationCode = null;
    target.ivEnterInvitationCodeColse = null;
    target.viewEnterInvitationCodeLine = null;
    target.rlEnterInvitationCodeEtLayout = null;
    target.btEnterInvitationCode = null;

    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
  }
}
