/*
 * Looks up DiscoverFragment's web view and header view by id when constructed, failing if either
 * is missing or the web view has the wrong type. unbind nulls both fields; it may run only once,
 * and a second call throws IllegalStateException.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.webview.BaseWebView;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.webDiscoverFragment = Utils.findRequiredViewAsType(source, R.id.web_discover_fragment, "field 'webDiscoverFragment'", BaseWebView.class);
    target.headView = Utils.findRequiredView(source, R.id.head_view, "field 'headView'");
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webDiscoverFragment = null;
    target.headView = null;
  }
}
