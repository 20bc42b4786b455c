/*
 * Pairs a phone number with an int type for a code-sending request; the type reads 0 until set.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class SendCodeCanShuEntity implements Serializable {

    private String phone;
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
