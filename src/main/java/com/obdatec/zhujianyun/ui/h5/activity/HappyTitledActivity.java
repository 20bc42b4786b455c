/*
 * Shows the fixed relative page "/guessGame" in a BaseWebView with the "android" JsInterface
 * attached, and it has no presenter. initData attaches the keyboard layout workaround and then
 * loads the page. onEventMainThread reacts to just one event id and passes an address id into the
 * page's appSetJs function.
 */
package com.obdatec.zhujianyun.ui.h5.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.js.JsInterface;
import com.obdatec.zhujianyun.lib.utils.AndroidBug5497Workaround;
import com.obdatec.zhujianyun.lib.utils.WebViewUtils;
import com.obdatec.zhujianyun.lib.webview.BaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class HappyTitledActivity extends MVPBaseActivity {
    @BindView(R.id.web_happy_titled)
    BaseWebView webHappyTitled;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_happy_titled;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The workaround is attached before the page starts loading.
        AndroidBug5497Workaround.assistActivity(this);
        setLoadWebView();
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        // The web view is released before the base teardown runs.
        WebViewUtils.leaksWebView(webHappyTitled);
        super.onDestroy();

    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        // Only event 25 is handled. It sends {"type":"5","addressId":content} to appSetJs, the
        // same payload CommonWebViewActivity and RunALotteryActivity build for this id.
        if (eventBusBean.getEventId()==25
        ){
            // Nothing is sent if the view is not bound or the event content is empty.
            if (webHappyTitled != null && !TextUtils.isEmpty(eventBusBean.getEventContent())) {
                JSONObject json = new JSONObject();
                try {
                    json.put("type", "5");
                    json.put("addressId", eventBusBean.getEventContent());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webHappyTitled.loadUrl("javascript:appSetJs(" + json + ")");
            }
        }
    }

    @Override
    public void failure(Throwable error) {

    }

    @Override
    public Context context() {
        return null;
    }


    private void setLoadWebView() {
        if (webHappyTitled == null) {
            return;
        }
        // Web contents debugging is turned on only when the application carries the debuggable
        // flag.
        BaseWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webHappyTitled.requestFocus(View.FOCUS_DOWN);
        webHappyTitled.setEnabled(true);
        webHappyTitled.addJavascriptInterface(new JsInterface(this), "android");
        // The bridge is attached before the page is requested, so page scripts can find
        // window.android.
        webHappyTitled.setHttpUrl("/guessGame");
    }
}
