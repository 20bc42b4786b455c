/*
 * Shows a VIP upgrade page with a fixed price and lets the user pay by Alipay, by WeChat, or by
 * public bank transfer. The pay button opens a payment-method dialog; the Alipay and WeChat
 * choices ask the PayPresenter for order data, and the IPayView callbacks then hand that data to
 * the matching payment manager and store the order number in payNum. A later event with id 8
 * starts a status query for payNum, and the status callback shows the result and, on success,
 * sends a top-up event. Most other view callbacks do nothing here.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.AliPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusEntity;
import com.obdatec.zhujianyun.lib.bean.BaseDataBean;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.UserWalletMyWWalletEntity;
import com.obdatec.zhujianyun.lib.bean.WXPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.WxPayEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.PayPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IPayView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import java.util.List;

public class ChangWuLiShiActivity extends MVPBaseActivity<PayPresenter> implements IPayView {

    private final String TAG = ChangWuLiShiActivity.class.getSimpleName();
    /**
     * Created lazily on the first transfer choice and reused afterwards; its keys are overwritten
     * on each use.
     */
    private Bundle bundle;
    /**
     * The one amount used by all three payment paths; as a transfer extra, String.valueOf turns
     * 150000.00D into "150000.0".
     */
    private double payMoney = 150000.00D;//支付金额
    /**
     * Set from the Alipay or WeChat order response and read by the status query, which does
     * nothing while it is empty.
     */
    private String payNum;//支付订单号

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_vip_cwls_fnish, R.id.bt_vip_cwls_authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_vip_cwls_fnish:
                finish();
                break;
            case R.id.bt_vip_cwls_authentication:
                // When the user manager reports grade 7, the button returns early and no dialog is
                // shown.
                if (App.getUserManager().isVipGrade(7)) return;
                BaseDialog.topupWayDialog(this, R.layout.dialog_topup_way, R.style.dialogStyleByGeneral, true, true, Gravity.BOTTOM, new BaseDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(int value) {
                        // Dialog choice 1 goes to Alipay, 2 to the public transfer page, and 3 to
                        // WeChat.
                        if (value == 1) {
                            requestAliPayInfo();
                        } else if (value == 2) {
                            if (bundle == null) bundle = new Bundle();
                            // The transfer page receives the subject, the string "7" and the
                            // amount as string extras under these keys.
                            bundle.putString("bundle_value", "Vip充值");
                            bundle.putString("bundle_value2", "7");
                            bundle.putString("bundle_value5", String.valueOf(payMoney));
                            startActivity(Action.getActionName(Action.OPEN_PUBLIC_TRANSFER_PAGE), bundle);
                        } else if (value == 3) {
                            requestWxAppInsertPayOrderInfo();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void initParams() {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_chang_wu_li_shi;
    }

    @Override
    protected PayPresenter providePresenter() {
        return new PayPresenter();
    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public void rechargeCloudBeans() {

    }

    @Override
    public void getAliPayInfo(AliPayEntity aliPayEntity) {
        if (aliPayEntity == null) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        } else {
            // A missing order number only shows a toast, so payNum keeps its previous value and
            // later status queries use that value.
            if (!TextUtils.isEmpty(aliPayEntity.getOutTradeNo())) {
                payNum = aliPayEntity.getOutTradeNo();
            } else {
                ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            }
            // Payment is launched whenever the result string is present, even if the order number
            // check above failed.
            if (!TextUtils.isEmpty(aliPayEntity.getResult())) {
                App.getAliManager().requestAliPay(this, aliPayEntity.getResult());
            } else {
                ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            }
        }

    }

    @Override
    public void getWxAppInsertPayOrderInfo(WxPayEntity wxPayEntity) {
        if (wxPayEntity == null) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        } else {
            if (!TextUtils.isEmpty(wxPayEntity.getOut_trade_no())) {
                payNum = wxPayEntity.getOut_trade_no();
            } else {
                ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            }
            // Sent even when out_trade_no was empty; only a null entity stops the request.
            App.getWeiXinManager().sendWeiXinPayReq(new BaseDataBean<WxPayEntity>(wxPayEntity));
        }
    }

    @Override
    public void getAliPayStatusInfo(AliPayStatusEntity status) {
        if (status == null) return;
        // Status 0 and status 1 each show their own message, and every other value counts as
        // failed; only status 1 sends the top-up success event.
        if (status.getStatusX() == 0) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_text_1));
        } else if (status.getStatusX() == 1) {
            JniDataUtils.sendEventTopUpVipSuccess(ChangWuLiShiActivity.this);
            ToastUtil.show(getResources().getString(R.string.txt_pay_ok));
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }
    }

    /**
     * vip
     * 获取支付宝支付信息接口
     */
    private void requestAliPayInfo() {
        // Each guard returns silently, so with no network or no presenter the dialog choice has no
        // visible effect.
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        // Both order requests carry the same amount, subject and type 1; only the parameter class
        // and the presenter call differ.
        AliPayCanShuEntity canShuEntity = new AliPayCanShuEntity();
        canShuEntity.setPayMoney(payMoney);
        canShuEntity.setSubject("Vip充值");
        canShuEntity.setType(1);
        presenter.getAliPayInfo(canShuEntity);
    }

    /**
     * vip
     * 获取微信支付信息接口
     */
    private void requestWxAppInsertPayOrderInfo() {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        WXPayCanShuEntity canShuEntity = new WXPayCanShuEntity();
        canShuEntity.setPayMoney(payMoney);
        canShuEntity.setSubject("Vip充值");
        canShuEntity.setType(1);
        presenter.getWxAppInsertPayOrderInfo(canShuEntity);
    }

    /**
     * vip
     * 查询支付订单状态
     */
    private void requestAliPayStatusInfo() {
        if (!JniDataUtils.isNetworkAvailable()) return;
        // Without an order number from an earlier payment response there is nothing to query.
        if (TextUtils.isEmpty(payNum)) return;
        if (presenter != null) presenter.getAliPayStatusInfo(payNum);
    }

    @Override
    public void myWallet(List<UserWalletMyWWalletEntity> entities) {

    }

    @Override
    public void faild(Throwable throwable) {

    }

    @Override
    public void checkOldPayPwd() {

    }

    @Override
    public void onEventMainThread(EventBusBean messageEvent) {
        // The base class handles the event first; only event id 8 starts a status query here.
        super.onEventMainThread(messageEvent);
        int eventId = messageEvent.getEventId();
        if (eventId == 8) {
            requestAliPayStatusInfo();
        }
    }
}
