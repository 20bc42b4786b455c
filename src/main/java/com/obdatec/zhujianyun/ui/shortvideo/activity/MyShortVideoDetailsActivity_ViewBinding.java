/*
 * Connects MyShortVideoDetailsActivity's five view fields and its two click targets to views found
 * by id, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root, so the content view must already be set. Each click view is kept in a field
 * (view7f0801f4, view7f0801f3) so that unbind can remove its listener. Both listeners call
 * onViewClicked, which switches on the clicked id. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.obdatec.zhujianyun.ui.shortvideo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.alivideo.player.ShortMyDeleteVideoPlayView;
import com.obdatec.zhujianyun.lib.player.JzvdStdDetails;

/**
 * Bindings for {@link MyShortVideoDetailsActivity}.
 */
public class MyShortVideoDetailsActivity_ViewBinding implements Unbinder {
  private MyShortVideoDetailsActivity target;

  private View view7f0801f4;

  private View view7f0801f3;

  public MyShortVideoDetailsActivity_ViewBinding(MyShortVideoDetailsActivity target) {
    // Looks views up from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MyShortVideoDetailsActivity_ViewBinding(final MyShortVideoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field or
    // method in the message.
    target.jzMyShortVideoDetailsPlayer = Utils.findRequiredViewAsType(source, R.id.jz_my_short_video_details_player, "field 'jzMyShortVideoDetailsPlayer'", JzvdStdDetails.class);
    target.ivMyShortVideoDetailsHend = Utils.findRequiredViewAsType(source, R.id.iv_my_short_video_details_hend, "field 'ivMyShortVideoDetailsHend'", ImageView.class);
    target.tvMyShortVideoDetailsUsername = Utils.findRequiredViewAsType(source, R.id.tv_my_short_video_details_username, "field 'tvMyShortVideoDetailsUsername'", TextView.class);
    target.tvMyShortVideoDetailsJieshao = Utils.findRequiredViewAsType(source, R.id.tv_my_short_video_details_jieshao, "field 'tvMyShortVideoDetailsJieshao'", TextView.class);
    target.myDeleteShortVideoDetailsVideoPlay = Utils.findRequiredViewAsType(source, R.id.my_delete_short_video_details_video_play, "field 'myDeleteShortVideoDetailsVideoPlay'", ShortMyDeleteVideoPlayView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_short_video_details_fnish, "method 'onViewClicked'");
    view7f0801f4 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_short_video_details_delete, "method 'onViewClicked'");
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyShortVideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.jzMyShortVideoDetailsPlayer = null;
    target.ivMyShortVideoDetailsHend = null;
    target.tvMyShortVideoDetailsUsername = null;
    target.tvMyShortVideoDetailsJieshao = null;
    target.myDeleteShortVideoDetailsVideoPlay = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous classes.
    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
  }
}
