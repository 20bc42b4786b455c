/*
 * Holds the fields of a payment order response. These are the app and partner ids, prepay id,
 * package, nonce, timestamp and sign, two out-trade-number fields, a result and an ifNeedPay
 * string. The Gson annotation maps packageX to the key "package", which cannot be a Java field
 * name because it is a keyword. The other fields use their own names as keys. Every value is a
 * String, so even the timestamp and ifNeedPay come back as text.
 */
package com.obdatec.zhujianyun.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentOfAnOrderEntity implements Serializable {

    private String appid;
    private String partnerId;
    private String prepayId;
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    /**
     * out_trade_no and outTradeNo are separate fields with separate keys under Gson's default
     * naming. Each is filled only when its own key appears, so reading one never shows a value
     * stored in the other.
     */
    private String out_trade_no;
    private String outTradeNo;
    private String result;
    /**
     * A String rather than a boolean, so any test of it has to compare text instead of reading a
     * flag.
     */
    private String ifNeedPay;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIfNeedPay() {
        return ifNeedPay;
    }

    public void setIfNeedPay(String ifNeedPay) {
        this.ifNeedPay = ifNeedPay;
    }
}
