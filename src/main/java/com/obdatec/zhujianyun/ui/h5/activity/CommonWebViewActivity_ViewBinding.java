/*
 * Fills CommonWebViewActivity's two view fields by ButterKnife lookups in a root view, and unbind
 * sets them back to null. A single binding can be cleared only once.
 */
package com.obdatec.zhujianyun.ui.h5.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.webview.BaseWebView;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a BaseWebView, and the
    // error message names the field.
    target.webDiscover = Utils.findRequiredViewAsType(source, R.id.web_discover, "field 'webDiscover'", BaseWebView.class);
    target.headView = Utils.findRequiredView(source, R.id.head_view, "field 'headView'");
  }

  @Override
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webDiscover = null;
    target.headView = null;
  }
}
