/*
 * Holds the tag detail response: the BaseData fields plus a Data object carrying a list of
 * BookDetailMd.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.BookDetailMd;
import java.io.Serializable;
import java.util.ArrayList;

public class TagDetailData extends BaseData implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public ArrayList<BookDetailMd> tagDetails;
    }
}
