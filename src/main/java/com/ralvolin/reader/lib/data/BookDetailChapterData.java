/*
 * Response whose nested Data carries an adIsShow int and a chapterList, under BaseData's code and
 * message fields.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.ChapterMd;
import java.io.Serializable;
import java.util.ArrayList;

public class BookDetailChapterData extends BaseData implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public int adIsShow;
        public ArrayList<ChapterMd> chapterList;
    }
}
