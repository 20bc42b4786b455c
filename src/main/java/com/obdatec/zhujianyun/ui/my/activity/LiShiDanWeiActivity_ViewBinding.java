/*
 * Looks up the close row and the authentication button of LiShiDanWeiActivity under a root view,
 * the window decor view by default, and sends clicks on both to its onViewClicked. The activity
 * gets no bound fields, so unbind only drops the two listeners and clears target; a second unbind
 * throws.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class LiShiDanWeiActivity_ViewBinding implements Unbinder {
  private LiShiDanWeiActivity target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View view2131298185;

  private View view2131296639;

  public LiShiDanWeiActivity_ViewBinding(LiShiDanWeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiShiDanWeiActivity_ViewBinding(final LiShiDanWeiActivity target, View source) {
    this.target = target;

    View view;
    // The message names the method, not a field, because this view is used only for its click and
    // never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_vip_lsdw_fnish, "method 'onViewClicked'");
    view2131298185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_vip_lsdw_authentication, "method 'onViewClicked'");
    view2131296639 = view;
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
    // Clearing target first means any later unbind call hits the exception above.
    target = null;


    view2131298185.setOnClickListener(null);
    view2131298185 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
  }
}
