/*
 * Looks up the details screen's views inside a source view and stores them in the activity's
 * fields. Clicks on four of those views are routed to the activity's single onViewClicked handler
 * through debouncing listeners. The one-argument constructor searches the window's decor view.
 * unbind reverses the work: it clears the stored target first, nulls each view field and detaches
 * all four click listeners, so it may run only once per binding.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.player.TryToSeeVideo;

public class InstituteOfCloudDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; it is null afterwards, which is how a second unbind call is
   * detected.
   */
  private InstituteOfCloudDetailsActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the other three View fields below serve
   * the same purpose for their own clickable views.
   */
  private View viewNoApply;

  private View viewTryToSee5points;

  private View viewTryToSeeApply;

  private View viewFinish;

  @UiThread
  public InstituteOfCloudDetailsActivity_ViewBinding(InstituteOfCloudDetailsActivity target) {
    // Delegates with the decor view, so every lookup below searches the whole window content; the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstituteOfCloudDetailsActivity_ViewBinding(final InstituteOfCloudDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent or the view has another type; the quoted
    // string only names the field in that error message.
    target.jzInstituteofcloudDetails = Utils.findRequiredViewAsType(source, R.id.jz_instituteofcloud_details, "field 'jzInstituteofcloudDetails'", TryToSeeVideo.class);
    target.tabInstituteofcloudDetailsNav = Utils.findRequiredViewAsType(source, R.id.tab_instituteofcloud_details_nav, "field 'tabInstituteofcloudDetailsNav'", TabLayout.class);
    target.rlInstituteofcloudDetailsTabLayout = Utils.findRequiredViewAsType(source, R.id.rl_instituteofcloud_details_tab_layout, "field 'rlInstituteofcloudDetailsTabLayout'", RelativeLayout.class);
    target.vpInstituteofcloudDetailsPager = Utils.findRequiredViewAsType(source, R.id.vp_instituteofcloud_details_pager, "field 'vpInstituteofcloudDetailsPager'", ViewPager.class);
    target.tvInstituteOfCloudTitle = Utils.findRequiredViewAsType(source, R.id.tv_institute_of_cloud_title, "field 'tvInstituteOfCloudTitle'", TextView.class);
    // Clickable views are fetched untyped first, so the same instance can be cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_instituteofcloud_noapply, "field 'llInstituteofcloudNoapply' and method 'onViewClicked'");
    target.llInstituteofcloudNoapply = Utils.castView(view, R.id.ll_instituteofcloud_noapply, "field 'llInstituteofcloudNoapply'", LinearLayout.class);
    viewNoApply = view;
    // The debouncing listener ignores a quick second tap, then forwards to the activity's shared
    // handler, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_to_see_5points, "field 'tvTryToSee5points' and method 'onViewClicked'");
    target.tvTryToSee5points = Utils.castView(view, R.id.tv_try_to_see_5points, "field 'tvTryToSee5points'", AppCompatTextView.class);
    viewTryToSee5points = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTryToSeeFinish = Utils.findRequiredViewAsType(source, R.id.tv_try_to_see_finish, "field 'tvTryToSeeFinish'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_try_to_see_apply, "field 'tvTryToSeeApply' and method 'onViewClicked'");
    target.tvTryToSeeApply = Utils.castView(view, R.id.tv_try_to_see_apply, "field 'tvTryToSeeApply'", AppCompatTextView.class);
    viewTryToSeeApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gpTryToSeeFinish = Utils.findRequiredViewAsType(source, R.id.gp_try_to_see_finish, "field 'gpTryToSeeFinish'", Group.class);
    target.clTryToSeeLayout = Utils.findRequiredViewAsType(source, R.id.cl_try_to_see_layout, "field 'clTryToSeeLayout'", ConstraintLayout.class);
    // This view gets a listener but no field, so only the click handler ever sees it.
    view = Utils.findRequiredView(source, R.id.rl_instituteofcloud_details_fnish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstituteOfCloudDetailsActivity target = this.target;
    // Guards against a second call, since the fields below would already be null and the listener
    // calls would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzInstituteofcloudDetails = null;
    target.tabInstituteofcloudDetailsNav = null;
    target.rlInstituteofcloudDetailsTabLayout = null;
    target.vpInstituteofcloudDetailsPager = null;
    target.tvInstituteOfCloudTitle = null;
    target.llInstituteofcloudNoapply = null;
    target.tvTryToSee5points = null;
    target.tvTryToSeeFinish = null;
    target.tvTryToSeeApply = null;
    target.gpTryToSeeFinish = null;
    target.clTryToSeeLayout = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    viewNoApply.setOnClickListener(null);
    viewNoApply = null;
    viewTryToSee5points.setOnClickListener(null);
    viewTryToSee5points = null;
    viewTryToSeeApply.setOnClickListener(null);
    viewTryToSeeApply = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
