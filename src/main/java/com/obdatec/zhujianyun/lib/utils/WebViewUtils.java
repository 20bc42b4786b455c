/*
 * Configures either a Tencent X5 WebView or a platform android.webkit WebView with one shared set
 * of settings, and offers helpers to clear caches and cookies and to tear a view down. Each
 * initWebView overload stores the view's settings in a static field, installs a back-key handler,
 * blocks network images and attaches a static client that unblocks them when a page finishes. The
 * clients and chrome clients are shared by every view set up here, and both chrome clients write
 * page titles into the single TextView given to setTitle. Call initWebView before loading a URL so
 * the image block and clients are in place for the first page.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.aliyun.svideo.common.utils.NetUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdatec.zhujianyun.App;

/**
 * webview处理工具
 */

public class WebViewUtils {

    /**
     * Settings of the X5 view most recently passed to initWebView; x5webClient reads it in
     * onPageFinished, so with several X5 views it refers to the last one set up.
     */
    private static com.tencent.smtt.sdk.WebSettings x5webSetting;
    /**
     * Title target shared by both chrome clients; while it is null, received titles are ignored.
     */
    private static TextView mTitle;


    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(final WebView webView) {
        // Below API 8 plugins are switched on through the older boolean setter; otherwise the
        // state is set to ON, which the ON_DEMAND call further down replaces.
        if (Build.VERSION.SDK_INT < 8) {
            webView.getSettings().setPluginsEnabled(true);
        } else {
            webView.getSettings().setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON);
        }
        // From KitKat on images load automatically; below it auto-loading starts off and
        // onPageFinished switches it on, so on older devices images wait until the first page
        // finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents is turned on only when App.isTest is set.
            if (App.isTest) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.addJavascriptInterface(webView.getContext(), "android");
        // The settings calls below and the client callbacks all work on this same object.
        x5webSetting = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only on key-down and only when there is history: the view goes
                // back one entry and reloads it, and true stops the host from handling Back; with
                // no history false is returned so the normal back action runs.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            webView.reload();
                            return true;
                        }

                    }
                }
                return false;
            }
        });

        x5webSetting.setAllowFileAccess(true);// 设置是否可以访问本地文件
        x5webSetting.setSupportZoom(false);// 设置是否支持缩放
        x5webSetting.setBuiltInZoomControls(false);// 设置是否使用内置的缩放机制
        x5webSetting.setSupportMultipleWindows(false);
        x5webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        x5webSetting.setUseWideViewPort(true);// 设置此属性，可任意比例缩放大视图
        x5webSetting.setAppCacheEnabled(true); // 开启apachce
        x5webSetting.setDomStorageEnabled(true);// 设置是否开启dom缓存
        x5webSetting.setDatabaseEnabled(true);//数据库存储API是否可用
        x5webSetting.setJavaScriptEnabled(true);// 是否可以执行js，默认是关闭的
        x5webSetting.setGeolocationEnabled(true);// 启用地理定位
        x5webSetting.setAppCacheMaxSize(Long.MAX_VALUE);// 设置最大缓存
        x5webSetting.setAppCachePath(App.getInstance().getDir("appcache", 0).getPath());// 设置应用缓存路径
        x5webSetting.setDatabasePath(App.getInstance().getDir("databases", 0).getPath());// 指定数据库存储路径
        x5webSetting.setGeolocationDatabasePath(App.getInstance().getDir("geolocation", 0).getPath());// 设置定位的数据库路径
        // Overrides the ON state set at the top of the method, so ON_DEMAND is the plugin state
        // that remains.
        x5webSetting.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND);// 提升渲染级别
        // 启用网络缓存
        if (NetUtils.isNetworkConnected(webView.getContext())){ // 有网络时使用默认缓存策略
            // The cache mode is chosen once, from connectivity at setup time; a view set up
            // offline keeps LOAD_CACHE_ELSE_NETWORK after the network comes back.
            x5webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else{
            x5webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 无网络时优先使用缓存
        }
        // createInstance has to run before getInstance; sync then writes the X5 cookie store out.
        com.tencent.smtt.sdk.CookieSyncManager.createInstance(App.getInstance());
        com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
        // Network images stay blocked until x5webClient.onPageFinished clears this flag, so they
        // only load after the first page completes.
        x5webSetting.setBlockNetworkImage(true);
        webView.setWebViewClient(x5webClient);
        webView.setWebChromeClient(x5chromeClient);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
    }

    /**
     * x5 内核
     */
    private static WebViewClient x5webClient = new com.tencent.smtt.sdk.WebViewClient() {
        @Override
        public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler
                , com.tencent.smtt.export.external.interfaces.SslError error) {
            // 证书校验失败时按默认处理，取消加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
            // Every link is loaded in the same view and true is returned, so the system does not
            // hand the link to another app or browser.
            view.loadUrl(url);
            return true;

        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url) {
            // Lifts the image block set in initWebView; for example, below KitKat auto-loading was
            // false, so it is switched on here too, while from KitKat on it is already true and
            // the check skips it.
            x5webSetting.setBlockNetworkImage(false);

            if (!x5webSetting.getLoadsImagesAutomatically()) {
                x5webSetting.setLoadsImagesAutomatically(true);
            }
        }
    };

    /**
     * Pushes each received page title into mTitle, the same target the platform chrome client
     * uses.
     */
    private static WebChromeClient x5chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
            if (mTitle != null) {
                mTitle.setText(title);
            }
        }
    };


    /**
     * android内核
     */
    private static WebSettings webSettings;


    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(final android.webkit.WebView webView) {
        // Kept in a static field for the platform client's onPageFinished; unlike the X5 overload,
        // no SDK check sets image auto-loading here, so the view's own default applies.
        webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (App.isTest) {
                android.webkit.WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        // Replaced by the ON_DEMAND call later in this method.
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.addJavascriptInterface(webView.getContext(), "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            webView.reload();
                            return true;
                        }

                    }
                }
                return false;
            }
        });

        webSettings.setAllowFileAccess(true);// 设置是否可以访问本地文件
        webSettings.setSupportZoom(false);// 设置是否支持缩放
        webSettings.setBuiltInZoomControls(false);// 设置是否使用内置的缩放机制
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放大视图
        webSettings.setAppCacheEnabled(true); // 开启apachce
        webSettings.setDomStorageEnabled(true);// 设置是否开启dom缓存
        webSettings.setDatabaseEnabled(true);//数据库存储API是否可用
        webSettings.setJavaScriptEnabled(true);// 是否可以执行js，默认是关闭的
        webSettings.setGeolocationEnabled(true);// 启用地理定位
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);// 设置最大缓存
        webSettings.setAppCachePath(App.getInstance().getDir("appcache", 0).getPath());// 设置应用缓存路径
        webSettings.setDatabasePath(App.getInstance().getDir("databases", 0).getPath());// 指定数据库存储路径
        webSettings.setGeolocationDatabasePath(App.getInstance().getDir("geolocation", 0).getPath());// 设置定位的数据库路径
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);// 提升渲染级别
        // 启用网络缓存
        if (NetUtils.isNetworkConnected(webView.getContext())) {
// 有网络时使用默认缓存策略
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 无网络时优先使用缓存
        }
        // The X5 cookie manager is synced here even though the view is a platform WebView.
        com.tencent.smtt.sdk.CookieSyncManager.createInstance(App.getInstance());
        com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
        // Stays blocked until client.onPageFinished clears it.
        webSettings.setBlockNetworkImage(true);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(webChromeClient);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
    }

    private static android.webkit.WebViewClient client = new android.webkit.WebViewClient() {
        @Override
        public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler
                , android.net.http.SslError error) {
            // 证书校验失败时按默认处理，取消加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            view.loadUrl(url);
            return true;

        }


        @Override
        public void onPageFinished(android.webkit.WebView webView, String url) {
            webSettings.setBlockNetworkImage(false);
            if (!webSettings.getLoadsImagesAutomatically()) {
                webSettings.setLoadsImagesAutomatically(true);
            }
            // Unlike the X5 client, this one also passes the event on to the base class.
            super.onPageFinished(webView, url);
        }
    };

    private static android.webkit.WebChromeClient webChromeClient = new android.webkit.WebChromeClient() {
        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            if (mTitle != null) {
                mTitle.setText(title);
            }
        }
    };



    /**
     * 处理webview 清除缓存 跟 cookie
     *
     * @param context
     */
    public static void clearWebViewCache(Context context) {
        //清除cookie
        CookieSyncManager.createInstance(context);
        // Platform cookies are removed first, then the X5 ones; each createInstance comes before
        // its manager is used.
        CookieManager.getInstance().removeAllCookie();

        com.tencent.smtt.sdk.CookieSyncManager.createInstance(context);
        com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
        //清除数据库缓存
        context.deleteDatabase("webview.db");
        // deleteDatabase returns false when the file is absent and the result is ignored, so a
        // missing file is not an error.
        context.deleteDatabase("webviewCache.db");
        //WebView 缓存文件
        try {
            // Two throwaway views of the imported X5 WebView type exist only to call
            // clearCache(true), which also removes disk files; any exception while building them
            // is swallowed, so the cookie and database steps above still stand.
            WebView webView = new WebView(context);
            webView.clearCache(true);
            WebView x5WebView = new WebView(context);
            x5WebView.clearCache(true);
        } catch (Exception e) {
        }
    }

    /**
     * A later call replaces the target; passing null stops title updates.
     */
    public static void setTitle(TextView title) {
        WebViewUtils.mTitle = title;
    }

    public static void leaksWebView(WebView webView) {
        // A null view is ignored; otherwise it is detached from its parent first, then loading
        // stops, script, history and child views are cleared and it is destroyed, after which it
        // must not be used again.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }

    }
}
