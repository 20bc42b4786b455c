/*
 * Serializable group pairing a name with a list of SubCategoryMd entries.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TopCategoryMd implements Serializable {
    private String name;
    private ArrayList<SubCategoryMd> categoryList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so edits through it change this object; it is null until
     * set.
     */
    public ArrayList<SubCategoryMd> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<SubCategoryMd> categoryList) {
        this.categoryList = categoryList;
    }
}
