/*
 * Serializable book detail that doubles as an ORMLite row of table book_detail, keyed by
 * novelCode. Every field marked @DatabaseField is a column, but the chapters list is not
 * annotated, so it is never written to or read from the table. Int flags such as isEnd and
 * adIsShow stay raw for their getters and setters, and small helpers turn them, the source and the
 * tags string into booleans and an array. No serialVersionUID is declared, so Java serialization
 * uses a computed one, and changing the class can make earlier serialized copies unreadable.
 */
package com.ralvolin.reader.lib.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;
import java.util.List;

/**
 * A book's detail as the detail API returns it; also stored (reader.db) and cached by novel code.
 */
@DatabaseTable(tableName = "book_detail")
public class BookDetailMd implements Serializable {
    /**
     * As the ORMLite id column, novelCode must be set before the row is created or updated, and
     * two details with the same code map to one row.
     */
    @DatabaseField(id = true)
    private String novelCode;
    @DatabaseField
    private String name;
    @DatabaseField
    private String author;
    @DatabaseField
    private String authorId;
    @DatabaseField
    private String imgVertical;
    @DatabaseField
    private String imgHorizontal;
    @DatabaseField
    private String described;
    @DatabaseField
    private int isEnd;
    @DatabaseField
    private int chapterTotal;
    @DatabaseField
    private int sdkChapterTotal;
    @DatabaseField
    private int chapterOrder;
    @DatabaseField
    private int bookType;
    @DatabaseField
    private int type;
    @DatabaseField
    private String score;
    @DatabaseField
    private String extNovelCode;
    @DatabaseField
    private String source;
    @DatabaseField
    private String category;
    @DatabaseField
    private String uploadCategory;
    @DatabaseField
    private String tags;
    @DatabaseField
    private String publishYear;
    @DatabaseField
    private String copyright;
    @DatabaseField
    private int adIsShow;
    @DatabaseField
    private int listenRewardChapter;
    @DatabaseField
    private boolean canListen;
    @DatabaseField
    private boolean pay;
    @DatabaseField
    private int readerVersion;
    /**
     * This field is public but persisted like the private columns, so a change made directly
     * through it is saved the next time the row is written.
     */
    @DatabaseField
    public boolean isLocal;
    /**
     * Held in memory only: a detail read back from the table has this list null until code fills
     * it. It still takes part in Java serialization, so a serialized detail carries its chapters.
     */
    public List<ChapterMd> chapters;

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

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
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

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUploadCategory() {
        return uploadCategory;
    }

    public void setUploadCategory(String uploadCategory) {
        this.uploadCategory = uploadCategory;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPublishYear() {
        return publishYear;
    }

    public void setPublishYear(String publishYear) {
        this.publishYear = publishYear;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public int getAdIsShow() {
        return adIsShow;
    }

    public void setAdIsShow(int adIsShow) {
        this.adIsShow = adIsShow;
    }

    public int getListenRewardChapter() {
        return listenRewardChapter;
    }

    public void setListenRewardChapter(int listenRewardChapter) {
        this.listenRewardChapter = listenRewardChapter;
    }

    public boolean isCanListen() {
        return canListen;
    }

    public void setCanListen(boolean canListen) {
        this.canListen = canListen;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public int getReaderVersion() {
        return readerVersion;
    }

    public void setReaderVersion(int readerVersion) {
        this.readerVersion = readerVersion;
    }

    /** Books of source "k17" are read (and listened to) through the K17 content. */
    public boolean isSourceK17() {
        // The match is case-insensitive, so "K17" and "k17" both count, and a null source gives
        // false because equalsIgnoreCase returns false for null.
        return "k17".equalsIgnoreCase(source);
    }

    public boolean isAdShow() {
        // Only the value 1 turns ads on; 0, 2 or -1 all give false.
        return adIsShow == 1;
    }

    public boolean isEnd() {
        // Same rule as isAdShow: only 1 means ended. The raw int is still returned by getIsEnd.
        return isEnd == 1;
    }

    public String[] getTagsArr() {
        // Splits on commas with no trimming and returns a new array on each call. Null or "" gives
        // an empty array, "a,b" gives [a, b], and "a, b" keeps the space as " b". A leading comma
        // keeps an empty piece, so ",a" gives ["", a]. Trailing empty pieces are dropped, so "a,,"
        // gives [a] and "," gives an empty array.
        return tags == null || tags.isEmpty() ? new String[0] : tags.split(",");
    }
}
