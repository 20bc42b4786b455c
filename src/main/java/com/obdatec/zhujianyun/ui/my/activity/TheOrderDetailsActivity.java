/*
 * Shows the details of a single order loaded by id, and drives its follow-up actions: cancel, pay,
 * confirm receipt, and checking payment status. initParams reads the order id, initData asks
 * MyOrderPresenter for the order, and the presenter answers through the IMyOrderView callbacks
 * here. setMyOrdernfo turns the returned status code into visible labels, a button and an optional
 * payment countdown. Clicks on the two state controls lead to presenter calls, and each successful
 * cancel or receipt reloads the order. Payment results arrive later as event id 8, and only then
 * does the activity query status by the saved trade number.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusGoodsEntity;
import com.obdatec.zhujianyun.lib.bean.BaseDataBean;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.MyOrderEntity;
import com.obdatec.zhujianyun.lib.bean.PaymentOfAnOrderEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.manager.ZhuJianYunTimerManager;
import com.obdatec.zhujianyun.lib.mvp.presenter.MyOrderPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IMyOrderView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;
import com.obdatec.zhujianyun.ui.commodity.activity.CommodityDetailsActivity;
import com.obdatec.zhujianyun.ui.commodity.view.CommodityParametersView;
import com.obdatec.zhujianyun.ui.commodity.view.OrderInformationView;
import com.obdatec.zhujianyun.ui.commodity.view.TheOrderAddressView;

import java.util.List;

/**
 * The MVP base class supplies the shared presenter field. It also calls back into the provide/init
 * methods below to build the page and load the order.
 */
public class TheOrderDetailsActivity extends MVPBaseActivity<MyOrderPresenter> implements IMyOrderView {


    @BindView(R.id.page_title_view)
    CommonTitleView pageTitleView;

