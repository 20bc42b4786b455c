/*
 * Hosts the discover tab's web page in a BaseWebView and passes app events into it. initData
 * applies the immersive bar over headView and then calls setLoadWebView. That method registers a
 * JsInterface under the name "android" and loads one of two paths, chosen by App's check flags.
 * EventBus events either reload the page or call page JavaScript functions with event content;
 * each branch does nothing once the web view is null. onDestroy destroys the web view and removes
 * the GPS listener.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.H5PayTypeEntity;
import com.obdatec.zhujianyun.lib.js.JsInterface;
import com.obdatec.zhujianyun.lib.utils.GPSUtils;
import com.obdatec.zhujianyun.lib.webview.BaseWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:   首页 技联界面
 */

public class DiscoverFragment extends BaseFragment {

    private final String TAG = DiscoverFragment.class.getSimpleName();
    @BindView(R.id.web_discover_fragment)
    BaseWebView webDiscoverFragment;
    @BindView(R.id.head_view)
    View headView;

    private static final int FILE_CHOOSER_RESULT_CODE = 0;

    public static DiscoverFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        int eventId = eventBusBean.getEventId();
        // Event ids not listed here are ignored.
        switch (eventId) {
            case 2:
                //重新加载网页
                setLoadWebView();
                break;
            case 22:
                //把定位信息传给网页
                if (webDiscoverFragment == null)
                    return;
                if (!TextUtils.isEmpty(eventBusBean.getEventContent())) {
                    // JSONObject.quote turns the content into a quoted, escaped JavaScript string,
                    // so quotes or backslashes in the text cannot break the call; for example a"b
                    // becomes "a\"b".
                    webDiscoverFragment.loadUrl("javascript:getLocationInfo(" + JSONObject.quote(eventBusBean.getEventContent()) + ")");
                }
                break;
            case 19:
                //调用图片
                if (webDiscoverFragment == null)
                    return;
                if (!TextUtils.isEmpty(eventBusBean.getEventContent())) {
                    // The image text is wrapped as an object with key img, and its toString
                    // produces the JSON, so the page gets uploadImage({"img":"..."}).
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("img", eventBusBean.getEventContent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webDiscoverFragment.loadUrl("javascript:uploadImage(" + obj + ")");
                }
                break;
            case 18:
                if (webDiscoverFragment == null)
                    return;
                // Only H5PayTypeEntity payloads are forwarded. The entity is inserted through its
                // toString, so that output must be valid JavaScript argument text.
                if (eventBusBean.getData() instanceof H5PayTypeEntity) {
                    if (eventBusBean.getData() != null) {
                        webDiscoverFragment.loadUrl("javascript:getStatus(" + eventBusBean.getData() + ")");
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        setImmersionBar(headView, true, true);
        setLoadWebView();
    }


    /**
     * Also run on event 2, so each call registers the bridge again under the same name and reloads
     * the chosen path.
     */
    public void setLoadWebView() {
        if (webDiscoverFragment == null)
            return;
        // Web contents debugging follows the app's debuggable flag: on for a debuggable build, off
        // otherwise.
        BaseWebView.setWebContentsDebuggingEnabled(
                (webDiscoverFragment.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webDiscoverFragment.requestFocus(View.FOCUS_DOWN);
        webDiscoverFragment.setEnabled(true);
        webDiscoverFragment.addJavascriptInterface(new JsInterface(getActivity()), "android");

        // The same two App flags decide in HomeShortVideoFragment whether the live list tab is
        // shown.
        if (App.isCheckPackage && App.getCheckedStatus()) {
            webDiscoverFragment.setHttpUrl("/win/");
        } else {
            webDiscoverFragment.setHttpUrl("/recruit/");
        }
    }

    @Override
    public void failure(Throwable t) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在销毁webview
        if (webDiscoverFragment != null) {
            // The field is nulled after destroy, so events that arrive later hit the null guards
            // instead of a destroyed view.
            webDiscoverFragment.destroy();
            webDiscoverFragment = null;
        }
        GPSUtils.getInstance(getActivity()).removeListener();
    }

    /**
     * Returns null once onDestroy has run.
     */
    public BaseWebView getWebView() {
        return webDiscoverFragment;
    }
}
