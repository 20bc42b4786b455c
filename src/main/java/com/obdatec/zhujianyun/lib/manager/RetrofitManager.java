/*
 * Builds the app's Retrofit clients and the OkHttp stack under them: a 100 MB disk cache,
 * 20-second timeouts, header injection, API error checks and body logging. getDefault and
 * getDefaultWeather store the Context and return a per-URL instance. That instance's constructor
 * calls builderOkhttpClient once, and create turns a service interface into a proxy on that
 * client. App supplies the user token and device id, and they are read again on every request.
 */
package com.obdatec.zhujianyun.lib.manager;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.utils.MobileInfoUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One instance exists per base URL, each created lazily by its holder class. The Context given to
 * getDefault or getDefaultWeather is kept in a static field and read only when that holder first
 * builds its client. So only the first caller's application Context reaches UserAgentInterceptor.
 */
public class RetrofitManager {

    private Retrofit retrofit;
    private File file;
    private File cacheFile;
    private static Context context;

    public static RetrofitManager getDefault(Context ctx) {
        context = ctx;
        return SingleHolder.INSTANCE;
    }

    public static RetrofitManager getDefaultWeather(Context ctx) {
        context = ctx;
        return SingleHolderWeather.INSTANCE;
    }

    private RetrofitManager(String baseurl) {
        // RetrofitUrlManager.with receives the OkHttp builder before build, so its URL handling
        // becomes part of the client. Gson converts bodies, and the RxJava2 adapter lets service
        // methods return reactive types.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseurl)
                .client(RetrofitUrlManager.getInstance().with(builderOkhttpClient()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private OkHttpClient buildOkhttpClient() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdPath = Environment.getExternalStorageDirectory();
            file = new File(sdPath.getAbsolutePath() + File.separator + ".img");
            if (!file.exists()) {
                file.mkdirs();
            }
            cacheFile = new File(sdPath.toString(), "cache");
        }
        int cacheSize = 100 * 1024 * 1024;
        Cache cache = new Cache(file, cacheSize);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger())
                .setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .cache(cache)
                .retryOnConnectionFailure(true)
                .addInterceptor(new UserAgentInterceptor(context.getApplicationContext()))
                .addInterceptor(new HandlerErrorInterceptor())
                .addNetworkInterceptor(interceptor);
        return builder.build();
    }

