/*
 * Wraps a list of user rows from a search; each row holds an id, nickname, small head image, fan
 * count, type code and fan flag.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultEntity implements Serializable {

    /**
     * The getter returns this same list reference and the setter stores the one it is given, so
     * changes made through either are shared with the caller.
     */
    private List<UserListEntity> list;

    public List<UserListEntity> getList() {
        return list;
    }

    public void setList(List<UserListEntity> list) {
        this.list = list;
    }

    /**
     * Implements Serializable too, because serializing the outer entity serializes each list
     * element, and a non-serializable element would throw NotSerializableException.
     */
    public static class UserListEntity implements Serializable {

        private String userId;
        private String nickName;
        private String headSmallImg;
        private int fansNum;
        private int type;
        /**
         * Accessed through isFans() and setFans(), so JavaBeans introspection names the property
         * "fans", not "isFans".
         */
        private boolean isFans;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadSmallImg() {
            return headSmallImg;
        }

        public void setHeadSmallImg(String headSmallImg) {
            this.headSmallImg = headSmallImg;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isFans() {
            return isFans;
        }

        public void setFans(boolean isFans) {
            this.isFans = isFans;
        }
    }
}
