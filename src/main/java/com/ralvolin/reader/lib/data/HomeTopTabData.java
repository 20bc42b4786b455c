/*
 * Response listing HomeTopTabItemMd tabs directly, beside BaseData's status fields.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.HomeTopTabItemMd;
import java.io.Serializable;
import java.util.ArrayList;

public class HomeTopTabData extends BaseData implements Serializable {
    public ArrayList<HomeTopTabItemMd> tabs;
}
