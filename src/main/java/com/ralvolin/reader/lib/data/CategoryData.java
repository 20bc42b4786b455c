/*
 * Response listing TopCategoryMd entries directly on the object, with no nested Data.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.TopCategoryMd;
import java.io.Serializable;
import java.util.ArrayList;

public class CategoryData extends BaseData implements Serializable {
    public ArrayList<TopCategoryMd> topCategoryList;
}
