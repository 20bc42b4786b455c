package app.reader.ad.controller;

import app.callback.Lifecycle;
import app.reader.pagelayout.PageLayout;

public interface ChapterAdCallback extends Lifecycle {
    void loadChapter(PageLayout request, int readPos, boolean offsetType, boolean refresh);

    void loadChapterList(String extNovelCode, String novelCode);
    /**
     * Same request, index and flags as loadChapter, plus the novel code and chapter name.
     */
    void loadChapter(String novelCode, String chapterName, PageLayout request, int readPos, boolean offsetType, boolean refresh);
}
