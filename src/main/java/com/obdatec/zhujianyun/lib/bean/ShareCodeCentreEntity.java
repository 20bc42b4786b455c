/*
 * Holds one share code string, which is null until set, with a getter and setter.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class ShareCodeCentreEntity implements Serializable {

    private String shareCode;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
