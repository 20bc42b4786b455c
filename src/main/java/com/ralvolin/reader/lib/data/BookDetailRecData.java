/*
 * Response whose nested Data holds the recommends list of BookDetailRecMd, under the inherited
 * code and message fields.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.BookDetailRecMd;
import java.io.Serializable;
import java.util.ArrayList;

public class BookDetailRecData extends BaseData implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public ArrayList<BookDetailRecMd> recommends;
    }
}
