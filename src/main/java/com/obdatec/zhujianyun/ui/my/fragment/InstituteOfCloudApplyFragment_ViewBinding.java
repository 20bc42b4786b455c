/*
 * Connects the fragment's list, no-network view and null-data view fields to the views with the
 * matching ids in the given root. Every lookup is required, so a missing id or wrong view type
 * fails while binding. unbind clears the same fields and the stored target.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;

public class InstituteOfCloudApplyFragment_ViewBinding implements Unbinder {
    private InstituteOfCloudApplyFragment target;

    public InstituteOfCloudApplyFragment_ViewBinding(InstituteOfCloudApplyFragment target, View source) {
        this.target = target;

        target.rvUserYxyApplyLayout = Utils.findRequiredViewAsType(source, R.id.rv_user_yxy_apply_layout, "field 'rvUserYxyApplyLayout'", RecyclerView.class);
    target.vwNoNetWorkView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'vwNoNetWorkView'", NoNeWorkDataView.class);
    target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
  }

  /**
   * The stored target is cleared first, so a second call throws instead of clearing fields again.
   */
  @Override
  public void unbind() {
    InstituteOfCloudApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserYxyApplyLayout = null;
    target.vwNoNetWorkView = null;
    target.vwNullDataView = null;
  }
}
