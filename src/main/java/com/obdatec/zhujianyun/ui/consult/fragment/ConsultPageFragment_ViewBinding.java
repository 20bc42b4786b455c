/*
 * Assigns the page fragment's list, refresh layout, no-network view and empty-data view from the
 * given root view, and unbind sets them back to null. Each lookup throws, naming the field, if the
 * id is missing or the view has the wrong type. There is only a constructor that takes a root
 * view, so the caller supplies the inflated fragment layout.
 */
package com.obdatec.zhujianyun.ui.consult.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;

public class ConsultPageFragment_ViewBinding implements Unbinder {
  private ConsultPageFragment target;

  @UiThread
  public ConsultPageFragment_ViewBinding(ConsultPageFragment target, View source) {
    this.target = target;

    // Required lookups throw instead of leaving the field null.
    target.rvConsultPageRecyView = Utils.findRequiredViewAsType(source, R.id.rv_consult_page_recy_view, "field 'rvConsultPageRecyView'", RecyclerView.class);
    target.srlConsultPageLayout = Utils.findRequiredViewAsType(source, R.id.srl_consult_page_layout, "field 'srlConsultPageLayout'", SmartRefreshLayout.class);
    target.noNeWorkDataView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'noNeWorkDataView'", NoNeWorkDataView.class);
    target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultPageFragment target = this.target;
    // unbind can run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConsultPageRecyView = null;
    target.srlConsultPageLayout = null;
    target.noNeWorkDataView = null;
    target.vwNullDataView = null;
  }
}
