/*
 * Uploads a multipart body built from the request parameters by the config's MultipartBuilder.
 */
package app.net.request;

import app.net.handler.MultipartBuilder;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.entity.mime.MultipartEntity;

public class MultipartRequest<T> extends SimpleGsonRequest<T> {
    public MultipartEntity multipart;
    public MultipartBuilder multipartBuilder;

    public MultipartRequest(RequestConfig config, RequestParams requestParams,
                            Response.Listener<T> listener,
                            Response.ErrorListener errorListener, Class<T> responseClass) {
        super(config, requestParams, listener, errorListener, responseClass);
        multipartBuilder = config.multipartBuilder;
        // The entity is built once here, so parameters added after construction are not part of
        // the upload.
        multipart = multipartBuilder.build(requestParams);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The whole entity is written into memory before sending, so the buffer grows to the full
        // upload size.
        byte[] result = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // A write failure is reported as an error instead of sending a partial body.
        try {
            multipart.writeTo(os);
        } catch (IOException e) {
            throw new AuthFailureError("Failed to write multipart body", e);
        }
        result = os.toByteArray();
        return result;
    }

    @Override
    public String getBodyContentType() {
        // This content type carries the multipart boundary, which must match the one written into
        // the body by getBody.
        return multipart.getContentType().getValue();
    }

}
