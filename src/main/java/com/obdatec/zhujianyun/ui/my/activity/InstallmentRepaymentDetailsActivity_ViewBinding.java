/*
 * Looks up the page title view inside the activity's window (or a given root view) and stores it
 * in the activity's pageTitleView field; unbind clears that field again.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class InstallmentRepaymentDetailsActivity_ViewBinding implements Unbinder {
  private InstallmentRepaymentDetailsActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookup fails.
   */
  public InstallmentRepaymentDetailsActivity_ViewBinding(InstallmentRepaymentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstallmentRepaymentDetailsActivity_ViewBinding(InstallmentRepaymentDetailsActivity target,
      View source) {
    this.target = target;

    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_aid, "field 'pageTitleView'", PageTitleView.class);
  }

  @Override
  public void unbind() {
    InstallmentRepaymentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;
  }
}
