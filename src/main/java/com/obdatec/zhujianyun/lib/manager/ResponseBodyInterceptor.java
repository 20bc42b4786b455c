/*
 * Lets subclasses see each response body as text without consuming it. The whole body is buffered,
 * a copy of that buffer is decoded, and the untouched response is passed to the abstract
 * intercept.
 */
package com.obdatec.zhujianyun.lib.manager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * 读出响应体文本（不消耗响应体）交给 intercept(response, url, content)；
 * 没有响应体或响应体为空时原样返回。
 */
abstract class ResponseBodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String url = chain.request().url().toString();
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // A contentLength of -1 means the length is unknown, and that case still goes on to be
        // read.
        if (body == null || body.contentLength() == 0) {
            return response;
        }
        BufferedSource source = body.source();
        // Pulls the entire body into the buffer so the clone below holds all of it.
        source.request(Long.MAX_VALUE);
        MediaType contentType = body.contentType();
        // The charset comes from Content-Type, with UTF-8 as the default.
        Charset charset = contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8);
        // Cloning reads a copy, which leaves the buffered bytes in place for the code downstream.
        String content = source.getBuffer().clone().readString(charset);
        return intercept(response, url, content);
    }

    public abstract Response intercept(Response response, String url, String content);
}