    private OkHttpClient.Builder builderOkhttpClient() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdPath = Environment.getExternalStorageDirectory();
            file = new File(sdPath.getAbsolutePath() + File.separator + ".img");
            if (!file.exists()) {
                file.mkdirs();
            }
            cacheFile = new File(sdPath.toString(), "cache");
        } else {
            // Without mounted external storage the cache falls back to the app's own cache
            // directory, so Cache gets a non-null directory in both branches.
            file = new File(context.getCacheDir(), ".img");
        }
        // 100 * 1024 * 1024 = 104,857,600 bytes, and OkHttp evicts the least recently used entries
        // once the directory grows past this size.
        int cacheSize = 100 * 1024 * 1024;
        Cache cache = new Cache(file, cacheSize);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger())
                .setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added. UserAgentInterceptor adds headers
        // first, and HandlerErrorInterceptor then sees each response. The logger is a network
        // interceptor, so it sees the final headers and every retry. UserAgentInterceptor keeps
        // the application context, so any Context may come first and no screen is held.
        builder.readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .cache(cache)
                .retryOnConnectionFailure(true)
                .addInterceptor(new UserAgentInterceptor(context.getApplicationContext()))
                .addInterceptor(new HandlerErrorInterceptor())
                .addNetworkInterceptor(interceptor);
        // Returns the builder rather than a built client, so the constructor can hand it to
        // RetrofitUrlManager first.
        return builder;
    }

    /**
     * The JVM initializes each holder class on its first access. Each URL's instance is therefore
     * built once, even when several threads ask at the same time, and not before it is first
     * requested.
     */
    private static class SingleHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager(Constant.getBaseUrl());
    }

    private static class SingleHolderWeather {
        private static final RetrofitManager INSTANCE = new RetrofitManager(Constant.getWeatherUrl());
    }

    /**
     * Every proxy returned shares this instance's client, cache and interceptors.
     */
    public <T> T create(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * Receives each line the logging interceptor emits, one header or body line per call, at BODY
     * level.
     */
    private class HttpLogger implements HttpLoggingInterceptor.Logger {
        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            if (message.startsWith("--> POST")) {
                mMessage.setLength(0);
            }
            // keep the user token out of the log
            if (message.startsWith("Authorization:")) {
                return;
            }
            // All other lines, request and response bodies included, go to JsonUtil.printJson.
            JsonUtil.printJson(message);
        }
    }

    private class UserAgentInterceptor implements Interceptor {
        private Context appContext;

        private UserAgentInterceptor(Context appContext) {
            this.appContext = appContext;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {

            // Rebuilds the request with the same method and body and then adds headers. addHeader
            // appends, so a header the service already set is sent twice rather than replaced.
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();
            requestBuilder.method(originalRequest.method(), originalRequest.body());
            // Authorization is added only when the token contains at least one non-digit
            // character, so a token made of digits alone is not sent.
            if (!TextUtils.isDigitsOnly(App.getUserToken())) {
                requestBuilder.addHeader("Authorization", App.getUserToken());
            }
            requestBuilder.addHeader("appversion", MobileInfoUtils.getVersionCode(appContext) + "")
                    .addHeader("channel", getValueEncoded(MobileInfoUtils.getUmengChannelName(appContext)))
                    .addHeader("deviceUUID", App.getDeviceToken())
                    .addHeader("platform", "android");

            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Makes a value usable as an HTTP header. Null becomes the text "null", newlines are removed,
     * and if any character remains that is a control character or not plain ASCII, the whole value
     * is URL-encoded as UTF-8. For example, "guanwang" passes unchanged, "guanwang\n" becomes
     * "guanwang", and a channel name with Chinese characters comes back percent-encoded. If the
     * encoding fails, an empty string is returned.
     */
    private static String getValueEncoded(String value) {
        if (value == null) return "null";
        value = value.replace("\n", "");
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            // The loop stops at the first such character and encodes the entire string, not only
            // that character.
            if (c <= '\u001f' || c >= '\u007f') {
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }
        return value;
    }

    /**
     * Treats a response as failed when its JSON body says so, by throwing ApiResultException out
     * of the chain. If the body is not a JSON object, or lacks a field the throw reads, the
     * JSONException is only printed and the response goes on unchanged.
     */
    private class HandlerErrorInterceptor extends ResponseBodyInterceptor {

        @Override
        public Response intercept(Response response, String url, String content) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                // For example, {"errCode":5,"errMsg":"x","status":1} throws with code 5. A body
                // without errCode reads as -1 here and reaches the throw, whose getInt call on
                // that missing key then raises JSONException.
                int errCode = jsonObject.optInt("errCode", -1);
                if (errCode != 0) {
                    throw new ApiResultException(jsonObject.getInt("errCode"), jsonObject.getString("errMsg"), jsonObject.getInt("status"));
                }

                if (jsonObject.has("data")) {

                    // getString returns the data value as text and JSONTokener parses it again. An
                    // array therefore comes back as JSONArray, while objects, strings and numbers
                    // skip the check below.
                    Object valueObject = new JSONTokener(jsonObject.getString("data")).nextValue(); //data 数据
                    //根据数据类型判断数据是对象还是数组
                    if (valueObject instanceof JSONArray) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        //array
                        if (dataArray.length() == 0) {
                            throw new ApiResultException(jsonObject.getInt("errCode"), jsonObject.getString("errMsg"), jsonObject.getInt("status"));

                        }

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        }
    }
}
