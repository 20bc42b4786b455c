/*
 * Wraps a list of content entries under the single field content, and each entry carries an id,
 * title, cover image and two int values. No code here fills or checks the list, so getContent
 * returns null until setContent is called, and an empty list passes through as it is.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class InstituteOfCloudListEntity implements Serializable {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * The nested type is Serializable too, since serializing the outer object also writes each
     * list element and fails on an element that is not serializable.
     */
    public static class ContentBean implements Serializable {

        private String id;
        private String title;
        private String coverImage;
        /**
         * Primitive ints default to 0, so an entry whose isPay or dealPrice was never set cannot
         * be told apart from one set to 0.
         */
        private int isPay;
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
