/*
 * Holds one introduction string with a getter and setter; the field itself is package-private.
 */
package com.obdatec.zhujianyun.lib.bean;

public class UpdateVideoUserEntity {
    String introduction;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
