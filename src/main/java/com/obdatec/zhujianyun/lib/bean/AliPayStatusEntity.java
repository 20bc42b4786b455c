/*
 * Serializable holder of one int status read from JSON.
 */
package com.obdatec.zhujianyun.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AliPayStatusEntity implements Serializable {

    /**
     * Gson fills statusX from the JSON key status.
     */
    @SerializedName("status")
    private int statusX;

    public int getStatusX() {
        return statusX;
    }

    public void setStatusX(int statusX) {
        this.statusX = statusX;
    }
}
