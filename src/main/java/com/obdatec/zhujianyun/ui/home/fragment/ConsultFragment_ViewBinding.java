/*
 * Binds ConsultFragment's views from the inflated layout. The tab strip and pager fields are
 * looked up by id with a type check. The search icon gets a debounced click listener that calls
 * onViewClicked. unbind may run once after construction: it nulls the fragment's fields and
 * detaches the listener, and a second call throws.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;

public class ConsultFragment_ViewBinding implements Unbinder {
  private ConsultFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View searchView;

  public ConsultFragment_ViewBinding(final ConsultFragment target, View source) {
    this.target = target;

    View view;
    target.tabConsultNav = Utils.findRequiredViewAsType(source, R.id.tab_consult_nav, "field 'tabConsultNav'", TabLayout.class);
    target.vpConsultPager = Utils.findRequiredViewAsType(source, R.id.vp_consult_pager, "field 'vpConsultPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_cousult_serch, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeated unbind hits the guard above.
    this.target = null;

    target.tabConsultNav = null;
    target.vpConsultPager = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
