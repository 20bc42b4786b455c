/*
 * Serializable banner entry with an image, an int jumpType and three strings (novelCode, data,
 * authorId). Nothing here decides which of the strings a tap uses, every field stays null or 0
 * until set, and the setters accept any value, including null.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class HomeBannerItemMd implements Serializable {
    private String img;
    private int jumpType;
    private String novelCode;
    private String data;
    private String authorId;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getNovelCode() {
        return novelCode;
    }

    public void setNovelCode(String novelCode) {
        this.novelCode = novelCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }
}
