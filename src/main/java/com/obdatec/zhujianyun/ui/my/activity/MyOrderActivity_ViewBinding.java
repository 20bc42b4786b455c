/*
 * Binds MyOrderActivity's title view, tab layout and pager into its fields, looking each one up by
 * id under the given root. unbind clears those fields and throws if called a second time.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class MyOrderActivity_ViewBinding implements Unbinder {
	private MyOrderActivity target;

	public MyOrderActivity_ViewBinding(MyOrderActivity target) {
		// Uses the window's decor view as the root, so the content view must be set beforehand.
		this(target, target.getWindow().getDecorView());
	}

	public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
		this.target = target;

		target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.pageTitleView, "field 'pageTitleView'", PageTitleView.class);
		target.tabMyOrderNav = Utils.findRequiredViewAsType(source, R.id.tab_my_order_nav, "field 'tabMyOrderNav'", TabLayout.class);
		target.vpMyOrderPager = Utils.findRequiredViewAsType(source, R.id.vp_my_order_pager, "field 'vpMyOrderPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		MyOrderActivity target = this.target;
		// Guards against clearing bindings that are already gone.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pageTitleView = null;
		target.tabMyOrderNav = null;
		target.vpMyOrderPager = null;
	}
}
