/*
 * Performs one asynchronous HTTP GET and reports either the response body or an error message to a
 * SimpleHttpResponseListener. With no network it shows a toast and returns without calling the
 * listener. Otherwise each call builds its own OkHttpClient and enqueues the request, so results
 * arrive later on OkHttp's callback thread rather than on the caller's thread. Transport failures,
 * non-2xx responses and body read errors all end in listener.onError, and a null listener is
 * tolerated on every path.
 */
package com.obdatec.zhujianyun.lib.manager.wxmanager;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.lib.utils.Lg;
import com.obdatec.zhujianyun.lib.utils.NetWorkUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RestDataSourceTest {
    private static final String TAG = RestDataSourceTest.class.getSimpleName();

    /**
     * synchronized on the class covers only the network check, the client build and the enqueue;
     * the request itself runs later, so calls are not serialized end to end.
     */
    public static synchronized void request(String url, final SimpleHttpResponseListener listener) {
        if (!NetWorkUtils.isNetworkAvailable(App.getContext())) {
            //提示网络错误
            handleNoNetWork();
            return;
        }
        //1.设置超时时间
        OkHttpClient client = new OkHttpClient();
        // Each call gets a fresh client with 180-second limits on connecting, writing and reading.
        client = client.newBuilder().connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .build();
        //2.构建request对象 封装请求相关信息
        Request request;
        // A malformed url makes Request.Builder throw; the exception is printed and the listener
        // is never called.
        try {
            //创建一个请求
            request = new Request.Builder()
                    .url(url)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //3.构建call对象 添加进任务队列进行请求
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Lg.i(TAG, "onFailure == " + e.getMessage());
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
            }

            /**
             *
             * @param call 任务队列
             * @param response 返回结果
             */
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // isSuccessful covers status codes 200 to 299, and string() reads the whole
                    // body and closes it.
                    if (response.isSuccessful()) {//请求成功
                        //成功
                        String json = response.body().string();
                        Lg.i(TAG, "onResponse json == " + json);
                        if (listener != null) {
                            listener.onSuccess(json);
                        }
                    } else {//请求失败
                        String message = response.message();
                        // The error response is closed explicitly because its body is never read.
                        response.close();
                        Lg.i(TAG, "onResponse message == " + message);
                        handleFailure(message, listener);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure while reading the body also reaches the listener's onError.
                    postError(e.getMessage(), listener);
                }
            }
        });
    }

    //网络错误
    private static void handleNoNetWork() {
        Lg.e(TAG, "网络错误");
        ToastUtil.show("网络错误");
    }

    //接口请求错误
    private static void handleFailure(String message, SimpleHttpResponseListener listener) {
        Lg.e(TAG, "接口请求失败：" + message);
        postError(message, listener);
    }

    private static void postError(String message, SimpleHttpResponseListener listener) {
        if (listener != null) {
            listener.onError(message);
        }
    }
}
