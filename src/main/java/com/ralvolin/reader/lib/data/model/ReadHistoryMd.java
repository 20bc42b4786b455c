/*
 * ORMLite entity mapped to the read_history table; the DatabaseField annotations on the fields
 * decide the columns, and the getters and setters only copy values in and out. Besides the book's
 * descriptive fields it carries position fields: page position, chapter code, chapter order and
 * words read. It declares no constructor, so Java supplies the public no-argument one that ORMLite
 * needs to build objects for rows it reads; adding any other constructor would need an explicit
 * no-argument one as well.
 */
package com.ralvolin.reader.lib.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * The reading position of a book (reader.db), keyed by novel code.
 */
@DatabaseTable(tableName = "read_history")
public class ReadHistoryMd implements Serializable {
    /**
     * id = true makes novelCode the primary key, so the table can hold only one row per code, and
     * ORMLite's id-based queries, updates and deletes all go through this value.
     */
    @DatabaseField(id = true)
    private String novelCode;
    /**
     * With no columnName given, ORMLite names each column after its field, so renaming a field
     * here renames its column and stops it matching tables already on disk.
     */
    @DatabaseField
    private String name;
    @DatabaseField
    private String author;
    @DatabaseField
    private String imgVertical;
    @DatabaseField
    private String imgHorizontal;
    @DatabaseField
    private String described;
    /**
     * isEnd is stored as an int, not a boolean; a row saved without setting it reads back 0.
     */
    @DatabaseField
    private int isEnd;
    /**
     * updateTime is kept as text, so any ordering on it in a query is text ordering, not time
     * ordering.
     */
    @DatabaseField
    private String updateTime;
    @DatabaseField
    private String extNovelCode;
    @DatabaseField
    private String source;
    @DatabaseField
    private String score;
    @DatabaseField
    private String category;
    @DatabaseField
    private int type;
    /**
     * pagePos, chapterCode, chapterOrder and readWords are the reading-position fields;
     * ReadRecordMd has no pagePos or chapterCode. The int fields are 0 and chapterCode is null
     * until set.
     */
    @DatabaseField
    private int pagePos;
    @DatabaseField
    private String chapterCode;
    @DatabaseField
    private int chapterOrder;
    @DatabaseField
    private int readWords;

    public String getNovelCode() {
        return novelCode;
    }

    public void setNovelCode(String novelCode) {
        this.novelCode = novelCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImgVertical() {
        return imgVertical;
    }

    public void setImgVertical(String imgVertical) {
        this.imgVertical = imgVertical;
    }

    public String getImgHorizontal() {
        return imgHorizontal;
    }

    public void setImgHorizontal(String imgHorizontal) {
        this.imgHorizontal = imgHorizontal;
    }

    public String getDescribed() {
        return described;
    }

    public void setDescribed(String described) {
        this.described = described;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getExtNovelCode() {
        return extNovelCode;
    }

    public void setExtNovelCode(String extNovelCode) {
        this.extNovelCode = extNovelCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public int getReadWords() {
        return readWords;
    }

    public void setReadWords(int readWords) {
        this.readWords = readWords;
    }
}
