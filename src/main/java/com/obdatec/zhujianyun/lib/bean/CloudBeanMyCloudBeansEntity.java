/*
 * Holds an int type and a long cloudBeans count, as a Serializable pair with plain getters and
 * setters.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class CloudBeanMyCloudBeansEntity implements Serializable {

    private int type;
    /**
     * A long, so counts above the int limit of 2147483647 still fit; it reads 0 until set.
     */
    private long cloudBeans;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCloudBeans() {
        return cloudBeans;
    }

    public void setCloudBeans(long cloudBeans) {
        this.cloudBeans = cloudBeans;
    }
}
