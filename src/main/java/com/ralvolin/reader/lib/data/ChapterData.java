/*
 * Response holding the chapters list of ChapterMd directly, without a nested Data wrapper.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.ChapterMd;
import java.io.Serializable;
import java.util.ArrayList;

public class ChapterData extends BaseData implements Serializable {
    public ArrayList<ChapterMd> chapters;
}
