/*
 * Serializable holder for three strings from a video upload result: the request id, the media id
 * and the job id, each with a plain getter and setter.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class UploadVideoEntity implements Serializable {
    private String RequestId;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getMediaId() {
        return MediaId;
    }

    public void setMediaId(String mediaId) {
        MediaId = mediaId;
    }

    public String getJobId() {
        return JobId;
    }

    public void setJobId(String jobId) {
        JobId = jobId;
    }

    private String MediaId;
    private String JobId;
}
