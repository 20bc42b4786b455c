// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): an OkHttp interceptor that sends every request
// to the global domain it was given (scheme, host and port; the path is kept).
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private volatile HttpUrl mGlobalDomain;
    private boolean mDebug;
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void setGlobalDomain(String globalDomain) {
        // An unparsable URL gives null here, and requests then go out unchanged. The library
        // rejects such a URL with an exception.
        mGlobalDomain = HttpUrl.parse(globalDomain);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    private Request processRequest(Request request) {
        HttpUrl domain = mGlobalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
        if (mDebug) {
            Log.d("RetrofitUrlManager", "New Url is { " + url + " }, Old Url is { " + request.url() + " }");
        }
        return request.newBuilder().url(url).build();
    }
}
