/*
 * Serializable holder for one name string, stored and returned unchanged.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class HotWordMd implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
