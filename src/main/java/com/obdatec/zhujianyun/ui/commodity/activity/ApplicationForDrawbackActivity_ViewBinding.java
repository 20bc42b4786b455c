/*
 * Binds the refund screen's title view into its field and clears it on unbind. The one-argument
 * constructor uses the activity window's decor view as the root, so the layout must already be
 * set. A second unbind throws.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class ApplicationForDrawbackActivity_ViewBinding implements Unbinder {
  private ApplicationForDrawbackActivity target;

  public ApplicationForDrawbackActivity_ViewBinding(ApplicationForDrawbackActivity target) {
    // The decor view is the window's top view, so every id in the content layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationForDrawbackActivity_ViewBinding(ApplicationForDrawbackActivity target, View source) {
    this.target = target;

    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", PageTitleView.class);
  }

  @Override
  public void unbind() {
    ApplicationForDrawbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;
  }
}
