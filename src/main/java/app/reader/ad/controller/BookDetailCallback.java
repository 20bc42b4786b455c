package app.reader.ad.controller;

import app.callback.Lifecycle;
import app.reader.pagelayout.PageLayout;

import com.ralvolin.reader.lib.data.model.BookDetailMd;

public interface BookDetailCallback extends Lifecycle {
    /**
     * The index and the two flags come in the same order as in ChapterAdCallback.loadChapter.
     */
    void loadChapter(BookDetailMd detail, PageLayout request, int readPos, boolean autoSeek, boolean keepPosition);

    void loadChapterList(String novelCode);
}
