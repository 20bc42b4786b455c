/*
 * A Volley request whose URL, headers and parameters come from a RequestConfig and RequestParams.
 * The response body is decoded to text and then either returned as a String or parsed by Gson into
 * responseClass. Both the URL and the parameter map run the config's signer over the shared
 * parameter list, and each result is cached on first call. Parse failures go to the error listener
 * as ParseError.
 */
package app.net.request;

import app.net.StringKey;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class GsonRequest<T> extends Request<T> {
    public String cachedUrl;
    public Map<String, String> cachedParams;
    public final Gson gson;
    public final Response.Listener<T> listener;
    public Class<T> responseClass;
    public RequestParams requestParams;
    public RequestConfig config;

    public GsonRequest(RequestConfig config, RequestParams requestParams,
                       Response.Listener<T> listener, Response.ErrorListener errorListener,
                       Class<T> responseClass) {
        // Volley's first constructor argument is the HTTP method, so config.priority fills that
        // role; the default 0 is GET.
        super(config.priority, config.url, errorListener);
        setRetryPolicy(config.retryPolicy);
        this.config = config;
        this.listener = listener;
        this.requestParams = requestParams;
        gson = new Gson();
        this.responseClass = responseClass;
        setShouldCache(config.shouldCache);
    }

    /**
     * Skips null entries; a later pair with the same key replaces an earlier one.
     */
    public final void addPairs(Map<String, String> headers, ArrayList<StringKey> pairs) {
        if (pairs == null)
            return;
        for (StringKey pair : pairs) {
            if (pair != null)
                headers.put(pair.key, pair.value);
        }
    }

    @Override
    public void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // Puts happen in order: gzip, then the provider, then the request params, so later sources
        // replace earlier ones. Because requestParams.getHeaders() adds Accept-Encoding identity
        // whenever its list lacks that key, its value replaces gzip here.
        if (config.gzipEnabled)
            headers.put("Accept-Encoding", "gzip");
        if (config.headerProvider != null) {
            ArrayList<StringKey> list = config.headerProvider.getHeaders();
            addPairs(headers, list);
        }
        // The first call adds the identity entry, so the second finds it and adds no duplicate.
        if (requestParams.getHeaders() != null) {
            addPairs(headers, requestParams.getHeaders());
        }
        return headers;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        if (cachedParams == null) {
            cachedParams = new HashMap<String, String>();
            // Copying into a HashMap drops the signed order and keeps the last value for a
            // repeated key.
            ArrayList<StringKey> list = config.paramProcessor.addSignature(requestParams);
            for (StringKey pair : list) {
                cachedParams.put(pair.key, pair.value);
            }
        }
        return cachedParams;
    }

    @Override
    public String getUrl() {
        if (cachedUrl == null) {
            // Sig is appended after sorting, so the query ends with &sig=..., for example
            // ?q=x&sig=...
            cachedUrl = config.url + requestParams.toQueryString(config.paramProcessor);
        }
        return cachedUrl;
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        String charset = config.charset;
        try {
            String json = null;
            // Decompression is tried only when the config allows gzip and the response declares
            // it.
            if (config.gzipEnabled && isGzipEncoded(response)) {
                try {
                    byte[] data = gunzip(response.data);
                    json = new String(data, charset);
                } catch (IOException e) {
                    // fall back to the raw body below
                }
            }
            if (json == null) {
                json = new String(response.data, charset);
            }

            // The unchecked cast holds because T is String in this branch.
            if (responseClass == String.class) {
                return (Response<T>) Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
            }
            return Response.success(gson.fromJson(json, responseClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Inflates the whole body into memory using reads of up to 8 KB, so a 20 KB payload needs at
     * least three reads before -1 ends the loop; both streams are closed even if a read fails.
     */
    public byte[] gunzip(byte[] bytes) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        GZIPInputStream gzip = new GZIPInputStream(bis);
        byte[] buf = new byte[8 * 1024];
        int len;
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            while ((len = gzip.read(buf, 0, buf.length)) != -1) {
                bos.write(buf, 0, len);
            }
            byte[] decompressed = bos.toByteArray();
            return decompressed;
        } finally {
            if (bos != null)
                bos.close();
            gzip.close();
        }
    }

    public final boolean isGzipEncoded(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        boolean gzip = false;
        if (headers != null && !headers.isEmpty()) {
            // The header name is matched exactly as written, while the value ignores case, so GZIP
            // also matches.
            if (headers.containsKey("Content-Encoding")) {
                String encoding = headers.get("Content-Encoding");
                gzip = encoding.equalsIgnoreCase("gzip");
            }
        }
        return gzip;
    }
}
