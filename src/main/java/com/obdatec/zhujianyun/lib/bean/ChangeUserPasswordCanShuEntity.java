/*
 * Serializable pair of strings, code and newPwd, stored as given with no checks and null until
 * set.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class ChangeUserPasswordCanShuEntity implements Serializable {

    private String code;
    private String newPwd;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
