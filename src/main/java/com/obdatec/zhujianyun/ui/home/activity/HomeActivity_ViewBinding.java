/*
 * Connects HomeActivity's layout to its fields and click handler. The constructor looks up each
 * view by id in the source view, casts it and stores it in the activity's field. It also sends
 * clicks on the six nav containers to target.onClick through debouncing listeners, keeping those
 * six views so it can detach them later. unbind clears the fields and listeners, and it may be
 * called only once.
 */
package com.obdatec.zhujianyun.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.HomeViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View rlHomeNavPublishView;

  private View rlHomeNavIssueView;

  private View rlHomeNavHomeView;

  private View rlHomeNavConsultView;

  private View rlHomeNavDiscoverView;

  private View rlHomeNavMyView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no source view given, the lookup covers the whole window through the decor view. The
    // layout must therefore be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so the
    // layout must contain every bound id.
    target.vpHomePager = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'vpHomePager'", HomeViewPager.class);
    target.ivHomeNavHome = Utils.findRequiredViewAsType(source, R.id.iv_home_nav_home, "field 'ivHomeNavHome'", ImageView.class);
    target.ivHomeNavConsult = Utils.findRequiredViewAsType(source, R.id.iv_home_nav_consult, "field 'ivHomeNavConsult'", ImageView.class);
    target.ivHomeNavMy = Utils.findRequiredViewAsType(source, R.id.iv_home_nav_my, "field 'ivHomeNavMy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_nav_publish, "field 'rlHomeNavPublish' and method 'onClick'");
    target.rlHomeNavPublish = Utils.castView(view, R.id.rl_home_nav_publish, "field 'rlHomeNavPublish'", RelativeLayout.class);
    rlHomeNavPublishView = view;
    // The debouncing listener drops rapid repeated clicks, then calls the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivHomeNavDiscover = Utils.findRequiredViewAsType(source, R.id.iv_home_nav_discover, "field 'ivHomeNavDiscover'", ImageView.class);
    target.llHomeNav = Utils.findRequiredViewAsType(source, R.id.ll_home_nav, "field 'llHomeNav'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_home_nav_issue, "field 'rlHomeNavIssue' and method 'onClick'");
    target.rlHomeNavIssue = Utils.castView(view, R.id.rl_home_nav_issue, "field 'rlHomeNavIssue'", RelativeLayout.class);
    rlHomeNavIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vHomeView = Utils.findRequiredView(source, R.id.v_home_view, "field 'vHomeView'");
    // These containers are bound only for clicks and are not stored on the activity. They are kept
    // here so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_home_nav_home, "method 'onClick'");
    rlHomeNavHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_nav_consult, "method 'onClick'");
    rlHomeNavConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_nav_discover, "method 'onClick'");
    rlHomeNavDiscoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_nav_my, "method 'onClick'");
    rlHomeNavMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHomePager = null;
    target.ivHomeNavHome = null;
    target.ivHomeNavConsult = null;
    target.ivHomeNavMy = null;
    target.rlHomeNavPublish = null;
    target.ivHomeNavDiscover = null;
    target.llHomeNav = null;
    target.rlHomeNavIssue = null;
    target.vHomeView = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it after unbinding.
    rlHomeNavPublishView.setOnClickListener(null);
    rlHomeNavPublishView = null;
    rlHomeNavIssueView.setOnClickListener(null);
    rlHomeNavIssueView = null;
    rlHomeNavHomeView.setOnClickListener(null);
    rlHomeNavHomeView = null;
    rlHomeNavConsultView.setOnClickListener(null);
    rlHomeNavConsultView = null;
    rlHomeNavDiscoverView.setOnClickListener(null);
    rlHomeNavDiscoverView = null;
    rlHomeNavMyView.setOnClickListener(null);
    rlHomeNavMyView = null;
  }
}
