/*
 * Has the same shape as ConsultListPageEntity: a content list of items, each with id, image, title
 * and source strings and a long releaseTime. Being a separate type, its nested ContentBean cannot
 * be mixed with the other class's ContentBean.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class ConsultListSerchEntity implements Serializable {

    /**
     * Null until set. The getter returns this list itself, so edits made through it change this
     * entity.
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
        private String image;
        private String title;
        private String source;
        /**
         * A long that reads 0 until set; no unit is fixed here.
         */
        private long releaseTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public long getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(long releaseTime) {
            this.releaseTime = releaseTime;
        }
    }
}
