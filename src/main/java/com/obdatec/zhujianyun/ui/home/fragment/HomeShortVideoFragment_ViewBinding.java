/*
 * Connects HomeShortVideoFragment to its layout. Each of the five fields is looked up by id with a
 * type check. The profile and search icons each get a debounced click listener that passes the
 * clicked view to onViewClicked, which tells them apart by id. unbind may run once: it nulls the
 * fields and removes both listeners, and a second call throws.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;

public class HomeShortVideoFragment_ViewBinding implements Unbinder {
  private HomeShortVideoFragment target;

  /**
   * The icon views are kept apart from the fragment's fields, so unbind can still detach their
   * listeners after nulling those fields.
   */
  private View myDetailView;

  private View searchView;

  public HomeShortVideoFragment_ViewBinding(final HomeShortVideoFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_short_video, "field 'mViewPager'", ViewPager.class);
    // Lookup and cast are done separately because this view feeds both a field and a click
    // binding; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_my_detail, "field 'mDetail' and method 'onViewClicked'");
    target.mDetail = Utils.castView(view, R.id.iv_my_detail, "field 'mDetail'", AppCompatImageView.class);
    myDetailView = view;
    // The debouncing listener ignores clicks that follow too quickly after the previous one, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.iv_search, "field 'mSearch'", AppCompatImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'title'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeShortVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind hits the guard above.
    this.target = null;

    target.mViewPager = null;
    target.mDetail = null;
    target.mTabLayout = null;
    target.mSearch = null;
    target.title = null;

    myDetailView.setOnClickListener(null);
    myDetailView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
