/*
 * Serializable pair of strings, phone and code, with getters and setters that store values
 * unchecked; both are null until set.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class BindPhoneCanShuEntity implements Serializable {

    private String phone;
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
