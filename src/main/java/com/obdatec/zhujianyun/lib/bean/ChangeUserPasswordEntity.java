/*
 * Response bean that adds an Object data field to BaseBean; the setter accepts only an int, which
 * is stored boxed as an Integer.
 */
package com.obdatec.zhujianyun.lib.bean;

import com.obdatec.zhujianyun.lib.base.BaseBean;

import java.io.Serializable;

public class ChangeUserPasswordEntity extends BaseBean implements Serializable {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
