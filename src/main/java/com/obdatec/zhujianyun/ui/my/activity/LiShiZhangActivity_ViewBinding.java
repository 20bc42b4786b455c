/*
 * Finds LiShiZhangActivity's close row and authentication button under a root view, the window
 * decor view unless one is given, and routes taps on both to its onViewClicked. No fields are set
 * on the activity, so unbind just removes the two listeners after clearing target, and it throws
 * if called again.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class LiShiZhangActivity_ViewBinding implements Unbinder {
  private LiShiZhangActivity target;

  /**
   * Stored only so unbind can later remove its click listener.
   */
  private View view2131298187;

  private View view2131296640;

  public LiShiZhangActivity_ViewBinding(LiShiZhangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiShiZhangActivity_ViewBinding(final LiShiZhangActivity target, View source) {
    this.target = target;

    View view;
    // The message refers to the method alone since this view is wired for clicks and never
    // assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.rl_vip_lsz_fnish, "method 'onViewClicked'");
    view2131298187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_vip_lsz_authentication, "method 'onViewClicked'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind call fails at the check above.
    target = null;


    view2131298187.setOnClickListener(null);
    view2131298187 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
  }
}