    //订单状态图片背景
    @BindView(R.id.iv_the_order_details_bg)
    AppCompatImageView ivTheOrderDetailsBg;
    //订单状态图片
    @BindView(R.id.iv_the_order_details_order_status)
    AppCompatImageView ivTheOrderDetailsOrderStatus;
    //订单状态Text
    @BindView(R.id.tv_the_order_details_order_status)
    AppCompatTextView tvTheOrderDetailsOrderStatus;
    //订单取消Text
    @BindView(R.id.tv_the_order_details_state1)
    AppCompatTextView tvTheOrderDetailsState1;
    /**
     * Label shown with the countdown text. Both are visible only while the order status is 0.
     */
    @BindView(R.id.tv_the_order_details_non_payment_text1)
    AppCompatTextView tvTheOrderDetailsNonPaymentText1;
    //倒计时Text
    @BindView(R.id.tv_the_order_details_non_payment_text2)
    AppCompatTextView tvTheOrderDetailsNonPaymentText2;
    //订单跳转支付/收货Text
    @BindView(R.id.bt_the_order_details_state2)
    AppCompatButton btTheOrderDetailsState2;
    /**
     * Seller block. It is set up in initView, but setMyOrdernfo never gives it order data.
     */
    @BindView(R.id.ta_the_order_details_the_seller_information_view)
    TheOrderAddressView taTheOrderDetailsTheSellerInformationView;
    @BindView(R.id.ta_the_order_details_buyers_information_view)
    TheOrderAddressView taTheOrderDetailsBuyersInformationView;
    @BindView(R.id.cp_the_order_details_buyers_information_view)
    CommodityParametersView cpTheOrderDetailsBuyersInformationView;
    @BindView(R.id.oi_the_order_details_buyers_information_view)
    OrderInformationView oiTheOrderDetailsBuyersInformationView;
    @BindView(R.id.ncv_the_order_details_view)
    NestedScrollView ncvTheOrderDetailsView;
    /**
     * The extras bundle from the launching intent. onClickState2 reuses it and adds keys to it
     * when opening the public-transfer page.
     */
    private Bundle bundle;
    /**
     * Set from the intent at first, then replaced with the id in the loaded order. Every request
     * method sends this value and shows a toast instead when it is empty.
     */
    private String orderId;
    /**
     * Remaining time that the countdown shows. Each timer tick takes 1000 from it until it is no
     * longer positive.
     */
    private Integer timeSS;
    /**
     * Items from the last order-info response. When details return more than one item, the fields
     * below hold the values of the last item only.
     */
    private List<MyOrderEntity.ListBean> listData;
    /**
     * Product id. It is passed to the commodity details page when the goods block is tapped.
     */
    private String goods;
    private String totalAmount;
    /**
     * Trade number kept from payOrder. The status query after event id 8 needs it, so paying must
     * happen before that event can succeed.
     */
    private String payNum;
    /**
     * Status code of the order. Codes 0 to 4 each have their own view branch, and the click
     * handlers check 0, 1 and 2.
     */
    private int orderStatus;
    /**
     * Payment route. 1 goes through App.getAliManager, 2 through App.getWeiXinManager, and 3 opens
     * the public-transfer page.
     */
    private int payType;
    @BindView(R.id.v_the_order_details_view1)
    View vTheOrderDetailsView1;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The title view is handed to the immersive status-bar helper, so the status bar is laid
        // out against it.
        setImmersionBar(pageTitleView);
    }


    @Override
    public void initParams() {
        // Without an intent or bundle, orderId stays null, and requestGetMyOrderInfo later shows
        // its missing-id toast instead of loading.
        if (getIntent() == null) {
            return;
        }
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
            return;
        }
        orderId = bundle.getString("bundle_value");

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_the_order_details;
    }

    @Override
    protected void initView() {

        // Only the seller block gets the fixed image resource. The buyer block differs only in its
        // first flag.
        taTheOrderDetailsTheSellerInformationView.setTheOrderAddressDefaultAndTheOrderAddressRightArrwos(false, false);
        taTheOrderDetailsTheSellerInformationView.setTheOrderAddressDzQrdd(R.mipmap.fh_mjyfh);
        taTheOrderDetailsBuyersInformationView.setTheOrderAddressDefaultAndTheOrderAddressRightArrwos(true, false);
    }

    @OnClick({R.id.bt_the_order_details_state2, R.id.tv_the_order_details_state1, R.id.cp_the_order_details_buyers_information_view})
    public void onViewClicked(View view) {
        // The goods block is bound here with an empty branch. Its real tap handling is the
        // listener set in initListener.
        switch (view.getId()) {
            case R.id.tv_the_order_details_state1:
                onClickState1();
                break;
            case R.id.bt_the_order_details_state2:
                onClickState2();
                break;
            case R.id.cp_the_order_details_buyers_information_view:
                break;
        }
    }

    @Override
    protected void initListener() {

        ncvTheOrderDetailsView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Guards against scroll events arriving after view binding has been released.
                if (ivTheOrderDetailsBg == null) {
                    return;
                }
                // The title text is transparent while the scroll position equals the background
                // image's own scroll offset. At any other offset the title gets a visible colour.
                if (scrollY == ivTheOrderDetailsBg.getScrollY()) {
                    //设置标题文字颜色
                    pageTitleView.setTitleTextColor(getResources().getColor(R.color.transparent));


                } else {

                    pageTitleView.setTitleTextColor(getResources().getColor(R.color.txt_the_order_details_text_2));
                }
            }
        });
        // Both quantity callbacks are empty, so the +/- controls do nothing on this page.
        cpTheOrderDetailsBuyersInformationView.setOnCommodityListener(new CommodityParametersView.SetOnCommodityListener() {
            @Override
            public void decreaseClickListener(int position) {

            }

            @Override
            public void addClickListener(int position) {

            }
        });
        cpTheOrderDetailsBuyersInformationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TheOrderDetailsActivity.this, CommodityDetailsActivity.class);
                intent.putExtra("bundle_value", goods);
                // Before the order loads, listData is null, so the mall buy type is used. After
                // loading, the first item's order type is sent, while goods comes from the last
                // item.
                if (listData == null || listData.isEmpty()) {
                    intent.putExtra("bundle_intValue", Constant.BUY_FOR_MALL);
                } else {
                    intent.putExtra("bundle_intValue", listData.get(0).getOrderType());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The only load at startup. Later reloads come from cancelOrder, updateOrder and the
        // countdown reaching zero.
        requestGetMyOrderInfo();
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        switch (event.getEventId()) {
            // Event 8 is sent once a payment flow finishes elsewhere. It triggers the server-side
            // status check using payNum.
            case 8:
                requestAliPayStatusInfoGoods();
                break;
        }
    }

    @Override
    protected MyOrderPresenter providePresenter() {
        return new MyOrderPresenter();
    }

    @Override
    protected void onDestroy() {
        // The timer manager comes from App, and its listener refers to this activity's views.
        // Stopping it here keeps ticks from running after the page is gone.
        App.getZhuJianYunTimerManager().stopTimer();
        super.onDestroy();
    }

    @Override
    public void getMyOrderInfo(MyOrderEntity entity) {
        // A null, missing or empty list leaves the previous display and fields untouched.
        if (entity == null) {
            return;
        }
        if (entity.getList() == null) {
            return;
        }
        if (entity.getList().size() == 0) {
            return;
        }
        listData = entity.getList();
        setMyOrdernfo();
    }

    @Override
    public void getMyOrderInfoList(MyOrderEntity entity) {

    }

    /**
     * 设置订单详情
     */
    private void setMyOrdernfo() {
        // Every item rewrites the shared fields and the three data views, so with several items
        // the last one decides what is shown.
        for (MyOrderEntity.ListBean entity : listData) {
            goods = entity.getProductId();
            orderStatus = entity.getStatus();
            totalAmount = entity.getTotalAmount();
            orderId = entity.getId();
            payType = entity.getPayType();
            // Any status other than 0 stops a countdown that may still run from an earlier load
            // and hides its texts. This matters when a reload finds the order no longer unpaid.
            if (entity.getStatus() != 0) {
                App.getZhuJianYunTimerManager().stopTimer();
                ViewUtils.setViewVisibility(tvTheOrderDetailsNonPaymentText1, false);
                ViewUtils.setViewVisibility(tvTheOrderDetailsNonPaymentText2, false);
            }
            if (entity.getStatus() == 0) {
                ViewUtils.setViewVisibility(ivTheOrderDetailsOrderStatus, true);
                ViewUtils.setViewVisibility(tvTheOrderDetailsState1, true);
                ViewUtils.setViewVisibility(btTheOrderDetailsState2, true);
                ViewUtils.setViewVisibility(tvTheOrderDetailsNonPaymentText1, true);
                ViewUtils.setViewVisibility(tvTheOrderDetailsNonPaymentText2, true);
                // Status 0 shows cancel and pay, and starts the countdown from the order's
                // overtime value.
                timeSS = entity.getOrderOvertime();
                getUpdateTime();
                ivTheOrderDetailsOrderStatus.setImageResource(R.mipmap.qb_dfk);
                tvTheOrderDetailsState1.setText(App.getContext().getResources().getString(R.string.txt_the_order_details_text_7));
                btTheOrderDetailsState2.setText(App.getContext().getResources().getString(R.string.txt_the_order_details_text_11));


            } else if (entity.getStatus() == 1) {
                ViewUtils.setViewVisibility(ivTheOrderDetailsOrderStatus, true);
                ViewUtils.setViewVisibility(tvTheOrderDetailsState1, false);
                ViewUtils.setViewVisibility(btTheOrderDetailsState2, false);
                ViewUtils.setViewVisibility(tvTheOrderDetailsOrderStatus, true);
                ViewUtils.setViewVisibility(vTheOrderDetailsView1, false);
                ivTheOrderDetailsOrderStatus.setImageResource(R.mipmap.qb_other);
                tvTheOrderDetailsOrderStatus.setText(getResources().getString(R.string.txt_the_order_details_text_4));
                tvTheOrderDetailsState1.setText(App.getContext().getResources().getString(R.string.txt_the_order_details_text_7));
            } else if (entity.getStatus() == 2) {
                ViewUtils.setViewVisibility(tvTheOrderDetailsState1, false);
                ViewUtils.setViewVisibility(btTheOrderDetailsState2, true);
                ViewUtils.setViewVisibility(tvTheOrderDetailsOrderStatus, true);
                ViewUtils.setViewVisibility(ivTheOrderDetailsOrderStatus, true);
                ivTheOrderDetailsOrderStatus.setImageResource(R.mipmap.qb_yfh);
                tvTheOrderDetailsOrderStatus.setText(getResources().getString(R.string.txt_the_order_details_text_3));
                btTheOrderDetailsState2.setText(App.getContext().getResources().getString(R.string.txt_the_order_details_text_10));

            } else if (entity.getStatus() == 3) {
                ViewUtils.setViewVisibility(tvTheOrderDetailsState1, false);
                ViewUtils.setViewVisibility(btTheOrderDetailsState2, false);
                ViewUtils.setViewVisibility(vTheOrderDetailsView1, false);
                ViewUtils.setViewVisibility(tvTheOrderDetailsOrderStatus, true);
                ViewUtils.setViewVisibility(ivTheOrderDetailsOrderStatus, true);
                ivTheOrderDetailsOrderStatus.setImageResource(R.mipmap.qb_other);
                tvTheOrderDetailsOrderStatus.setText(getResources().getString(R.string.txt_the_order_details_text_5));
            } else if (entity.getStatus() == 4) {
                ViewUtils.setViewVisibility(tvTheOrderDetailsState1, false);
                ViewUtils.setViewVisibility(vTheOrderDetailsView1, false);
                ViewUtils.setViewVisibility(btTheOrderDetailsState2, false);
                ViewUtils.setViewVisibility(tvTheOrderDetailsNonPaymentText1, false);
                ViewUtils.setViewVisibility(tvTheOrderDetailsNonPaymentText2, false);
                ViewUtils.setViewVisibility(btTheOrderDetailsState2, false);
                ViewUtils.setViewVisibility(tvTheOrderDetailsOrderStatus, true);
                ViewUtils.setViewVisibility(ivTheOrderDetailsOrderStatus, true);
                ivTheOrderDetailsOrderStatus.setImageResource(R.mipmap.ddygb_dd);
                tvTheOrderDetailsOrderStatus.setText(getResources().getString(R.string.txt_the_order_details_text_6));
            } else {
                ViewUtils.setViewVisibility(tvTheOrderDetailsState1, false);
                ViewUtils.setViewVisibility(btTheOrderDetailsState2, false);
            }
            taTheOrderDetailsBuyersInformationView.setData(entity);
            cpTheOrderDetailsBuyersInformationView.setData(entity);
            oiTheOrderDetailsBuyersInformationView.setData(entity);
        }

    }

    @Override
    public void payOrder(PaymentOfAnOrderEntity entity) {
        // A null result from the presenter is reported as a failed payment.
        if (entity == null) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            return;
        }
        // When the server says no payment is needed, the app skips both SDK routes and goes
        // straight to the success page.
        if (TextUtils.equals(entity.getIfNeedPay(), "ZERO_NEED_NOT_PAY")) {
            skipPaySuccess();
            return;
        }
        // For route 1, an empty trade number only shows a toast. The SDK call still goes ahead
        // when a result string exists, so payNum can keep an older value.
        if (payType == 1) {
            if (!TextUtils.isEmpty(entity.getOutTradeNo())) {
                payNum = entity.getOutTradeNo();
            } else {
                ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            }
            if (!TextUtils.isEmpty(entity.getResult())) {
                App.getAliManager().requestAliPay(this, entity.getResult());
            } else {
                ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            }
        } else if (payType == 2) {
            if (!TextUtils.isEmpty(entity.getOut_trade_no())) {
                payNum = entity.getOut_trade_no();
            } else {
                ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            }
            App.getWeiXinManager().sendWeiXinPayReq(new BaseDataBean<PaymentOfAnOrderEntity>(entity));
        }

    }

    @Override
    public void cancelOrder() {
        ToastUtil.show("订单已取消！");
        // The cancel is broadcast to other screens, then the order is reloaded so the status views
        // show the new state.
        JniDataUtils.sendSetOrderCancelSuccess();
        requestGetMyOrderInfo();
    }

    @Override
    public void updateOrder() {
        ToastUtil.show("收货成功！");
        // Same pattern after confirming receipt: notify, then reload so the status-2 button
        // disappears.
        JniDataUtils.sendSetOrderUpdateSuccess();
        requestGetMyOrderInfo();
    }

    @Override
    public void getAliPayStatusInfoGoods(AliPayStatusGoodsEntity entity) {
        if (entity == null) {
            ToastUtil.show("购买失败！");
            return;
        }
        // 0 means payment still pending, and only a toast is shown. 1 means paid and opens the
        // success page. Any other value counts as a failed purchase.
        if (entity.getStatusX() == 0) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_text_1));
        } else if (entity.getStatusX() == 1) {
            skipPaySuccess();
        } else {

            ToastUtil.show("购买失败！");
        }
    }

    /**
     * 查询订单
     */
    private void requestGetMyOrderInfo() {
        // Like the other request methods, this returns quietly without network or presenter. It
        // only shows a toast when orderId is empty.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        if (!TextUtils.isEmpty(orderId)) {
            presenter.getMyOrderInfo(orderId);
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_the_order_details_toast_1));
        }
    }

    /**
     * 订单支付
     */
    private void requestPayOrder() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        if (!TextUtils.isEmpty(orderId)) {
            // Only routes 1 and 2 reach the server. Any other payType sends no request and shows
            // no message.
            if (payType == 1) {
                presenter.payOrder(orderId, "1");
            } else if (payType == 2) {
                presenter.payOrder(orderId, "2");
            }
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_the_order_details_toast_2));
        }
    }

    /**
     * 取消订单
     */
    private void requestCancelOrder() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        if (!TextUtils.isEmpty(orderId)) {
            presenter.cancelOrder(orderId);
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_the_order_details_toast_3));
        }
    }

    /**
     * 收货
     */
    private void requestupdateOrder() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        if (!TextUtils.isEmpty(orderId)) {
            presenter.updateOrder(orderId);
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_the_order_details_toast_4));
        }
    }

    /**
     * 支付之后请求服务器查询最新状态
     */
    private void requestAliPayStatusInfoGoods() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // Without a trade number from payOrder, there is nothing to query, so the failure toast is
        // shown.
        if (!TextUtils.isEmpty(payNum)) {
            presenter.getAliPayStatusInfoGoods(payNum);
        } else {
            ToastUtil.show("支付失败！");
        }
    }

    /**
     * 订单取消
     */
    private void onClickState1() {


        // Status 0 and status 1 open the same confirm dialog. Only type 1 from the dialog sends
        // the cancel request.
        if (orderStatus == 0) {
            //取消订单
            BaseDialog.createDialog(this, R.layout.dialog_title_all1, R.style.dialogStyleByGeneral, false, true, Gravity.CENTER,
                    getResources().getString(R.string.txt_dialog_text_36), "", new BaseDialog.OnClickListener() {
                        @Override
                        public void onDialogClick(int type) {
                            if (type == 1) {
                                requestCancelOrder();
                            }
                        }
                    });
        } else if (orderStatus == 1) {
            BaseDialog.createDialog(this, R.layout.dialog_title_all1, R.style.dialogStyleByGeneral, false, true, Gravity.CENTER,
                    getResources().getString(R.string.txt_dialog_text_36), "", new BaseDialog.OnClickListener() {
                        @Override
                        public void onDialogClick(int type) {
                            if (type == 1) {
                                requestCancelOrder();
                            }
                        }
                    });
        }
    }

    /**
     * 订单支付/收货
     */
    private void onClickState2() {

        // Status 0 continues payment, and status 2 confirms receipt. Other codes do nothing on
        // tap.
        if (orderStatus == 0) {
            //继续支付
            if (payType == 1 || payType == 2) {
                requestPayOrder();
            } else if (payType == 3) {
                // The launching intent's bundle is reused when present, so it keeps its original
                // extras. Its bundle_value key is overwritten with "commodity".
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("bundle_value", "commodity");
                bundle.putString("bundle_value3", orderId);
                bundle.putString("bundle_value4", totalAmount);
                startActivity(Action.getActionName(Action.OPEN_PUBLIC_TRANSFER_PAGE), bundle);

            }
        } else if (orderStatus == 2) {
            //确认收货
            requestupdateOrder();

        }
    }

    /**
     * 订单支付倒计时
     */
    private void getUpdateTime() {
        // Each tick shows the remaining time and then takes 1000 from timeSS. Starting at 3000,
        // ticks show 3000, 2000 and 1000; the fourth tick finds 0, stops the timer, reloads the
        // order and broadcasts a cancel.
        App.getZhuJianYunTimerManager().startTimer(0, 0, new ZhuJianYunTimerManager.ZhuJianYunTimerListener() {
            @Override
            public void updateTimer() {
                // A null or non-positive value at the first tick ends the countdown at once, with
                // a reload and a cancel broadcast.
                if (timeSS != null && timeSS > 0) {
                    tvTheOrderDetailsNonPaymentText2.setText("剩 " + JniDataUtils.getExpireTime(timeSS) + " 分后自动关闭");
                    timeSS = timeSS - 1000;
                } else {
                    App.getZhuJianYunTimerManager().stopTimer();
                    requestGetMyOrderInfo();
                    JniDataUtils.sendSetOrderCancelSuccess();
                }
            }
        });
    }

    /**
     * 支付成功跳转
     */
    private void skipPaySuccess() {
        ToastUtil.show("购买成功！");
        // This local bundle hides the field. The page gets fresh extras rather than the launching
        // intent's bundle.
        Bundle bundle = new Bundle();
        // An empty id is sent as an empty string. totalAmount can still be null if the order never
        // loaded.
        if (!TextUtils.isEmpty(orderId)) {
            bundle.putString("bundle_value", orderId);
        } else {
            bundle.putString("bundle_value", "");
        }
        bundle.putString("bundle_value2", totalAmount);
        startActivity(Action.getActionName(Action.OPEN_PAYMENT_SUCCESS_PAGE), bundle);
        // Sent after the page is opened, so other screens learn about the successful payment.
        JniDataUtils.sendEventByPaySuccess();
    }

    /**
     * Presenter errors are ignored here, so a failed request leaves the screen as it was.
     */
    @Override
    public void failure(Throwable e) {

    }

    @Override
    public Context context() {
        return this;
    }
}
