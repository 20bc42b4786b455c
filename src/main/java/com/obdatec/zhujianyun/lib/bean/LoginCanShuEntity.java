/*
 * Groups a username, password, captcha and login type into one object, and the setters store each
 * value unchanged, with no trimming, checks or encoding.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class LoginCanShuEntity implements Serializable {

    private String username;
    private String password;
    private String captcha;
    /**
     * Integer rather than int, so the getter returns null rather than 0 until a value is set.
     */
    private Integer loginType;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }
}
