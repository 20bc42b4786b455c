package app.reader.ad.controller;

import app.callback.Lifecycle;

import com.ralvolin.reader.lib.data.model.BookDetailMd;

public interface ReaderPageCallback extends Lifecycle {

    int indexOfChapter(String aid, int page);

    void applyFontSize(int fontSize);

    void replayChapter(boolean fromEnd);

    /** Saves the reading position: chapter and offset in it. */
    void setProgress(int chapterPos, int offset);

    void setBookDetail(BookDetailMd bookDetail);

    @Override
    void stop();

    void loadChapterList(String novelCode);

    void startListen(int dialogState);

    void jumpToChapter(int chapterPos, int offset);

    void loadBookmarks(String novelCode);

    void jumpToChapter(String chapterCode, int offset);

    void markListenStart();

    /** Shows the listen dialog in the given state (100 start, 101 end, 102 error, 103 exit). */
    void showListenDialog(int state);

    /** Where listening started. */
    int getListenStartPos();

    int indexOfChapter(String chapterCode);

    void loadBookDetail(String novelCode);

    boolean isNetworkAvailable();

    void showLoading();

    void updateReadOffset(int offset);

    void reportAdEvent(int event);

    boolean isRewardShowing();
}
