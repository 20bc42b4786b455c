/*
 * Receives WeChat Pay results. onCreate creates and registers the WeChat API with WX_PAY_ID, then
 * passes the launching intent to it. The API calls onReq or onResp back on this activity. onResp
 * picks a toast or a success event from the result code and finishes. For every code it then
 * reports the outcome as an H5PayTypeEntity with pay type "weixin" through JniDataUtils.
 * onNewIntent does the same handling for an instance that is already running.
 */
package com.obdatec.zhujianyun.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.H5PayTypeEntity;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

public class WXPayEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

	private static final String WX_PAY_ID = "YOUR_WECHAT_APP_ID";

	private IWXAPI wxApi;
	private String payStatus = "-1";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		this.wxApi = WXAPIFactory.createWXAPI(App.getInstance(), WX_PAY_ID, true);
		// 将应用的appId注册到微信
		this.wxApi.registerApp(WX_PAY_ID);
		// 注意：
		// 当微信与第三方进行交互时，会回调Activity的onNewIntent()方法，所以在onNewIntent()里面也要将data传递过去
		wxApi.handleIntent(this.getIntent(), this);
		
	}
	
	/**
	 * Requests from WeChat are not handled; the activity just closes.
	 */
	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	// 支付完成后的回调
	@Override
	public void onResp(BaseResp resp) {
		// onResp assumes every response delivered here is a PayResp.
		PayResp r = (PayResp) resp;

		switch (r.errCode) {
		case 0: // 用户接受微信用户支付的事件
			//发送通知
			JniDataUtils.sendEventByPaySuccess();
			finish();
			break;
		case -1: // 用户支付过程中出现错误
			ToastUtil.show(R.string.txt_wx_pay_error);	
			finish();
			break;
		case -2: // 用户取消支付
			payStatus = "-2";
			ToastUtil.show(R.string.txt_wx_pay_cancel);			
			finish();
			break;
		default: // 其他结果（如发送失败、授权被拒）
			finish();
			break;
		}
		
		// finish() only schedules closing, so this report still runs after every branch above, the
		// default branch included.
		H5PayTypeEntity h5PayTypeEntity = new H5PayTypeEntity();
		h5PayTypeEntity.setPayType("weixin");
		// A success code is reported as a fixed status string. Any other code is sent as its
		// number, so a cancel goes out as "-2".
		if (r.errCode == BaseResp.ErrCode.ERR_OK) {
			h5PayTypeEntity.setPayStatus("123456");
		} else {
			h5PayTypeEntity.setPayStatus(String.valueOf(r.errCode));
		}
		//发送通知
		JniDataUtils.sendgetH5AliAndWxStatus(h5PayTypeEntity);
	}
	
	@Override
	protected void onDestroy() {
		payStatus = "-1";
		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent() would still return the original intent, and the old
		// result would be handled again.
		setIntent(intent);
		wxApi.handleIntent(this.getIntent(), this);
	}
}
