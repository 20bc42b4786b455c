/*
 * Response listing SearchBannerMd banners directly, with status from BaseData.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.SearchBannerMd;
import java.io.Serializable;
import java.util.ArrayList;

public class SearchBannerData extends BaseData implements Serializable {
    public ArrayList<SearchBannerMd> banners;
}
