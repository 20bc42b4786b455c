/*
 * Sets up UMeng analytics, push and social sharing, and starts web-link shares. preInit and init
 * pick the app key and channel in the same way. init then registers the vendor push channels, sets
 * logging and page collection, starts push registration and configures the share platforms.
 * getShareWeb turns a numeric target code into a SHARE_MEDIA, checks that the target app is
 * installed and passes a web link to getShare. getShare reports the result either to the built-in
 * shareListener or to a listener the caller supplies. App.isTest chooses between the test and
 * production UMConfigure keys.
 */
package com.obdatec.zhujianyun.lib.manager;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.Lg;
import com.obdatec.zhujianyun.lib.utils.MobileInfoUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmengManager {

    private static UmengManager instance;
    private static final String TAG = UmengManager.class.getSimpleName();
    private UMImage image;

    public static UmengManager getInstance() {
        if (instance == null) {
            instance = new UmengManager();
        }
        return instance;
    }

    /**
     * 应用统计初始化
     */
    public void preInit() {

        // Outside test mode the channel is the fixed "guanwang" when App.isSpread is set, and
        // otherwise the name MobileInfoUtils reads for the install. Test mode always uses
        // "guanwang" with the test key.
        if (App.isTest == false) {

            String channelName = "guanwang";
            if (App.isSpread) {
                channelName = "guanwang";
            } else {
                channelName = MobileInfoUtils.getUmengChannelName(App.getInstance());
            }
            //正式
            UMConfigure.preInit(App.getInstance(), "YOUR_UMENG_APPKEY", channelName);
        } else {
            //测试
            UMConfigure.preInit(App.getInstance(), "YOUR_UMENG_TEST_APPKEY", "guanwang");
        }
    }

    /**
     * Picks the key and channel with the same branches as preInit, so a change to that choice has
     * to be made in both methods.
     */
    public void init() {

        if (App.isTest == false) {

            String channelName = "guanwang";
            if (App.isSpread) {
                channelName = "guanwang";
            } else {
                // RetrofitManager's channel header calls MobileInfoUtils.getUmengChannelName
                // directly. When isSpread is set, the server therefore receives that name while
                // UMeng receives "guanwang".
                channelName = MobileInfoUtils.getUmengChannelName(App.getInstance());
            }
            //正式
            UMConfigure.init(App.getInstance(), "YOUR_UMENG_APPKEY", channelName, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");

            //小米
            MiPushRegistar.register(App.getInstance(), "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
            //华为
            HuaWeiRegister.register(App.getInstance());
            //OPPO
            OppoRegister.register(App.getInstance(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");

        } else {
            //测试
            UMConfigure.init(App.getInstance(), "YOUR_UMENG_TEST_APPKEY", "guanwang", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_TEST_PUSH_SECRET");

            //小米
            MiPushRegistar.register(App.getInstance(), "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
            //华为
            HuaWeiRegister.register(App.getInstance());
            //OPPO
            OppoRegister.register(App.getInstance(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        }

        /**
         * 设置组件化的Log开关
         * 参数: boolean 默认为false，如需查看LOG设置为true
         */
        UMConfigure.setLogEnabled(App.isTest);
        UMConfigure.setProcessEvent(true);


        // AUTO mode has UMeng collect Activity page views by itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // Runs after UMConfigure.init, so push registration and the share keys are set only once
        // the SDK has its app key.
        initPaush();
        initOtherSDK();
    }

    /**
     * Registration is asynchronous. onSuccess later passes the device token to App, where
     * RetrofitManager reads it for the deviceUUID header. On failure only a log line is written,
     * and App's token is left as it was.
     */
    public void initPaush() {

        PushAgent mPushAgent = PushAgent.getInstance(App.getInstance());

        //推送回调
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                App.settDeviceToken(deviceToken);

                Lg.e(TAG, "友盟注册成功：deviceToken：-------->  " + deviceToken);

            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Lg.e(TAG, "友盟注册失败：-------->  " + "s:" + errCode + ",s1:" + errDesc);
            }
        });

    }

    /**
     * Sets the app ids and keys for QQ, WeChat and Sina Weibo sharing; the Weibo call also takes a
     * redirect URL as its third argument.
     */
    private void initOtherSDK() {

        /**第三方SDK**/
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //微博
        PlatformConfig.setSinaWeibo("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY", "http://sns.whalecloud.com");
    }

    /**
     * Codes 1 and 2 need WeChat installed and share to a friend or to Moments. Codes 4 and 5 need
     * QQ and share to QQ or QQ Zone. Code 7 needs Weibo installed. Any other code, 3 and 6
     * included, does nothing. When the required app is missing, a toast shows the matching hint
     * string and nothing is shared.
     */
    public void getShareWeb(Activity activity, int dwFlag, String title, String desc, String url) {
        switch (dwFlag) {
            case 1:/**微信好友**/
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    getShare(activity, SHARE_MEDIA.WEIXIN, title, desc, url);
                } else {
                    ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_wx_hint));
                }
                break;
            case 2:/**微信朋友圈**/
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    getShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc, url);
                } else {
                    ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_wx_hint));
                }
                break;
            case 4:/**QQ**/
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    getShare(activity, SHARE_MEDIA.QQ, title, desc, url);
                } else {
                    ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_qq_hint));
                }
                break;
            case 5:/**QQ空间**/
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    getShare(activity, SHARE_MEDIA.QZONE, title, desc, url);
                } else {
                    ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_qq_hint));
                }
                break;
            case 7:/**微博**/
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                    getShare(activity, SHARE_MEDIA.QZONE, title, desc, url);
                } else {
                    ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_wb_hint));
                }
                break;
            default:
                break;
        }
    }

    public void initShareImage(Activity activity, String url) {

        image = new UMImage(activity, url);
    }

    /**
     * Wraps url as a web link with the title, the fixed icon_fang thumbnail and a description,
     * then starts the share. The result toasts come from the shared shareListener.
     */
    private void getShare(Activity activity, SHARE_MEDIA share_media, String title, String desc, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(activity, R.mipmap.icon_fang));
        // TextUtils.isEmpty is also true for null, so a null description is replaced before it
        // reaches setDescription.
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        web.setDescription(desc);//描述
        new ShareAction(activity)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * A single listener serves every share started by the five-argument getShare, and each
     * callback logs and shows the matching string resource.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Runs when the share starts, before the outcome is known, so the JNI call is made
            // even for shares that later fail or are cancelled.
            JniDataUtils.sendShareAddOneChanceSuccess();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Lg.d(TAG, App.getInstance().getResources().getString(R.string.txt_prompt_share_seccess));
            ToastUtil.show(R.string.txt_prompt_share_seccess);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Lg.d(TAG, App.getInstance().getResources().getString(R.string.txt_prompt_share_fail));
            ToastUtil.show(R.string.txt_prompt_share_fail);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Lg.d(TAG, App.getInstance().getResources().getString(R.string.txt_prompt_share_cancel));
            ToastUtil.show(R.string.txt_prompt_share_cancel);
        }
    };

    /**
     * Uses the same code-to-platform mapping and install checks as the five-argument overload.
     * Results go to umShareListener instead, so the caller decides what to show and the built-in
     * toasts are not used.
     */
    public void getShareWeb(Activity activity, int dwFlag, String title, String desc, String url, UMShareListener umShareListener) {
        switch (dwFlag) {
            case 1:/**微信好友**/
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    getShare(activity, SHARE_MEDIA.WEIXIN, title, desc, url, umShareListener);
                } else {
                    ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_wx_hint));
                }
                break;
            case 2:/**微信朋友圈**/
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    getShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc, url, umShareListener);
                } else {
                    ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_wx_hint));
                }
                break;
            case 4:/**QQ**/
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    getShare(activity, SHARE_MEDIA.QQ, title, desc, url, umShareListener);
                } else {
                    ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_qq_hint));
                }
                break;
            case 5:/**QQ空间**/
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    getShare(activity, SHARE_MEDIA.QZONE, title, desc, url, umShareListener);
                } else {
                    ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_qq_hint));
                }
                break;
            case 7:/**微博**/
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                    getShare(activity, SHARE_MEDIA.QZONE, title, desc, url, umShareListener);
                } else {
                    ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_wb_hint));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the same web link as the other getShare; the only difference is the callback handed
     * to ShareAction.
     */
    private void getShare(Activity activity, SHARE_MEDIA share_media, String title, String desc, String url, UMShareListener umShareListener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(activity, R.mipmap.icon_fang));
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        web.setDescription(desc);//描述
        new ShareAction(activity)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Both overrides hand the message straight to UmengMessageHandler's own handling, so
     * notifications are built and shown as the SDK does by default.
     */
    UmengMessageHandler umengMessageHandler = new UmengMessageHandler() {
        @Override
        public Notification getNotification(Context context, UMessage uMessage) {
            for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
            }
            return super.getNotification(context, uMessage);
        }

        @Override
        public void dealWithNotificationMessage(Context context, UMessage uMessage) {
            super.dealWithNotificationMessage(context, uMessage);
        }
    };

}
