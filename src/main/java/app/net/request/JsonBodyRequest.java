/*
 * Sends a JSON body instead of form fields, taking the text from the string stored in
 * RequestParams through setUrl.
 */
package app.net.request;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

public class JsonBodyRequest<T> extends GsonRequest<T> {

    public static final String JSON_CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");

    public final String body;

    public JsonBodyRequest(RequestConfig config, RequestParams params, Response.Listener<T> listener, Response.ErrorListener errorListener, Class<T> responseClass) {
        super(config, params, listener, errorListener, responseClass);
        // The body is fixed at construction, so a later setUrl on params does not change it.
        body = params.getUrl();
    }

    @Override
    public String getBodyContentType() {
        return JSON_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // Encoded as UTF-8 to match the declared content type; a null body sends no payload.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
            return null;
        }
    }

    /**
     * The older post-body methods delegate here, so both Volley paths send the same content.
     */
    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    @Override
    public byte[] getPostBody() {
        return getBody();
    }
}
