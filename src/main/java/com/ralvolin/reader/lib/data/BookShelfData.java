/*
 * Response whose nested Data carries two lists, books of BookShelfMd and hotBookLists of
 * HotBookBean, under the code and message fields inherited from BaseData.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.BookShelfMd;
import com.ralvolin.reader.lib.data.model.HotBookBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookShelfData extends BaseData implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public ArrayList<BookShelfMd> books;
        public List<HotBookBean> hotBookLists;
    }
}
