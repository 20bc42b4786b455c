/*
 * Binds the views of MyInstituteOfCloudActivity's layout into the activity's fields and routes
 * four clickable views to its onViewClicked through ButterKnife's DebouncingOnClickListener. The
 * listener passes each click to the activity with the tapped view, so the activity's switch on
 * view id picks the action. unbind reverses all of this and may run only once.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;
import com.obdatec.zhujianyun.ui.my.view.MyViewPager;

public class MyInstituteOfCloudActivity_ViewBinding implements Unbinder {
	/**
	 * The bound activity. It is set to null on unbind, which marks the bindings as cleared.
	 */
	private MyInstituteOfCloudActivity target;

	/**
	 * The four clicked views are kept here only so unbind can detach their listeners.
	 */
	private View view2131299165;
	private View view2131298112;
	private View view2131298113;
	private View view2131299164;

	public MyInstituteOfCloudActivity_ViewBinding(MyInstituteOfCloudActivity target) {
		// Uses the window's decor view as the root, so the activity's content view must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public MyInstituteOfCloudActivity_ViewBinding(final MyInstituteOfCloudActivity target, View source) {
		this.target = target;

		View view;
		// A missing id or wrong view type makes the lookup fail at once instead of leaving a null
		// field.
		target.tvMyInstituteOfCloudYbm = Utils.findRequiredViewAsType(source, R.id.tv_my_institute_of_cloud_ybm, "field 'tvMyInstituteOfCloudYbm'", TextView.class);
		target.vMyInstituteOfCloudYbm = Utils.findRequiredView(source, R.id.v_my_institute_of_cloud_ybm, "field 'vMyInstituteOfCloudYbm'");
		target.tvMyInstituteOfCloudYsc = Utils.findRequiredViewAsType(source, R.id.tv_my_institute_of_cloud_ysc, "field 'tvMyInstituteOfCloudYsc'", TextView.class);
		target.vMyInstituteOfCloudYsc = Utils.findRequiredView(source, R.id.v_my_institute_of_cloud_ysc, "field 'vMyInstituteOfCloudYsc'");
		// The delete label is both a bound field and a click target. It is looked up once and then
		// cast to TextView.
		view = Utils.findRequiredView(source, R.id.tv_my_institute_of_cloud_delete, "field 'tvMyInstituteOfCloudDelete' and method 'onViewClicked'");
		target.tvMyInstituteOfCloudDelete = Utils.castView(view, R.id.tv_my_institute_of_cloud_delete, "field 'tvMyInstituteOfCloudDelete'", TextView.class);
		view2131299165 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llMyInstituteOfCloudBottom = Utils.findRequiredViewAsType(source, R.id.ll_my_institute_of_cloud_bottom, "field 'llMyInstituteOfCloudBottom'", LinearLayout.class);
		target.vpMyMyInstituteOfPager = Utils.findRequiredViewAsType(source, R.id.vp_my_my_institute_of_pager, "field 'vpMyMyInstituteOfPager'", MyViewPager.class);
		target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
		// The two header rows are click targets only; the activity keeps no field for them.
		view = Utils.findRequiredView(source, R.id.rl_my_institute_of_cloud_ybm, "method 'onViewClicked'");
		view2131298112 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_my_institute_of_cloud_ysc, "method 'onViewClicked'");
		view2131298113 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The select-all view is also only a click target.
		view = Utils.findRequiredView(source, R.id.tv_my_institute_of_cloud_checkall, "method 'onViewClicked'");
		view2131299164 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		MyInstituteOfCloudActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvMyInstituteOfCloudYbm = null;
		target.vMyInstituteOfCloudYbm = null;
		target.tvMyInstituteOfCloudYsc = null;
		target.vMyInstituteOfCloudYsc = null;
		target.tvMyInstituteOfCloudDelete = null;
		target.llMyInstituteOfCloudBottom = null;
		target.vpMyMyInstituteOfPager = null;
		target.titleView = null;

		// Detaching the listeners drops their references to the activity.
		view2131299165.setOnClickListener(null);
		view2131299165 = null;
		view2131298112.setOnClickListener(null);
		view2131298112 = null;
		view2131298113.setOnClickListener(null);
		view2131298113 = null;
		view2131299164.setOnClickListener(null);
		view2131299164 = null;
	}
}
