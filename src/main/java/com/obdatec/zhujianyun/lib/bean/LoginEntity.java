/*
 * Holds a login result: an access token, two boolean flags and a nested UserInfoBean with an id
 * and three booleans. No field is derived from another, and each getter returns what its setter
 * last stored. getUserInfo returns null until setUserInfo is called, so callers must check it
 * before reading the nested flags.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class LoginEntity implements Serializable {

    private String accessToken;
    /**
     * The upper-case field names produce the accessors isPAY_PWD_FLAG and setPAY_PWD_FLAG, so
     * renaming a field changes those accessor names and breaks every caller of them.
     */
    private boolean PAY_PWD_FLAG;
    private boolean OPEN_PAY_PETTY;
    private UserInfoBean userInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isPAY_PWD_FLAG() {
        return PAY_PWD_FLAG;
    }

    public void setPAY_PWD_FLAG(boolean PAY_PWD_FLAG) {
        this.PAY_PWD_FLAG = PAY_PWD_FLAG;
    }

    public boolean isOPEN_PAY_PETTY() {
        return OPEN_PAY_PETTY;
    }

    public void setOPEN_PAY_PETTY(boolean OPEN_PAY_PETTY) {
        this.OPEN_PAY_PETTY = OPEN_PAY_PETTY;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * All four nested fields default to null or false until set, so an unset flag reads the same
     * as an explicit false.
     */
    public static class UserInfoBean implements Serializable {

        private String id;
        private boolean hasPwd;
        private boolean bindPhone;
        private boolean bindAddress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isHasPwd() {
            return hasPwd;
        }

        public void setHasPwd(boolean hasPwd) {
            this.hasPwd = hasPwd;
        }

        public boolean isBindPhone() {
            return bindPhone;
        }

        public void setBindPhone(boolean bindPhone) {
            this.bindPhone = bindPhone;
        }

        public boolean isBindAddress() {
            return bindAddress;
        }

        public void setBindAddress(boolean bindAddress) {
            this.bindAddress = bindAddress;
        }
    }
}
