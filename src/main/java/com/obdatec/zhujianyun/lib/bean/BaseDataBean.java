/*
 * Generic holder of one value, set in the constructor and replaceable later.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

/**
 * 包装一个支付参数 (WxPayEntity 或 PaymentOfAnOrderEntity) 交给微信支付.
 */
public class BaseDataBean<T> implements Serializable {

    /**
     * Java serialization throws NotSerializableException if the held object is not serializable.
     */
    private T data;

    public BaseDataBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
