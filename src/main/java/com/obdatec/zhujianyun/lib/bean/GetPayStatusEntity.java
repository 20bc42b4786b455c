/*
 * Holds one order status record: order number and remark strings, an int status and two long
 * times, createTime and updateTime. The class only stores these values.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class GetPayStatusEntity implements Serializable {

    private String orderNum;
    private String remark;
    /**
     * An int that reads 0 until set; what each value means is not defined here.
     */
    private int status;
    /**
     * A long that defaults to 0. Nothing here checks that updateTime is at or after createTime.
     */
    private long createTime;
    private long updateTime;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
