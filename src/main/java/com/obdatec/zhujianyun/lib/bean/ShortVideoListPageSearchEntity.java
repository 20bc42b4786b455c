/*
 * Describes one short video in a search page: id, url, path, uploader nickname, small head image
 * and a praise count, all set and read without logic.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class ShortVideoListPageSearchEntity implements Serializable {

    private String id;
    /**
     * The url and path are independent fields; setting one never fills in the other.
     */
    private String url;
    private String path;
    private String headSmallImg;
    private String nickname;
    /**
     * Primitive int, so an unset count reads 0.
     */
    private int praiseNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHeadSmallImg() {
        return headSmallImg;
    }

    public void setHeadSmallImg(String headSmallImg) {
        this.headSmallImg = headSmallImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
