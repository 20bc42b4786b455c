/*
 * Serializable holder for a sub category's name, image string and int count, each stored as given.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class SubCategoryMd implements Serializable {
    private String name;
    private String img;
    /**
     * count is a plain int, so it reads 0 until set and accepts negative values.
     */
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
