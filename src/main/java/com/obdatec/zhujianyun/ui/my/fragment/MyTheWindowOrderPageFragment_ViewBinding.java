/*
 * Butter Knife binding for MyTheWindowOrderPageFragment: the constructor looks up four views in
 * the inflated layout by id and assigns them to the fragment's @BindView fields, and unbind clears
 * them again. findRequiredViewAsType fails when a view is absent or has another type, so these ids
 * must match the layout and the field annotations.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;

public class MyTheWindowOrderPageFragment_ViewBinding implements Unbinder {
  private MyTheWindowOrderPageFragment target;

  public MyTheWindowOrderPageFragment_ViewBinding(MyTheWindowOrderPageFragment target,
      View source) {
    this.target = target;

    target.noNeWorkDataView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'noNeWorkDataView'", NoNeWorkDataView.class);
    target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
    target.rvMyTheWindowOrderPageRecyView = Utils.findRequiredViewAsType(source, R.id.rv_my_the_window_order_page_recy_view, "field 'rvMyTheWindowOrderPageRecyView'", RecyclerView.class);
    target.srlMyTheWindowOrderPageLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_the_window_order_page_layout, "field 'srlMyTheWindowOrderPageLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTheWindowOrderPageFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets null checks in the fragment, such as the one in its handler, detect
    // that the views are gone.
    target.noNeWorkDataView = null;
    target.vwNullDataView = null;
    target.rvMyTheWindowOrderPageRecyView = null;
    target.srlMyTheWindowOrderPageLayout = null;
  }
}
