/*
 * Configures a com.tencent.smtt WebView for the app's web pages and loads either a URL or raw HTML
 * into it. Construction runs init, which applies the settings and installs the chrome and page
 * clients. Callers then use setHttpUrl, which tags the URL with the app version and a timestamp
 * and resolves relative paths against the base chosen by getWebUrl, or they use setHtmlText. The
 * page client shares the isRedirect and isPageOk flags across its callbacks to tell loads still in
 * progress from links followed after a page finished, and it sends non-web schemes to other apps.
 * The back key walks the page history before falling back to the default handling.
 */
package com.obdatec.zhujianyun.lib.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.utils.MobileInfoUtils;

public class BaseWebView extends WebView {
    private final String TAG = BaseWebView.class.getSimpleName();
    private Activity activity;
    private Context mContext;
    /**
     * Set when a page starts and cleared by any URL override, so it is still true at
     * onPageFinished only if no override was reported since the last start.
     */
    private boolean isRedirect = false;
    /**
     * True only after a page finished with isRedirect still set; shouldOverrideUrlLoading acts on
     * links only in that state.
     */
    private boolean isPageOk = false;

    public BaseWebView(Context context) {
        super(context);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The context must be an Activity, otherwise construction throws ClassCastException; the
        // activity is later used to start intents and to reach the application context.
        activity = (Activity) context;
        mContext = context;
        // In the layout editor preview the clients and settings are skipped, leaving a plain view.
        if (isInEditMode()) {
            return;
        }
        initViewListener();
        // Field initializers have run once super() returned, so webViewClient is already built
        // when setWebView installs it.
        setWebView();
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
                if (newProgress == 100) {
                    if (webLoadListener != null) {
                        webLoadListener.onCompletion();
                    }
                }
            }
        });
    }

    /**
     * Empty or null input is ignored; anything else gets a version parameter and a timestamp
     * before loading.
     */
    public void setHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Example: "news/list" with version code 12 becomes "news/list?version=12&" plus the
            // current time in milliseconds, while "a.html?id=3" already has a query and gets
            // "&version=12&..." instead.
            if (url.contains("?")) {
                url += "&version=" + MobileInfoUtils.getVersionCode(getContext()) + "&" + System.currentTimeMillis();
            } else {
                url += "?version=" + MobileInfoUtils.getVersionCode(getContext()) + "&" + System.currentTimeMillis();
            }
        }
        // Any url containing "http" anywhere counts as absolute; "news/list?..." has none, so it
        // becomes getWebUrl() + "news/list?version=...".
        if (url.contains("http")) {
            this.loadUrl(url);
        } else {
            this.loadUrl(getWebUrl() + url);
        }
    }


    /**
     * The markup is rendered directly instead of fetched; empty or null text is ignored.
     */
    public void setHtmlText(String htmlText) {
        if (TextUtils.isEmpty(htmlText)) {
            return;
        }
        this.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);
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
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        // Geolocation data is kept under the app's private "database" directory.
        settings.setGeolocationDatabasePath(activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);

        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });

        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {

                // Grants location access to whichever origin asks, for this request only; the
                // third argument false means the decision is not retained.
                callback.invoke(origin, true, false);

                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });


        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB application cache stored in the app's cache
        // directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);// 最大缓存
        String appCachePath = getContext().getApplicationContext()
                .getCacheDir().getAbsolutePath();// 路径
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // On API 17 and above, media playback waits for a user gesture; older versions keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }

        this.setBackgroundColor(Color.parseColor("#FFFFFF"));
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return true;
            }
        });
        this.setWebViewClient(webViewClient);
    }

    /**
     * Protected so subclasses can see it; it tracks page state through isRedirect and isPageOk to
     * decide which URL changes it takes over.
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Cancelling stops any page whose certificate fails validation instead of proceeding.
            handler.cancel();
        }

        public void onPageStarted(WebView view, String url, Bitmap icon) {
            super.onPageStarted(view, url, icon);
            // A new load resets both flags, and the page counts as not ready until onPageFinished.
            isRedirect = true;
            isPageOk = false;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Trace: the start sets isRedirect to true. An override before the finish clears it,
            // so isPageOk stays false; with no override in between, isPageOk becomes true.
            isPageOk = isRedirect;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // While the page is not ready, returning false lets the view follow the URL itself, so
            // redirects during a load stay in the normal load path.
            isRedirect = false;
            if (isPageOk) {
                try {
                    // 非 http/https 链接交给系统打开
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // Web links clicked after a finished page are loaded explicitly in this view and
                // reported as handled.
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    };

    private WebLoadListener webLoadListener;

    public void setWebLoadListener(WebLoadListener webLoadListener) {
        this.webLoadListener = webLoadListener;
    }

    public interface WebLoadListener {
        public void onCompletion();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page in the view's history; at the first page the key falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (canGoBack()) {
                //返回上一页面
                goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Release builds always use the release base URL. Otherwise the environment switch decides: 2
     * gives the custom URL, 1 the release URL and any other value the development URL.
     */
    private String getWebUrl() {
        if (App.isRelease) {
            return Constant.RELEASE_WEB_URL;
        } else {
            if (App.isChangeWebReleaseEnvironment() == 2) {
                return App.getCustomWebEnvironment();
            } else if (App.isChangeWebReleaseEnvironment() == 1) {
                return Constant.RELEASE_WEB_URL;
            } else {
                return Constant.DEV_WEB_URL;
            }
        }
    }

}
