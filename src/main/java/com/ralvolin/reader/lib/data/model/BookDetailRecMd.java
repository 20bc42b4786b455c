/*
 * Serializable book summary with id, name, author, cover, description, score text and a
 * comma-separated category string, each null until set. Its names differ from BookDetailMd
 * (novelId, description and scoreStr against novelCode, described and score), so values are copied
 * between the two field by field.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class BookDetailRecMd implements Serializable {
    private String novelId;
    private String name;
    private String author;
    private String imgVertical;
    private String description;
    private String scoreStr;
    private String category;

    public String getNovelId() {
        return novelId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public String getScoreStr() {
        return scoreStr;
    }

    public void setScoreStr(String scoreStr) {
        this.scoreStr = scoreStr;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Same comma split as the other category and tag helpers: null or "" gives an empty array,
     * "a,b" gives [a, b], spaces are kept, trailing empty pieces are dropped, and each call builds
     * a new array.
     */
    public String[] getCategoryArr() {
        return category == null || category.isEmpty() ? new String[0] : category.split(",");
    }
}
