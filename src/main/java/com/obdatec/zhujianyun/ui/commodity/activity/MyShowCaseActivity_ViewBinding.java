/*
 * Connects MyShowCaseActivity's annotated fields and click method to the views of its layout. The
 * constructor looks up each view by id, checks its type, and writes it into the target's field.
 * For the five clickable views it also keeps the view and attaches a debouncing listener that
 * forwards to onViewClicked. unbind reverses all of this, and it can run only once.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;

public class MyShowCaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MyShowCaseActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View viewIvBanner;
  private View viewLlSale;
  private View viewLlPrice;
  private View viewTvSynthesize;
  private View viewTvAddGoods;

  @UiThread
  public MyShowCaseActivity_ViewBinding(MyShowCaseActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShowCaseActivity_ViewBinding(final MyShowCaseActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails at once with an exception naming the field,
    // instead of leaving a null field.
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", CommonTitleView.class);
    target.rvMyShowCase = Utils.findRequiredViewAsType(source, R.id.rv_my_show_case, "field 'rvMyShowCase'", RecyclerView.class);
    target.srlMyShowCase1 = Utils.findRequiredViewAsType(source, R.id.srl_my_show_case1, "field 'srlMyShowCase1'", SmartRefreshLayout.class);
    // The view is looked up and cast in two steps because it is also kept to carry the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", AppCompatImageView.class);
    viewIvBanner = view;
    // The debouncing listener drops repeated clicks that arrive too close together, then passes
    // the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale' and method 'onViewClicked'");
    target.llSale = Utils.castView(view, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    viewLlSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_my_show_case_salesvolume, "field 'ivSales'", AppCompatImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_my_show_case_price, "field 'ivPrice'", AppCompatImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_show_case_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_my_show_case_salesvolume, "field 'tvSaleVolume'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'onViewClicked'");
    target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", AppCompatTextView.class);
    viewTvSynthesize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'addGoods' and method 'onViewClicked'");
    target.addGoods = Utils.castView(view, R.id.tv_add_goods, "field 'addGoods'", AppCompatTextView.class);
    viewTvAddGoods = view;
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
    MyShowCaseActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views.
    target.pageTitleView = null;
    target.rvMyShowCase = null;
    target.srlMyShowCase1 = null;
    target.ivBanner = null;
    target.tvSearch = null;
    target.llSale = null;
    target.llPrice = null;
    target.ivSales = null;
    target.ivPrice = null;
    target.tvPrice = null;
    target.tvSaleVolume = null;
    target.tvSynthesize = null;
    target.addGoods = null;

    // Removes each listener, since each one refers back to the target.
    viewIvBanner.setOnClickListener(null);
    viewIvBanner = null;
    viewLlSale.setOnClickListener(null);
    viewLlSale = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewTvSynthesize.setOnClickListener(null);
    viewTvSynthesize = null;
    viewTvAddGoods.setOnClickListener(null);
    viewTvAddGoods = null;
  }
}
