/*
 * Serializable bookmark stored as an ORMLite row of table bookmark and keyed by bookmarkId.
 * novelCode and the id have getters and setters, while the other columns are public fields that
 * callers write directly.
 */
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
    @DatabaseField
    private String novelCode;
    @DatabaseField
    public String chapterCode;
    @DatabaseField
    public int pageNum;
    @DatabaseField
    public boolean isOffsetType;
    @DatabaseField
    public String content;
    @DatabaseField
    public long updateTime;
    @DatabaseField
    public String progress;
    @DatabaseField
    public String updateTimeStr;

    public String getBookmarkId() {
        return bookmarkId;
    }

    /**
     * Sets the id alone and leaves novelCode, chapterCode and pageNum as they were; the
     * three-argument overload sets all of them together.
     */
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
        // For example, novel "n1", chapter "c7" and page 3 give "n1_c7_3", and a null part is
        // written as "null".
        this.bookmarkId = novelCode + "_" + chapterCode + "_" + pageNum;
    }
}
