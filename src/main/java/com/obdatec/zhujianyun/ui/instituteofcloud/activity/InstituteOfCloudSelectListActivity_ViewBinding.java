/*
 * Binds the activity's annotated view fields to views in its layout and routes clicks on the
 * title, the search icon and the back area to onViewClicked. The constructor looks up each view by
 * id and attaches the click listeners; unbind later clears the same fields and detaches those
 * listeners. The three View fields keep the clickable views only so that unbind can reach them,
 * and target doubles as the marker that bindings are still active.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.activity;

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

public class InstituteOfCloudSelectListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InstituteOfCloudSelectListActivity target;

  private View view7f090ad8;

  private View view7f090424;

  private View view7f090703;

  @UiThread
  public InstituteOfCloudSelectListActivity_ViewBinding(InstituteOfCloudSelectListActivity target) {
    // With only the activity given, views are searched in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstituteOfCloudSelectListActivity_ViewBinding(
      final InstituteOfCloudSelectListActivity target, View source) {
    this.target = target;

    View view;
    target.ivInstituteOfCloudSelectListFnish = Utils.findRequiredViewAsType(source, R.id.iv_institute_of_cloud_select_list_fnish, "field 'ivInstituteOfCloudSelectListFnish'", ImageView.class);
    // findRequiredView throws when the id is not in the layout; the description string names the
    // field and method that need it.
    view = Utils.findRequiredView(source, R.id.tv_institute_of_cloud_select_list_title, "field 'tvInstituteOfCloudSelectListTitle' and method 'onViewClicked'");
    target.tvInstituteOfCloudSelectListTitle = Utils.castView(view, R.id.tv_institute_of_cloud_select_list_title, "field 'tvInstituteOfCloudSelectListTitle'", TextView.class);
    view7f090ad8 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a double tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_institute_of_cloud_select_list_serch, "field 'ivInstituteOfCloudSelectListSerch' and method 'onViewClicked'");
    target.ivInstituteOfCloudSelectListSerch = Utils.castView(view, R.id.iv_institute_of_cloud_select_list_serch, "field 'ivInstituteOfCloudSelectListSerch'", ImageView.class);
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlInstituteOfCloudSelectListLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_institute_of_cloud_select_list_layout_title, "field 'rlInstituteOfCloudSelectListLayoutTitle'", RelativeLayout.class);
    target.rvInstituteOfCloudSelectListRecyView = Utils.findRequiredViewAsType(source, R.id.rv_institute_of_cloud_select_list_recy_view, "field 'rvInstituteOfCloudSelectListRecyView'", RecyclerView.class);
    target.srlInstituteOfCloudSelectListLayout = Utils.findRequiredViewAsType(source, R.id.srl_institute_of_cloud_select_list_layout, "field 'srlInstituteOfCloudSelectListLayout'", SmartRefreshLayout.class);
    target.noNeWorkDataView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'noNeWorkDataView'", NoNeWorkDataView.class);
    target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
    // The back area gets only a click listener and no field; the back ImageView bound above gets
    // no listener here.
    view = Utils.findRequiredView(source, R.id.rl_institute_of_cloud_select_list_fnish, "method 'onViewClicked'");
    view7f090703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstituteOfCloudSelectListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInstituteOfCloudSelectListFnish = null;
    target.tvInstituteOfCloudSelectListTitle = null;
    target.ivInstituteOfCloudSelectListSerch = null;
    target.rlInstituteOfCloudSelectListLayoutTitle = null;
    target.rvInstituteOfCloudSelectListRecyView = null;
    target.srlInstituteOfCloudSelectListLayout = null;
    target.noNeWorkDataView = null;
    target.vwNullDataView = null;

    // Listeners are detached so the views no longer hold the anonymous listeners that reference
    // the activity.
    view7f090ad8.setOnClickListener(null);
    view7f090ad8 = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f090703.setOnClickListener(null);
    view7f090703 = null;
  }
}
