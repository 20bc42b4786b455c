/*
 * Serializable holder for a book entry with a code, a name, a described text and a vertical image
 * string. Each setter stores its value unchecked, null included, and each getter returns it
 * unchanged.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class HotBookBean implements Serializable {
    private String novelCode;
    private String name;
    private String described;
    private String imgVertical;

    public String getNovelCode() {
        return novelCode;
    }

    public void setNovelCode(String novelCode) {
        this.novelCode = novelCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribed() {
        return described;
    }

    public void setDescribed(String described) {
        this.described = described;
    }

    public String getImgVertical() {
        return imgVertical;
    }

    public void setImgVertical(String imgVertical) {
        this.imgVertical = imgVertical;
    }
}
