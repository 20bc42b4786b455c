/*
 * Shows a product's details: banner images, HTML description, price, name, place text, delivery
 * status and sales count. initParams reads the product id and an int type from the launching
 * intent; initData then asks the presenter for the product. The presenter's getProductInfo
 * callback stores the result and fills the views. The buy button opens a specification dialog
 * built from the stored product. A scroll listener switches the title bar between transparent and
 * colored.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.ProductInfoEntity;
import com.obdatec.zhujianyun.lib.bean.SkuByProductIdEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.CommodityPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ICommodityView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;
import com.obdatec.zhujianyun.ui.commodity.adapter.CommodityBannerAdapter;
import com.obdatec.zhujianyun.ui.commodity.dialog.CommercialSpecificationDialog;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 商品详情
 */
public class CommodityDetailsActivity extends MVPBaseActivity<CommodityPresenter>
        implements ICommodityView {

    @BindView(R.id.bn_commodity_details_banner)
    Banner bnCommodityDetailsBanner;

    @BindView(R.id.tv_commodity_details_price)
    AppCompatTextView tvCommodityDetailsPrice;
    @BindView(R.id.tv_commodity_details_describe)
    AppCompatTextView tvCommodityDetailsDescribe;
    @BindView(R.id.iv_commodity_details_placeofdispatch)
    AppCompatImageView ivCommodityDetailsPlaceofdispatch;
    @BindView(R.id.tv_commodity_details_placeofdispatch)
    AppCompatTextView tvCommodityDetailsPlaceofdispatch;
    @BindView(R.id.tv_commodity_details_deliverystatus)
    AppCompatTextView tvCommodityDetailsDeliverystatus;
    @BindView(R.id.tv_commodity_details_soldout)
    AppCompatTextView tvCommodityDetailsSoldout;

    @BindView(R.id.page_title_view)
    CommonTitleView pageTitleView;
    @BindView(R.id.ncv_commodity_details_view)
    NestedScrollView ncvCommodityDetailsView;

    @BindView(R.id.webView_detail)
    WebView mWebView;


    /**
     * Product id from the intent extra "bundle_value"; it is the argument of the product request
     * and is passed to the dialog.
     */
    private String goodsId;

    private String commodityId;

    /**
     * Defaults to 0 when the launching intent has no "bundle_intValue" extra; it is only passed on
     * to the dialog.
     */
    private int type;

    private CommercialSpecificationDialog commercialSpecificationDialog;


    /**
     * Null until the presenter's callback delivers a product. The buy dialog and setProductInfo
     * both read it.
     */
    private ProductInfoEntity productInfoEntityData;

    private List<SkuByProductIdEntity.AttriButeBean> spuAndSkuDataBean;

    @Override
    public void initParams() {
        // getStringExtra returns null when the extra is missing, and that null would then be sent
        // as the request id.
        goodsId = getIntent().getStringExtra("bundle_value");
        type = getIntent().getIntExtra("bundle_intValue", 0);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar(R.color.color_commodity_details_text1);
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.bt_commodity_details_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_commodity_details_buy:
                // The dialog is built with the product data held at the click. It is kept only once
                // the product has loaded, so a click before that builds a new dialog next time.
                CommercialSpecificationDialog dialog = commercialSpecificationDialog;
                if (dialog == null) {
                    dialog = new CommercialSpecificationDialog(this,
                            productInfoEntityData, goodsId,type);
                    if (productInfoEntityData != null) {
                        commercialSpecificationDialog = dialog;
                    }
                }
                // Shows either the cached dialog or the one just built, which may hold a null
                // product.
                dialog.show();
                break;
        }
    }

    @Override
    protected void initListener() {
        ncvCommodityDetailsView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(bnCommodityDetailsBanner == null){
                    return ;
                }
                // The title bar is transparent only when the page's scrollY equals the banner's
                // own scrollY. For example, with a banner scrollY of 0, only the very top gives
                // transparent; scrolling 1px colors it.
                if (scrollY == bnCommodityDetailsBanner.getScrollY()) {
                    pageTitleView.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    pageTitleView.setBackgroundColor(getResources().getColor(R.color.color_commodity_details_text1));
                }
                // Reapplied after every background change so the status bar follows the title
                // view's current color.
                setImmersionBar(pageTitleView);
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on initParams having already set goodsId, because that id is the request
        // argument.
        requestGetProductInfo();
    }

    @Override
    protected CommodityPresenter providePresenter() {
        return new CommodityPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public void getProductInfo(ProductInfoEntity productInfoEntityData) {
        // Stored before rendering because setProductInfo reads the field, and the buy dialog also
        // uses it later.
        this.productInfoEntityData = productInfoEntityData;
        setProductInfo(productInfoEntityData);
    }

    /**
     * 赋值页面内容
     */
    private void setProductInfo(ProductInfoEntity productInfoEntityData) {

        // Checks the field rather than the parameter; in this class the two are always the same
        // object.
        if(this.productInfoEntityData == null){
            return;
        }

        // The banner is left unchanged when the picture list is null or empty.
        setBannerContentData(this.productInfoEntityData.getPicList());

        if(productInfoEntityData != null && !TextUtils.isEmpty(productInfoEntityData.getDetailHtml())){
            // The HTML is first rewritten by getNewContent so images fit the WebView width. The
            // base URL is empty and no history URL is given.
            mWebView.loadDataWithBaseURL("",getNewContent(productInfoEntityData.getDetailHtml()),"text/html","UTF-8", null);
        }

        if (!TextUtils.isEmpty(this.productInfoEntityData.getPrice())) {
            // Prefixes the yuan sign, e.g. "12.50" shows "￥12.50". Each field here falls back to
            // "..." when null or empty.
            tvCommodityDetailsPrice.setText("￥" + this.productInfoEntityData.getPrice());
        } else {
            tvCommodityDetailsPrice.setText("...");
        }
        if (!TextUtils.isEmpty(this.productInfoEntityData.getName())) {
            tvCommodityDetailsDescribe.setText(this.productInfoEntityData.getName());
        } else {
            tvCommodityDetailsDescribe.setText("...");
        }
        if (!TextUtils.isEmpty(this.productInfoEntityData.getPname())) {
            tvCommodityDetailsPlaceofdispatch.setText(this.productInfoEntityData.getPname());
        } else {
            tvCommodityDetailsPlaceofdispatch.setText("...");
        }
        if (!TextUtils.isEmpty(this.productInfoEntityData.getPricestr())) {
            // Exact string compare: only "0" picks text3, while "0.00" or "1" picks text4.
            if (this.productInfoEntityData.getPricestr().equals("0")) {
                tvCommodityDetailsDeliverystatus.setText(getResources().getText(R.string.txt_commodity_details_text3));
            } else {
                tvCommodityDetailsDeliverystatus.setText(getResources().getText(R.string.txt_commodity_details_text4));
            }
        } else {
            tvCommodityDetailsDeliverystatus.setText("...");
        }
        // The sales value is concatenated after the label string; no formatting is applied.
        tvCommodityDetailsSoldout.setText(getResources().getString(R.string.txt_commodity_details_text5) + this.productInfoEntityData.getSale());

    }

    /**
     * 获取商品详情
     */
    private void requestGetProductInfo() {
        // Returns silently when offline. No request is sent and the views keep their layout
        // defaults.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (null == presenter) {
            return;
        }
        presenter.getProductInfo(goodsId);
    }

    /**
     * spu和sku
     */
    private void requestGetSpuByProductId() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (null == presenter) {
            return;
        }
        presenter.getSpuByProductId("766686696489226240");
    }

    public void requestSpuByProAndAttr() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (null == presenter) {
            return;
        }
    }

    /**
     * Does nothing on a null or empty list. It also skips the setup when the banner is not bound,
     * such as after unbind.
     */
    public void setBannerContentData(List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (bnCommodityDetailsBanner != null) {
            bnCommodityDetailsBanner.setAdapter(new CommodityBannerAdapter(list))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new RectangleIndicator(this));
            // The indicator radius is set after the indicator itself is attached by the chain
            // above.
            bnCommodityDetailsBanner.setIndicatorRadius(4);
        }
    }

    /**
     * 让详情中的图片宽度铺满、高度自适应
     */
    public  static String getNewContent(String htmlStr) {
        try {
            Document doc = Jsoup.parse(htmlStr);
            Elements imgs = doc.getElementsByTag("img");
            for (Element img : imgs) {
                img.attr("width", "100%").attr("height", "auto");
            }
            htmlStr = doc.toString();
        } catch (Exception e) {
        }
        return htmlStr;
    }

}
