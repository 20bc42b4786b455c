/*
 * Plain serializable holder for one ranked book entry: a code, a name, a vertical image string, a
 * label and an int type. Each value is read and written through a matching getter and setter with
 * no checks, so any value, null included, is stored as given.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class HomeRankItemMd implements Serializable {
    private String novelCode;
    private String name;
    private String imgVertical;
    private String label;
    /**
     * type is a primitive int, so it reads 0 until set.
     */
    private int type;

    public String getNovelCode() {
        return novelCode;
    }

    public void setNovelCode(String novelCode) {
        this.novelCode = novelCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgVertical() {
        return imgVertical;
    }

    public void setImgVertical(String imgVertical) {
        this.imgVertical = imgVertical;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
