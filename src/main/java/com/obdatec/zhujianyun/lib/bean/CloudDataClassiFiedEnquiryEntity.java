/*
 * Wraps a list of content items in its content field. Each item carries an id, a name, a cover
 * image string, a long createTime and a nested category object that holds only an id. Every class
 * is Serializable, so one list of items serializes together with its category objects.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class CloudDataClassiFiedEnquiryEntity implements Serializable {

    /**
     * Null until set. The getter hands back the stored list itself, not a copy.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {

        private String id;
        private String name;
        private String coverImage;
        /**
         * A long that reads 0 until set; no unit is fixed anywhere in this class.
         */
        private long createTime;
        /**
         * Points to a category only through its id. It is null until set, so a call such as
         * item.getMaterialCategoryDto().getId() throws NullPointerException unless this is checked
         * first.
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public MaterialCategoryDtoBean getMaterialCategoryDto() {
            return materialCategoryDto;
        }

        public void setMaterialCategoryDto(MaterialCategoryDtoBean materialCategoryDto) {
            this.materialCategoryDto = materialCategoryDto;
        }
    }

    /**
     * A separate class from the same-named nested classes in other entities, so an instance of one
     * cannot be assigned to a field typed as another.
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
