/*
 * Serializable pair of a novel code and a list of ChapterMd; the list getter returns the stored
 * list itself, so changes made to it show in the request.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a chapter content request.
 */
public class ContentRequestMd implements Serializable {
    private String novelCode;
    private List<ChapterMd> chapters;

    public String getNovelCode() {
        return novelCode;
    }

    public void setNovelCode(String novelCode) {
        this.novelCode = novelCode;
    }

    public List<ChapterMd> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChapterMd> chapters) {
        this.chapters = chapters;
    }
}
