/*
 * Binds the three views of MyTheWindowOrderActivity by id from a root view and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root, and unbind
 * may run only once, after which the target reference is dropped.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class MyTheWindowOrderActivity_ViewBinding implements Unbinder {
  private MyTheWindowOrderActivity target;

  public MyTheWindowOrderActivity_ViewBinding(MyTheWindowOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTheWindowOrderActivity_ViewBinding(MyTheWindowOrderActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; otherwise ButterKnife throws,
    // naming the field in its message.
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.pageTitleView, "field 'pageTitleView'", PageTitleView.class);
    target.tabMyTheWindowOrderNav = Utils.findRequiredViewAsType(source, R.id.tab_my_the_window_order_nav, "field 'tabMyTheWindowOrderNav'", TabLayout.class);
    target.vpMyTheWindowOrderPager = Utils.findRequiredViewAsType(source, R.id.vp_my_the_window_order_pager, "field 'vpMyTheWindowOrderPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyTheWindowOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;
    target.tabMyTheWindowOrderNav = null;
    target.vpMyTheWindowOrderPager = null;
  }
}
