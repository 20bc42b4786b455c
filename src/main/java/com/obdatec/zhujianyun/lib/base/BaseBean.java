package com.obdatec.zhujianyun.lib.base;

import java.io.Serializable;

/**
 * 接口返回的外层字段 (the same shape as ResponseWrapper without data). Responses that are not
 * wrapped in ResponseWrapper extend this and add their own data field.
 */
public class BaseBean implements Serializable {

    private int errCode;
    private String errMsg;
    private int status;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
