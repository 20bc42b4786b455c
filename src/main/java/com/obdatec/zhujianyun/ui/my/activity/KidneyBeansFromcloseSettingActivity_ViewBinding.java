/*
 * Binds KidneyBeansFromcloseSettingActivity's views from a root view, wires two of them to its
 * onViewClicked handler, and undoes all of it in unbind. The one-argument constructor uses the
 * activity's window decor view as that root. Each required lookup throws if the id is absent, and
 * its message names the field or method involved. The two clickable views are kept in their own
 * fields so unbind can still reach them after the activity's fields are cleared. unbind works once
 * only; a second call finds target null and throws.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class KidneyBeansFromcloseSettingActivity_ViewBinding implements Unbinder {
  private KidneyBeansFromcloseSettingActivity target;

  /**
   * Kept so unbind can detach this view's listener after the activity field pointing at it has
   * been nulled.
   */
  private View view2131297967;

  private View view2131298399;

  public KidneyBeansFromcloseSettingActivity_ViewBinding(
      KidneyBeansFromcloseSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KidneyBeansFromcloseSettingActivity_ViewBinding(
      final KidneyBeansFromcloseSettingActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.pageTitleView, "field 'pageTitleView'", PageTitleView.class);
    // The view is fetched untyped first and then cast, so the same reference can be stored on the
    // activity and also given the click listener below.
    view = Utils.findRequiredView(source, R.id.rl_Kidney_beans_fromclose_setting_max, "field 'rlKidneyBeansFromcloseSettingMax' and method 'onViewClicked'");
    target.rlKidneyBeansFromcloseSettingMax = Utils.castView(view, R.id.rl_Kidney_beans_fromclose_setting_max, "field 'rlKidneyBeansFromcloseSettingMax'", RelativeLayout.class);
    view2131297967 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch shares onViewClicked with the max row, so that handler sees both views and
    // receives the tapped one as its argument.
    view = Utils.findRequiredView(source, R.id.sw_sKidney_beans_fromclose_setting_smallamount, "field 'swSKidneyBeansFromcloseSettingSmallamount' and method 'onViewClicked'");
    target.swSKidneyBeansFromcloseSettingSmallamount = Utils.castView(view, R.id.sw_sKidney_beans_fromclose_setting_smallamount, "field 'swSKidneyBeansFromcloseSettingSmallamount'", Switch.class);
    view2131298399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last two views get no listener, so unbind only has to null their fields.
    target.rlKidneyBeansFromcloseSettingSmallamount = Utils.findRequiredViewAsType(source, R.id.rl_Kidney_beans_fromclose_setting_smallamount, "field 'rlKidneyBeansFromcloseSettingSmallamount'", RelativeLayout.class);
    target.vKidneyBeansFromcloseSettingView2 = Utils.findRequiredView(source, R.id.v_Kidney_beans_fromclose_setting_view_2, "field 'vKidneyBeansFromcloseSettingView2'");
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is set to null, which
    // marks the binding as spent.
    KidneyBeansFromcloseSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;
    target.rlKidneyBeansFromcloseSettingMax = null;
    target.swSKidneyBeansFromcloseSettingSmallamount = null;
    target.rlKidneyBeansFromcloseSettingSmallamount = null;
    target.vKidneyBeansFromcloseSettingView2 = null;

    // Clearing the listener drops the anonymous class that holds the activity, so the view no
    // longer keeps it reachable.
    view2131297967.setOnClickListener(null);
    view2131297967 = null;
    view2131298399.setOnClickListener(null);
    view2131298399 = null;
  }
}
