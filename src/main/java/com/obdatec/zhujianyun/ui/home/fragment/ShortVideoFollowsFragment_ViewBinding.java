/*
 * Binds the video_play view of the inflated layout to the fragment's videoPlay field, and the view
 * must exist with type ShortVideoPlayView. unbind nulls the field and may run once; a second call
 * throws IllegalStateException.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.alivideo.player.ShortVideoPlayView;

public class ShortVideoFollowsFragment_ViewBinding implements Unbinder {
  private ShortVideoFollowsFragment target;

  public ShortVideoFollowsFragment_ViewBinding(ShortVideoFollowsFragment target, View source) {
    this.target = target;

    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", ShortVideoPlayView.class);
  }

  @Override
  public void unbind() {
    ShortVideoFollowsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlay = null;
  }
}
