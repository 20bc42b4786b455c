/*
 * Serializable item with one broad set of fields. It covers book data (novelId, name, author,
 * description, covers, category), a corner badge (icon url, colour, title), layout numbers (type,
 * jumpType, sort, weight), list data (dataNum, albumCode, parentId, parentName) and two nested
 * lists. Nothing here fills or checks the fields by type. Every getter returns the stored value,
 * so strings and lists are null and ints are 0 until set.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a home square: a book, a rank, a list or an author, by type.
 */
public class HomeListItemMd implements Serializable {
    private String novelId;
    private String name;
    private String author;
    private String authorId;
    private String description;
    private String imgVertical;
    private String imgHorizontal;
    /**
     * The three corner fields are independent strings, and nothing here requires them to be set
     * together.
     */
    private String cornerIconUrl;
    private String cornerColor;
    private String cornerTitle;
    private String category;
    private int type;
    private int jumpType;
    /**
     * sort and weight are stored and returned as given; no code here orders items by them.
     */
    private int sort;
    private int weight;
    /**
     * dataNum is a String here, while BookMenuMd keeps dataNum as an int, so copying a value
     * between the two needs a conversion.
     */
    private String dataNum;
    private String albumCode;
    private String parentId;
    private String parentName;
    /**
     * Both list getters return the stored list itself, not a copy, so adding to it or removing
     * from it changes this item. A list that was never set stays null, so callers must check
     * before iterating.
     */
    private ArrayList<HomeRankItemMd> rankItemMds;
    private ArrayList<HomeUserInfoMd> userInfos;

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

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgVertical() {
        return imgVertical;
    }

    public void setImgVertical(String imgVertical) {
        this.imgVertical = imgVertical;
    }

    public String getImgHorizontal() {
        return imgHorizontal;
    }

    public void setImgHorizontal(String imgHorizontal) {
        this.imgHorizontal = imgHorizontal;
    }

    public String getCornerIconUrl() {
        return cornerIconUrl;
    }

    public void setCornerIconUrl(String cornerIconUrl) {
        this.cornerIconUrl = cornerIconUrl;
    }

    public String getCornerColor() {
        return cornerColor;
    }

    public void setCornerColor(String cornerColor) {
        this.cornerColor = cornerColor;
    }

    public String getCornerTitle() {
        return cornerTitle;
    }

    public void setCornerTitle(String cornerTitle) {
        this.cornerTitle = cornerTitle;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getDataNum() {
        return dataNum;
    }

    public void setDataNum(String dataNum) {
        this.dataNum = dataNum;
    }

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public ArrayList<HomeRankItemMd> getRankItemMds() {
        return rankItemMds;
    }

    public void setRankItemMds(ArrayList<HomeRankItemMd> rankItemMds) {
        this.rankItemMds = rankItemMds;
    }

    public ArrayList<HomeUserInfoMd> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(ArrayList<HomeUserInfoMd> userInfos) {
        this.userInfos = userInfos;
    }

    /**
     * Splits category on commas without trimming: null or "" gives an empty array, "a,b" gives [a,
     * b], and "a, b" keeps " b". Trailing empty pieces are dropped, so "a," gives [a], and a new
     * array is built on each call.
     */
    public String[] getCategoryArr() {
        return category == null || category.isEmpty() ? new String[0] : category.split(",");
    }
}
