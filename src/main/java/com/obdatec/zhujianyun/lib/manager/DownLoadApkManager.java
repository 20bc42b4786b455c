/*
 * Downloads an upgrade package over OkHttp to a fixed file path, reports progress to a
 * DownloadResponseListener, and later installs it and checks the outcome. downloadApk always
 * fetches Constant.download_url, and request streams a successful body through getDownLoadResponse
 * into the file. installApk opens the system installer and sets the static is_upgrade_app flag.
 * installCancel reads and clears that flag when the version codes still match, while
 * installSuccess stores DeviceUtils' version code through App.
 */
package com.obdatec.zhujianyun.lib.manager;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.lib.bean.UpgradeBeanEvent;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.service.DownloadResponseListener;
import com.obdatec.zhujianyun.lib.utils.DeviceUtils;
import com.obdatec.zhujianyun.lib.utils.Lg;
import com.obdatec.zhujianyun.lib.utils.NetWorkUtils;
import com.obdatec.zhujianyun.lib.utils.StringUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 *下载
 */

public class DownLoadApkManager {
    private static DownLoadApkManager instance;
    private static final String TAG = DownLoadApkManager.class.getSimpleName();
    /**
     * True only after installApk has started the installer; installCancel resets it when it
     * reports a cancel, and a failed install attempt sets it false.
     */
    public static boolean is_upgrade_app = false;  //是否是升级安装包，还是普通的

    public static DownLoadApkManager getInstance() {
        if (null == instance) {
            instance = new DownLoadApkManager();
        }
        return instance;
    }

    private Map apkdata;

    private boolean isForce;

    /**
     * 启动,下载安装包
     *
     * @param upgrade
     */
    public void downloadApk(UpgradeBeanEvent upgrade, DownloadResponseListener listener) {


        String url = Constant.download_url;

        request(url, listener);
    }

    /**
     * Without network only a toast is shown and the listener is not called. A URL that
     * Request.Builder rejects also returns without notifying the listener. Callbacks from enqueue
     * run on an OkHttp background thread, so listener methods are called off the main thread.
     */
    public static synchronized void request(final String url, final DownloadResponseListener listener) {
        if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
            handleNoNetWork();
            return;
        }

        // Each timeout is 180 seconds; e.g. a read that stalls that long fails the call through
        // onFailure.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .build();
        Request request;
        try {
            request = new Request.Builder()
                    .url(url)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Lg.e(TAG, StringUtils.concat("onFailure == ", e.getMessage()));
                handleFailure(e.getMessage(), listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx reply closes the response and passes its status message to
                    // listener.onError through handleFailure. A successful reply hands the
                    // still-open response to getDownLoadResponse.
                    if (!response.isSuccessful()) {
                        String responseBodyString = response.message();

                        Lg.d(TAG, "onResponse message == " + responseBodyString);
                        response.close();
                        handleFailure(responseBodyString, listener);
                    } else {
                        getDownLoadResponse(response, listener);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取下载响应
     *
     * @param response
     * @param listener
     */
    private static void getDownLoadResponse(Response response, DownloadResponseListener listener) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        File file = new File(Constant.download_apk_path);
        // Creates the download directory if needed; FileOutputStream then overwrites any earlier
        // file with the same name.
        if (!file.exists()) {
            file.mkdirs();
        }
        File apkFile = new File(Constant.download_apk_path, Constant.download_apk_name);
        long total;
        try {
            is = response.body().byteStream();
            total = response.body().contentLength();
            fos = new FileOutputStream(apkFile);
            long sum = 0;
            // onStart fires only once the body stream and output file are open, and onSuccess only
            // after every chunk is written and flushed. Any exception in between goes to onError
            // instead.
            listener.onStart();
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // contentLength is -1 when the size is unknown, so no progress is reported then.
                // Otherwise, e.g. total 10000 and sum 2048 gives 2048/10000*100 = 20.48, cut to
                // 20. onProgress is called for every chunk with the total cast to int and that
                // percentage.
                if (total > 0) {
                    int progress = (int) (sum * 1.0f / total * 100);
                    listener.onProgress((int)total,progress);
                }
            }
            fos.flush();
            listener.onSuccess("下载完成!");
        } catch (Exception e) {
            e.getMessage();
            listener.onError(e.getMessage());
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close; close errors are ignored.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {

            }

        }
    }


    /**
     * apk安装路径
     */
    public String getApkInstallPath() {

        // Same directory and name that getDownLoadResponse writes to, so installApk opens the
        // downloaded file.
        return StringUtils.concat(Constant.download_apk_path, "/", Constant.download_apk_name);
    }

    /**
     * 安装APK文件
     */
    public boolean installApk() {

        try {
            File apkFile = new File(getApkInstallPath());
            if (apkFile.exists()) {
                Uri uri = Uri.fromFile(apkFile);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addCategory(Intent.CATEGORY_DEFAULT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(App.getInstance(), "com.obdatec.zhujianyun" + ".fileprovider", apkFile);  //uri需要转化
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                /* 设置intent的data和Type属性 */
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                App.getInstance().startActivity(install);
                is_upgrade_app = true;
                return true;
            } else {
                is_upgrade_app = false;
                ToastUtil.show("安装包目录异常，请查看！");
                return false;
            }
        } catch (Exception e) {
            is_upgrade_app = false;
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 安装成功后，更新本地versionCode
     */
    public void installSuccess() {

        if (TextUtils.isEmpty(DeviceUtils.getVersionCode())) return;

        String apkCode = App.getVersionCode();

        // Compares App's stored code with DeviceUtils' code. Stored 5 and device 6 stores 6. Both
        // 6 changes nothing. Stored 7 with device 6, or an empty stored value, takes the else
        // branch and stores 6. Non-numeric codes make Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(apkCode) && Integer.valueOf(apkCode) <= Integer.valueOf(DeviceUtils.getVersionCode())) {
            if (Integer.valueOf(DeviceUtils.getVersionCode()) > Integer.valueOf(apkCode)) {
                App.setVersionCode(DeviceUtils.getVersionCode());
                /*--升级成功*/

                Lg.d(TAG, "升级成功");
            }
        } else {
            App.setVersionCode(DeviceUtils.getVersionCode());
        }
    }

    /**
     * 安装取消后，判断本地versionCode
     *
     * @return 是否取消了升级安装
     */

    public boolean installCancel() {

        // Returns true only when both codes still match and installApk set the flag. The flag is
        // then cleared, so a second call returns false.
        if (DeviceUtils.getVersionCode().equals(App.getVersionCode())) {
            if (is_upgrade_app) {
                Lg.d(TAG, "取消安装");
                is_upgrade_app = false;
                return true;
            }

        }
        return false;
    }

    /**
     * The no-network path only logs and toasts; unlike handleFailure it never reaches a listener.
     */
    private static void handleNoNetWork() {
        String msg = "当前网络异常，请查看!";
        Lg.e(TAG, msg);
        ToastUtil.show(msg);
    }

    private static void handleFailure(String err_msg, DownloadResponseListener listener) {
        Lg.e(TAG, "下载失败：" + err_msg);
        postError(err_msg, listener);
    }

    private static void postError(String message, DownloadResponseListener listener) {
        // With a null listener the error is only logged by the caller.
        if (listener != null) {
            listener.onError(message);
        }

    }

}
