/*
 * Groups a bean count, a pay amount and a subject string for one recharge request, with plain
 * getters and setters.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class RechargeCloudBeansCanShuEntity implements Serializable {

    private long beans;
    /**
     * Stored as a double, so amounts like 0.1 are held only as a binary approximation.
     */
    private double payMoney;
    private String subject;

    public long getBeans() {
        return beans;
    }

    public void setBeans(long beans) {
        this.beans = beans;
    }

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
}
