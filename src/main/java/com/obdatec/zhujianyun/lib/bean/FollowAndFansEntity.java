/*
 * Wraps an ArrayList of user entries. Each entry holds userId, name, headImage and introduction
 * strings and a nullable Integer type. The getter returns the stored list, so changes to it show
 * up in this entity.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowAndFansEntity implements Serializable {

    /**
     * Null until set, so a loop over getList() must first check for null.
     */
    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String userId;
        private String name;
        private String headImage;
        private String introduction;
        /**
         * An Integer, so it may be null. Unboxing it into an int, for example int t = getType(),
         * throws NullPointerException in that case.
         */
        private Integer type;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
