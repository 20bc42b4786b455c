/*
 * Collects profile fields for an update: nickname, small head image, gender and a list of named
 * work types.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;
import java.util.List;

public class UpdateUserInfoCanShuentity implements Serializable {

    private String nickname;
    private String headSmallImg;
    /**
     * Boxed Integer, so it can be null, which separates an unset gender from a value of 0.
     */
    private Integer gender;
    private List<TworkTypeListBean> tworkTypeList;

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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public List<TworkTypeListBean> getTworkTypeList() {
        return tworkTypeList;
    }

    public void setTworkTypeList(List<TworkTypeListBean> tworkTypeList) {
        this.tworkTypeList = tworkTypeList;
    }

    /**
     * Distinct from UserInfoInfoEntity.TworkTypeListBean even though both hold only a name, so
     * moving items between the two means copying each name into new objects.
     */
    public static class TworkTypeListBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
