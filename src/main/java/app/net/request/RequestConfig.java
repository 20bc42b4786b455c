/*
 * Holds per-request settings: timing and retry values, caching flags, the charset, and the
 * pluggable handlers for headers, parameter signing, response parsing and multipart bodies.
 * Setters return this for chaining, and clone gives a copy that shares its handler objects with
 * the original.
 */
package app.net.request;

import app.net.handler.BaseParamProcessor;
import app.net.handler.DefaultHeaderProvider;
import app.net.handler.DefaultMultipartBuilder;
import app.net.handler.DefaultResponseParser;
import app.net.handler.HeaderProvider;
import app.net.handler.MultipartBuilder;
import app.net.handler.ParamProcessor;
import app.net.handler.ResponseParser;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

public class RequestConfig implements Cloneable {
    public int timeoutMs = 15;
    public int retryCount = 0;
    public int maxRetries = 5;
    public boolean forceNetwork = false;
    public boolean gzipEnabled = true;
    public int priority = 0;
    /**
     * GsonRequest unboxes this in setShouldCache, so it must not be null.
     */
    public Boolean shouldCache = true;
    public String url;
    public String charset = "UTF-8";
    public Object tag;
    public HeaderProvider headerProvider = new DefaultHeaderProvider();
    public ParamProcessor paramProcessor = new BaseParamProcessor();
    public ResponseParser responseParser = new DefaultResponseParser();
    public MultipartBuilder multipartBuilder = new DefaultMultipartBuilder();
    /**
     * Built once from the initial timeoutMs, with one retry and a backoff multiplier of 1.0;
     * changing timeoutMs or maxRetries later does not alter it.
     */
    public RetryPolicy retryPolicy = new DefaultRetryPolicy(timeoutMs, 1, 1.0F);
    public boolean useCache = true;

    public RequestConfig setParamProcessor(ParamProcessor paramProcessor) {
        this.paramProcessor = paramProcessor;
        return this;
    }

    public RequestConfig setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    @Override
    public RequestConfig clone() {
        // The copy is filled field by field rather than through Object.clone, so any new field
        // must be copied here as well; handlers and retryPolicy are shared, not duplicated.
        RequestConfig config = new RequestConfig();
        config.timeoutMs = timeoutMs;
        config.retryCount = retryCount;
        config.maxRetries = maxRetries;
        config.forceNetwork = forceNetwork;
        config.gzipEnabled = gzipEnabled;
        config.priority = priority;
        config.shouldCache = shouldCache;
        config.url = url;
        config.charset = charset;
        config.tag = tag;
        config.headerProvider = headerProvider;
        config.paramProcessor = paramProcessor;
        config.responseParser = responseParser;
        config.multipartBuilder = multipartBuilder;
        config.retryPolicy = retryPolicy;
        config.useCache = useCache;
        return config;
    }

}
