/*
 * Holds one course record, with an id, title, cover image and creation time, each read and written
 * through plain accessors with no checks.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class MySelectUserCollectCourseEntity implements Serializable {

    private String id;
    private String title;
    private String coverImage;
    /**
     * A long that reads 0 when unset, with no unit attached.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
