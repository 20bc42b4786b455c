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
}
