/*
 * Generated ButterKnife binder for VideoShootingActivity. It looks up three clickable image views
 * and two plain views in the given root and stores them in the activity's fields. It wires each
 * clickable view to the activity's onViewClicked through a debouncing click listener. It keeps its
 * own references to those three views, so unbind can detach their listeners after the activity's
 * fields are cleared. Unbind may run only once.
 */
package com.obdatec.zhujianyun.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class VideoShootingActivity_ViewBinding implements Unbinder {
  private VideoShootingActivity target;

  /**
   * Kept so unbind can remove this view's listener, which captures the activity.
   */
  private View videoBackView;

  private View videoStartView;

  private View videoCutView;

  @UiThread
  public VideoShootingActivity_ViewBinding(VideoShootingActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoShootingActivity_ViewBinding(final VideoShootingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the message names the field and method that depend on the view.
    view = Utils.findRequiredView(source, R.id.video_back, "field 'videoFh' and method 'onViewClicked'");
    // Throws if the found view is not an ImageView.
    target.videoFh = Utils.castView(view, R.id.video_back, "field 'videoFh'", ImageView.class);
    videoBackView = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_start, "field 'videoStart' and method 'onViewClicked'");
    target.videoStart = Utils.castView(view, R.id.video_start, "field 'videoStart'", ImageView.class);
    videoStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_cut, "field 'videoCut' and method 'onViewClicked'");
    target.videoCut = Utils.castView(view, R.id.video_cut, "field 'videoCut'", ImageView.class);
    videoCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no click listener, so they need no saved reference.
    target.tvVideoShootingCountDown = Utils.findRequiredViewAsType(source, R.id.tv_video_shooting_count_down, "field 'tvVideoShootingCountDown'", TextView.class);
    target.llVideoShootingBottom = Utils.findRequiredViewAsType(source, R.id.ll_video_shooting_bottom, "field 'llVideoShootingBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoShootingActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoFh = null;
    target.videoStart = null;
    target.videoCut = null;
    target.tvVideoShootingCountDown = null;
    target.llVideoShootingBottom = null;

    // Clearing the listeners drops their captured reference to the activity, so a view that
    // outlives it no longer holds it.
    videoBackView.setOnClickListener(null);
    videoBackView = null;
    videoStartView.setOnClickListener(null);
    videoStartView = null;
    videoCutView.setOnClickListener(null);
    videoCutView = null;
  }
}
