/*
 * Wires the five clickable rows of the VIP layout to VipActivity.onViewClicked. The activity has
 * no bound fields, so nothing is stored on the target. The only state is the five row references,
 * which unbind uses to remove the listeners. unbind may be called once; a second call throws.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Used only to mark the binding as live; unbind sets it to null.
   */
  private VipActivity target;

  /**
   * This field and the four below exist only so unbind can detach the listeners from the same
   * views.
   */
  private View fnishView;

  private View vipView;

  private View lishiView;

  private View changwulishiView;

  private View lishizhangView;

  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, since no field is bound; it appears in the error
    // thrown if the row is missing.
    view = Utils.findRequiredView(source, R.id.rl_vip_fnish, "method 'onViewClicked'");
    fnishView = view;
    // Debounced, so a fast double tap on a row does not open its page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_vip, "method 'onViewClicked'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_lishi, "method 'onViewClicked'");
    lishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_changwulishi, "method 'onViewClicked'");
    changwulishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_lishizhang, "method 'onViewClicked'");
    lishizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Checks the field directly with no local copy, because there are no activity fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the captured activity reference, so a row click after unbind
    // cannot reach it.
    fnishView.setOnClickListener(null);
    fnishView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    lishiView.setOnClickListener(null);
    lishiView = null;
    changwulishiView.setOnClickListener(null);
    changwulishiView = null;
    lishizhangView.setOnClickListener(null);
    lishizhangView = null;
  }
}
