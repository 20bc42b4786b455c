/*
 * Extends ReaderCallback with what the reader screen offers its controllers. This covers book
 * detail, bookmark and chapter results, and the current page and index. It also covers loading,
 * error and toast feedback, the ad-shown flag and the hosting Fragment. getPageControl gives the
 * page view's ReaderPageControl, so controllers reach the page through this host.
 */
package app.reader.ad.controller;

import app.callback.ReaderCallback;
import app.reader.ui.model.TxtChapter;

import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.BookmarkMd;

import java.util.List;

public interface ReaderPageHost extends ReaderCallback {
    void bindDetail(BookDetailMd detail);
    void showBookmarks(List<BookmarkMd> bookmarks);

    int getCurrentIndex();

    void setCurrentIndex(int page);

    void setPageList(List<TxtChapter> items);

    boolean startsAtSavedPosition();

    boolean isFullscreen();

    Fragment getFragment();

    BookDetailMd getBookDetail();

    ReaderPageControl getPageControl();

    int getCurrentPage();

    List<TxtChapter> getPageItems();

    void showLoading();

    void hideLoading();

    void showNetworkError();

    void showToast(int textId);

    void setAdIsShow(int adIsShow);

    void showErrorState();

    void onChaptersLoaded(List<TxtChapter> chapters);

    void onBookmarksLoaded(List<BookmarkMd> bookmarks);

    void onBookDetailResult(BookDetailMd bookDetail);

    int getPageSize();
}
