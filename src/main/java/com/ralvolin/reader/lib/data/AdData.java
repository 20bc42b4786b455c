package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.AdInfoMd;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Ad positions of the reader, stored in AppPrefs as a whole.
 */
public class AdData extends BaseData implements Serializable {
    public ArrayList<AdInfoMd> adInfos;
}
