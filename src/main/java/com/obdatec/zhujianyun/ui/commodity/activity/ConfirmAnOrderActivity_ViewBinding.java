/*
 * Connects ConfirmAnOrderActivity's bound fields to views under a root view and forwards clicks on
 * five ids to onViewClicked. Every lookup is required, so a missing id or a wrong view type fails
 * inside the constructor with the quoted field description. References to the clickable views are
 * kept so that unbind can detach their listeners and null every bound field. unbind may run only
 * once per instance.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;
import com.obdatec.zhujianyun.ui.commodity.view.ConfirmParametersView;
import com.obdatec.zhujianyun.ui.commodity.view.PayableByInstalmentsLayout;
import com.obdatec.zhujianyun.ui.commodity.view.PaymentOptionsView;
import com.obdatec.zhujianyun.ui.commodity.view.TheOrderAddressView;

public class ConfirmAnOrderActivity_ViewBinding implements Unbinder {
  private ConfirmAnOrderActivity target;

  private View toaViewClick;
  private View cpViewClick;
  private View buyViewClick;
  private View clauseViewClick;
  private View agreementViewClick;

  /**
   * Uses the window's decor view as the root, so binding has to happen after the content view is
   * set.
   */
  public ConfirmAnOrderActivity_ViewBinding(ConfirmAnOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmAnOrderActivity_ViewBinding(ConfirmAnOrderActivity target, View source) {
    this.target = target;

    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", CommonTitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toa_confirm_an_order_view, "field 'toaConfirmAnOrderView' and method 'onViewClicked'");
    target.toaConfirmAnOrderView = Utils.castView(view, R.id.toa_confirm_an_order_view, "field 'toaConfirmAnOrderView'", TheOrderAddressView.class);
    toaViewClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
    // listener is still pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked has no case for this id, so these clicks fall through to its default branch
    // and do nothing.
    view = Utils.findRequiredView(source, R.id.cp_confirm_an_order_view, "field 'cpConfirmAnOrderView' and method 'onViewClicked'");
    target.cpConfirmAnOrderView = Utils.castView(view, R.id.cp_confirm_an_order_view, "field 'cpConfirmAnOrderView'", ConfirmParametersView.class);
    cpViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound only as fields; no click listener is attached to them here.
    target.poConfirmAnOrderView = Utils.findRequiredViewAsType(source, R.id.po_confirm_an_order_view, "field 'poConfirmAnOrderView'", PaymentOptionsView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.vConfirmAnOrder = Utils.findRequiredView(source, R.id.v_confirm_an_order, "field 'vConfirmAnOrder'");
    target.tvConfirmAnOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirm_an_order_number, "field 'tvConfirmAnOrderNumber'", AppCompatTextView.class);
    target.tvConfirmAnOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_confirm_an_order_total, "field 'tvConfirmAnOrderTotal'", AppCompatTextView.class);
    target.tvConfirmAnOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_an_order_price, "field 'tvConfirmAnOrderPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm_an_order_buy, "field 'btConfirmAnOrderBuy' and method 'onViewClicked'");
    target.btConfirmAnOrderBuy = Utils.castView(view, R.id.bt_confirm_an_order_buy, "field 'btConfirmAnOrderBuy'", AppCompatButton.class);
    buyViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_the_order_address_default, "field 'tvDefaultAddress'", AppCompatTextView.class);
    target.productStr = Utils.findRequiredViewAsType(source, R.id.tv_product_str, "field 'productStr'", AppCompatTextView.class);
    target.mPayInstalment = Utils.findRequiredViewAsType(source, R.id.pay_instalment, "field 'mPayInstalment'", PayableByInstalmentsLayout.class);
    // The clause and agreement views get a listener but no field, so the saved reference is the
    // only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_confirm_an_order_clause, "method 'onViewClicked'");
    clauseViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_an_order_agreement, "method 'onViewClicked'");
    agreementViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared right after this check, so a second call finds null and throws.
    ConfirmAnOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;
    target.toaConfirmAnOrderView = null;
    target.cpConfirmAnOrderView = null;
    target.poConfirmAnOrderView = null;
    target.nestedScrollView = null;
    target.vConfirmAnOrder = null;
    target.tvConfirmAnOrderNumber = null;
    target.tvConfirmAnOrderTotal = null;
    target.tvConfirmAnOrderPrice = null;
    target.btConfirmAnOrderBuy = null;
    target.tvDefaultAddress = null;
    target.productStr = null;
    target.mPayInstalment = null;

    // Removing the listeners stops the views from keeping the old activity reachable through
    // target.
    toaViewClick.setOnClickListener(null);
    toaViewClick = null;
    cpViewClick.setOnClickListener(null);
    cpViewClick = null;
    buyViewClick.setOnClickListener(null);
    buyViewClick = null;
    clauseViewClick.setOnClickListener(null);
    clauseViewClick = null;
    agreementViewClick.setOnClickListener(null);
    agreementViewClick = null;
  }
}
