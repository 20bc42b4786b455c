package app.reader.ad.controller;

import app.callback.Lifecycle;
import app.reader.pagelayout.PageLayout;

import com.ralvolin.reader.lib.data.model.BookDetailMd;

public interface BookDetailCallback extends Lifecycle {
    /**
     * The index and the two flags come in the same order as in ChapterAdCallback.showChapterAd.
     */
    void showBookDetail(BookDetailMd detail, PageLayout bookDetailView, int index, boolean firstFlag, boolean secondFlag);

    void showToast(String msg);
}
