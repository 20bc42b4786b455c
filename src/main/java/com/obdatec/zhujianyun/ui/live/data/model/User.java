/*
 * Serializable holder for a chat user's nickname and avatar strings, set and read through plain
 * accessors; both stay null until a setter runs.
 */
package com.obdatec.zhujianyun.ui.live.data.model;

import java.io.Serializable;

/**
 * 直播间里的用户：昵称和头像。
 */
public class User implements Serializable {
    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
