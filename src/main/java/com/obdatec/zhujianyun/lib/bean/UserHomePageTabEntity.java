/*
 * Carries one row of a multi-type list: a type, an int tag, a user id and a user info bean.
 */
package com.obdatec.zhujianyun.lib.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 个人主页的一行: type 1 基本信息, 2 作品列表 (also the adapter's item type).
 */
public class UserHomePageTabEntity implements MultiItemEntity, Serializable {

    private int type;
    /**
     * Independent of type and plays no part in getItemType.
     */
    private int tag;
    private String userId;
    private UserInfoByIdEntity bean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserInfoByIdEntity getBean() {
        return bean;
    }

    public void setBean(UserInfoByIdEntity bean) {
        this.bean = bean;
    }

    /**
     * Returns the same field as getType, so calling setType also changes which item type the
     * adapter sees for this row.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
