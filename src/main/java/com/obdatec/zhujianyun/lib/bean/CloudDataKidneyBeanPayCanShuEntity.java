/*
 * Serializable record of one priced item: its id, name and cover image, several date fields held
 * as plain strings, the editor, the replacement and material numbers, the release time, the type
 * and the owner id. Getters and setters pass values through unchanged. The two prices differ in
 * type: oldPrice is a primitive int, while dealPrice is an Integer.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class CloudDataKidneyBeanPayCanShuEntity implements Serializable {

    private String id;
    private String name;
    private String coverImage;
    /**
     * Dates are kept as strings; nothing here parses them or checks their format.
     */
    private String implementTime;
    private String abolishTime;
    private String editorChief;
    /**
     * Replacement and material numbers are strings, not numeric types.
     */
    private String replacedNum;
    private String materialNum;
    private String releaseTime;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int oldPrice;
    /**
     * Boxed, so it stays null when never set; unboxing a null from getDealPrice into an int throws
     * a NullPointerException.
     */
    private Integer dealPrice;
    private String userId;
    private String materialType;

    public String getAbolishTime() {
        return abolishTime;
    }

    public void setAbolishTime(String abolishTime) {
        this.abolishTime = abolishTime;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public Integer getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(Integer dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getEditorChief() {
        return editorChief;
    }

    public void setEditorChief(String editorChief) {
        this.editorChief = editorChief;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImplementTime() {
        return implementTime;
    }

    public void setImplementTime(String implementTime) {
        this.implementTime = implementTime;
    }

    public String getMaterialNum() {
        return materialNum;
    }

    public void setMaterialNum(String materialNum) {
        this.materialNum = materialNum;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getReplacedNum() {
        return replacedNum;
    }

    public void setReplacedNum(String replacedNum) {
        this.replacedNum = replacedNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
