/*
 * Exposes native actions to web pages as @JavascriptInterface methods, each using the Activity
 * given to the constructor: reading the token and review state, starting payments and shares,
 * picking pictures, closing the page and opening native screens. Most calls act at once. jsSetApp
 * instead passes a JSON string to the handler field, whose handleMessage reads its numeric type
 * and then shares a link, saves a picture or forwards a job-type list. The picture case stores its
 * URL in fileUrl before the permission step, and savePicture reads it from there later.
 */
package com.obdatec.zhujianyun.lib.js;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvolin.reader.lib.ReaderLib;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.bean.BaseDataBean;
import com.obdatec.zhujianyun.lib.bean.UpdateUserInfoCanShuentity;
import com.obdatec.zhujianyun.lib.bean.WxPayEntity;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.SavePictureHelper;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.select.PictureAndVideoSelectUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class JsInterface {

    Activity activity;

    /**
     * Set by message type 8 and read by savePicture, possibly later inside the permission
     * callback; a null or empty value makes savePicture show a failure toast.
     */
    private String fileUrl = null;

    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;

    public JsInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * 拉取最新的 token
     *
     * @return 获取本地井的 token
     */
    @JavascriptInterface
    public String jsCallAndroidToken() {

        return App.getUserToken();
    }

    /**
     * 调用 支付宝支付
     *
     * @param signParamas 后台返回的支付参数
     */
    @JavascriptInterface
    public void jsCallAndroidPayStart(String signParamas) {

        // A null or empty parameter string never reaches the payment manager; the user sees the
        // pay-failed toast instead.
        if (!TextUtils.isEmpty(signParamas)) {

            App.getAliManager().requestAliPay(activity, signParamas);
        } else {

            ToastUtil.show(activity.getResources().getString(R.string.txt_pay_failed));
        }
    }

    /**
     * 调用分享
     *
     * @param shareParamas 分享参数
     */
    @JavascriptInterface
    public void jsCallAndroidShareStart(String shareParamas) {

        // Expects "flag,code", e.g. "2,abc" gives flag 2 and code abc. Flags 1 and 2 pass that
        // flag straight to getShareWeb with the same title, text and code-based link. Any other
        // flag shows the share-failed toast.
        String[] shareCodes = shareParamas.split(",");

        Integer flag = Integer.valueOf(shareCodes[0]);
        String qrCode = shareCodes[1];
        if (flag == 1) {

            App.getUmengManager().getShareWeb(activity, 1, activity.getResources().getString(R.string.txt_prompt_share_title),
                    activity.getResources().getString(R.string.txt_prompt_share_content), "https://share.example/wxShare?shareCode=" + qrCode);
        } else if (flag == 2) {

            App.getUmengManager().getShareWeb(activity, 2, activity.getResources().getString(R.string.txt_prompt_share_title),
                    activity.getResources().getString(R.string.txt_prompt_share_content), "https://share.example/wxShare?shareCode=" + qrCode);
        } else {

            ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_fail));
        }
    }

    /**
     * 调用 修改头像--打开图库
     */
    @JavascriptInterface
    public void jsCallAndroidPicturesToChooseStart() {

        PictureAndVideoSelectUtils.setPictureSingle(activity);
    }

    /**
     * 调用 webView界面--返回按钮
     */
    @JavascriptInterface
    public void jsCallAndroidFnishActivity() {

        if (activity != null) {

            activity.finish();
        }
    }

    /**
     * 调用 定位按钮
     */
    @JavascriptInterface
    public void jsCallAndroidPunchCardSite() {

        App.getCorrelaTionManager().webSetIvPunchCardLocation(activity);

    }

    /**
     * 调用 搜索定位按钮
     */
    @JavascriptInterface
    public void jsCallAndroidFindSite() {

        App.getCorrelaTionManager().webSetIvFindLocation(activity);

    }

    @JavascriptInterface
    public void jsOpenReadActivity() {
        ReaderLib.get().startHdHomeActivity();

    }

    @JavascriptInterface
    public void openPayForBean() {
        ActionHandler.startActivity(activity, Action.getActionName(Action.OPEN_YUNDOU_RECHARGE_CUSTOM_PAGE), null);

    }

    /**
     * h5传递数据到native，h5和android有交互的调用 封装
     *
     * @param actionType 动作类型
     */
    @JavascriptInterface
    public void postMessage(String actionType) {
        // Only the two action strings below do anything; null, empty or any other value is
        // ignored.
        if (TextUtils.isEmpty(actionType)) return;
        if (actionType.equals("myAddress")) {
            Bundle bundle = new Bundle();
            bundle.putInt("bundle_intValue", 1);
            ActionHandler.startActivity(activity, Action.getActionName(Action.OPEN_MY_SITE_PAGE), bundle);
        } else if (actionType.equals("certification")) {
            ActionHandler.startActivity(activity, Action.getActionName(Action.OPEN_CERTIFICATION_PAGE), null);
        }
    }

    /**
     * 获取审核状态的值
     * true ---- 1审核通过
     * false ---- 0审核不通过
     */
    @JavascriptInterface
    public int jsCallAndroidState() {
        // Turns the boolean status into 1 or 0 so the page receives a number.
        if (App.getCheckedStatus()) {
            return 1;
        }
        return 0;
    }

    @JavascriptInterface
    public void jsCallAndroidPayWxStart(String signParamas) {


        Gson gson = new Gson();
        // Gson returns null for null or empty input, which leads to the pay-failed toast;
        // otherwise the parsed entity is wrapped and sent to the manager from
        // App.getWeiXinManager().
        WxPayEntity wx = gson.fromJson(signParamas, WxPayEntity.class);
        if (wx != null) {
            /*--调起微信支付*/
            App.getWeiXinManager().sendWeiXinPayReq(new BaseDataBean<>(wx));
        } else {

            ToastUtil.show(activity.getResources().getString(R.string.txt_pay_failed));
        }
    }

    /**
     * Handles the JSON strings posted by jsSetApp, so the work for them runs here rather than
     * directly inside the bridge call.
     */
    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HANDLER_WHAT_0:

                    break;
                case HANDLER_WHAT_1:

                    String data = (String) msg.obj;
                    Gson gson = new Gson();
                    Map resultMap = gson.fromJson(data, Map.class);
                    // Gson reads every JSON number in a Map as a Double, so the value is cast to
                    // Number; e.g. {"type":9} arrives as 9.0 and intValue gives 9.
                    int type = ((Number) resultMap.get("type")).intValue();

                    switch (type) {
                        case 3://分享
                            int flag = ((Number) resultMap.get("flag")).intValue();
                            String shareUrl = (String) resultMap.get("url");
                            // Only flag 1 with a non-empty nickname leads to a share, titled with
                            // the nickname followed by the share-title string; other cases do
                            // nothing.
                            if (flag == 1) {
                                if (!TextUtils.isEmpty(App.getNickName())) {

                                    shareMethod(shareUrl, App.getNickName() + activity.getResources().getString(R.string.txt_prompt_share_title1),
                                            activity.getResources().getString(R.string.txt_prompt_share_content1));
                                }
                            }
                            break;

                        case 8://下载图片
                            // Kept in the field because on older systems the save happens later,
                            // inside the permission callback.
                            fileUrl = (String) resultMap.get("imgSrc");

                            //6.0--9 版本 和Android 10系统做不同处理
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // From Android 10 the picture is saved without asking for
                                // WRITE_EXTERNAL_STORAGE; on lower versions that permission is
                                // requested first.
                                savePicture();
                            } else {
                                // The cast requires the Activity passed to the constructor to be a
                                // FragmentActivity whenever this branch runs.
                                RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
                                rxPermission.setLogging(App.isTest);

                                rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {

                                        // Both denial outcomes, with or without the rationale
                                        // flag, show the same toast and leave the picture unsaved.
                                        if (permission.name.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            if (permission.granted) {
                                                /*--同意*/
                                                savePicture();

                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                /*--拒绝*/
                                                ToastUtil.show(activity.getResources().getString(R.string.txt_service_toast2));
                                            } else {
                                                /*--拒绝并且不再提示*/
                                                ToastUtil.show(activity.getResources().getString(R.string.txt_service_toast2));

                                            }
                                        }
                                    }
                                });

                            }
                            break;

                        case 9://提交工种
                            // params is itself a JSON string, so it is parsed a second time. The
                            // TypeToken keeps the List element type, which a plain class literal
                            // would lose.
                            JniDataUtils.sendTypeOfWorkSuccess(gson.fromJson((String) resultMap.get("params"), new TypeToken<List<UpdateUserInfoCanShuentity.TworkTypeListBean>>() {
                            }.getType()));

                            break;

                    }
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
            }
        }
    };

    @JavascriptInterface
    public void jsSetApp(String data) {
        // Hands the raw JSON to the handler as a what-1 message; parsing and dispatch happen in
        // handleMessage.
        handler.sendHandlerMessage(HANDLER_WHAT_1, data, 0);

    }

    private void savePicture() {

        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtil.show(activity.getResources().getString(R.string.txt_service_toast2));
            return;
        }
        new SavePictureHelper().savePricture(activity, fileUrl);

    }

    private void shareMethod(String shareUrl, String title, String content) {


        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtil.show(activity.getResources().getString(R.string.txt_prompt_share_fail));

            return;
        }
        // Appends the current time in milliseconds directly after shareUrl with no separator, e.g.
        // ".../s?id=" with time 123456 becomes ".../s?id=123456". Share type 1 is always used
        // here.
        App.getUmengManager().getShareWeb(activity, 1, title, content, shareUrl + "" + System.currentTimeMillis());
    }
}
