/*
 * Carries upgrade details: a name, a version string, a uri, content text and an int isCoerce
 * marker.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class UpgradeBeanEvent implements Serializable {

    private String name;
    /**
     * Stored as a String, and comparing two versions with compareTo is textual, so "1.10" sorts
     * before "1.9".
     */
    private String version;
    private String uri;
    private String content;
    /**
     * An int, not a boolean; it reads 0 until set.
     */
    private int isCoerce;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsCoerce() {
        return isCoerce;
    }

    public void setIsCoerce(int isCoerce) {
        this.isCoerce = isCoerce;
    }
}
