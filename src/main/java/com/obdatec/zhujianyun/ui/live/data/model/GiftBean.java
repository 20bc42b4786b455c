/*
 * Serializable value holder for one gift event. ChatRoomPresenter fills it from a message's "id"
 * and "num" attributes, using the id as the name too and leaving resource unset.
 */
package com.obdatec.zhujianyun.ui.live.data.model;

import java.io.Serializable;

/**
 * 弹幕里显示的一次送礼：礼物 id、名称、图标、数量和送礼的人。
 */
public class GiftBean implements Serializable {
    private String id;
    private String name;
    private String resource;
    /**
     * Defaults to 0 until set.
     */
    private int num;
    private User user;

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

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
