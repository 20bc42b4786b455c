/*
 * Pairs an int type with a display name for one filter tag.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

/**
 * 筛选标签.
 */
public class TagEntity implements Serializable {

    private int type;
    private String name;

    /**
     * The only constructor, so every instance must be built with both values; there is no
     * no-argument form.
     */
    public TagEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
