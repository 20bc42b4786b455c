/*
 * Wires the two clickable views of VipDetailsActivity to its onViewClicked method through
 * debouncing click listeners. The constructor looks the views up under a root view, and unbind
 * detaches the listeners and drops all references.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class VipDetailsActivity_ViewBinding implements Unbinder {
	private VipDetailsActivity target;

	private View view7f090783;
	private View view7f09017e;

	public VipDetailsActivity_ViewBinding(VipDetailsActivity target) {
		// With no root given, the views are searched under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public VipDetailsActivity_ViewBinding(final VipDetailsActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails when the id is not present under source, and the text names the
		// method for that error.
		view = Utils.findRequiredView(source, R.id.rl_vip_details_fnish, "method 'onViewClicked'");
		view7f090783 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_vip_details_authentication, "method 'onViewClicked'");
		view7f09017e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Clearing target first makes a second unbind call throw instead of touching views already
		// set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		view7f090783.setOnClickListener(null);
		view7f090783 = null;
		view7f09017e.setOnClickListener(null);
		view7f09017e = null;
	}
}
