/*
 * Builds the product-parameters panel of an order screen from the lv_commodity_parameters layout.
 * The panel is filled either piece by piece through setters or all at once by setData from an
 * order entry. Construction inflates the layout, caches its child views in fields and hooks the
 * add/decrease control so that each quantity change is forwarded to the SetOnCommodityListener
 * held in mListener. Callers read the typed remark and chosen quantity back with getText and
 * getNum. setData turns the panel into a read-only order summary and fills every text from a
 * MyOrderEntity.ListBean, with fallbacks for empty fields.
 */
package com.obdatec.zhujianyun.ui.commodity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.MyOrderEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.widgets.AddDecreaseView;

import java.math.BigDecimal;

public class CommodityParametersView extends RelativeLayout {
    private final String TAG = CommodityParametersView.class.getSimpleName();

    /**
     * Holds the result of inflate with attachToRoot true, which is this view itself, so
     * mView.findViewById searches the inflated children.
     */
    private View mView;
    private Context mContext;
    private AppCompatImageView goodsIcon;
    private AppCompatTextView goodsTitle;
    private AppCompatTextView goodsSale;
    private AppCompatTextView priceView;
    private AppCompatTextView ivquantity;
    private AddDecreaseView addDecreaseView;
    private AppCompatTextView tvquantity;
    private AppCompatTextView tvreMarkText;
    private AppCompatEditText editText;
    private AppCompatTextView tvOrderNote;
    private AppCompatTextView tvText;
    private AppCompatTextView tvDistributionText;
    private AppCompatTextView tvDistributionStateText;
    private AppCompatTextView tvDistributionExpressageText;
    private AppCompatTextView tvFreightText;
    private AppCompatTextView tvProductStr;


    public CommodityParametersView(Context context) {
        super(context);
        init(context);
    }

    public CommodityParametersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors share this method, and its steps must run in this order because initView
     * uses addDecreaseView, which inflateLayout looks up. In the layout editor preview
     * isInEditMode is true and nothing is inflated, so every view field stays null.
     */
    private void init(Context context) {
        mContext = context;
        if (isInEditMode()) {
            return;
        }
        inflateLayout();
        initView();
        initViewListener();
    }

