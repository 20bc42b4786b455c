/*
 * Runs each Volley request as a synchronous OkHttp call and converts the reply back to Volley's
 * HttpResponse. The client comes from OkHttpHolder per request, chosen by URL scheme with the
 * stored config; headers are merged, then the method and body are mapped.
 */
package app.net;

import app.net.request.RequestConfig;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's transport over OkHttp: https requests use the shared TLS client, others the plain one.
 */
public class OkHttpStack extends BaseHttpStack {

    public final RequestConfig config;

    public OkHttpStack(RequestConfig config) {
        this.config = config;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        String url = request.getUrl();
        // A URL not starting with the exact lowercase text https gets the plain client.
        OkHttpClient client = url.startsWith("https")
                ? OkHttpHolder.getSslClient(config) : OkHttpHolder.getPlainClient(config);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        // Copied so the request's map stays unchanged; additionalHeaders go in last, so their
        // value wins on a duplicate name.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        int method = request.getMethod();
        // DEPRECATED_GET_OR_POST is sent as GET with no body.
        if (method == Request.Method.GET || method == Request.Method.DEPRECATED_GET_OR_POST) {
            builder.get();
        } else if (method == Request.Method.HEAD) {
            builder.head();
        } else {
            // The body is read only for methods that send one: for GET, Volley would build it
            // from the parameters, which are in the URL already.
            byte[] body = request.getBody();
            // A null body becomes empty bytes because OkHttp rejects POST, PUT and PATCH without a
            // body.
            RequestBody requestBody = RequestBody.create(body == null ? new byte[0] : body,
                    MediaType.parse(request.getBodyContentType()));
            // Any other method code, OPTIONS and TRACE included, is sent as POST.
            builder.method(method == Request.Method.PUT ? "PUT"
                    : method == Request.Method.DELETE ? "DELETE"
                    : method == Request.Method.PATCH ? "PATCH" : "POST", requestBody);
        }
        Response response = client.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // An unknown length comes back as -1 and the long is cast to int; the body stream is left
        // open for Volley to read.
        return new HttpResponse(response.code(), responseHeaders, (int) responseBody.contentLength(), responseBody.byteStream());
    }
}
