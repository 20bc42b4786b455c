/*
 * Shows a purchase confirmation for one product and submits the order. It reads the order data
 * from the launching intent in initParams, before initView uses it. It loads a delivery address
 * and lets the user change quantity, payment type and instalments. The presenter answers through
 * the IConfirmAnOrderView callbacks. getDefaultTAddressByUserId falls back to queryTAddress, which
 * is answered by queryAllAddress. buyGoods either opens the transfer page or goes on to payOrder.
 * EventBus events re-query the address and poll payment status. The fields num, payType,
 * addRessEntity, mOrderId and payNum are shared state: the callbacks write them, and later steps
 * read them to build the order or fill the next page's bundle.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusGoodsEntity;
import com.obdatec.zhujianyun.lib.bean.BaseDataBean;
import com.obdatec.zhujianyun.lib.bean.ConfirmOrderEntity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.OrderAddParam;
import com.obdatec.zhujianyun.lib.bean.PaymentOfAnOrderEntity;
import com.obdatec.zhujianyun.lib.bean.ProductInfoEntity;
import com.obdatec.zhujianyun.lib.bean.QueryTAddressEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.ConfirmAnOrderPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IConfirmAnOrderView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;
import com.obdatec.zhujianyun.ui.commodity.view.ConfirmParametersView;
import com.obdatec.zhujianyun.ui.commodity.view.InstalmentsEntity;
import com.obdatec.zhujianyun.ui.commodity.view.PayableByInstalmentsLayout;
import com.obdatec.zhujianyun.ui.commodity.view.PaymentOptionsView;
import com.obdatec.zhujianyun.ui.commodity.view.TheOrderAddressView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */
public class ConfirmAnOrderActivity extends MVPBaseActivity<ConfirmAnOrderPresenter>
        implements IConfirmAnOrderView {

    @BindView(R.id.page_title_view)
    CommonTitleView pageTitleView;
    @BindView(R.id.toa_confirm_an_order_view)
    TheOrderAddressView toaConfirmAnOrderView;
    @BindView(R.id.cp_confirm_an_order_view)
    ConfirmParametersView cpConfirmAnOrderView;
    @BindView(R.id.po_confirm_an_order_view)
    PaymentOptionsView poConfirmAnOrderView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.v_confirm_an_order)
    View vConfirmAnOrder;
    @BindView(R.id.tv_confirm_an_order_number)
    AppCompatTextView tvConfirmAnOrderNumber;
    @BindView(R.id.tv_confirm_an_order_total)
    AppCompatTextView tvConfirmAnOrderTotal;
    @BindView(R.id.tv_confirm_an_order_price)
    AppCompatTextView tvConfirmAnOrderPrice;
    @BindView(R.id.bt_confirm_an_order_buy)
    AppCompatButton btConfirmAnOrderBuy;
    @BindView(R.id.tv_the_order_address_default)
    AppCompatTextView tvDefaultAddress;
    @BindView(R.id.tv_product_str)
    AppCompatTextView productStr;
    @BindView(R.id.pay_instalment)
    PayableByInstalmentsLayout mPayInstalment;

    /**
     * Quantity. It starts from the intent entity, is overwritten by both quantity callbacks, and
     * is used by every total recompute.
     */
    private int num;
    private ProductInfoEntity productInfoEntityData;
    private List<String> attrId = new ArrayList<>();
    /**
     * Order id from the buyGoods callback. It is passed on to the transfer page or the success
     * page.
     */
    private String mOrderId;
    private ArrayList<String> spuValue = new ArrayList<>();
    private String goodsId;
    /**
     * Unit price kept as a string and parsed into a BigDecimal each time a total is computed. A
     * non-numeric value makes that constructor throw NumberFormatException.
     */
    private String price;
    private int stock;
    /**
     * Trade number stored by payOrder for pay type 1 or 2. requestAliPayStatusInfoGoods needs it
     * to be non-empty before it queries status.
     */
    private String payNum;
    // 默认对公转账
    private int payType = 3;
    private ConfirmOrderEntity mConfirmOrderEntity;
    /**
     * Chosen delivery address. It stays null until one of the three address callbacks delivers
     * one; while null, the order is built without receiver fields.
     */
    private QueryTAddressEntity addRessEntity;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        //修改状态栏颜色
        setImmersionBar(R.color.colorPrimary);
    }

    @Override
    protected ConfirmAnOrderPresenter providePresenter() {
        return new ConfirmAnOrderPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_confirm_an_order;
    }

    @Override
    public void initParams() {
        // Both extras are cast without null checks, and the next line dereferences the first one,
        // so the launching page must supply "bundle_value" and "bundle_value2".
        mConfirmOrderEntity = (ConfirmOrderEntity) getIntent().getSerializableExtra("bundle_value");
        productInfoEntityData = (ProductInfoEntity) getIntent().getSerializableExtra("bundle_value2");
        attrId = mConfirmOrderEntity.getSpuList();
        goodsId = mConfirmOrderEntity.getGoodsId();
        price = mConfirmOrderEntity.getPrice();
        spuValue = mConfirmOrderEntity.getSpuValueList();
        num = mConfirmOrderEntity.getNum();
        stock = mConfirmOrderEntity.getStock();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        cpConfirmAnOrderView.setGoodsPicUrl(mConfirmOrderEntity.getGoodsPic());
        cpConfirmAnOrderView.setData(productInfoEntityData);
        cpConfirmAnOrderView.setBuyNum(num);
        cpConfirmAnOrderView.setPrice(price);
        cpConfirmAnOrderView.setProductStr("￥" + productInfoEntityData.getPricestr());
        cpConfirmAnOrderView.setMaxCount(stock);
        cpConfirmAnOrderView.setGoodsValue(spuValue);

        // The request is asynchronous; its reply arrives in getDefaultTAddressByUserId.
        presenter.getDefaultTAddressByUserId(App.getCurrentUserId());

        // Total is unit price × quantity plus the product entity's price string, added once rather
        // than per item, then scaled to two decimals with rounding mode 4 (ROUND_HALF_UP). For
        // example, price "10.5", num 3 and pricestr "2" give 31.5 + 2 = 33.50.
        BigDecimal mulResult = (new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(num))));
        BigDecimal addResult = mulResult.add(new BigDecimal(productInfoEntityData.getPricestr())).setScale(2, 4);
        tvConfirmAnOrderPrice.setText("￥" + addResult);
        tvConfirmAnOrderNumber.setText("共" + num + "件");
        // The instalment layout gets the same total, so its isEqualTotal check compares the
        // instalments against what is shown here.
        mPayInstalment.updateTotalMoney(addResult.toString());
    }

    @Override
    protected void initListener() {
        // The plus and minus callbacks run the same recompute as initView, so the shown total, the
        // count label and the instalment total follow the current quantity.
        cpConfirmAnOrderView.setOnCommodityListener(new ConfirmParametersView.SetOnCommodityListener() {
            @Override
            public void addClickListener(int num) {
                ConfirmAnOrderActivity.this.num = num;
                BigDecimal mulResult = (new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(num))));
                BigDecimal addResult = mulResult.add(new BigDecimal(String.valueOf(productInfoEntityData.getPricestr()))).setScale(2, 4);
                tvConfirmAnOrderPrice.setText("￥" + addResult);
                tvConfirmAnOrderNumber.setText("共" + num + "件");
                mPayInstalment.updateTotalMoney(addResult.toString());
            }

            @Override
            public void decreaseClickListener(int num) {
                ConfirmAnOrderActivity.this.num = num;
                BigDecimal mulResult = (new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(num))));
                BigDecimal addResult = mulResult.add(new BigDecimal(String.valueOf(productInfoEntityData.getPricestr()))).setScale(2, 4);
                tvConfirmAnOrderPrice.setText("￥" + addResult);
                tvConfirmAnOrderNumber.setText("共" + num + "件");
                mPayInstalment.updateTotalMoney(addResult.toString());
            }
        });

        poConfirmAnOrderView.setOnClickPaymentOptionsListener(new PaymentOptionsView.OnClickPaymentOptionsListener() {
            @Override
            public void onPaymentOptionsClick(int paymentOptions) {
                // The selected option is read later by the order builder, by buyGoods and by
                // payOrder, which branch on 1, 2 and 3.
                payType = paymentOptions;
            }
        });
    }

    @OnClick({R.id.bt_confirm_an_order_buy, R.id.toa_confirm_an_order_view, R.id.cp_confirm_an_order_view,
            R.id.tv_confirm_an_order_clause, R.id.tv_confirm_an_order_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toa_confirm_an_order_view:

                // The address page is opened with int 1 under "bundle_intValue". The address shown
                // here changes only when onEventMainThread receives event 25 and re-queries by id.
                Bundle mBundle = new Bundle();
                mBundle.putInt("bundle_intValue", 1);
                startActivity(Action.getActionName(Action.OPEN_MY_SITE_PAGE), mBundle);
                break;
            case R.id.bt_confirm_an_order_buy:
                // 商品购买
                if(mPayInstalment.isOpenInstalment() && !mPayInstalment.isEqualTotal()) {
                    ToastUtil.show("分期金额需要和总价相等");
                    return;
                }
                if(mPayInstalment.isOpenInstalment() && !mPayInstalment.isHasEqualAddress()) {
                    ToastUtil.show("分期时间不能相同");
                    return;
                }

                // Each entry in the instalment layout's list becomes a stage with status 0, the
                // user's phone and the current payType, whether or not instalments are switched
                // on.
                List<OrderAddParam.OrderStagesDtoListBean> dtoList = new ArrayList<>();
                for(int i = 0; i < mPayInstalment.getMList().size(); i++) {
                    InstalmentsEntity instalmentsEntity = mPayInstalment.getMList().get(i);
                    OrderAddParam.OrderStagesDtoListBean bean = new OrderAddParam.OrderStagesDtoListBean();
                    bean.setStatus(0);
                    bean.setMoney(instalmentsEntity.money);
                    bean.setPlanPayDate(instalmentsEntity.date);
                    bean.setUserPhone(App.getUserPhone());
                    bean.setPayType(payType);
                    dtoList.add(bean);
                }

                OrderAddParam orderAddParam = new OrderAddParam();
                orderAddParam.setAttrs(attrId);
                orderAddParam.setProductAttrNames(spuValue);
                orderAddParam.setNote(cpConfirmAnOrderView.getRemark());
                orderAddParam.setProductId(goodsId);
                orderAddParam.setProductPrice(String.valueOf(price));
                orderAddParam.setPayType(payType);
                // Quantity is read back from the parameters view here, while the totals elsewhere
                // use the num field.
                orderAddParam.setQuantity(cpConfirmAnOrderView.getBuyNum());
                orderAddParam.setType(mConfirmOrderEntity.getType());
                // 分期付款计划
                if(!dtoList.isEmpty()) {
                    orderAddParam.setOrderStagesDtoList(dtoList);
                }
                // With no loaded address, the receiver fields are simply not set.
                if(addRessEntity != null) {
                    orderAddParam.setReceiverCity(addRessEntity.getCityName());
                    orderAddParam.setReceiverProvince(addRessEntity.getProvinceName());
                    orderAddParam.setReceiverRegion(addRessEntity.getCountryName());
                    orderAddParam.setReceiverDetailAddress(addRessEntity.getAddress());
                    orderAddParam.setReceiverName(addRessEntity.getReceiptName());
                    orderAddParam.setReceiverPhone(addRessEntity.getPhone());
                }

                // The created order id comes back in buyGoods(String).
                presenter.buyGoods(orderAddParam);
                break;
            case R.id.tv_confirm_an_order_agreement:
                startActivity(Action.getActionName(Action.OPEN_DISCLAIMER_PAGE), null);
                break;
            case R.id.tv_confirm_an_order_clause:
                startActivity(Action.getActionName(Action.OPEN_USER_AGREEMENT_PAGE), null);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the default-address reply. A non-null address is shown with the second argument
     * true. Its flag toggles the default label: 0 hides it but keeps its space, 1 shows it, and
     * other values leave it unchanged. A null reply falls back to queryTAddress, which is answered
     * by queryAllAddress.
     */
    @Override
    public void getDefaultTAddressByUserId(QueryTAddressEntity data) {
        if(data != null) {
            addRessEntity = data;
            toaConfirmAnOrderView.setData(addRessEntity, true);
            if(addRessEntity.getFlag() == 0) {
                tvDefaultAddress.setVisibility(View.INVISIBLE);
            } else if(addRessEntity.getFlag() == 1) {
                tvDefaultAddress.setVisibility(View.VISIBLE);
            }
        } else {
            presenter.queryTAddress();
        }
    }

    /**
     * Replies to the by-id query made for event 25. The address is shown as on the default path
     * but with false as the second argument, and a null reply shows an error toast instead of
     * falling back.
     */
    @Override
    public void queryTAddressById(QueryTAddressEntity data) {
        if(data != null) {
            addRessEntity = data;
            toaConfirmAnOrderView.setData(addRessEntity, false);
            if(addRessEntity.getFlag() == 0) {
                tvDefaultAddress.setVisibility(View.INVISIBLE);
            } else if(addRessEntity.getFlag() == 1) {
                tvDefaultAddress.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.show("地址查询错误!");
        }
    }

    /**
     * With payType 3, the total is recomputed with the same formula. The transfer page is opened
     * with the total, the string "commodity" and the order id, and this screen closes. Any other
     * type goes on to requestPayOrder.
     */
    @Override
    public void buyGoods(String orderId) {
        mOrderId = orderId;
        if(payType == 3) {
            BigDecimal mulResult = (new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(num))));
            BigDecimal addResult = mulResult.add(new BigDecimal(String.valueOf(productInfoEntityData.getPricestr()))).setScale(2, 4);

            Bundle mBundle = new Bundle();
            // toPlainString keeps the amount out of exponent notation.
            mBundle.putString("bundle_value4", addResult.toPlainString());
            mBundle.putString("bundle_value", "commodity");
            mBundle.putString("bundle_value3", mOrderId);
            startActivity(Action.getActionName(Action.OPEN_PUBLIC_TRANSFER_PAGE), mBundle);
            finish();
        } else {
            // 请求
            requestPayOrder(orderId);
        }
    }

    /**
     * Payment reply. Null shows a failure toast, and "ZERO_NEED_NOT_PAY" goes straight to the
     * success page. payType 1 hands entity.getResult() to the Alipay manager, and payType 2 wraps
     * the whole entity for the WeChat request. Any other type does nothing here.
     */
    @Override
    public void payOrder(PaymentOfAnOrderEntity entity) {
        if(entity == null) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            return;
        }

        if (TextUtils.equals(entity.getIfNeedPay(), "ZERO_NEED_NOT_PAY")) {
            skipPaySuccess();
            return;
        }

        if(payType == 1) {
            // 支付宝支付
            if (!TextUtils.isEmpty(entity.getOutTradeNo())) {
                payNum = entity.getOutTradeNo();
            } else {
                // This toast does not stop the flow; the result string is still checked and used
                // below.
                ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            }

            if (!TextUtils.isEmpty(entity.getResult())) {
                App.getAliManager().requestAliPay(this, entity.getResult());
            } else {
                ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            }
        } else if(payType == 2) {
            // 微信支付
            if (!TextUtils.isEmpty(entity.getOut_trade_no())) {
                payNum = entity.getOut_trade_no();
            } else {
                ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            }

            // The request is sent even when the trade number was empty.
            App.getWeiXinManager().sendWeiXinPayReq(new BaseDataBean<>(entity));
        }
    }

    /**
     * Fallback list reply: the first address is taken. A null or empty list leaves addRessEntity
     * unchanged and shows nothing.
     */
    @Override
    public void queryAllAddress(List<QueryTAddressEntity> list) {
        if(list != null && list.size() > 0) {
            addRessEntity = list.get(0);
            toaConfirmAnOrderView.setData(addRessEntity, false);
            if(addRessEntity.getFlag() == 0) {
                tvDefaultAddress.setVisibility(View.INVISIBLE);
            } else if(addRessEntity.getFlag() == 1) {
                tvDefaultAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    // 当前支付状态
    @Override
    public void getAliPayStatusInfoGoods(AliPayStatusGoodsEntity entity) {
        // Status 0 shows txt_pay_text_1, and 1 opens the success page. Any other status, or a null
        // entity, shows the failure toast.
        if (entity == null) {
            ToastUtil.show("购买失败！");
            return;
        }

        if (entity.getStatusX() == 0) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_text_1));
        } else if (entity.getStatusX() == 1) {
            skipPaySuccess();
        } else {
            ToastUtil.show("购买失败！");
        }
    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        // The super call runs first, so the base activity's own event handling still happens.
        super.onEventMainThread(eventBusBean);
        int eventId = eventBusBean.getEventId();
        switch (eventId) {
            case 8:
                // 获取当前支付状态
                requestAliPayStatusInfoGoods();
                break;
            case 25:
                // 修改默认的地址信息
                String bundle_value = eventBusBean.getEventContent();
                // The event content is passed as the address id, and the reply arrives in
                // queryTAddressById.
                presenter.queryTAddressById(bundle_value);
                break;
            default:
                break;
        }
    }

    /**
     * Returns silently when the network is unavailable or the presenter is null. An empty order id
     * shows a toast. A payType other than 1 or 2 sends nothing.
     */
    private void requestPayOrder(String orderId) {
        if(!JniDataUtils.isNetworkAvailable()) {
            return;
        }

        if(presenter == null) {
            return;
        }

        if(!TextUtils.isEmpty(orderId)) {
            if(payType == 1) {
                presenter.payOrder(orderId, "1");
            } else if(payType == 2) {
                presenter.payOrder(orderId, "2");
            }
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_the_order_details_toast_2));
        }
    }

    // 获取当前支付状态
    private void requestAliPayStatusInfoGoods() {
        // Does nothing when offline or without a presenter. An empty payNum, meaning payOrder
        // never stored a trade number, shows the pay-failed toast instead of querying.
        if(!JniDataUtils.isNetworkAvailable()) {
            return;
        }

        if(presenter == null) {
            return;
        }

        if(!TextUtils.isEmpty(payNum)) {
            presenter.getAliPayStatusInfoGoods(payNum);
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }
    }

    // 跳转到购买成功页面
    private void skipPaySuccess() {
        ToastUtil.show("购买成功！");
        Bundle mBundle = new Bundle();
        // A null or empty order id is replaced by "", so the success page always receives a
        // string.
        if(!TextUtils.isEmpty(mOrderId)) {
            mBundle.putString("bundle_value", mOrderId);
        } else {
            mBundle.putString("bundle_value", "");
        }
        // The total is recomputed from the current num with the same formula as initView.
        BigDecimal mulResult = (new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(num))));
        BigDecimal addResult = mulResult.add(new BigDecimal(String.valueOf(productInfoEntityData.getPricestr()))).setScale(2, 4);
        mBundle.putString("bundle_value2", addResult + "");
        startActivity(Action.getActionName(Action.OPEN_PAYMENT_SUCCESS_PAGE), mBundle);
        // finish removes this screen, so going back from the success page does not return to the
        // confirmation form.
        finish();
    }

    @Override
    public Context context() {
        // The activity itself serves as the presenter's Context.
        return this;
    }
}
