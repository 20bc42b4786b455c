/*
 * Bundles title, url, video id and video path strings for a video upload request, each set and
 * read as is.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class UploadVideoCanShuEntity implements Serializable {

    private String title;
    private String url;
    /**
     * Independent of url and videoPath; each of the four fields must be set on its own.
     */
    private String videoId;
    private String videoPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
