/*
 * Holds a pay type and a pay status, both kept as strings.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class H5PayTypeEntity implements Serializable {

    private String payType;
    /**
     * A String, unlike the int status fields in the other pay entities, so comparing the two needs
     * a conversion.
     */
    private String payStatus;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
