/*
 * Lazily builds and caches process-wide OkHttp clients: a plain one, and one whose TLS socket
 * factory and trust manager come from the config's responseParser. Each getter builds its value
 * only while the static field is still null. The RequestConfig passed on later calls is ignored,
 * so the first caller's timeouts stay in force. Each timeout is set to requestConfig.timeoutMs
 * read as seconds.
 */
package app.net;

import app.net.request.RequestConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpHolder {
    public volatile static OkHttpClient sslClient;
    public volatile static OkHttpClient plainClient;
    /**
     * Kept separately from sslClient so callers can take the preconfigured TLS builder and add
     * their own settings before building.
     */
    public volatile static OkHttpClient.Builder sslBuilder;

    public static OkHttpClient getPlainClient(RequestConfig requestConfig) {
        if (plainClient == null) {
            plainClient = new OkHttpClient.Builder()
                    .readTimeout(requestConfig.timeoutMs, TimeUnit.SECONDS)
                    .connectTimeout(requestConfig.timeoutMs, TimeUnit.SECONDS)
                    .writeTimeout(requestConfig.timeoutMs, TimeUnit.SECONDS)
                    .build();
        }
        return plainClient;
    }

    public static OkHttpClient.Builder getSslBuilder(RequestConfig requestConfig) {
        if (sslBuilder == null) {
            // The builder is created once. Callers that receive it share the same instance, so a
            // setting one caller adds is seen by every later build from it.
            sslBuilder = new OkHttpClient.Builder()
                    .readTimeout(requestConfig.timeoutMs, TimeUnit.SECONDS)
                    .connectTimeout(requestConfig.timeoutMs, TimeUnit.SECONDS)
                    .writeTimeout(requestConfig.timeoutMs, TimeUnit.SECONDS)
                    .sslSocketFactory(requestConfig.responseParser.getSocketFactory(), requestConfig.responseParser.getTrustManager());
        }
        return sslBuilder;
    }

    public static OkHttpClient getSslClient(RequestConfig requestConfig) {
        if (sslClient == null) {
            // Goes through getSslBuilder, so asking for sslClient first also creates and caches
            // sslBuilder.
            sslClient = getSslBuilder(requestConfig).build();
        }
        return sslClient;
    }
}
