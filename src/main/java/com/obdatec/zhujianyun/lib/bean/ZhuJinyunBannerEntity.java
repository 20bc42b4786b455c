/*
 * Pairs a url with a link string for one banner entry; neither value is checked or parsed.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class ZhuJinyunBannerEntity implements Serializable {

    private String url;
    private String link;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
