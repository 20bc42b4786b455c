/*
 * Serializable book-list summary of id, name, cover, description and an int dataNum. Strings stay
 * null and dataNum stays 0 until set, and the setters accept any value without checks.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

/**
 * A book list (menu) found by search.
 */
public class BookMenuMd implements Serializable {
    private String id;
    private String name;
    private String imgVertical;
    private String description;
    /**
     * Kept as an int here, while HomeListItemMd holds its dataNum as a String, so moving a value
     * between them needs a conversion.
     */
    private int dataNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDataNum() {
        return dataNum;
    }

    public void setDataNum(int dataNum) {
        this.dataNum = dataNum;
    }
}
