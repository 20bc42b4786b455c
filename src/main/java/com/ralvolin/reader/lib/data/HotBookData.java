/*
 * Response whose nested Data holds its own data list of HomeListItemMd, so readers go through
 * data.data.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.HomeListItemMd;
import java.io.Serializable;
import java.util.ArrayList;

public class HotBookData extends BaseData implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public ArrayList<HomeListItemMd> data;
    }
}
