/*
 * Serializable holder of an int num and a boolean status, which default to 0 and false until set.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class CancellationEntity implements Serializable {

    private int num;
    private boolean status;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
