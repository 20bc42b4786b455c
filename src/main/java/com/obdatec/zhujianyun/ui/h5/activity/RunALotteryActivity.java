/*
 * Shows the fixed relative page "/win/" in a BaseWebView with the "android" JsInterface attached,
 * without a presenter or the keyboard layout workaround. onEventMainThread reloads the page for
 * event 2, asks the page for its share status for event 24, and passes an address id into appSetJs
 * for event 25. setLoadWebView looks the view up again by id when the bound field is null or has
 * no settings.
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
import com.obdatec.zhujianyun.lib.utils.WebViewUtils;
import com.obdatec.zhujianyun.lib.webview.BaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class RunALotteryActivity extends MVPBaseActivity {
    @BindView(R.id.web_run_a_lottery)
    BaseWebView webRunALottery;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_run_a_lottery;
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
        setLoadWebView();
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the base onDestroy runs.
        WebViewUtils.leaksWebView(webRunALottery);
        super.onDestroy();

    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        switch (eventBusBean.getEventId()) {
            case 2:
                // Reloads the page, adding the bridge again under the same "android" name.
                setLoadWebView();
                break;
            //H5端获取分享状态
            case 24:
                // Calls getShareStatus in the page with no arguments.
                webRunALottery.loadUrl("javascript:getShareStatus()");
                break;
            case 25:
                // Sends {"type":"5","addressId":content} to appSetJs, but only when the view is
                // bound and the content is not empty.
                if (webRunALottery != null && !TextUtils.isEmpty(eventBusBean.getEventContent())) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("type", "5");
                        json.put("addressId", eventBusBean.getEventContent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webRunALottery.loadUrl("javascript:appSetJs(" + json + ")");
                }
                break;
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
        // If the field is null or returns no settings, it is replaced by the view found under
        // R.id.web_discover before any further use.
        if (webRunALottery == null || webRunALottery.getSettings() == null) {
            webRunALottery = (BaseWebView) findViewById(R.id.web_discover);
        }
        // Web contents debugging follows the application's debuggable flag for the whole process.
        BaseWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webRunALottery.requestFocus(View.FOCUS_DOWN);
        webRunALottery.setEnabled(true);
        webRunALottery.addJavascriptInterface(new JsInterface(this), "android");
        // Loads the relative path "/win/" after the bridge has been attached.
        webRunALottery.setHttpUrl("/win/");
    }
}
