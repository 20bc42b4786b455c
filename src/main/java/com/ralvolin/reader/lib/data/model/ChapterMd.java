/*
 * Serializable chapter entry with an id, the owning novel code, a name, an order and a number, a
 * content url, int pay and download flags, two long sizes and a download state. It carries no
 * ORMLite annotations, so it never becomes a table row of its own, and it reaches the other models
 * only as the chapters list of BookDetailMd and ContentRequestMd. Getters return stored values as
 * is: strings stay null and numbers stay 0 until set, and the setters take any value without
 * checks.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class ChapterMd implements Serializable {
    private String id;
    private String novelCode;
    private String chapterName;
    private int chapterOrder;
    private int chapterNum;
    private String url;
    private int isPay;
    private int isDown;
    /**
     * contentSize and flushedSize are long, so sizes above the int range fit, and no rule here
     * ties flushedSize to contentSize.
     */
    private long contentSize;
    private long flushedSize;
    private int downState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNovelCode() {
        return novelCode;
    }

    public void setNovelCode(String novelCode) {
        this.novelCode = novelCode;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getIsDown() {
        return isDown;
    }

    public void setIsDown(int isDown) {
        this.isDown = isDown;
    }

    public long getContentSize() {
        return contentSize;
    }

    public void setContentSize(long contentSize) {
        this.contentSize = contentSize;
    }

    public long getFlushedSize() {
        return flushedSize;
    }

    public void setFlushedSize(long flushedSize) {
        this.flushedSize = flushedSize;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }
}
