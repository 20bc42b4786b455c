/*
 * Holds one address record as plain fields: recipient name, phone, province name, city name,
 * country name, detail address and an int flag. Each field is read and written through a matching
 * getter and setter, with no checks or conversion.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class QueryTAddressEntity implements Serializable {

    private String id;
    private String receiptName;
    private String phone;
    private String provinceName;
    private String cityName;
    private String countryName;
    private String address;
    /**
     * Primitive int, so a flag that was never set reads 0 rather than null; what each value means
     * is decided by the code that sets and reads it.
     */
    private int flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
