/*
 * Collects withdrawal request fields: account and name strings, a bean count, a price, int flag,
 * channel and type codes, and a goods name.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.math.BigDecimal;
import java.io.Serializable;

public class WithdrawalCanShuEntity implements Serializable {

    private String account;
    private String name;
    /**
     * A long, so counts beyond int range still fit.
     */
    private long beansNum;
    /**
     * BigDecimal keeps exact decimal digits, so new BigDecimal("0.10") stays 0.10. It is null
     * until set, unlike the primitive fields, which read 0.
     */
    private BigDecimal price;
    /**
     * The flag, channel and type fields are three separate codes; setting one leaves the others at
     * 0.
     */
    private int flag;
    private int channel;
    private String goodsName;
    private int type;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBeansNum() {
        return beansNum;
    }

    public void setBeansNum(long beansNum) {
        this.beansNum = beansNum;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
