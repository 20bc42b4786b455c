/*
 * Serializable pair of strings, outTradeNo and result, each null until set and kept exactly as
 * given.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class AliPayEntity implements Serializable {

    private String outTradeNo;
    private String result;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
