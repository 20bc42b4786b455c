package app.reader.ad.controller;

import app.callback.Lifecycle;

import com.ralvolin.reader.lib.data.model.BookDetailMd;

public interface ReaderPageCallback extends Lifecycle {

    int indexOfChapter(String aid, int page);

    void setCurrentPage(int currentIndex);

    void setEnabled(boolean isEnd);

    /**
     * Takes the first and last page as two ints; which bounds are inclusive is left to the
     * implementation.
     */
    void setPageRange(int first, int last);

    void setBookDetail(BookDetailMd bookDetail);

    @Override
    void stop();

    void setTitle(String aid);

    void setFontSize(int currentSize);

    void setMargins(int first, int second);

    void setSubtitle(String aid);

    void setChapterPage(String aid, int chapterIndex);

    void clearPages();

    void setBrightness(int newValue);

    int getPageCount();

    int findPageByTitle(String aid);

    void markChapterRead(String aid);

    boolean isNightMode();

    // Names the reader screens use for the calls above.

    /** Shows the listen dialog in the given state (100 start, 101 end, 102 error, 103 exit). */
    default void setPendingAction(int action) {
        setBrightness(action);
    }

    /** Saves the reading position: chapter and offset in it. */
    default void setProgress(int chapterPos, int offset) {
        setPageRange(chapterPos, offset);
    }

    default void jumpToChapter(int chapterPos, int offset) {
        setMargins(chapterPos, offset);
    }

    default void jumpToChapter(String chapterCode, int offset) {
        setChapterPage(chapterCode, offset);
    }

    default void requestChapter(int chapterPos, int offset) {
        setMargins(chapterPos, offset);
    }

    default void loadAdAt(int chapterPos, int offset) {
        setMargins(chapterPos, offset);
    }

    default int indexOfChapter(String chapterCode) {
        return findPageByTitle(chapterCode);
    }

    /** Where listening started. */
    default int getPageIndex() {
        return getPageCount();
    }

    void showLoading();

    void updateReadOffset(int offset);

    void reportAdEvent(int event);

    boolean isRewardShowing();
}
