/*
 * Binds the product detail screen's banner, text views, title, scroll view and WebView into its
 * fields, and routes the buy button's clicks to onViewClicked. unbind nulls those fields, detaches
 * the button listener and then refuses to run again. Build once after the layout is set.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  private CommodityDetailsActivity target;

  /**
   * The buy button has no field on the activity; this reference exists only so unbind can remove
   * its listener.
   */
  private View viewBuy;

  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or its view has the wrong type. So a layout lacking
   * any of these views fails right here, not later at use.
   */
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.bnCommodityDetailsBanner = Utils.findRequiredViewAsType(source, R.id.bn_commodity_details_banner, "field 'bnCommodityDetailsBanner'", Banner.class);
    target.tvCommodityDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_details_price, "field 'tvCommodityDetailsPrice'", AppCompatTextView.class);
    target.tvCommodityDetailsDescribe = Utils.findRequiredViewAsType(source, R.id.tv_commodity_details_describe, "field 'tvCommodityDetailsDescribe'", AppCompatTextView.class);
    target.ivCommodityDetailsPlaceofdispatch = Utils.findRequiredViewAsType(source, R.id.iv_commodity_details_placeofdispatch, "field 'ivCommodityDetailsPlaceofdispatch'", AppCompatImageView.class);
    target.tvCommodityDetailsPlaceofdispatch = Utils.findRequiredViewAsType(source, R.id.tv_commodity_details_placeofdispatch, "field 'tvCommodityDetailsPlaceofdispatch'", AppCompatTextView.class);
    target.tvCommodityDetailsDeliverystatus = Utils.findRequiredViewAsType(source, R.id.tv_commodity_details_deliverystatus, "field 'tvCommodityDetailsDeliverystatus'", AppCompatTextView.class);
    target.tvCommodityDetailsSoldout = Utils.findRequiredViewAsType(source, R.id.tv_commodity_details_soldout, "field 'tvCommodityDetailsSoldout'", AppCompatTextView.class);
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", CommonTitleView.class);
    target.ncvCommodityDetailsView = Utils.findRequiredViewAsType(source, R.id.ncv_commodity_details_view, "field 'ncvCommodityDetailsView'", NestedScrollView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView_detail, "field 'mWebView'", WebView.class);
    // Looked up only for its listener; the message names just the method because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.bt_commodity_details_buy, "method 'onViewClicked'");
    viewBuy = view;
    // The debouncing listener suppresses a rapid repeat tap, so one press opens the dialog at most
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnCommodityDetailsBanner = null;
    target.tvCommodityDetailsPrice = null;
    target.tvCommodityDetailsDescribe = null;
    target.ivCommodityDetailsPlaceofdispatch = null;
    target.tvCommodityDetailsPlaceofdispatch = null;
    target.tvCommodityDetailsDeliverystatus = null;
    target.tvCommodityDetailsSoldout = null;
    target.pageTitleView = null;
    target.ncvCommodityDetailsView = null;
    target.mWebView = null;

    // Detaching the listener drops the anonymous class that captures the activity, so the button
    // no longer references it.
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
