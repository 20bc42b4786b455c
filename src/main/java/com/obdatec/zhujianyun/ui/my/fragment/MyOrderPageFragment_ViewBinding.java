/*
 * Binds the fragment's four annotated view fields to views looked up by id in the inflated layout,
 * and sets them back to null on unbind, which is why the fragment's handler checks
 * srlMyOrderPageLayout for null.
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

public class MyOrderPageFragment_ViewBinding implements Unbinder {
    private MyOrderPageFragment target;

    public MyOrderPageFragment_ViewBinding(MyOrderPageFragment target,
                                           View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if an id is missing from the layout or its
        // view has another type.
        target.noNeWorkDataView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'noNeWorkDataView'", NoNeWorkDataView.class);
        target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
        target.rvMyOrderPageRecyView = Utils.findRequiredViewAsType(source, R.id.rv_my_order_page_recy_view, "field 'rvMyOrderPageRecyView'", RecyclerView.class);
        target.srlMyOrderPageLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_order_page_layout, "field 'srlMyOrderPageLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderPageFragment target = this.target;
        // unbind can succeed only once; a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noNeWorkDataView = null;
        target.vwNullDataView = null;
        target.rvMyOrderPageRecyView = null;
        target.srlMyOrderPageLayout = null;
    }
}
