/*
 * Connects the activity's annotated fields and its click method to the layout. The constructor
 * looks up each view in the given root, which is the window's decor view by default, and assigns
 * it to the activity. For the three click ids it installs debounced listeners that forward to
 * onViewClicked and keeps those views so unbind can detach them. unbind clears every field and
 * listener and refuses a second call.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;

public class CloudDataSelectListActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the bindings as cleared.
   */
  private CloudDataSelectListActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View view7f0909e6;

  private View view7f0903be;

  private View view7f0906bd;

  @UiThread
  public CloudDataSelectListActivity_ViewBinding(CloudDataSelectListActivity target) {
    // Uses the whole window as the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudDataSelectListActivity_ViewBinding(final CloudDataSelectListActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when an id is missing, and castView also
    // fails on a type mismatch.
    target.ivCloudDataSelectListFnish = Utils.findRequiredViewAsType(source, R.id.iv_cloud_data_select_list_fnish, "field 'ivCloudDataSelectListFnish'", ImageView.class);
    // The title is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_cloud_data_select_list_title, "field 'tvCloudDataSelectListTitle' and method 'onViewClicked'");
    target.tvCloudDataSelectListTitle = Utils.castView(view, R.id.tv_cloud_data_select_list_title, "field 'tvCloudDataSelectListTitle'", TextView.class);
    view7f0909e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cloud_data_select_list_serch, "field 'ivCloudDataSelectListSerch' and method 'onViewClicked'");
    target.ivCloudDataSelectListSerch = Utils.castView(view, R.id.iv_cloud_data_select_list_serch, "field 'ivCloudDataSelectListSerch'", ImageView.class);
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCloudDataSelectListLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_cloud_data_select_list_layout_title, "field 'rlCloudDataSelectListLayoutTitle'", RelativeLayout.class);
    target.rvCloudDataSelectListRecyView = Utils.findRequiredViewAsType(source, R.id.rv_cloud_data_select_list_recy_view, "field 'rvCloudDataSelectListRecyView'", RecyclerView.class);
    target.srlCloudDataSelectListLayout = Utils.findRequiredViewAsType(source, R.id.srl_cloud_data_select_list_layout, "field 'srlCloudDataSelectListLayout'", SmartRefreshLayout.class);
    target.noNeWorkDataView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'noNeWorkDataView'", NoNeWorkDataView.class);
    target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
    // The finish click is registered on the layout rl_cloud_data_select_list_fnish, which has no
    // field, not on the image view bound above.
    view = Utils.findRequiredView(source, R.id.rl_cloud_data_select_list_fnish, "method 'onViewClicked'");
    view7f0906bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudDataSelectListActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloudDataSelectListFnish = null;
    target.tvCloudDataSelectListTitle = null;
    target.ivCloudDataSelectListSerch = null;
    target.rlCloudDataSelectListLayoutTitle = null;
    target.rvCloudDataSelectListRecyView = null;
    target.srlCloudDataSelectListLayout = null;
    target.noNeWorkDataView = null;
    target.vwNullDataView = null;

    // Detaching the listeners drops their captured references to the activity.
    view7f0909e6.setOnClickListener(null);
    view7f0909e6 = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
    view7f0906bd.setOnClickListener(null);
    view7f0906bd = null;
  }
}
