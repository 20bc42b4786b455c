/*
 * Serializable holder for the four strings of a video upload response: video id, upload address,
 * request id and upload auth. Each has a plain getter and setter with no checks, so values that
 * are never set stay null.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class AliAuthAndPathEntity implements Serializable {
    private String VideoId;

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getUploadAddress() {
        return UploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        UploadAddress = uploadAddress;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    private String UploadAddress;
    private String RequestId;
    public String getUploadAuth() {
        return UploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        UploadAuth = uploadAuth;
    }

    private String UploadAuth;
}
