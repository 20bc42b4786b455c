/*
 * Serializable group that pairs a name with a list of LabelMd children.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LabelParentMd implements Serializable {
    private String name;
    private ArrayList<LabelMd> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so callers that change it change this object; it stays null
     * until setChildren is called.
     */
    public ArrayList<LabelMd> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<LabelMd> children) {
        this.children = children;
    }
}
