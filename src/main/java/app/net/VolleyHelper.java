/*
 * Wraps a single Volley RequestQueue that sends over an OkHttpStack, plus the RequestConfig given
 * to init. RequestBuilder takes a private copy of that config, collects the URL, method, params,
 * tag, cache mode and listener, then builds a typed request once in prepareRequest. send enqueues
 * the request and reports through the listener. execute enqueues it and blocks on a RequestFuture
 * for the result.
 */
package app.net;

import app.net.request.DefaultResponseListener;
import app.net.request.GsonRequest;
import app.net.request.JsonBodyRequest;
import app.net.request.MultipartRequest;
import app.net.request.RequestConfig;
import app.net.request.RequestParams;
import app.net.request.SimpleGsonRequest;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.RequestFuture;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Holds process-wide static state. init must run before getRequestQueue or before any
 * RequestBuilder is created, because the builder copies config when it is constructed.
 */
public class VolleyHelper {
    /**
     * Set only by init. getRequestQueue throws until then.
     */
    public static RequestQueue requestQueue;
    /**
     * The shared template that every RequestBuilder clones. execute also reads timeoutMs from here
     * rather than from the builder's copy.
     */
    public static RequestConfig config;

    public static RequestConfig getConfig() {
        return config;
    }

    /**
     * Throws rather than creating a queue lazily, because building one needs a Context that only
     * init receives.
     */
    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }
        return requestQueue;
    }

    public static void init(Context context, RequestConfig requestConfig) {
        // The stack is given requestConfig directly, before config is assigned.
        requestQueue = newRequestQueue(context, new OkHttpStack(requestConfig));
        config = requestConfig;
    }

    public static RequestQueue newRequestQueue(Context context, HttpStack httpStack) {
        // Responses are cached in an "OkVolley" subdirectory of the app's cache dir.
        File cacheDir = new File(context.getCacheDir(), "OkVolley");
        // A null stack falls back to Volley's HurlStack.
        HttpStack stack = httpStack == null ? new HurlStack() : httpStack;
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // Starts the cache and network dispatcher threads. Without this call, added requests would
        // sit in the queue and never run.
        queue.start();
        return queue;
    }

    /**
     * Cancels every queued request whose tag equals obj. This goes through getRequestQueue, so it
     * throws before init.
     */
    public static void cancelAll(Object obj) {
        getRequestQueue().cancelAll(obj);
    }

    /**
     * 请求构建器
     */
    public static class RequestBuilder<T> {
        /**
         * Cloned at construction, so per-request changes such as setUrl never touch the shared
         * config. If init has not run, getConfig returns null and constructing a builder throws.
         */
        public RequestConfig requestConfig = getConfig().clone();
        public Class<T> responseClass;
        /**
         * Passed to the request constructor as its params. setRetryPolicy, setParams and
         * setTag(RequestParams) all write this field, and the last call wins.
         */
        public RequestParams retryPolicy;
        public DefaultResponseListener<T> listener;
        public GsonRequest<T> request;
        public int method;

        public static <T> RequestBuilder<T> of(Class<T> responseClass) {
            return new RequestBuilder<T>().setResponseClass(responseClass);
        }

        public final RequestBuilder<T> setResponseClass(Class<T> responseClass) {
            this.responseClass = responseClass;
            return this;
        }

        public RequestBuilder<T> setRetryPolicy(RequestParams retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * The cache mode is stored in priority. prepareRequest later derives shouldCache from it
         * if shouldCache is still null.
         */
        public RequestBuilder<T> setCacheMode(int cacheMode) {
            requestConfig.priority = cacheMode;
            // Mode 1 switches caching off at once. For example, setCacheMode(2) leaves shouldCache
            // null, and prepareRequest then sets it to false because priority is not 0.
            if (cacheMode == 1) {
                requestConfig.shouldCache = false;
            }
            return this;
        }

        public RequestBuilder<T> setUrl(String url) {
            requestConfig.url = url;
            return this;
        }

        public RequestBuilder<T> setTag(Object tag) {
            requestConfig.tag = tag;
            return this;
        }

        /**
         * A RequestParams tag is also used as the request params, so setParams after this would
         * replace the params but keep the tag.
         */
        public RequestBuilder<T> setTag(RequestParams params) {
            this.retryPolicy = params;
            return setTag((Object) params);
        }

        public RequestBuilder<T> setParams(RequestParams params) {
            this.retryPolicy = params;
            return this;
        }

        public RequestBuilder<T> setMethod(int method) {
            this.method = method;
            return this;
        }

        /**
         * A null future routes both callbacks to the listener. The request is built at most once
         * per builder.
         */
        public void send() {
            prepareRequest(null);
            getRequestQueue().add(request);
        }

        public RequestBuilder<T> setListener(DefaultResponseListener<T> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The request is built only on the first call. Later calls reuse it and only repeat the
         * onStart notification.
         */
        public final RequestBuilder<T> prepareRequest(RequestFuture<T> requestFuture) {
            if (request == null) {
                // Without explicit params, the request gets an empty RequestParams.
                if (retryPolicy == null) {
                    retryPolicy = new RequestParams();
                }
                // Applies only when neither the cloned config nor setCacheMode decided caching:
                // priority 0 caches, any other value does not.
                if (requestConfig.shouldCache == null) {
                    if (requestConfig.priority == 0) {
                        requestConfig.shouldCache = true;
                    } else {
                        requestConfig.shouldCache = false;
                    }
                }
                // Without a response class the body is delivered as a String. The cast is
                // unchecked, so a caller declaring a different T gets a ClassCastException where
                // it uses the result.
                Class<T> responseClass = (this.responseClass == null ? (Class<T>) String.class : this.responseClass);
                DefaultResponseListener<T> listener = this.listener;
                if (listener == null) {
                    listener = new DefaultResponseListener<>();
                }
                Response.ErrorListener errorListener;
                Response.Listener<T> successListener;
                // With a future, both outcomes complete the future, and the listener receives only
                // onStart.
                if (requestFuture != null) {
                    errorListener = requestFuture;
                    successListener = requestFuture;
                } else {
                    successListener = listener;
                    errorListener = listener;
                }
                // Volley's Method.GET is 0, so a builder that never calls setMethod builds a
                // SimpleGsonRequest.
                if (this.method == Request.Method.POST) {
                    request = new JsonBodyRequest<T>(requestConfig, retryPolicy, successListener, errorListener, responseClass);
                } else if (this.method == Request.Method.GET) {
                    request = new SimpleGsonRequest<>(requestConfig, retryPolicy, successListener, errorListener, responseClass);
                } else {
                    // Every method other than POST and GET, for example PUT, produces a multipart
                    // request.
                    request = new MultipartRequest<T>(requestConfig, retryPolicy, successListener, errorListener, responseClass);
                }
                // This tag is what cancelAll matches against.
                request.setTag(requestConfig.tag);
                // The URL is checked only after the request object has been assigned to the
                // request field.
                if (TextUtils.isEmpty(requestConfig.url)) {
                    throw new RuntimeException("Request url is empty");
                }
            }
            // Checks the builder's field, so when the default listener was created locally,
            // onStart is not called.
            if (listener != null) {
                listener.onStart();
            }
            return this;
        }

        /**
         * Blocks the calling thread. Volley delivers results on the main thread, so calling this
         * from the main thread would wait out the full timeout.
         */
        public T execute() {
            RequestFuture<T> future = RequestFuture.newFuture();
            prepareRequest(future);
            getRequestQueue().add(request);
            try {
                // Waits at most the global config's timeoutMs, read as seconds. For example, 30
                // waits up to 30 s.
                return future.get(getConfig().timeoutMs, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException cleared, so the
                // caller's thread still sees the interruption.
                Thread.currentThread().interrupt();
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null covers timeout, interruption and request errors alike, so a caller cannot tell
            // these failures from each other by the return value.
            return null;
        }
    }
}
