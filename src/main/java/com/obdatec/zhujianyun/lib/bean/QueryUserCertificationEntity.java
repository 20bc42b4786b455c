/*
 * Carries a single int status, which reads 0 until set because the field is primitive.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class QueryUserCertificationEntity implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
