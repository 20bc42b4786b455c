package app.net.handler;

import app.net.request.RequestParams;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * Builds the body of a multipart request from its parameters.
 */
public interface MultipartBuilder {
    MultipartEntity build(RequestParams params);
}
