package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;
import java.util.List;

public class LabelParentMd implements Serializable {
    private String name;
    private List<LabelMd> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LabelMd> getChildren() {
        return children;
    }

    public void setChildren(List<LabelMd> children) {
        this.children = children;
    }
}
