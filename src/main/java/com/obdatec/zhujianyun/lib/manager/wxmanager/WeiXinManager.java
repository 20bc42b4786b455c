/*
 * Wraps the WeChat open SDK and WeChat's OAuth web endpoints. Each URL field is a template with
 * uppercase placeholders. The request methods copy a template, substitute URL-encoded arguments
 * and pass the result to RestDataSourceTest.request, so answers reach the listener asynchronously.
 * Authorization and payment requests go through the IWXAPI from App.getWxApi(). init builds and
 * registers an IWXAPI but does not store it. Login outcomes are broadcast on the default EventBus
 * as event ids 1 and 2.
 */
package com.obdatec.zhujianyun.lib.manager.wxmanager;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.lib.bean.BaseDataBean;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.PaymentOfAnOrderEntity;
import com.obdatec.zhujianyun.lib.bean.WxPayEntity;
import com.obdatec.zhujianyun.lib.bean.WxUserInfoBean;
import com.obdatec.zhujianyun.lib.utils.Lg;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class WeiXinManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static WeiXinManager instance;
    private static final String TAG = WeiXinManager.class.getSimpleName();

    //验证用户的access_token是否过期
    public String wxAuthTokenUrl = "https://api.weixin.qq.com/sns/auth?access_token=ACCESS_TOKEN&openid=OPENID";

    //通过code获取access_token和OpenID
    public String wxAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";

    //刷新或续期 access_token 使用
    public String wxRefreshAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=APPID&grant_type=refresh_token&refresh_token=REFRESH_TOKEN";

    //获取用户个人信息
    public String wxUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";


    public static WeiXinManager getInstance() {
        if (instance == null) {
            instance = new WeiXinManager();
        }
        return instance;
    }

    /**
     * 初始化并注册微信API
     */
    public IWXAPI init() {
        // The third argument true asks the SDK to check the app signature, and the same app id is
        // then registered so WeChat can address this app.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WX_APP_ID", true);

        msgApi.registerApp("YOUR_WX_APP_ID");
        return msgApi;
    }


    public void requestWXAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A fresh random state goes with each authorization request; it is not stored here.
        req.state = UUID.randomUUID().toString();
        App.getWxApi().sendReq(req);
    }


    /**
     * 验证access_token是否有效
     *
     * @param access_token 授权凭证
     * @param openid       用户openid
     * @param listener     请求回调
     */
    public void getAuthAccessTokenUrl(String access_token, String openid, SimpleHttpResponseListener listener) {

        // 在副本上替换占位符，保留模板以便重复调用
        String url = wxAuthTokenUrl;
        try {
            // Both values must be non-empty; otherwise no request is made and the listener never
            // hears back.
            if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(openid)) {
                // Values are URL-encoded before substitution, so an openid like a&b becomes a%26b
                // and cannot split the query. The template field stays unchanged because
                // String.replace returns a new string.
                url = url.replace("OPENID", URLEncoder.encode(openid, "UTF-8"));
                url = url.replace("ACCESS_TOKEN", URLEncoder.encode(access_token, "UTF-8"));

                RestDataSourceTest.request(url, listener);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Logs the access-token template rather than the url built above.
        Lg.d(TAG, "getAccessTokenUrl() == " + wxAccessTokenUrl);

    }


    /**
     * 获取accessToken
     *
     * @param code     授权码
     * @param listener 请求回调
     */

    public void getAccessTokenUrl(String code, SimpleHttpResponseListener listener) {

        String url = wxAccessTokenUrl;
        try {
            if (!TextUtils.isEmpty(code)) {
                url = url.replace("APPID", URLEncoder.encode("YOUR_WX_APP_ID", "UTF-8"));
                url = url.replace("SECRET", URLEncoder.encode("YOUR_WX_APP_SECRET", "UTF-8"));
                // The code is substituted last, so text inside it is never touched by the APPID or
                // SECRET replacements.
                url = url.replace("CODE", URLEncoder.encode(code, "UTF-8"));

                RestDataSourceTest.request(url, listener);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Lg.d(TAG, "getAccessTokenUrl() == " + wxAccessTokenUrl);
    }

    /**
     * 刷新accessToken的过期时间
     *
     * @param refresh_token 刷新凭证
     * @param listener      请求回调
     */
    public void getRefreshAccessTokenUrl(String refresh_token, SimpleHttpResponseListener listener) {

        String url = wxRefreshAccessTokenUrl;
        try {
            if (!TextUtils.isEmpty(refresh_token)) {

                // The refresh call needs only the app id and the refresh token, with no secret.
                url = url.replace("APPID", URLEncoder.encode("YOUR_WX_APP_ID", "UTF-8"));

                url = url.replace("REFRESH_TOKEN", URLEncoder.encode(refresh_token, "UTF-8"));


                RestDataSourceTest.request(url, listener);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Lg.d(TAG, "getAccessTokenUrl() == " + wxAccessTokenUrl);
    }


    /**
     * 获取微信用户信息
     *
     * @param access_token 授权凭证
     * @param openId       用户openid
     * @param listener     请求回调
     */
    public void getWxUserInfoUrl(String access_token, String openId, SimpleHttpResponseListener listener) {

        String url = wxUserInfoUrl;
        try {
            if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(openId)) {

                url = url.replace("ACCESS_TOKEN", URLEncoder.encode(access_token, "UTF-8"));
                url = url.replace("OPENID", URLEncoder.encode(openId, "UTF-8"));

                RestDataSourceTest.request(url, listener);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Logs the template, not the filled-in url.
        Lg.d(TAG, "getWxUserInfoUrl() == " + wxUserInfoUrl);
    }

    public void sendWeiXinPayReq(BaseDataBean entity) {
        // A null entity, or data of any type other than the two payment entities below, sends
        // nothing.
        if (entity == null) return;
        if(entity.getData() instanceof  WxPayEntity){
            WxPayEntity wxPay = (WxPayEntity) entity.getData();
            PayReq req = new PayReq();
            req.appId = wxPay.getAppid();
            req.partnerId = wxPay.getPartnerId();
            req.prepayId =  wxPay.getPrepayId();
            req.packageValue = wxPay.getPackageX();
            req.nonceStr = wxPay.getNonceStr();
            req.timeStamp = wxPay.getTimeStamp();
            req.sign = wxPay.getSign();
            // extData carries the order's out_trade_no along with the payment request.
            req.extData = wxPay.getOut_trade_no();

            App.getWxApi().sendReq(req);
        }else if(entity.getData() instanceof  PaymentOfAnOrderEntity){// 订单支付
            PaymentOfAnOrderEntity wxPay = (PaymentOfAnOrderEntity) entity.getData();
            PayReq req = new PayReq();
            req.appId = wxPay.getAppid();
            req.partnerId = wxPay.getPartnerId();
            req.prepayId =  wxPay.getPrepayId();
            req.packageValue = wxPay.getPackageX();
            req.nonceStr = wxPay.getNonceStr();
            req.timeStamp = wxPay.getTimeStamp();
            req.sign = wxPay.getSign();
            req.extData = wxPay.getOut_trade_no();

            App.getWxApi().sendReq(req);
        }
    }


    public void sendLoginSuccessEventInfo() {
        EventBusBean info = new EventBusBean();
        // Event id 2 with no data signals a successful login.
        info.setEventId(2);
        EventBus.getDefault().post(info);
    }

    public void sendWxLoginEventInfo(WxUserInfoBean info) {
        EventBusBean eventBusBean = new EventBusBean();
        // Event id 1 carries the WeChat user info as its data.
        eventBusBean.setEventId(1);
        eventBusBean.setData(info);
        EventBus.getDefault().post(eventBusBean);
    }
}
