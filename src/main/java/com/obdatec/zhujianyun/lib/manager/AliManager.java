/*
 * Starts a payment with the SDK's PayTask on a new thread and hands the result map to the handler
 * field. handleMessage turns the status code into a success event or a cancel or failure toast. It
 * then reports pay type "alipay" and the raw status to the web side through JniDataUtils. The
 * instance is created lazily on the first getInstance call and shared afterward.
 */
package com.obdatec.zhujianyun.lib.manager;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.H5PayTypeEntity;
import com.obdatec.zhujianyun.lib.bean.PayResult;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import java.util.Map;

public class AliManager {

    private static AliManager instance;

    public static AliManager getInstance() {
        if (null == instance) {
            instance = new AliManager();
        }
        return instance;
    }

    private static final String TAG = AliManager.class.getSimpleName();

    private static final String ALI_PAY_SUCCESS = "9000";

    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;


    /**
     * orderId is the payment parameter string, passed unchanged to payV2. payV2 returns its result
     * map only when the payment flow ends, so it runs on its own thread and the map comes back as
     * a what-1 message.
     */
    public void requestAliPay(Activity actiity, final String orderId) {

        /*--发送支付请求*/
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                PayTask alipay = new PayTask(actiity);
                Map<String, String> result = alipay.payV2(orderId, true);

                //resultStatus"9000"代表成功; "6001"代表取消; "7001" 代表网络错误; "5000"重复请求;
                handler.sendHandlerMessage(HANDLER_WHAT_1, result, 0);

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    final HandlerUtils handler = new HandlerUtils() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HANDLER_WHAT_0:

                    removeHandlerMessage(HANDLER_WHAT_0);

                    break;

                case HANDLER_WHAT_1:

                    // The map returned by payV2 is the message object, which is why this unchecked
                    // cast is expected.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();

                    /*--获取交易状态码，具体状态码释义参见文档*/
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档

                    if (TextUtils.equals(resultStatus, ALI_PAY_SUCCESS)) {

                        JniDataUtils.sendEventByPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {

                        ToastUtil.show(R.string.txt_wx_pay_cancel);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000” 代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        // "7001" 代表网络错误
                        // "6002" 代表网络连接出错
                        // "6001" 代表用户中途取消
                        // 其它 代表其它错误
                        ToastUtil.show(R.string.txt_wx_pay_fail);
                    }

                    // Runs for every status, success included, so the web page receives each
                    // outcome; e.g. a cancel sends payType "alipay" with payStatus "6001".
                    H5PayTypeEntity entity = new H5PayTypeEntity();
                    entity.setPayType("alipay");
                    entity.setPayStatus(resultStatus);
                    JniDataUtils.sendgetH5AliAndWxStatus(entity);

                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
            }
        }
    };
}
