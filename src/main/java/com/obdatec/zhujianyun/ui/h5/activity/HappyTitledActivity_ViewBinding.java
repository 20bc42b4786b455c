/*
 * Uses ButterKnife to bind HappyTitledActivity's web view field from a root view, and clears it on
 * unbind.
 */
package com.obdatec.zhujianyun.ui.h5.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.webview.BaseWebView;

public class HappyTitledActivity_ViewBinding implements Unbinder {
  private HappyTitledActivity target;

  public HappyTitledActivity_ViewBinding(HappyTitledActivity target) {
    // Delegates to the two-argument constructor, using the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public HappyTitledActivity_ViewBinding(HappyTitledActivity target, View source) {
    this.target = target;

    // Fails with the field name in the message if the id is absent or the view is not a
    // BaseWebView.
    target.webHappyTitled = Utils.findRequiredViewAsType(source, R.id.web_happy_titled, "field 'webHappyTitled'", BaseWebView.class);
  }

  @Override
  public void unbind() {
    HappyTitledActivity target = this.target;
    // Only the first unbind succeeds, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webHappyTitled = null;
  }
}
