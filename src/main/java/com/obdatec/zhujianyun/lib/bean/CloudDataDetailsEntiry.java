/*
 * Holds the details of one item. Besides the id, name, cover image and introduction strings, it
 * carries a nullable Integer price, a long createTime, two int flags, a file URL string and a
 * nested category object that holds only an id. There is no logic beyond getters and setters, so
 * any meaning given to the flag values is decided by the callers.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class CloudDataDetailsEntiry implements Serializable {

    private String id;
    private String name;
    private String coverImage;
    private String introduction;
    /**
     * An Integer, not an int, so it can be null. Writing int p = getDealPrice() unboxes the value
     * and throws NullPointerException when the price was never set.
     */
    private Integer dealPrice;
    private long createTime;
    /**
     * A plain int, so unlike dealPrice it has no absent state and reads 0 until set.
     */
    private int isCollect;
    private int isBuy;
    /**
     * Stored as given; this class does not check or parse the string.
     */
    private String fileUrl;
    /**
     * Null until set; it exposes only an id through getId.
     */
    private MaterialCategoryDtoBean materialCategoryDto;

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

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Integer getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(Integer dealPrice) {
        this.dealPrice = dealPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public MaterialCategoryDtoBean getMaterialCategoryDto() {
        return materialCategoryDto;
    }

    public void setMaterialCategoryDto(MaterialCategoryDtoBean materialCategoryDto) {
        this.materialCategoryDto = materialCategoryDto;
    }

    /**
     * Holds just the category id. It is a separate type from the same-named nested classes in
     * other entities.
     */
    public static class MaterialCategoryDtoBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
