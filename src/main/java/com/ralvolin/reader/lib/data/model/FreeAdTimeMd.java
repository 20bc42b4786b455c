/*
 * One ORMLite row per novel code with a public long freeAdEndTime, and the two-argument
 * constructor fills both.
 */
package com.ralvolin.reader.lib.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * Until when a book reads without ads (reader.db), keyed by novel code.
 */
@DatabaseTable(tableName = "free_ad_time")
public class FreeAdTimeMd implements Serializable {
    @DatabaseField(id = true)
    private String novelCode;
    @DatabaseField
    public long freeAdEndTime;

    public String getNovelCode() {
        return novelCode;
    }

    public void setNovelCode(String novelCode) {
        this.novelCode = novelCode;
    }

    /**
     * ORMLite builds the rows it reads back through this public no-argument constructor, so it
     * must stay.
     */
    public FreeAdTimeMd() {
    }

    public FreeAdTimeMd(String novelCode, long freeAdEndTime) {
        this.novelCode = novelCode;
        this.freeAdEndTime = freeAdEndTime;
    }
}
