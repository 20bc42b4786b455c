/*
 * Serializable holder for a top tab: a tag, a display name and a default flag, each stored as
 * given with no checks.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class HomeTopTabItemMd implements Serializable {
    private String tag;
    private String name;
    private boolean isDefault;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The flag's accessors are named isDefault and setDefault, not after the field itself; the
     * flag is false until set.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
