package app.reader.ad.controller;

import app.reader.ui.model.ReadPage;

import com.ralvolin.reader.lib.data.MsgOfBookmark;
import com.ralvolin.reader.lib.data.model.BookDetailMd;

import java.util.List;

/**
 * Plain value calls only. getPageSize, getPageIndex and hasNextPage describe the same page list
 * that nextPage and prevPage move through.
 */
public interface ReaderPageControl {
    int getChapterIndex(int i);

    void clearState();

    void addBookmark(MsgOfBookmark msg);

    void bindBookDetail(BookDetailMd bookDetail);

    void setChapterItems(List<ReadPage> txtChapters, int chapterIndex);

    int getPageSize();

    boolean isLoading();

    boolean isPageLocked(int prePage);

    boolean isAutoPlay();

    boolean isFinished();

    void onPageStart();
    void onPageEnd();

    String getTitle();

    void showLoading();

    void hideLoading();

    void showMenu();

    void hideMenu();

    void saveProgress();

    void restoreProgress();

    int getFontSize();

    void reloadChapter();

    void nextPage();

    boolean hasNextPage();

    int getPageIndex();

    void prevPage();

    void showAdOverlay();

    void hideAdOverlay();

    /**
     * Returns void, so callers cannot read visibility from this call.
     */
    void isVisible();

    boolean isPaused();
}
