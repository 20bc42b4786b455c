/*
 * Connects the order details layout to a TheOrderDetailsActivity. The constructor looks up each
 * view by ID under a root view and stores it in the activity's field, checking its type, and fails
 * if a required view is absent. It gives three of those views click listeners that forward to the
 * activity's onViewClicked. It keeps its own references to those three views so that unbind can
 * detach their listeners. unbind may run once per instance; a second call throws.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;
import com.obdatec.zhujianyun.ui.commodity.view.CommodityParametersView;
import com.obdatec.zhujianyun.ui.commodity.view.OrderInformationView;
import com.obdatec.zhujianyun.ui.commodity.view.TheOrderAddressView;

public class TheOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TheOrderDetailsActivity target;

  /**
   * This field and the next two are kept only so unbind can remove the click listeners from the
   * same view objects the constructor wired.
   */
  private View cpView;

  private View tvState1View;

  private View btState2View;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set,
   * or every required lookup fails.
   */
  public TheOrderDetailsActivity_ViewBinding(TheOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches under source, so source must contain the whole order details
   * layout.
   */
  public TheOrderDetailsActivity_ViewBinding(final TheOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", CommonTitleView.class);
    target.ivTheOrderDetailsBg = Utils.findRequiredViewAsType(source, R.id.iv_the_order_details_bg, "field 'ivTheOrderDetailsBg'", AppCompatImageView.class);
    target.tvTheOrderDetailsNonPaymentText1 = Utils.findRequiredViewAsType(source, R.id.tv_the_order_details_non_payment_text1, "field 'tvTheOrderDetailsNonPaymentText1'", AppCompatTextView.class);
    target.tvTheOrderDetailsNonPaymentText2 = Utils.findRequiredViewAsType(source, R.id.tv_the_order_details_non_payment_text2, "field 'tvTheOrderDetailsNonPaymentText2'", AppCompatTextView.class);
    target.tvTheOrderDetailsOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_the_order_details_order_status, "field 'tvTheOrderDetailsOrderStatus'", AppCompatTextView.class);
    target.ivTheOrderDetailsOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_the_order_details_order_status, "field 'ivTheOrderDetailsOrderStatus'", AppCompatImageView.class);
    target.taTheOrderDetailsTheSellerInformationView = Utils.findRequiredViewAsType(source, R.id.ta_the_order_details_the_seller_information_view, "field 'taTheOrderDetailsTheSellerInformationView'", TheOrderAddressView.class);
    target.taTheOrderDetailsBuyersInformationView = Utils.findRequiredViewAsType(source, R.id.ta_the_order_details_buyers_information_view, "field 'taTheOrderDetailsBuyersInformationView'", TheOrderAddressView.class);
    // A clickable view is fetched untyped first, because the plain View is needed for the listener
    // and the cpView field. castView then types it for the activity field and uses the same
    // description in its error.
    view = Utils.findRequiredView(source, R.id.cp_the_order_details_buyers_information_view, "field 'cpTheOrderDetailsBuyersInformationView' and method 'onViewClicked'");
    target.cpTheOrderDetailsBuyersInformationView = Utils.castView(view, R.id.cp_the_order_details_buyers_information_view, "field 'cpTheOrderDetailsBuyersInformationView'", CommodityParametersView.class);
    cpView = view;
    // The debouncing listener stops a rapid double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so onViewClicked has to tell them
        // apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.oiTheOrderDetailsBuyersInformationView = Utils.findRequiredViewAsType(source, R.id.oi_the_order_details_buyers_information_view, "field 'oiTheOrderDetailsBuyersInformationView'", OrderInformationView.class);
    view = Utils.findRequiredView(source, R.id.tv_the_order_details_state1, "field 'tvTheOrderDetailsState1' and method 'onViewClicked'");
    target.tvTheOrderDetailsState1 = Utils.castView(view, R.id.tv_the_order_details_state1, "field 'tvTheOrderDetailsState1'", AppCompatTextView.class);
    tvState1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_the_order_details_state2, "field 'btTheOrderDetailsState2' and method 'onViewClicked'");
    target.btTheOrderDetailsState2 = Utils.castView(view, R.id.bt_the_order_details_state2, "field 'btTheOrderDetailsState2'", AppCompatButton.class);
    btState2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned only to the activity field, with no listener.
    target.ncvTheOrderDetailsView = Utils.findRequiredViewAsType(source, R.id.ncv_the_order_details_view, "field 'ncvTheOrderDetailsView'", NestedScrollView.class);
    // Kept as a plain View; no cast is needed.
    target.vTheOrderDetailsView1 = Utils.findRequiredView(source, R.id.v_the_order_details_view1, "field 'vTheOrderDetailsView1'");
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before nulling views, so a second unbind
    // hits the null check at once and throws.
    TheOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the activity from pointing at views after unbind; the
    // fields are unusable from here on.
    target.pageTitleView = null;
    target.ivTheOrderDetailsBg = null;
    target.tvTheOrderDetailsNonPaymentText1 = null;
    target.tvTheOrderDetailsNonPaymentText2 = null;
    target.tvTheOrderDetailsOrderStatus = null;
    target.ivTheOrderDetailsOrderStatus = null;
    target.taTheOrderDetailsTheSellerInformationView = null;
    target.taTheOrderDetailsBuyersInformationView = null;
    target.cpTheOrderDetailsBuyersInformationView = null;
    target.oiTheOrderDetailsBuyersInformationView = null;
    target.tvTheOrderDetailsState1 = null;
    target.btTheOrderDetailsState2 = null;
    target.ncvTheOrderDetailsView = null;
    target.vTheOrderDetailsView1 = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // activity reachable and calling onViewClicked after unbind.
    cpView.setOnClickListener(null);
    cpView = null;
    tvState1View.setOnClickListener(null);
    tvState1View = null;
    btState2View.setOnClickListener(null);
    btState2View = null;
  }
}
