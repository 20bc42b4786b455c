/*
 * Binds CloudToBroadCastActivity's four view fields and its close-button handler from a root view,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup fails at bind time if its id is missing or the view has another type.
 */
package com.obdatec.zhujianyun.ui.cloudtobroadcast.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;

public class CloudToBroadCastActivity_ViewBinding implements Unbinder {
  private CloudToBroadCastActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View rlVideoFnish;

  public CloudToBroadCastActivity_ViewBinding(CloudToBroadCastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudToBroadCastActivity_ViewBinding(final CloudToBroadCastActivity target, View source) {
    this.target = target;

    View view;
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.tabVideoNav = Utils.findRequiredViewAsType(source, R.id.tab_video_nav, "field 'tabVideoNav'", TabLayout.class);
    target.vpVideoPager = Utils.findRequiredViewAsType(source, R.id.vp_video_pager, "field 'vpVideoPager'", ViewPager.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_fnish, "method 'onViewClicked'");
    rlVideoFnish = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a fast
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CloudToBroadCastActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.tabVideoNav = null;
    target.vpVideoPager = null;
    target.tvVideoTitle = null;

    rlVideoFnish.setOnClickListener(null);
    rlVideoFnish = null;
  }
}
