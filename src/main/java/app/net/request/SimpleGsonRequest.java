/*
 * Adds nothing to GsonRequest: it only forwards its arguments and serves as the parent of
 * MultipartRequest.
 */
package app.net.request;

import com.android.volley.Response;

public class SimpleGsonRequest<T> extends GsonRequest<T> {
    public SimpleGsonRequest(RequestConfig config, RequestParams requestParams, Response.Listener<T> listener,
                             Response.ErrorListener errorListener, Class<T> responseClass) {
        super(config, requestParams, listener, errorListener, responseClass);
    }
}
