/*
 * Holds four strings for one consult item: title, content, releaseTime and source.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class ConsultDetailsEntity implements Serializable {

    private String title;
    private String content;
    /**
     * A String here, whereas the consult list entities keep releaseTime as a long, so values move
     * between them only with an explicit conversion.
     */
    private String releaseTime;
    private String source;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
