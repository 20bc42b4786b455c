/*
 * Hosts a web page in a BaseWebView and relays native results back to it by calling the page's
 * JavaScript functions. The page address comes from the launching Intent. initParams reads that
 * address, and initData then applies the keyboard layout workaround before setLoadWebView attaches
 * the "android" JsInterface and loads the page. onEventMainThread turns location, payment, image
 * and address events into javascript: URLs. A picked image goes from onActivityResult through
 * requestFilePicUploadInfo to the presenter, and the presenter's callback getFilePicUploadInfo
 * builds the public address and hands it to JniDataUtils.
 */
package com.obdatec.zhujianyun.ui.h5.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.bean.H5PayTypeEntity;
import com.obdatec.zhujianyun.lib.js.JsInterface;
import com.obdatec.zhujianyun.lib.mvp.presenter.DiscoverPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IDiscoverView;
import com.obdatec.zhujianyun.lib.utils.AndroidBug5497Workaround;
import com.obdatec.zhujianyun.lib.utils.GPSUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.WebViewUtils;
import com.obdatec.zhujianyun.lib.utils.select.PictureAndVideoSelectUtils;
import com.obdatec.zhujianyun.lib.webview.BaseWebView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebViewActivity extends MVPBaseActivity<DiscoverPresenter> implements IDiscoverView {
    @BindView(R.id.web_discover)
    BaseWebView webDiscover;
    @BindView(R.id.head_view)
    View headView;

    /**
     * Page address read from the launch bundle. It stays null when no bundle or key is supplied,
     * and it is passed unchanged to setHttpUrl each time setLoadWebView runs.
     */
    private String url;
    //选择图片加载路径
    private String imgLocalPath;
    //选择图片名称
    private String imgLocalPathName;
    //上传后图片的访问地址
    private String imgHttpValue;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The bound header view is passed in so the immersive bar is applied relative to it after
        // the base status bar setup.
        setImmersionBar(headView);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_discover;
    }

    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent() != null) {
            // The address is read only from the "bundle_value" key inside a nested bundle stored
            // as "activity_bundle_extra". A plain string extra on the Intent is not read.
            Bundle extra = getIntent().getBundleExtra("activity_bundle_extra");
            if (extra != null) {
                url = extra.getString("bundle_value");
            }
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        AndroidBug5497Workaround.assistActivity(this);
        setLoadWebView();
    }

    @Override
    protected DiscoverPresenter providePresenter() {
        return new DiscoverPresenter();
    }

    @Override
    public void onDestroy() {
        // The web view and the GPS listener are released first, while this activity's fields are
        // still set, and only then does the base onDestroy run.
        WebViewUtils.leaksWebView(webDiscover);
        GPSUtils.getInstance(this).removeListener();
        super.onDestroy();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The selected media list is reduced to a
        // single local path by PictureAndVideoSelectUtils.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            imgLocalPath = PictureAndVideoSelectUtils.getImgURIResult(selectList);
            // Keeps the text after the last slash as the file name, so "/sdcard/DCIM/a.jpg" gives
            // "a.jpg". A path with no slash is kept whole, because lastIndexOf returns -1 and the
            // substring starts at 0.
            imgLocalPathName = imgLocalPath.substring(imgLocalPath.lastIndexOf("/") + 1);
            requestFilePicUploadInfo();
        }
    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        // Each case forwards native data to the page by loading a javascript: URL that calls a
        // page function by name. Event ids not listed here are ignored.
        switch (eventBusBean.getEventId()) {
            case 2:
                // Runs the whole load again: the bridge is added again under the same "android"
                // name and the same url is reloaded.
                setLoadWebView();
                break;
            case 22:
                if (webDiscover == null) {
                    return;
                }
                if (!TextUtils.isEmpty(eventBusBean.getEventContent())) {
                    // The event content is passed to getLocationInfo as one single-quoted string
                    // argument.
                    webDiscover.loadUrl("javascript:getLocationInfo('" + eventBusBean.getEventContent() + "')");
                }
                break;
            case 34:
                finish();
                break;
            //H5端获取分享状态
            case 24:
                webDiscover.loadUrl("javascript:getShareStatus()");
                break;
            //支付结果回传H5
            case 18:
                if (webDiscover != null && eventBusBean.getData() instanceof H5PayTypeEntity) {
                    if (eventBusBean.getData() != null) {
                        // Builds {"payType":..., "payStatus":...} from the entity and splices it
                        // in as a JS object literal, giving getStatus({...}). If a put fails, the
                        // fields added so far are still sent.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("payType", ((H5PayTypeEntity) eventBusBean.getData()).getPayType());
                            json.put("payStatus", ((H5PayTypeEntity) eventBusBean.getData()).getPayStatus());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        webDiscover.loadUrl("javascript:getStatus(" + json + ")");
                    }
                }
                break;
            case 19:
                if (webDiscover != null && !TextUtils.isEmpty(eventBusBean.getEventContent())) {
                    JSONObject json = new JSONObject();
                    try {
                        // Wraps the image address as {"img": content} for the page's uploadImage
                        // function.
                        json.put("img", eventBusBean.getEventContent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webDiscover.loadUrl("javascript:uploadImage(" + json + ")");
                }
                break;
            case 25:
                if (webDiscover != null && !TextUtils.isEmpty(eventBusBean.getEventContent())) {
                    JSONObject json = new JSONObject();
                    try {
                        // The type is sent as the string "5", together with the address id taken
                        // from the event content.
                        json.put("type", "5");
                        json.put("addressId", eventBusBean.getEventContent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webDiscover.loadUrl("javascript:appSetJs(" + json + ")");
                }
                break;
            case 20:
                //将获取到的经纬度回传H5
                if (webDiscover != null && !TextUtils.isEmpty(eventBusBean.getEventContent()) && !TextUtils.isEmpty(eventBusBean.getEventContent1())) {
                    // Both values are sent as quoted strings, getEventContent first and
                    // getEventContent1 second. If either one is empty, nothing is sent.
                    webDiscover.loadUrl("javascript:getXYlocation('" + eventBusBean.getEventContent() + "','" + eventBusBean.getEventContent1() + "')");
                }
                break;
        }
    }

    @Override
    public void getFilePicUploadInfo(FilePicUploadEntity data) {
        // The public address is accessUrl + "/" + file url, so "base" and "img/a.jpg" give
        // "base/img/a.jpg". If either part is empty the value becomes "" but is still sent to
        // JniDataUtils. A null response or null file only clears the field and sends nothing.
        if (data != null && data.getFile() != null) {
            if (!TextUtils.isEmpty(data.getAccessUrl()) && !TextUtils.isEmpty(data.getFile().getUrl())) {
                imgHttpValue = data.getAccessUrl() + "/" + data.getFile().getUrl();
            } else {
                imgHttpValue = "";
            }
            JniDataUtils.sendPicturesToChooseSuccess(imgHttpValue);
        } else {
            imgHttpValue = "";
        }
    }

    @Override
    public void faild(Throwable error) {

    }

    @Override
    public void failure(Throwable error) {

    }

    @Override
    public Context context() {
        return this;
    }

    private void requestFilePicUploadInfo() {
        // Returns without a message when the network is unavailable, when no path was picked, or
        // when there is no presenter. In these cases the page gets no upload result.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (TextUtils.isEmpty(imgLocalPath)) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // The whole file is wrapped as a multipart part named "multipartFile", using the file's
        // own name as the filename.
        File file = new File(imgLocalPath);
        //创建requestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);
        //multipartFile 为参数名
        MultipartBody.Part body = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestFile);
        // The name cut from the path in onActivityResult is sent as the first argument, and
        // "talent" and "0" are fixed values.
        presenter.getFilePicUploadInfo(imgLocalPathName, "talent", body, "0");
    }

    /**
     * 加载WebView
     */
    private void setLoadWebView() {
        if (webDiscover == null) {
            return;
        }
        // Remote debugging of web contents is a process-wide setting. It is enabled only when the
        // application carries the debuggable flag.
        BaseWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webDiscover.requestFocus(View.FOCUS_DOWN);
        webDiscover.setEnabled(true);
        // Page scripts reach the bridge as window.android, and it is created with this activity as
        // its argument.
        webDiscover.addJavascriptInterface(new JsInterface(this), "android");
        webDiscover.setHttpUrl(url);
    }
}
