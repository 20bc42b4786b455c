/*
 * Serializable holder for a request id, a play URL and a title, each with a plain getter and
 * setter; values that are never set stay null.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class PlayInfoToAlEntity implements Serializable {

    private String RequestId;
    private String PlayURL;
    private String title;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getPlayURL() {
        return PlayURL;
    }

    public void setPlayURL(String playURL) {
        PlayURL = playURL;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
