/*
 * Serializable carrier of four payment values, with plain getters and setters and no checks.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class AliPayCanShuEntity implements Serializable {

    /**
     * payMoney is a double while beans is a long, so amounts keep binary floating-point rounding
     * and bean counts stay whole.
     */
    private double payMoney;
    private String subject;
    private int type;
    private long beans;

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getBeans() {
        return beans;
    }

    public void setBeans(long beans) {
        this.beans = beans;
    }
}
