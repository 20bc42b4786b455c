package app.reader.ad.controller;

import app.callback.Lifecycle;
import app.reader.pagelayout.PageLayout;

public interface ChapterAdCallback extends Lifecycle {
    void showChapterAd(PageLayout chapterBodyView, int index, boolean firstFlag, boolean secondFlag);

    void reportEvent(String cid, String data);
    /**
     * Same view, index and flags as showChapterAd, plus cid and trackingId.
     */
    void showAdWithParams(String cid, String trackingId, PageLayout chapterBodyView, int index, boolean firstFlag, boolean secondFlag);
}
