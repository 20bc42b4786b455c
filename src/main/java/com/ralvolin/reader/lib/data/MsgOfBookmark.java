package com.ralvolin.reader.lib.data;

import com.ralvolin.reader.lib.data.model.BookmarkMd;
import java.io.Serializable;

/**
 * Event: a bookmark was added (isDelete false) or removed.
 */
public class MsgOfBookmark implements Serializable {
    public boolean isDelete;
    public BookmarkMd bookmark;

    public MsgOfBookmark(boolean isDelete, BookmarkMd bookmark) {
        this.isDelete = isDelete;
        this.bookmark = bookmark;
    }
}
