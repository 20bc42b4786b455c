/*
 * Displays either a web address or an HTML string passed to setData, and reports when loading
 * reaches full progress. init installs a chrome client that calls the WebLoadListener at progress
 * 100. Each setData call stores the value in webUrl, then reapplies the settings, replaces the
 * page client and loads the content. Nothing loads until setData receives a non-empty value.
 */
package com.obdatec.zhujianyun.lib.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdatec.zhujianyun.R;

public class ZhuJianYunWebView extends WebView {
    private final String TAG = ZhuJianYunWebView.class.getSimpleName();
    private Activity activity;
    private Context mContext;

    public ZhuJianYunWebView(Context context) {
        super(context);
        init(context);
    }

    public ZhuJianYunWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Construction needs an Activity context; any other context throws ClassCastException
        // here.
        activity = (Activity) context;
        mContext = context;
        if (isInEditMode()) {
            return;
        }
        // Inflation failures are only printed, so construction continues without the layout's
        // children.
        inflateLayout();
        initViewListener();
    }

    private void inflateLayout() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.lv_zhujianyun_webview, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViewListener() {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Fires each time the chrome client reports 100, for both URL and HTML loads
                // started by setWebView.
                if (newProgress == 100) {
                    if (webLoadListener != null) {
                        webLoadListener.onCompletion();
                    }
                }
            }
        });
    }

    /**
     * Starts empty and is replaced only by non-empty values from setData.
     */
    private String webUrl = "";

    /**
     * Empty or null input is ignored and nothing is reloaded.
     */
    public void setData(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webUrl = url;
        setWebView();
    }

    private void setWebView() {
        WebSettings settings = this.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);//设置js可用
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Text is drawn at 300 percent of its normal size.
        settings.setTextZoom(300);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");

        this.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Returns true for each request reported through this overload, marking it as handled so
        // the view does not load it.
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return true;
            }
        });

        if (webUrl.startsWith("http://") || webUrl.startsWith("https://")) {
            this.loadUrl(webUrl);
        } else {
            loadDataWithBaseURL("about:blank", webUrl, "text/html", "UTF-8", null);
        }
    }

    private WebLoadListener webLoadListener;

    public void setWebLoadListener(WebLoadListener webLoadListener) {
        this.webLoadListener = webLoadListener;
    }

    public interface WebLoadListener {
        public void onCompletion();
    }

}
