/*
 * Response whose nested Data holds chapters as a List of ChapterMd, under BaseData's status
 * fields.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.ChapterMd;
import java.io.Serializable;
import java.util.List;

public class DetailChapterLisData extends BaseData implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public List<ChapterMd> chapters;
    }
}
