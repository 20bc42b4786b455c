/*
 * Holds a single content string with a getter and a setter.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class FeedBackCanShuEntity implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
