/*
 * Declares the operations a host calls on the reader page: chapter content and reading position,
 * key input, saving and restoring progress, listening control, and in-page ads. ReaderPageHost
 * hands out an instance through getPageControl, so controllers reach the page view through the
 * host.
 */
package app.reader.ad.controller;

import app.reader.ui.model.ReadPage;

import com.ralvolin.reader.lib.data.MsgOfBookmark;
import com.ralvolin.reader.lib.data.model.BookDetailMd;

import java.util.List;

/**
 * Plain value calls only.
 */
public interface ReaderPageControl {
    /**
     * Returns an int ad gap computed for the given target chapter.
     */
    int getAdGapDistance(int targetChapter);

    void clearState();

    void addBookmark(MsgOfBookmark msg);

    void bindBookDetail(BookDetailMd bookDetail);

    void setChapterItems(List<ReadPage> txtChapters, int chapterIndex);

    int getChapterPosition();

    boolean onBackKey();

    boolean onVolumeKey(int keyCode);

    boolean isReady();

    boolean isPreloadEnabled();

    void onPageStart();
    void onPageEnd();

    String getTitle();

    void ensureListenController();

    void closeMenu();

    void speakCurrentPage();

    void stopListen();

    void saveProgress();

    void restoreProgress();

    int getCurrentChapterId();

    void startListen();

    void resumeListenSpeech();

    boolean hasValidChapter();

    int getReaderWidth();

    void prepareReload();

    void showAdOverlay();

    void resumeListening();

    void exposeCurrentAd();

    boolean isBottomAdVisible();
}
