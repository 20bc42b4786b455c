/*
 * Connects SetUserNameActivity to its layout. The constructor finds each view by id under a root
 * view and assigns it to the matching activity field. It also gives the back icon, the clear icon
 * and the submit button debouncing click listeners, all forwarding to onViewClicked, which tells
 * them apart by id. unbind clears those fields, detaches the three listeners and can succeed only
 * once per instance.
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

public class SetUserNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private SetUserNameActivity target;

  /**
   * Holds the submit button so that unbind can remove its listener.
   */
  private View view2131296634;

  /**
   * Holds the back icon so that unbind can remove its listener.
   */
  private View view2131297474;

  /**
   * Holds the clear icon so that unbind can remove its listener.
   */
  private View view2131297475;

  public SetUserNameActivity_ViewBinding(SetUserNameActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SetUserNameActivity_ViewBinding(final SetUserNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view has the
    // wrong type, so layout mismatches fail at bind time.
    view = Utils.findRequiredView(source, R.id.iv_set_user_name_black, "field 'ivSetUserNameBlack' and method 'onViewClicked'");
    target.ivSetUserNameBlack = Utils.castView(view, R.id.iv_set_user_name_black, "field 'ivSetUserNameBlack'", ImageView.class);
    view2131297474 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSetUserNameWelcome = Utils.findRequiredViewAsType(source, R.id.tv_set_user_name_welcome, "field 'tvSetUserNameWelcome'", TextView.class);
    target.tvSetUserNameUseState = Utils.findRequiredViewAsType(source, R.id.tv_set_user_name_use_state, "field 'tvSetUserNameUseState'", TextView.class);
    target.rlSetUserNameTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_set_user_name_title_layout, "field 'rlSetUserNameTitleLayout'", RelativeLayout.class);
    target.etSetUserName = Utils.findRequiredViewAsType(source, R.id.et_set_user_name, "field 'etSetUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_set_user_name_colse, "field 'ivSetUserNameColse' and method 'onViewClicked'");
    target.ivSetUserNameColse = Utils.castView(view, R.id.iv_set_user_name_colse, "field 'ivSetUserNameColse'", ImageView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Fields declared as plain View need no cast, so findRequiredView alone is used.
    target.viewSetUserNameLine = Utils.findRequiredView(source, R.id.view_set_user_name_line, "field 'viewSetUserNameLine'");
    target.rlSetUserNameEtLayout = Utils.findRequiredViewAsType(source, R.id.rl_set_user_name_et_layout, "field 'rlSetUserNameEtLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_set_user_name, "field 'btSetUserName' and method 'onViewClicked'");
    target.btSetUserName = Utils.castView(view, R.id.bt_set_user_name, "field 'btSetUserName'", Button.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SetUserNameActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetUserNameBlack = null;
    target.tvSetUserNameWelcome = null;
    target.tvSetUserNameUseState = null;
    target.rlSetUserNameTitleLayout = null;
    target.etSetUserName = null;
    target.ivSetUserNameColse = null;
    target.viewSetUserNameLine = null;
    target.rlSetUserNameEtLayout = null;
    target.btSetUserName = null;

    // Detaching the listeners drops the references to the activity that the anonymous listeners
    // hold through the captured target.
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
  }
}
