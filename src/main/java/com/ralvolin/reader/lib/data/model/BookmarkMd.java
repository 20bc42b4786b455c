package com.ralvolin.reader.lib.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * A bookmark (reader.db): novel, chapter and page (or offset) it points at.
 */
@DatabaseTable(tableName = "bookmark")
public class BookmarkMd implements Serializable {
    @DatabaseField(id = true)
    private String bookmarkId;
    @DatabaseField(columnName = "novelCode")
    private String novelCode;
    @DatabaseField(columnName = "chapterCode")
    public String chapterCode;
    @DatabaseField(columnName = "pageNum")
    public int pageNum;
    @DatabaseField(columnName = "isOffsetType")
    public boolean isOffsetType;
    @DatabaseField(columnName = "content")
    public String content;
    @DatabaseField(columnName = "updateTime")
    public long updateTime;
    @DatabaseField(columnName = "progress")
    public String progress;
    @DatabaseField(columnName = "updateTimeStr")
    public String updateTimeStr;

    public String getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(String bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public String getNovelCode() {
        return novelCode;
    }

    public void setNovelCode(String novelCode) {
        this.novelCode = novelCode;
    }

    /** The id joins novel, chapter and page, so one page holds one bookmark. */
    public void setBookmarkId(String novelCode, String chapterCode, int pageNum) {
        this.novelCode = novelCode;
        this.chapterCode = chapterCode;
        this.pageNum = pageNum;
        this.bookmarkId = novelCode + "_" + chapterCode + "_" + pageNum;
    }
}
