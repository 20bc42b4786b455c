/*
 * Holds one material record: its own id, a separate materialId, a name, a cover image and a
 * creation time. It also has two mutable booleans and a nested category that holds only an id. No
 * field is linked to another, so toggling checked does not touch hiddenDisplay, and the category
 * stays null until it is set.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class MySelectUserDownLoadMaterialEntity implements Serializable {

    private String id;
    private String materialId;
    private String materialName;
    private String coverImage;
    private long createTime;
    /**
     * Both booleans start false, and each setter simply overwrites the stored value.
     */
    private boolean hiddenDisplay;
    private boolean checked;
    private MaterialCategoryDtoBean materialCategoryDto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isHiddenDisplay() {
        return hiddenDisplay;
    }

    public void setHiddenDisplay(boolean hiddenDisplay) {
        this.hiddenDisplay = hiddenDisplay;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public MaterialCategoryDtoBean getMaterialCategoryDto() {
        return materialCategoryDto;
    }

    public void setMaterialCategoryDto(MaterialCategoryDtoBean materialCategoryDto) {
        this.materialCategoryDto = materialCategoryDto;
    }

    /**
     * Declared separately from MySelectUserCollectMaterialEntity.MaterialCategoryDtoBean despite
     * having the same shape, so a category from one type has to be copied field by field into the
     * other.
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
