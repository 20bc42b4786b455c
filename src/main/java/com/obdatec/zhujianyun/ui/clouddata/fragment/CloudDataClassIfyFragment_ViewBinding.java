/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to the views with matching ids
 * under the given root view. Utils.findRequiredViewAsType fails if either view is missing or of
 * the wrong type. unbind later sets both fields back to null.
 */
package com.obdatec.zhujianyun.ui.clouddata.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdatec.zhujianyun.R;

public class CloudDataClassIfyFragment_ViewBinding implements Unbinder {
  private CloudDataClassIfyFragment target;

  public CloudDataClassIfyFragment_ViewBinding(CloudDataClassIfyFragment target, View source) {
    this.target = target;

    target.rvCloudClassifyRecyView = Utils.findRequiredViewAsType(source, R.id.rv_cloud_classify_recy_view, "field 'rvCloudClassifyRecyView'", RecyclerView.class);
    target.srlCloudClassifyLayout = Utils.findRequiredViewAsType(source, R.id.srl_cloud_classify_layout, "field 'srlCloudClassifyLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CloudDataClassIfyFragment target = this.target;
    // A second call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCloudClassifyRecyView = null;
    target.srlCloudClassifyLayout = null;
  }
}
