/*
 * Holds a name, an int num and an int type, all set together through the constructor.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

/**
 * 评论列表的一行.
 */
public class HomeDataBean implements Serializable {

    private String name;
    private int num;
    private int type;

    /**
     * Because this is the only constructor, the class has no no-argument constructor, so every
     * instance must be built with all three values.
     */
    public HomeDataBean(String name, int num, int type) {
        this.name = name;
        this.num = num;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
