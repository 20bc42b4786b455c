/*
 * Serializable group with an id, a name, an int showType and an ordered list of HomeListItemMd.
 * getItems returns the stored list itself, so changing it changes the group, and the list is null
 * until setItems is called.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;
import java.util.List;

public class HomeListSquareMd implements Serializable {
    private String id;
    private String name;
    private int showType;
    private List<HomeListItemMd> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public List<HomeListItemMd> getItems() {
        return items;
    }

    public void setItems(List<HomeListItemMd> items) {
        this.items = items;
    }
}
