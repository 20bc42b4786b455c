/*
 * Wires the search activity's input box, result list, no-network view, empty-data view and refresh
 * layout from a root view, and routes clicks on the close icon to onViewClicked. Each required
 * lookup throws if its id is missing or has the wrong type, so a layout change shows up when the
 * binding is built. unbind reverses the work and can run only once.
 */
package com.obdatec.zhujianyun.ui.consult.activity;

import android.view.View;
import android.widget.EditText;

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

public class ConsultSerchActivity_ViewBinding implements Unbinder {
  private ConsultSerchActivity target;

  /**
   * Kept so unbind can take the click listener off the same view it was set on.
   */
  private View view7f0903d9;

  @UiThread
  public ConsultSerchActivity_ViewBinding(ConsultSerchActivity target) {
    // The window's decor view is the root, so the lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultSerchActivity_ViewBinding(final ConsultSerchActivity target, View source) {
    this.target = target;

    View view;
    target.etConsultSerchSerch = Utils.findRequiredViewAsType(source, R.id.et_consult_serch_serch, "field 'etConsultSerchSerch'", EditText.class);
    target.rvConsultSerchSerch = Utils.findRequiredViewAsType(source, R.id.rv_consult_serch_serch, "field 'rvConsultSerchSerch'", RecyclerView.class);
    target.vwNoNetWorkView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'vwNoNetWorkView'", NoNeWorkDataView.class);
    target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
    target.srlConsultPageLayout = Utils.findRequiredViewAsType(source, R.id.srl_consult_page_layout, "field 'srlConsultPageLayout'", SmartRefreshLayout.class);
    // Held as a plain View because only its click is used; if it is missing, the error names the
    // method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.iv_consult_serch_fnish, "method 'onViewClicked'");
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultSerchActivity target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConsultSerchSerch = null;
    target.rvConsultSerchSerch = null;
    target.vwNoNetWorkView = null;
    target.vwNullDataView = null;
    target.srlConsultPageLayout = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
  }
}
