/*
 * Holds two strings, wea and tem, set and read without any parsing.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class WeatherBean implements Serializable {

    private String wea;
    /**
     * A String, not a number, so any numeric use needs parsing first.
     */
    private String tem;

    public String getWea() {
        return wea;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public String getTem() {
        return tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }
}