    /**
     * 将布局添加进入
     */
    private void inflateLayout() {
        // Any exception while inflating or looking up views is printed and swallowed. A failure
        // here leaves the later fields null, and the next call that touches them throws
        // NullPointerException.
        try {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.lv_commodity_parameters, this, true);
            goodsIcon = mView.findViewById(R.id.iv_commodity_paramenters_picture);
            goodsTitle = mView.findViewById(R.id.iv_commodity_paramenters_name);
            goodsSale = mView.findViewById(R.id.iv_commodity_paramenters_inventory);
            priceView = mView.findViewById(R.id.iv_commodity_paramenters_price);
            ivquantity = mView.findViewById(R.id.iv_commodity_paramenters_purchase_quantity_text);
            addDecreaseView = mView.findViewById(R.id.add_commodity_paramenters_purchase_quantity);
            tvquantity = mView.findViewById(R.id.tv_commodity_paramenters_purchase_quantity);
            tvreMarkText = mView.findViewById(R.id.tv_commodity_paramenters_remark_text);
            editText = mView.findViewById(R.id.et_commodity_paramenters_remark_text);
            tvOrderNote = mView.findViewById(R.id.tv_commodity_paramenters_remark_text1);
            tvFreightText = mView.findViewById(R.id.appCompatTextView3);
            tvDistributionText = mView.findViewById(R.id.tv_commodity_paramenters_mode_of_distribution_text);
            tvDistributionStateText = mView.findViewById(R.id.tv_commodity_paramenters_mode_of_distribution_state);
            tvDistributionExpressageText = mView.findViewById(R.id.tv_commodity_paramenters_mode_of_distribution_expressage);
            tvText = mView.findViewById(R.id.iv_commodity_paramenters_type);
            tvProductStr = mView.findViewById(R.id.tv_commodity_product_list_Str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化viewEntity
     */
    private void initView() {
        // Each tap forwards the control's value straight to mListener, which is not null-checked,
        // so setOnCommodityListener must be called before the user can press plus or minus.
        addDecreaseView.setOnAddDecreaseClickListener(new AddDecreaseView.OnAddDecreaseClickListener() {

            @Override
            public void add(int value) {
                mListener.addClickListener(value);
            }

            @Override
            public void decrease(int value) {
                mListener.decreaseClickListener(value);
            }
        });
    }

    private void initViewListener() {
    }

    /**
     * 设置图标
     * @param iconurl
     */
    public void setIcon(String iconurl) {
        // A null or empty URL shows ic_default at once; otherwise GlideImageUtils loads the URL,
        // with ic_default passed as the fallback resource.
        if (!TextUtils.isEmpty(iconurl)) {
            GlideImageUtils.getsInstance().loadImage(iconurl, goodsIcon, R.mipmap.ic_default);
        }else {
            goodsIcon.setImageResource(R.mipmap.ic_default);
        }
    }

    /***
     * 设置名称
     * @param name
     */
    public void setTitle(String name) {
        goodsTitle.setText(name);
    }

    /***
     *    设置价格
     * @param price
     */
    public void setPrice(String price) {
        priceView.setText(price);
    }

    /**
     * 设置库存
     * @param sale
     */
    public void setGoodsSale(int sale) {

        // The count is appended as decimal text, so 5 gives 剩余数量：5.
        goodsSale.setText("剩余数量：" + sale);
    }

    /***
     * 设置默认数字
     */
    public void setNum(int num) {
        addDecreaseView.setNum(num);
    }

    /**
     * 获取留言
     * @return
     */
    public String getText() {
        // Returns the remark box content as typed, with no trimming.
        return editText.getText().toString();
    }

    /**
     * 获取数量
     * @return
     */
    public int getNum() {
        return addDecreaseView.getNum();
    }

    /***
     * 所选择啊地属性
     * @param attrName
     */
    public void setAttr(String attrName) {

        tvText.setText("已选：" + attrName);
    }
    /***
     * 商品属性
     * @param productStr
     */
    public void setProductStr(String productStr) {
        tvProductStr.setText(productStr);
    }
    /***
     * 添加事件监听
     */
    SetOnCommodityListener mListener;

    /**
     * Only one listener is held, and a later call replaces it.
     */
    public void setOnCommodityListener(SetOnCommodityListener onlistener) {
        mListener = onlistener;
    }

    /**
     * Receives the new quantity value from the add/decrease control each time its plus or minus is
     * tapped.
     */
    public interface SetOnCommodityListener {
        void addClickListener(int value);

        void decreaseClickListener(int value);
    }



    /**
     * Only a MyOrderEntity.ListBean is handled. Any other object, null included, leaves the panel
     * unchanged, because instanceof is false for null.
     */
    public void setData(Object object) {
        if (object instanceof MyOrderEntity.ListBean) {
            if(object==null) {
                return;
            }
            // Switches from the editable purchase layout to a read-only order summary: the note,
            // the quantity labels and the distribution texts are turned on, and the add/decrease
            // control and the remark input are turned off.
            ViewUtils.setViewVisibility(tvOrderNote, true);
            ViewUtils.setViewVisibility(ivquantity, true);
            ViewUtils.setViewVisibility(tvquantity, true);
            ViewUtils.setViewVisibility(addDecreaseView, false);
            ViewUtils.setViewVisibility(editText, false);
            ViewUtils.setViewVisibility(tvDistributionText, true);
            ViewUtils.setViewVisibility(tvDistributionStateText, true);
            MyOrderEntity.ListBean listBean=(MyOrderEntity.ListBean)object;
            if (!TextUtils.isEmpty(listBean.getPic())){
                GlideImageUtils.getsInstance().loadCornersImage(listBean.getPic(),goodsIcon, R.mipmap.ic_default,6);
            }else {
                goodsIcon.setImageResource(R.mipmap.ic_default);
            }
            if (!TextUtils.isEmpty(listBean.getProductName())){
                goodsTitle.setText(listBean.getProductName());
            }else {
                goodsTitle.setText("...");
            }
            // The amount string is parsed with BigDecimal, whose toString keeps the given scale,
            // so 12.50 shows as ¥12.50. Text that is not a number throws NumberFormatException out
            // of setData.
            if (!TextUtils.isEmpty(listBean.getTotalAmount())){
                BigDecimal b = new BigDecimal(listBean.getTotalAmount());
                priceView.setText("¥" + b);
            }else {
                priceView.setText("¥0.0");
            }

            // A missing quantity shows as x0; otherwise the value is prefixed with x, so 3 gives
            // x3.
            if (listBean.getProductQuantity()==null){
                tvquantity.setText("x" + 0);
            }else {
                tvquantity.setText("x" + listBean.getProductQuantity());
            }

            goodsSale.setText("库存：" + listBean.getStock() + "件");
            if (!TextUtils.isEmpty(listBean.getPriceStr())){
                tvProductStr.setText(listBean.getPriceStr());

            }else {
                tvProductStr.setText("0");
            }
            // The note is set to empty explicitly when absent, so a reused view does not keep the
            // previous order's note.
            if (!TextUtils.isEmpty(listBean.getNote())){
                tvOrderNote.setText(listBean.getNote());
            }else {
                tvOrderNote.setText("");
            }
            tvFreightText.setText("运费");
        }
    }
}
