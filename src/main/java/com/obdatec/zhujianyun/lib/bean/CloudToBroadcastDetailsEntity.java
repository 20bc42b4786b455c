/*
 * Flat Serializable holder for one entry: id, title, video and cover image strings, a description
 * text field, and two int counters, count and collect. It has only accessors and does no checks.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class CloudToBroadcastDetailsEntity implements Serializable {

    private String id;
    private String title;
    private String video;
    private String coverImage;
    /**
     * The getter and setter follow this field's spelling, so the bean property is named
     * describetion.
     */
    private String describetion;
    /**
     * An int that reads 0 until set; the setter accepts any value, negative ones included.
     */
    private int count;
    /**
     * An int like count: it defaults to 0 and is stored as given.
     */
    private int collect;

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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getDescribetion() {
        return describetion;
    }

    public void setDescribetion(String describetion) {
        this.describetion = describetion;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
