/*
 * Extends BaseBean with one data object that wraps a list of video content rows. Each row holds an
 * id, title, uploader nickname, small head image and a collect value. Reaching a row takes two
 * steps, getData() and then getContent(), and either may return null.
 */
package com.obdatec.zhujianyun.lib.bean;

import com.obdatec.zhujianyun.lib.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UserVideoQEntity extends BaseBean implements Serializable {

    /**
     * A single object rather than a list, unlike the data field of UserPraiseVideoEntity; the rows
     * sit one level deeper, in content.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean implements Serializable {

            private String id;
            private String title;
            private String nickname;
            private String headSmallImg;
            /**
             * Boxed Integer, so it may be null; using it in arithmetic or an int comparison
             * unboxes it and throws NullPointerException when it is null.
             */
            private Integer collect;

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

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadSmallImg() {
                return headSmallImg;
            }

            public void setHeadSmallImg(String headSmallImg) {
                this.headSmallImg = headSmallImg;
            }

            public Integer getCollect() {
                return collect;
            }

            public void setCollect(Integer collect) {
                this.collect = collect;
            }
        }
    }
}
