/*
 * Holds a titled list of course rows, each with an id, title, cover image, an int pay marker and
 * an int deal price; it only stores values.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class SelectCollegeCourseEntity implements Serializable {

    private String plantTitle;
    /**
     * Null until set; the getter hands back the stored list itself, so edits a caller makes change
     * this entity.
     */
    private List<CourseListBean> courseList;

    public String getPlantTitle() {
        return plantTitle;
    }

    public void setPlantTitle(String plantTitle) {
        this.plantTitle = plantTitle;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    public static class CourseListBean implements Serializable {

        private String id;
        private String title;
        private String coverImage;
        /**
         * An int rather than a boolean, so it carries whatever code is set; it reads 0 when unset.
         */
        private int isPay;
        /**
         * Held as an int, so fractional prices cannot be represented; the unit is fixed by whoever
         * sets it.
         */
        private int dealPrice;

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

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public int getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(int dealPrice) {
            this.dealPrice = dealPrice;
        }
    }
}
