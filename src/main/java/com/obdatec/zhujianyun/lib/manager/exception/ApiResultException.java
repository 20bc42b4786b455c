/*
 * Unchecked exception that carries an API error code, a message and a status, all set once in the
 * constructor and read through the getters.
 */
package com.obdatec.zhujianyun.lib.manager.exception;

/**
 * 异常类
 */

public class ApiResultException extends RuntimeException {
    private int errCode;
    private String errMsg;
    private int status;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getStatus() {
        return status;
    }

    public ApiResultException(int errCode, String errMsg,int status) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.status = status;
    }

}
