/*
 * Uses ButterKnife to bind EquipmentLeasingActivity's single web view field from a root view, and
 * sets it back to null when unbound.
 */
package com.obdatec.zhujianyun.ui.h5.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.webview.BaseWebView;

public class EquipmentLeasingActivity_ViewBinding implements Unbinder {
  private EquipmentLeasingActivity target;

  public EquipmentLeasingActivity_ViewBinding(EquipmentLeasingActivity target) {
    // With no view given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentLeasingActivity_ViewBinding(EquipmentLeasingActivity target, View source) {
    this.target = target;

    // The lookup fails, naming the field, if R.id.web_equipment_leasing is missing or is not a
    // BaseWebView.
    target.webEquipmentLeasing = Utils.findRequiredViewAsType(source, R.id.web_equipment_leasing, "field 'webEquipmentLeasing'", BaseWebView.class);
  }

  @Override
  public void unbind() {
    EquipmentLeasingActivity target = this.target;
    // Clearing twice throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webEquipmentLeasing = null;
  }
}
