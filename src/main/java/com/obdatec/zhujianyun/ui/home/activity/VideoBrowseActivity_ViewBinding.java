/*
 * Binds the single layout field of VideoBrowseActivity for ButterKnife and clears it again on
 * unbind. The lookup throws if the container view is missing or has the wrong type.
 */
package com.obdatec.zhujianyun.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class VideoBrowseActivity_ViewBinding implements Unbinder {
  private VideoBrowseActivity target;

  @UiThread
  public VideoBrowseActivity_ViewBinding(VideoBrowseActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoBrowseActivity_ViewBinding(VideoBrowseActivity target, View source) {
    this.target = target;

    target.rlBrowseLayout = Utils.findRequiredViewAsType(source, R.id.rl_browse_layout, "field 'rlBrowseLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBrowseActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBrowseLayout = null;
  }
}
