/*
 * Sells a second VIP grade at a fixed price and tracks the payment through to a result. The
 * authentication button opens a bottom dialog: codes 1 and 3 send an Alipay or WeChat order
 * request for payMoney through the PayPresenter, and code 2 opens the bank transfer page with the
 * grade and amount in a Bundle. Order replies record the order number in payNum and pass the
 * payment data on to App's Alipay or WeChat manager. An EventBus event with id 8 triggers a status
 * check for payNum, and the status reply picks which toast to show and, on status 1, posts the VIP
 * top-up success event.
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

/**
 * 联盟Vip-历史掌柜VIP
 */
public class LiShiZhangActivity extends MVPBaseActivity<PayPresenter> implements IPayView {

    private final String TAG = LiShiZhangActivity.class.getSimpleName();

    /**
     * Used as the amount on every channel; for the bank transfer page String.valueOf turns it into
     * "200000.0".
     */
    private double payMoney = 200000.00;//充值金额
    /**
     * Written by the most recent Alipay or WeChat order reply with a non-empty number, and null
     * before that; the status check sends it.
     */
    private String payNum;//订单号

    /**
     * Built on the first bank transfer tap and then reused, so each later tap overwrites the same
     * keys.
     */
    private Bundle bundle;//绑定数据

    @Override
    public void initParams() {
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_li_shi_zhang;
    }

    @Override
    protected void initView() {
    }

    /**
     * Every request method below still guards against a null presenter before using it.
     */
    @Override
    protected PayPresenter providePresenter() {
        return new PayPresenter();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Both ids land here; the dialog listener is an anonymous inner class, so it can call this
     * activity's private request methods and use its fields.
     */
    @OnClick({R.id.bt_vip_lsz_authentication, R.id.rl_vip_lsz_fnish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This button opens the payment dialog on every tap, with no check of the user's
            // current grade first.
            case R.id.bt_vip_lsz_authentication://立即认证
                BaseDialog.topupWayDialog(this, R.layout.dialog_topup_way, R.style.dialogStyleByGeneral, true, true, Gravity.BOTTOM
                        , new BaseDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(int viewId) {
                                // Any dialog code outside 1, 2 and 3 matches no branch and is
                                // ignored.
                                if (viewId == 1) {//支付宝支付
                                    requestAliPayInfo();
                                } else if (viewId == 2) {//对公转账
                                    if (bundle == null) bundle = new Bundle();
                                    bundle.putString("bundle_value", "Vip充值");
                                    // The grade is sent as the string "8"; bundle_value5 carries
                                    // the amount, "200000.0" by default.
                                    bundle.putString("bundle_value2", "8");
                                    bundle.putString("bundle_value5", String.valueOf(payMoney));
                                    startActivity(Action.getActionName(Action.OPEN_PUBLIC_TRANSFER_PAGE), bundle);
                                } else if (viewId == 3) {//微信支付
                                    requestWxAppInsertPayOrderInfo();
                                }
                            }
                        });
                break;
            case R.id.rl_vip_lsz_fnish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(EventBusBean bean) {
        // Every event goes through the base handler first; only id 8 leads to the status check.
        super.onEventMainThread(bean);
        //APP告诉服务器——支付成功后再次请求服务器告诉我为什么
        if (bean.getEventId() == 8) {
            requestAliPayStatusInfo();
        }
    }

    /**
     * 接口数据-获取阿里秘钥
     */
    @Override
    public void getAliPayInfo(AliPayEntity entity) {
        // On a null reply only the failure toast is shown, and payNum is not touched.
        if (entity == null) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            return;
        }

        //获得订单号
        if (!TextUtils.isEmpty(entity.getOutTradeNo())) {
            // An empty order number leaves payNum as it was, yet the result string is still
            // checked and may still start the payment.
            payNum = entity.getOutTradeNo();
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }

        //判断是否请求阿里支付
        if (!TextUtils.isEmpty(entity.getResult())) {
            // App's Alipay manager receives the result string unchanged, with this activity as
            // host.
            App.getAliManager().requestAliPay(this, entity.getResult());
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }
    }

    /**
     * 接口数据-获取微信秘钥
     */
    @Override
    public void getWxAppInsertPayOrderInfo(WxPayEntity entity) {
        if (entity == null) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            return;
        }

        //获得订单号
        if (!TextUtils.isEmpty(entity.getOut_trade_no())) {
            // Follows the same order-number rule as the Alipay reply; the entity is then wrapped
            // in a BaseDataBean for App's WeChat manager.
            payNum = entity.getOut_trade_no();
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }

        //请求微信支付
        App.getWeiXinManager().sendWeiXinPayReq(new BaseDataBean<WxPayEntity>(entity));
    }

    /**
     * 接口数据-APP告诉服务器——支付成功后再次请求服务器告诉我为什么
     */
    @Override
    public void getAliPayStatusInfo(AliPayStatusEntity entity) {
        if (entity == null) {
            return;
        }
        // Status 0 and status 1 each have their own toast; any other value, for instance -1, ends
        // with the failure toast.
        if (entity.getStatusX() == 0)
            ToastUtil.show(getResources().getString(R.string.txt_pay_text_1));
        else if (entity.getStatusX() == 1) {
            // The VIP top-up success event is posted only for status 1, ahead of the success
            // toast.
            JniDataUtils.sendEventTopUpVipSuccess(LiShiZhangActivity.this);
            ToastUtil.show(getResources().getString(R.string.txt_pay_ok));
        } else
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
    }

    /**
     * 接口请求-获取阿里秘钥
     */
    private void requestAliPayInfo() {
        // No network or no presenter means the choice is dropped without feedback.
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        AliPayCanShuEntity entity = new AliPayCanShuEntity();
        entity.setPayMoney(payMoney);
        entity.setSubject("Vip充值");
        // Subject and type match the WeChat request below; only the request class changes between
        // the two channels.
        entity.setType(1);
        presenter.getAliPayInfo(entity);
    }

    /**
     * 接口请求-获取微信秘钥
     */
    private void requestWxAppInsertPayOrderInfo() {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        WXPayCanShuEntity entity = new WXPayCanShuEntity();
        entity.setPayMoney(payMoney);
        entity.setSubject("Vip充值");
        entity.setType(1);
        presenter.getWxAppInsertPayOrderInfo(entity);
    }

    /**
     * 接口请求-APP告诉服务器——支付成功后再次请求服务器告诉我为什么
     */
    private void requestAliPayStatusInfo() {
        if (!JniDataUtils.isNetworkAvailable()) return;// 判断网络连接是否可用
        // An id 8 event that arrives before any order reply finds no number and is ignored.
        if (TextUtils.isEmpty(payNum)) return;
        if (presenter != null) presenter.getAliPayStatusInfo(payNum);
    }


    /**
     * 接口数据-是否设置过支付密码
     */
    @Override
    public void checkOldPayPwd() {
    }

    /**
     * 接口数据-我的钱包
     */
    @Override
    public void myWallet(List<UserWalletMyWWalletEntity> list) {
    }

    /**
     * 接口数据-充值钱包精微宝
     */
    @Override
    public void rechargeCloudBeans() {
    }

    /**
     * 接口数据-失败
     */
    @Override
    public void faild(Throwable e) {

    }

    /**
     * 接口数据-失败
     */
    @Override
    public void failure(Throwable e) {

    }
}
