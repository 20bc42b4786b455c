/*
 * Holds one wallet order status: order number and price strings, an int status and long createTime
 * and updateTime. It has the same layout as GetPayStatusEntity except that price takes the place
 * of remark.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class GetPayWalletStatusEntity implements Serializable {

    private String orderNum;
    /**
     * Kept as a String, so nothing in this class parses it or checks its format.
     */
    private String price;
    /**
     * An int that reads 0 until set. This class defines no meaning for its values.
     */
    private int status;
    private long createTime;
    private long updateTime;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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
