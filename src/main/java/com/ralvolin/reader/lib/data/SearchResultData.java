/*
 * Response whose nested Data holds two separate lists, searchResults of SearchResultMd and
 * bookMenus of BookMenuMd, under BaseData's code and message fields.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.BookMenuMd;
import com.ralvolin.reader.lib.data.model.SearchResultMd;
import java.io.Serializable;
import java.util.ArrayList;

public class SearchResultData extends BaseData implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public ArrayList<SearchResultMd> searchResults;
        public ArrayList<BookMenuMd> bookMenus;
    }
}
