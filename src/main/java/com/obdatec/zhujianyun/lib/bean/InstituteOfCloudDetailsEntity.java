/*
 * Holds one course's details: id, title, uri, cover image, introduce and details strings, a
 * nullable Integer price, four int flags and a list of catalog entries. Each catalog entry carries
 * its own title and uri, an int courseNum and duration, and a boolean checked. Every class is
 * Serializable, and the class only stores values, so the meaning of the flags and the order of the
 * catalog list are set by whoever fills it.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class InstituteOfCloudDetailsEntity implements Serializable {

    private String id;
    private String title;
    private String uri;
    private String coverImage;
    private String introduce;
    private String details;
    /**
     * An Integer that can be null; an unguarded unboxing such as int p = getDealPrice() throws
     * NullPointerException when it was never set.
     */
    private Integer dealPrice;
    /**
     * This and the next three flags are plain ints, so each reads 0 until set and has no absent
     * state.
     */
    private int isPay;
    private int isBuy;
    private int isLook;
    private int isCollect;
    /**
     * Null until set. The getter returns the stored list, so changes made through it show up in
     * this entity.
     */
    private List<CourseCatalogListBean> courseCatalogList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Integer getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(Integer dealPrice) {
        this.dealPrice = dealPrice;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsLook() {
        return isLook;
    }

    public void setIsLook(int isLook) {
        this.isLook = isLook;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<CourseCatalogListBean> getCourseCatalogList() {
        return courseCatalogList;
    }

    public void setCourseCatalogList(List<CourseCatalogListBean> courseCatalogList) {
        this.courseCatalogList = courseCatalogList;
    }

    /**
     * Each entry keeps its own uri, separate from the outer uri field.
     */
    public static class CourseCatalogListBean implements Serializable {

        private String title;
        private String uri;
        private int courseNum;
        /**
         * An int that reads 0 until set; no unit is fixed in this class.
         */
        private int duration;
        /**
         * A boolean that starts false and changes only through setChecked; it sits beside the data
         * fields but nothing here reads it.
         */
        private boolean checked;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
