/*
 * Binds the fragment's four annotated view fields to views from its layout, and clears them again.
 * The constructor looks up each id in the source view with a type check and assigns the view to
 * the target's field. unbind sets the same fields to null and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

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

public class InstallmentRepaymentPageFragment_ViewBinding implements Unbinder {
  private InstallmentRepaymentPageFragment target;

  @UiThread
  public InstallmentRepaymentPageFragment_ViewBinding(InstallmentRepaymentPageFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout without any of these views fails at bind time.
    target.noNeWorkDataView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'noNeWorkDataView'", NoNeWorkDataView.class);
    target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
    target.rvInstallmentRepaymentPageRecyView = Utils.findRequiredViewAsType(source, R.id.rv_installment_repayment_recy_view, "field 'rvInstallmentRepaymentPageRecyView'", RecyclerView.class);
    target.srlInstallmentRepaymentPageLayout = Utils.findRequiredViewAsType(source, R.id.srl_my_installment_repayment_page_layout, "field 'srlInstallmentRepaymentPageLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallmentRepaymentPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noNeWorkDataView = null;
    target.vwNullDataView = null;
    target.rvInstallmentRepaymentPageRecyView = null;
    target.srlInstallmentRepaymentPageLayout = null;
  }
}
