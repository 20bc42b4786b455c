/*
 * Uses ButterKnife to bind RunALotteryActivity's web view field from a root view, and sets it back
 * to null on unbind.
 */
package com.obdatec.zhujianyun.ui.h5.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.webview.BaseWebView;

public class RunALotteryActivity_ViewBinding implements Unbinder {
  private RunALotteryActivity target;

  public RunALotteryActivity_ViewBinding(RunALotteryActivity target) {
    // The activity's decor view serves as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RunALotteryActivity_ViewBinding(RunALotteryActivity target, View source) {
    this.target = target;

    // The binding fails, naming the field, when R.id.web_run_a_lottery is absent or is not a
    // BaseWebView.
    target.webRunALottery = Utils.findRequiredViewAsType(source, R.id.web_run_a_lottery, "field 'webRunALottery'", BaseWebView.class);
  }

  @Override
  public void unbind() {
    RunALotteryActivity target = this.target;
    // Throws on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webRunALottery = null;
  }
}
