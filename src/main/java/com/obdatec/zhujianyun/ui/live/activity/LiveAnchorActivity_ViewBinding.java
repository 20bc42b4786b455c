/*
 * Connects LiveAnchorActivity's view fields to views in its layout and sends clicks on six of them
 * to the activity's liveClick method. The constructor finds each required view in the source tree,
 * casts it to the field's type and stores it on the activity. For each clickable view it also
 * keeps its own reference. unbind later uses those references to remove the listeners, and it
 * nulls the activity's fields. A lookup that finds no view throws, so binding must happen after
 * the layout exists, and unbind works only once.
 */
package com.obdatec.zhujianyun.ui.live.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.qiniu_sdk.LiveCameraView;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.rclayout.RCImageView;

public class LiveAnchorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private LiveAnchorActivity target;

  /**
   * Each saved clickable view lets unbind remove its listener after the activity's own fields are
   * cleared.
   */
  private View ivBackView;

  private View tvStartLiveView;

  private View guiceView;

  private View ivCoverView;

  private View tvChangeCoverView;

  private View tvLiveTitleView;

  public LiveAnchorActivity_ViewBinding(LiveAnchorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveAnchorActivity_ViewBinding(final LiveAnchorActivity target, View source) {
    this.target = target;

    // cameraView gets no click listener, so no view reference is saved for it.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.container, "field 'cameraView'", LiveCameraView.class);
    View view;
    view = Utils.findRequiredView(source, com.aliyun.apsara.alivclittlevideo.R.id.iv_back, "field 'ivBack' and method 'liveClick'");
    target.ivBack = Utils.castView(view, com.aliyun.apsara.alivclittlevideo.R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // Rapid repeated taps are folded into a single doClick, so fast taps do not run liveClick
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same liveClick with the tapped view, and the activity must tell
        // the six sources apart from that argument.
        target.liveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_live, "field 'tvStartLive' and method 'liveClick'");
    target.tvStartLive = Utils.castView(view, R.id.tv_start_live, "field 'tvStartLive'", AppCompatTextView.class);
    tvStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveClick(p0);
      }
    });
    // groupIsLiving is bound for display only, with no listener and no saved view.
    target.groupIsLiving = Utils.findRequiredViewAsType(source, R.id.group_ready_live, "field 'groupIsLiving'", Group.class);
    view = Utils.findRequiredView(source, R.id.ll_guice, "field 'guice' and method 'liveClick'");
    target.guice = Utils.castView(view, R.id.ll_guice, "field 'guice'", LinearLayout.class);
    guiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'liveClick'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", RCImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_cover, "field 'tvChangeCover' and method 'liveClick'");
    target.tvChangeCover = Utils.castView(view, R.id.tv_change_cover, "field 'tvChangeCover'", AppCompatTextView.class);
    tvChangeCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_title, "field 'tvLiveTitle' and method 'liveClick'");
    target.tvLiveTitle = Utils.castView(view, R.id.tv_live_title, "field 'tvLiveTitle'", AppCompatTextView.class);
    tvLiveTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveAnchorActivity target = this.target;
    // Throws on a second call, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call fails at the check above.
    this.target = null;

    target.cameraView = null;
    target.ivBack = null;
    target.tvStartLive = null;
    target.groupIsLiving = null;
    target.guice = null;
    target.ivCover = null;
    target.tvChangeCover = null;
    target.tvLiveTitle = null;

    // Detaching the listeners drops the anonymous classes, which hold the activity, from the
    // views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvStartLiveView.setOnClickListener(null);
    tvStartLiveView = null;
    guiceView.setOnClickListener(null);
    guiceView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    tvChangeCoverView.setOnClickListener(null);
    tvChangeCoverView = null;
    tvLiveTitleView.setOnClickListener(null);
    tvLiveTitleView = null;
  }
}
