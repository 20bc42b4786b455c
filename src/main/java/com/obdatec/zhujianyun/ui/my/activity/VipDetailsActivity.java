/*
 * Sells a VIP upgrade for the fixed payMoney amount through one of three channels picked in a
 * bottom dialog: an Alipay order, a WeChat order, or a public-transfer page opened with the amount
 * in a bundle. For the two app channels the presenter requests an order, and the matching callback
 * stores its trade number in orderId and passes the payload to the App-level Alipay or WeChat
 * manager. A later EventBus event with id 8 starts a status query keyed by that orderId. The
 * status callback then shows a toast and, on success, sends a top-up event. The query is skipped
 * until an order callback has set orderId.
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
 * @Description: 升级Vip
 */
public class VipDetailsActivity extends MVPBaseActivity<PayPresenter> implements IPayView {

	private final String TAG = VipDetailsActivity.class.getSimpleName();

	private Bundle bundle;

	/**
	 * Set by whichever order callback ran last, for either channel, and read only by
	 * requestAliPayStatusInfo.
	 */
	private String orderId;

	/**
	 * Sent as-is in both order bodies, and as text for the transfer page, where
	 * String.valueOf(50000.0) gives "50000.0".
	 */
	private double   payMoney = 50000; //价格

	@Override
	public void initParams() {
		if (getIntent() == null) return;

		Bundle bundle = getIntent()
				.getBundleExtra("activity_bundle_extra");

		if (bundle == null) return;

	}

	@OnClick( { R.id.rl_vip_details_fnish, R.id.bt_vip_details_authentication })
	public void onViewClicked(View view) {

		switch (view.getId()) {
			case R.id.rl_vip_details_fnish:
				finish();
				break;
			case R.id.bt_vip_details_authentication:
				// When isVipGrade(5) is true, the click does nothing and no dialog opens.
				if(App.getUserManager().isVipGrade(5)){
					return;
				}

				BaseDialog.topupWayDialog(this, R.layout.dialog_topup_way, R.style.dialogStyleByGeneral, true, true, Gravity.BOTTOM, new BaseDialog.OnClickListener() {
					@Override
					public void onDialogClick(int button) {
						// Button codes are 1 for Alipay, 2 for the transfer page and 3 for WeChat;
						// any other value does nothing.
						if(button == 1){
							requestAliPayInfo();
						}else if(button == 2){
							// The field bundle is created once and reused, so later taps overwrite
							// the same three keys rather than adding new ones.
							if(bundle == null) bundle =new Bundle();
							bundle.putString("bundle_value", "Vip充值");
							bundle.putString("bundle_value2", "5");
							bundle.putString("bundle_value5", String.valueOf(payMoney));
							startActivity(Action.getActionName(Action.OPEN_PUBLIC_TRANSFER_PAGE), bundle);

						}else if(button == 3){
							requestWxAppInsertPayOrderInfo();
						}
					}
				});

				break;
		}
	}

	@Override
	public void onEventMainThread(EventBusBean eventBusBean) {
		super.onEventMainThread(eventBusBean);
		// 8: 支付结果事件
		if (eventBusBean.getEventId() == 8) {
			// The query is keyed by the orderId from the latest order callback, so a WeChat order
			// is also checked through this same status request.
			requestAliPayStatusInfo();
		}
	}

	@Override
	protected int provideLayoutId() {
		return R.layout.activity_vip_details;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected PayPresenter providePresenter() {
		return new PayPresenter();
	}

	@Override
	protected void initData() {

	}
	//===获取阿里支付订单===//
	@Override
	public void getAliPayInfo(AliPayEntity data) {
		if(data == null){
			ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
			return;
		}

		// A missing trade number shows a failure toast but does not return, so orderId keeps any
		// earlier value and payment still starts if a result string is present.
		if(!TextUtils.isEmpty(data.getOutTradeNo())){
			this.orderId = data.getOutTradeNo();/**保存订单编号*/
		}
		else{
			ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
		}

		if(!TextUtils.isEmpty(data.getResult())){
			App.getAliManager().requestAliPay(this, data.getResult());
		}
		else{
			ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
		}
	}

	//===获取微信支付订单===//
	@Override
	public void getWxAppInsertPayOrderInfo(WxPayEntity data) {
		if(data == null){
			ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
			return;
		}
		if(!TextUtils.isEmpty(data.getOut_trade_no())){
			this.orderId = data.getOut_trade_no();/**保存订单编号*/
		}
		else{
			ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
		}

		// The WeChat request is sent even when the trade number was empty, with the whole entity
		// wrapped in a BaseDataBean.
		App.getWeiXinManager().sendWeiXinPayReq(new BaseDataBean<>(data));
	}

	@Override
	public void getAliPayStatusInfo(AliPayStatusEntity data) {
		if(data == null) return;

		// Statuses 0 and 1 each get their own message, and only 1 also fires the top-up success
		// event; every other value shows the pay-failed text.
		if(data.getStatusX() == 0){
			ToastUtil.show(getResources().getString(R.string.txt_pay_text_1));
		}
		else if(data.getStatusX() == 1){
			JniDataUtils.sendEventTopUpVipSuccess(this);
			ToastUtil.show(getResources().getString(R.string.txt_pay_ok));
		}
		else{
			ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
		}
	}

	@Override
	public void rechargeCloudBeans() {

	}

	//===请求阿里支付===//
	private void requestAliPayInfo(){
		// Each request helper gives up without any toast when there is no network or no presenter.
		if (!JniDataUtils.isNetworkAvailable()) return;

		if(presenter == null) return;

		AliPayCanShuEntity body = new AliPayCanShuEntity();
		body.setPayMoney(payMoney);
		body.setSubject("Vip充值");
		body.setType(1);
		presenter.getAliPayInfo(body);
	}

	//===请求微信支付===//
	private void requestWxAppInsertPayOrderInfo(){
		if (!JniDataUtils.isNetworkAvailable()) return;

		if(presenter == null) return;

		WXPayCanShuEntity body = new WXPayCanShuEntity();
		body.setPayMoney(payMoney);
		body.setSubject("Vip充值");
		body.setType(1);
		presenter.getWxAppInsertPayOrderInfo(body);
	}

	//===阿里支付成功标识===//
	private void requestAliPayStatusInfo() {
		if (!JniDataUtils.isNetworkAvailable()) return;

		// Nothing is queried before an order callback has stored a trade number.
		if(TextUtils.isEmpty(orderId)) return;

		if(presenter == null) return;

		presenter.getAliPayStatusInfo(orderId);
	}

	@Override
	public void faild(Throwable e) {

	}

	@Override
	public void checkOldPayPwd() {

	}

	@Override
	public void failure(Throwable e) {

	}

	@Override
	public void myWallet(List<UserWalletMyWWalletEntity> data) {

	}

	@Override
	public Context context() {
		return this;
	}
}
