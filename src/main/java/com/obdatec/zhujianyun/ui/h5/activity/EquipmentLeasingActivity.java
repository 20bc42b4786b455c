/*
 * Shows the fixed relative page "/lease/" in a BaseWebView with the "android" JsInterface
 * attached, and takes no launch parameters and no presenter. initData loads the page first and
 * then applies the keyboard layout workaround. onDestroy releases the web view before the base
 * class teardown.
 */
package com.obdatec.zhujianyun.ui.h5.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.js.JsInterface;
import com.obdatec.zhujianyun.lib.utils.AndroidBug5497Workaround;
import com.obdatec.zhujianyun.lib.utils.WebViewUtils;
import com.obdatec.zhujianyun.lib.webview.BaseWebView;

public class EquipmentLeasingActivity extends MVPBaseActivity {
    @BindView(R.id.web_equipment_leasing)
    BaseWebView webEquipmentLeasing;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_equipment_leasing;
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
        // The page is loaded before the workaround is attached, which is the reverse of the order
        // used in CommonWebViewActivity and HappyTitledActivity.
        setLoadWebView();
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected BasePresenter providePresenter() {
        // Returns null, so this screen supplies no presenter of its own.
        return null;
    }

    @Override
    public void onDestroy() {
        // The web view is released before the base onDestroy runs, while the field still holds it.
        WebViewUtils.leaksWebView(webEquipmentLeasing);
        super.onDestroy();
    }

    @Override
    public void failure(Throwable error) {

    }

    @Override
    public Context context() {
        return null;
    }

    private void setLoadWebView() {
        if (webEquipmentLeasing == null) {
            return;
        }
        // Web contents debugging follows the application's debuggable flag and applies to the
        // whole process.
        BaseWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webEquipmentLeasing.requestFocus(View.FOCUS_DOWN);
        webEquipmentLeasing.setEnabled(true);
        webEquipmentLeasing.addJavascriptInterface(new JsInterface(this), "android");
        //设备租赁
        webEquipmentLeasing.setHttpUrl("/lease/");
        Log.e("sdf", "/lease/");
    }
}
