/*
 * Response whose nested Data carries banners as HomeBannerItemMd and squares as HomeListSquareMd,
 * with status in the inherited code field.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.HomeBannerItemMd;
import com.ralvolin.reader.lib.data.model.HomeListSquareMd;
import java.io.Serializable;
import java.util.ArrayList;

public class HomeListData extends BaseData implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public ArrayList<HomeBannerItemMd> banners;
        public ArrayList<HomeListSquareMd> squares;
    }
}
