/*
 * Gives the request's own multipart entity, or builds UTF-8 text parts from the parameters in list
 * order.
 */
package app.net.handler;

import app.net.StringKey;
import app.net.request.RequestParams;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;

import java.nio.charset.Charset;

/**
 * The request's own multipart entity when it has one, otherwise one text part per parameter.
 */
public class DefaultMultipartBuilder implements MultipartBuilder {
    @Override
    public MultipartEntity build(RequestParams params) {
        if (params.getMultipart() != null) {
            return params.getMultipart();
        }
        MultipartEntity entity = new MultipartEntity();
        try {
            for (StringKey pair : params.getParams()) {
                // A null value becomes an empty part, so the key is still sent.
                entity.addPart(pair.key, new StringBody(pair.value == null ? "" : pair.value, Charset.forName("UTF-8")));
            }
        } catch (Exception e) {
            // A failure stops adding parts, and the entity built so far is still returned.
            e.printStackTrace();
        }
        return entity;
    }
}
