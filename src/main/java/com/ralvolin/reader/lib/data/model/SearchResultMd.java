/*
 * Serializable holder for one search hit: a code, a name, a vertical image string, a
 * comma-separated category string and three int fields, bookType, state and jumpType, that are 0
 * until set. Getters and setters store and return values with no checks.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class SearchResultMd implements Serializable {
    private String novelCode;
    private String name;
    private String imgVertical;
    private String category;
    private int bookType;
    private int state;
    private int jumpType;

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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * Returns an empty array for null or "", otherwise splits on commas: "x,y" yields ["x","y"], a
     * trailing comma adds nothing and spaces are not trimmed.
     */
    public String[] getCategoryArr() {
        return category == null || category.isEmpty() ? new String[0] : category.split(",");
    }
}
