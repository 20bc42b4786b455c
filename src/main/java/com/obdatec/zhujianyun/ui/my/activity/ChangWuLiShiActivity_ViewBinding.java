/*
 * Looks up the VIP page's close area and pay button under a root view and gives each a debounced
 * click listener that calls the activity's onViewClicked(View). unbind detaches both listeners,
 * may run only once, and throws if called again.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class ChangWuLiShiActivity_ViewBinding implements Unbinder {
  private ChangWuLiShiActivity target;

  private View view2131298177;

  private View view2131296637;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public ChangWuLiShiActivity_ViewBinding(ChangWuLiShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangWuLiShiActivity_ViewBinding(final ChangWuLiShiActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw and name onViewClicked in the error; both views share
    // that handler, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_vip_cwls_fnish, "method 'onViewClicked'");
    view2131298177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_vip_cwls_authentication, "method 'onViewClicked'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangWuLiShiActivity target = this.target;
    // Nulling target makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131298177.setOnClickListener(null);
    view2131298177 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
