/*
 * Response holding one BookDetailMd as detail beside BaseData's status fields.
 */
package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.BookDetailMd;
import java.io.Serializable;

public class BookDetailData extends BaseData implements Serializable {
    public BookDetailMd detail;
}
