/*
 * Butter Knife binding for UserCloudDataCollectFragment: the constructor assigns three required
 * views from the inflated layout to the fragment's fields, and unbind sets them back to null. A
 * missing view or a wrong type makes findRequiredViewAsType fail, so these ids must match the
 * layout and the @BindView annotations.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;

public class UserCloudDataCollectFragment_ViewBinding implements Unbinder {
  private UserCloudDataCollectFragment target;

  public UserCloudDataCollectFragment_ViewBinding(UserCloudDataCollectFragment target,
      View source) {
    this.target = target;

    target.vwNoNetWorkView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'vwNoNetWorkView'", NoNeWorkDataView.class);
    target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
    target.rvUserClouddataCollectLayout = Utils.findRequiredViewAsType(source, R.id.rv_user_clouddata_collect_layout, "field 'rvUserClouddataCollectLayout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCloudDataCollectFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vwNoNetWorkView = null;
    target.vwNullDataView = null;
    target.rvUserClouddataCollectLayout = null;
  }
}
