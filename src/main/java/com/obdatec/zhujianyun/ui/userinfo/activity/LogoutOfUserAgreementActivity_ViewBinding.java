/*
 * Assigns LogoutOfUserAgreementActivity's pageTitleView from its window and clears it again on
 * unbind. The one-argument constructor uses the activity's decor view as the root.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class LogoutOfUserAgreementActivity_ViewBinding implements Unbinder {
  private LogoutOfUserAgreementActivity target;

  public LogoutOfUserAgreementActivity_ViewBinding(LogoutOfUserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutOfUserAgreementActivity_ViewBinding(LogoutOfUserAgreementActivity target,
      View source) {
    this.target = target;

    // This throws IllegalStateException if the id is missing or the view is not a PageTitleView.
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", PageTitleView.class);
  }

  @Override
  public void unbind() {
    LogoutOfUserAgreementActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;
  }
}
