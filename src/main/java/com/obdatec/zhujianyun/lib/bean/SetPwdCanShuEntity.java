/*
 * Carries a new password and a second copy of it. The two are not compared here, so any check that
 * they match is left to callers.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class SetPwdCanShuEntity implements Serializable {

    private String newPwd;
    private String verifyPwd;

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getVerifyPwd() {
        return verifyPwd;
    }

    public void setVerifyPwd(String verifyPwd) {
        this.verifyPwd = verifyPwd;
    }
}
