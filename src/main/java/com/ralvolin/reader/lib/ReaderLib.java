/*
 * Single shared entry point of the reader library. init() stores a ReaderConfig and then sets up
 * networking, downloads, the disk cache, image loading and home data; after that, the getters read
 * their answers from the stored config. It also opens the home, book detail and reader screens,
 * passing the book code as the "novel_code" extra. Most getters dereference readerConfig without a
 * null check, so they must only be called after init(); isDebug() and startHdHomeActivity() do
 * check for a missing config.
 */
package com.ralvolin.reader.lib;

import app.api.SignedParamProcessor;
import app.net.request.RequestConfig;
import app.prefs.AppPrefs;
import app.reader.sdk.core.util.AppContextHolder;
import app.reader.util.FileUtil;
import app.reader.util.HomeUtils;

import app.net.OkHttpHolder;
import app.net.VolleyHelper;
import app.reader.sdk.core.cache.disk.BookDetailCache;
import app.reader.sdk.core.cache.disk.CacheBuilder;
import app.reader.sdk.core.cache.disk.CacheLocation;
import app.reader.sdk.core.cache.disk.CacheStore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.ralvolin.reader.lib.activity.HdBookDetailActivity;
import com.ralvolin.reader.lib.activity.HdHomeActivity;
import com.ralvolin.reader.lib.activity.HdReaderActivity;

import java.io.File;

public class ReaderLib {

    public ReaderConfig readerConfig;

    /**
     * Created eagerly when the class loads; get() returns this same instance, and readerConfig
     * stays null until init() runs.
     */
    public static final ReaderLib INSTANCE = new ReaderLib();

    public static ReaderLib get(){
        return INSTANCE;
    }

    public void clearAdData(){
        AppPrefs.clearAdData();
    }

    public String getChannel(){
        return readerConfig.channel;
    }

    public Context getContext(){
        return this.readerConfig.application;
    }

    public String getGdTId(){
        return readerConfig.gdtId;
    }

    public String getPackageName(){
        return readerConfig.packageName;
    }

    /**
     * Maps one specific package name to a fixed platform code; any other package name is returned
     * unchanged, so a package "a.b" yields "a.b".
     */
    public String getPlatform(){
        String packageName = getPackageName();
        if ("example.novel.client".equals(packageName)){
            return "wwa1";
        }

        return getPackageName();
    }

    public Resources getResources(){
        return getContext().getResources();
    }

    public String getString(@StringRes int resId){
        return getResources().getString(resId);
    }

    public String getTTsKey(){
        return "";
    }

    public String getTTsSecret(){
        return "";
    }

    public String getTTsServer() {
        return "";
    }

    public String getTTId(){
        return readerConfig.ttId;
    }

    public void init(final ReaderConfig config){
        // The config must be stored before readProcessInit, because that method reads it back
        // through getContext() and isDebug().
        this.readerConfig = config;

        readProcessInit(config);
    }

    public boolean isAiOpen(){
        return this.readerConfig.aiListen;
    }

    public boolean isDebug(){
        // Can be called before init(): it returns false while readerConfig is null.
        return this.readerConfig != null && this.readerConfig.debug;
    }

    public Object getSystemService(String name){
        return getContext().getSystemService(name);
    }

    public void startHdBookDetailActivity(Activity activity, String novelCode) {
        if (activity == null) {
            return;
        }

        try {
            // The intent is built from the application context but started from the given
            // activity, so no NEW_TASK flag is needed. Any exception, including a
            // NullPointerException from a missing config, is caught and only printed.
            Intent intent = new Intent(getContext(), HdBookDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("novel_code", novelCode);

            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startHdHomeActivity(){
        try {
            // The activity is started from the application context rather than from an activity,
            // which is why FLAG_ACTIVITY_NEW_TASK is added; Android rejects a non-activity start
            // without it.
            if (readerConfig != null && getContext() != null) {
                Intent intent = new Intent(getContext(), HdHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startHdReadActivity(Activity activity, String novelCode) {
        if (activity == null) {
            return;
        }

        try {
            Intent intent = new Intent(getContext(), HdReaderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("novel_code", novelCode);

            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readProcessInit(ReaderConfig config){
        // The context holder is attached first, and the RequestConfig built below is passed to
        // both Volley and the OkDownload connection builder. Its cache setting follows the debug
        // flag, so caching is on only when debug is true.
        AppContextHolder.attach(config.application);

        RequestConfig requestConfig = new RequestConfig()
                .setParamProcessor(new SignedParamProcessor())
                .setUseCache(this.isDebug());

        VolleyHelper.init(getContext(), requestConfig);

        OkDownload okDownload = new OkDownload.Builder(getContext())
                .connectionFactory(
                        new DownloadOkHttp3Connection.Factory().setBuilder(OkHttpHolder.getSslBuilder(requestConfig))
                ).build();

        // Registers this as OkDownload's process-wide instance, so later download code uses this
        // connection factory.
        OkDownload.setSingletonInstance(okDownload);

        // The number of parallel downloads comes from stored preferences rather than being fixed.
        DownloadDispatcher.setMaxParallelRunningCount(AppPrefs.getDownloadSize());

        // The book detail disk cache is placed under the app's files directory path.
        BookDetailCache.install(CacheBuilder.build(CacheStore.create()
                , CacheLocation.of(new File(FileUtil.getFilesDirPath()))));

        Fresco.initialize(getContext());

        // Runs last, once networking, the cache and image loading are set up.
        HomeUtils.loadHomeData();
    }
}
