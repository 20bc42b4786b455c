/*
 * Fills LogisticsInformationActivity's pageTitleView from a root view, the window decor view by
 * default, and throws if that id is missing. unbind nulls the field and may run only once; a
 * second call throws because target is already null.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class LogisticsInformationActivity_ViewBinding implements Unbinder {
  private LogisticsInformationActivity target;

  public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity target, View source) {
    this.target = target;

    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.pageTitleView, "field 'pageTitleView'", PageTitleView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared after the binding has marked itself spent by
    // nulling target.
    LogisticsInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;
  }
}
