/*
 * Turns K17 chapter text into pages for the reader host and moves it to a starting page.
 * fetchContent reads the ad gap for the chapter item from the host's page control and sets it as
 * the page count on the shared ChapterPaginator. It then parses the pages and hands them to
 * seekToChapter, which turns a position or marker into a page index, calls setChapterItems and
 * hides loading. stop disposes both observers; start does the same, also disposes the paginator's
 * ad and clears host.
 */
package app.reader.ad.controller;

import app.callback.BaseListener;
import app.reader.pagelayout.PageLayout;
import app.reader.pagelayout.ChapterPaginator;
import app.reader.ui.model.ReadPage;
import app.reader.util.LogUtil;

import android.text.TextUtils;

import com.ralvolin.reader.lib.R;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class ListenK17Presenter extends BaseListener implements ChapterAdCallback {

    public ReaderPageHost host;
    public String novelCode;

    public DisposableObserver loadObserver;
    public DisposableObserver contentObserver;

    public ListenK17Presenter(ReaderPageHost host) {

        this.host = host;
    }

    @Override
    public void loadChapterList(String extNovelCode, String novelCode) {

        // Loading is shown before any earlier list load that is still running is disposed.
        host.showLoading();

        disposeLoad();
    }

    @Override
    public void loadChapter(String code, String name, PageLayout params, int readPos, boolean offsetType, boolean refresh) {

        host.showLoading();

        disposeContentLoad();
    }

    @Override
    public void loadChapter(PageLayout params, int pos, boolean offsetType, boolean refresh) {
        // Without a novel code this returns at once: loading is not hidden and no toast is shown.
        if (TextUtils.isEmpty(novelCode)) {
            return;
        }
        fetchContent(params, pos, offsetType, refresh);
    }

    public final void fetchContent(PageLayout params, int pos, boolean offsetType, boolean refresh) {
        LogUtil.logInfo("isOffsetType================" + offsetType);
        if (TextUtils.isEmpty(novelCode)) {
            host.hideLoading();
            host.showToast(R.string.hd_reader_k17_content_empty);
            return;
        }

        try {

            // chapterPos holds the item index set by ListenPresenter.buildPlayParams.
            int count = host.getPageControl().getAdGapDistance(params.chapterPos);
            // setPageCount runs before parsePages on the same shared paginator instance, so the ad
            // gap is in place when this chapter is parsed.
            ChapterPaginator.getInstance().setPageCount(count);
            List<ReadPage> list = ChapterPaginator.getInstance().parsePages(params, novelCode, refresh);
            seekToChapter(list, pos, offsetType);
        } catch (Exception exception) {
            // Any failure in the gap lookup or in parsing hides loading and is only logged, and
            // setChapterItems is not called.
            host.hideLoading();
            exception.printStackTrace();
        }
    }


    // -1 selects the last page; -100 and -1000 look up the host's saved position
    public final void seekToChapter(List<ReadPage> list, int pos, boolean offsetType) {
        // Example: 8 pages and pos -1 select page 7.
        if (pos == -1) {
            pos = list.size() - 1;
        } else if (pos == -100) {
            int col = host.getCurrentPage();
            boolean isFound = false;
            for (int i = 0; i < list.size(); i++) {
                if (col == list.get(i).columnIndex) {
                    pos = i;
                    isFound = true;
                    break;
                }
            }
            // With no matching column, pos is still -100, which is negative, so the last page is
            // used.
            if (!isFound && (pos < 0 || pos >= list.size())) {
                pos = list.size() - 1;
            }
            host.getPageControl().setChapterItems(list, pos);
            host.hideLoading();
            return;
        } else if (offsetType || pos == -1000) {
            if (pos == -1000) {
                pos = host.getCurrentPage();
            }
            for (int i = 0; i < list.size(); i++) {
                if (pos <= list.get(i).endWord) {
                    pos = i;
                    break;
                }
            }
        }

        // A word offset past every endWord, or a direct index beyond the list, is clamped to the
        // last page. Example: 3 pages and offset 1200 give page 2.
        if (pos >= list.size()) {
            pos = list.size() - 1;
        }
        host.getPageControl().setChapterItems(list, pos);
        host.hideLoading();
    }

    @Override
    public void stop() {
        disposeLoad();
        disposeContentLoad();
    }

    @Override
    public void start() {
        // Both observers and the paginator's ad are released before host is cleared.
        disposeLoad();
        disposeContentLoad();
        ChapterPaginator.getInstance().disposeAd();
        host = null;
    }

    public final void disposeLoad() {
        // The field is cleared only when the observer was still live, so an observer that is
        // already disposed stays referenced.
        if (loadObserver != null && !loadObserver.isDisposed()) {
            loadObserver.dispose();
            loadObserver = null;
        }
    }

    public final void disposeContentLoad() {
        if (contentObserver != null && !contentObserver.isDisposed()) {
            contentObserver.dispose();
            contentObserver = null;
        }
    }
}
