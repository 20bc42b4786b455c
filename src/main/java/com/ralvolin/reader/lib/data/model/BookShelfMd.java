/*
 * Serializable shelf entry that is also an ORMLite row of table book_shelf, with every instance
 * field stored as a column and novelCode as the primary key. Besides book facts it shares with
 * BookDetailMd (name, covers, isEnd, chapter totals, type, score, chapterOrder), it keeps reading
 * and shelf state such as readWords, updateTime, state, systemRec and isUpdated. Two
 * comma-separated code strings, booksCode and readNovelCodes, are split into arrays by the two
 * helpers at the end, which work independently of each other.
 */
package com.ralvolin.reader.lib.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * One book on the shelf (reader.db), keyed by novel code.
 */
@DatabaseTable(tableName = "book_shelf")
public class BookShelfMd implements Serializable {
    /**
     * Must be set before the row is created or updated, and two entries with the same code map to
     * one row.
     */
    @DatabaseField(id = true)
    private String novelCode;
    @DatabaseField
    private String name;
    @DatabaseField
    private String imgVertical;
    @DatabaseField
    private String imgHorizontal;
    @DatabaseField
    private String described;
    /**
     * Kept as a raw int; unlike BookDetailMd there is no boolean helper here, so callers compare
     * the value themselves.
     */
    @DatabaseField
    private int isEnd;
    @DatabaseField
    private int chapterTotal;
    @DatabaseField
    private int sdkChapterTotal;
    @DatabaseField
    private int type;
    @DatabaseField
    private String score;
    @DatabaseField
    private int chapterOrder;
    @DatabaseField
    private int readWords;
    /**
     * Stored as text rather than a number, so ordering rows by this column sorts them as strings,
     * which puts "9" after "10".
     */
    @DatabaseField
    private String updateTime;
    @DatabaseField
    private int state;
    @DatabaseField
    private boolean systemRec;
    @DatabaseField
    private int isUpdated;
    @DatabaseField
    private String rankNum;
    /**
     * Holds several codes joined by commas and is read back through getBooksCodeArr;
     * readNovelCodes below uses the same format.
     */
    @DatabaseField
    private String booksCode;
    @DatabaseField
    private String readNovelCodes;
    /**
     * readNum and bookNum are plain ints set by callers; nothing here derives them from the
     * lengths of the two code arrays.
     */
    @DatabaseField
    private int readNum;
    @DatabaseField
    private int bookNum;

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

    public int getChapterTotal() {
        return chapterTotal;
    }

    public void setChapterTotal(int chapterTotal) {
        this.chapterTotal = chapterTotal;
    }

    public int getSdkChapterTotal() {
        return sdkChapterTotal;
    }

    public void setSdkChapterTotal(int sdkChapterTotal) {
        this.sdkChapterTotal = sdkChapterTotal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isSystemRec() {
        return systemRec;
    }

    public void setSystemRec(boolean systemRec) {
        this.systemRec = systemRec;
    }

    public int getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public String getRankNum() {
        return rankNum;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public String getBooksCode() {
        return booksCode;
    }

    public void setBooksCode(String booksCode) {
        this.booksCode = booksCode;
    }

    public String getReadNovelCodes() {
        return readNovelCodes;
    }

    public void setReadNovelCodes(String readNovelCodes) {
        this.readNovelCodes = readNovelCodes;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getBookNum() {
        return bookNum;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    /**
     * Splits booksCode on commas without trimming: null or "" gives an empty array, "a,b,c" gives
     * three codes, and "a, b" keeps " b" with its space. Trailing empty pieces are dropped, so
     * "a," gives [a]. A new array is built on each call.
     */
    public String[] getBooksCodeArr() {
        return booksCode == null || booksCode.isEmpty() ? new String[0] : booksCode.split(",");
    }

    /**
     * Applies the same split to readNovelCodes; nothing checks that these codes also appear in
     * booksCode.
     */
    public String[] getReadBooksCodeArr() {
        return readNovelCodes == null || readNovelCodes.isEmpty() ? new String[0] : readNovelCodes.split(",");
    }
}
