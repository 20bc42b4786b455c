/*
 * Loads a novel's chapter list and chapter text, paginates a chapter and hands its pages to a
 * ReaderPageHost. loadChapter renders a cached chapter file at once. Otherwise the chapter goes
 * through fetchChapter, requestContent (a POST), enqueueDownloads, downloadListener.taskEnd,
 * applyCachedChapter, prepareChapter, renderPage and finally showPages. chapterIndexes links a
 * pending request to its later download callback by chapter id. The pageRequest, chapterIndex,
 * autoSeek and keepPosition values stored by loadChapter are read again when the downloaded file
 * is rendered. After start(), view, bookDetail, chapterIndexes and downloadListener are all null.
 */
package app.reader.ad.controller;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.BookDetailChapterData;
import com.ralvolin.reader.lib.data.ChapterData;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.ChapterMd;
import com.ralvolin.reader.lib.data.model.ContentRequestMd;

import app.api.ApiResponseListener;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.callback.BaseListener;
import app.net.VolleyHelper;
import app.net.request.RequestParams;
import app.reader.pagelayout.PageLayout;
import app.reader.pagelayout.ChapterPaginator;
import app.reader.ui.model.AdExtra;
import app.reader.ui.model.ReadPage;
import app.reader.util.ChapterCache;
import app.reader.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChapterPresenter extends BaseListener implements BookDetailCallback {

    // 视图
    public ReaderPageHost view;

    // 页面请求
    public PageLayout pageRequest;
    /**
     * Set by loadChapter, then rewritten in place by showPages into the page index that is
     * actually displayed.
     */
    public int chapterIndex;
    public boolean autoSeek;   // 自动定位
    public boolean keepPosition;

    // 详情
    public BookDetailMd bookDetail;

    /**
     * Maps a chapter id to its position in view.getPageItems() while that chapter's download is
     * pending. fetchChapter adds entries, prepareChapter looks them up, and renderPage removes the
     * entry for the first rendered page's bookId.
     */
    public ArrayMap<String, Integer> chapterIndexes;
    /**
     * Cleared on the first loadChapter, so the first load shows loading even when the view is
     * fullscreen.
     */
    public boolean firstOpen = true;

    public ChapterPresenter(ReaderPageHost view) {
        super();
        this.view = view;
        chapterIndexes = new ArrayMap<>();
    }

    /**
     * Requests the book detail for novelCode. A successful reply with null data changes nothing on
     * the view.
     */
    @Override
    public void loadChapterList(String novelCode) {
        view.showLoading();
        RequestParams params = CommonParams.buildCommonParams();
        params.addParam("novel_code", novelCode);
        VolleyHelper.RequestBuilder.of(BookDetailChapterData.class)
                .setUrl(ApiUrls.detailUrl)
                .setParams(params)
                .setTag(getRuntimeClass())
                .setListener(new ApiResponseListener<BookDetailChapterData>() {
                    @Override
                    public void onSuccess(BookDetailChapterData songListData) {
                        super.onSuccess(songListData);
                        if (songListData.data != null) {
                            view.setAdIsShow(songListData.data.adIsShow);
                            view.setPageList(ChapterCache.toChapterEntities(songListData.data.chapterList));
                        }
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        super.onError(volleyError);
                        // On failure, hideLoading, the no-network message and showNetworkError run in this order.
                        view.hideLoading();
                        view.showToast(R.string.tt_no_network);
                        view.showNetworkError();
                    }
                }).send();
    }

    /**
     * The argument is a position in view.getPageItems(). The chapter is requested
     * as unpaid and not downloaded, and is recorded as awaited so the download callback can find
     * its position again.
     */
    public final void fetchChapter(int chapterPos) {
        // chapterPos must be a valid index into view.getPageItems(), and bookDetail must already
        // be set, which loadChapter does before calling here.
        ChapterMd chapterMd = view.getPageItems().get(chapterPos).getChapterMd();
        chapterMd.setIsPay(0);
        chapterMd.setIsDown(0);
        // A second fetch for the same chapter id overwrites the earlier position, so only the
        // latest position is used when the download finishes.
        chapterIndexes.put(chapterMd.getId(), chapterPos);
        List<ChapterMd> requestChapters = new ArrayList<>(1);
        requestChapters.add(chapterMd);
        requestContent(bookDetail.getNovelCode(), requestChapters);
    }

    @Override
    public void start() {
        // Tears down the presenter: cancels this presenter's tagged Volley requests, disposes the
        // paginator ad, and drops the map, listener, view and book detail.
        VolleyHelper.cancelAll(getRuntimeClass());
        ChapterPaginator.getInstance().disposeAd();
        chapterIndexes.clear();
        chapterIndexes = null;
        downloadListener = null;
        view.hideLoading();
        view = null;
        bookDetail = null;
    }

    /**
     * Stores the positioning options and the request first, because a download-based render reads
     * them later from the fields and not from arguments.
     */
    @Override
    public void loadChapter(BookDetailMd bookDetailMd, final PageLayout request, int chapterIndex, boolean autoSeek, boolean keepPosition) {
        // showLoading runs on the first call and later only when the view is not fullscreen.
        if (firstOpen || !view.isFullscreen()) {
            view.showLoading();
            firstOpen = false;
        }
        this.keepPosition = keepPosition;
        // -1000 always turns on autoSeek; showPages then uses view.getCurrentPage() as the target.
        this.autoSeek = autoSeek || chapterIndex == -1000;
        this.chapterIndex = chapterIndex;

        bookDetail = bookDetailMd;
        pageRequest = request;

        ChapterMd chapterMd = view.getPageItems().get(request.chapterPos).getChapterMd();
        if (ChapterCache.isChapterDownloaded(chapterMd)) {
            String filePath = ChapterCache.getChapterFilePath(chapterMd);
            // A chapter marked as downloaded but with no file path is fetched again rather than
            // rendered.
            if (TextUtils.isEmpty(filePath)) {
                fetchChapter(request.chapterPos);
            } else {
                renderPage(request, filePath);
            }
        } else {
            fetchChapter(request.chapterPos);
        }
    }

    public final void renderPage(PageLayout request, String filePath) {
        try {
            // The paginator's page count comes from the ad gap distance at this chapter's
            // position, and it must be set before parsePages runs.
            ChapterPaginator.getInstance().setPageCount(view.getPageControl().getAdGapDistance(request.chapterPos));
            List<ReadPage> readPages = ChapterPaginator.getInstance().parsePages(request, filePath, keepPosition);
            // An empty page list returns early and leaves both the view and the pending map
            // unchanged.
            if (readPages.size() <= 0) {
                return;
            }
            showPages(readPages);
            if (readPages.size() > 0) {
                // Drops the pending entry so that a later download of the same chapter is not
                // rendered again through prepareChapter.
                chapterIndexes.remove(readPages.get(0).bookId);
            }
        } catch (Exception e) {
            // Any failure while paginating only hides loading, and only if start() has not yet
            // cleared the view.
            if (view != null) {
                view.hideLoading();
            }
            e.printStackTrace();
        }
    }

    /**
     * chapterIndex is either a page index or a sentinel: -1 means the last page, -100 means the
     * page whose columnIndex equals view.getCurrentPage(), and -1000 means an autoSeek to that
     * value.
     */
    public final void showPages(List<ReadPage> readPages) {
        // The view is null once start() has run, so results arriving after teardown are ignored.
        if (view == null) {
            return;
        }
        if (chapterIndex == -1) {
            // 跳转到最后一页
            chapterIndex = readPages.size() - 1;
        } else if (chapterIndex == -100) {
            // 查找 columnIndex 与 currentPage 相同的页面
            int currentPage = view.getCurrentPage();
            // Falls back to the first page when no page's columnIndex matches the current page.
            chapterIndex = 0;
            for (int i = 0; i < readPages.size(); i++) {
                if (currentPage == readPages.get(i).columnIndex) {
                    chapterIndex = i;
                    break;
                }
            }
        } else {
            if (autoSeek) {
                if (chapterIndex == -1000) {
                    // 以 currentPage 作为目标值
                    chapterIndex = view.getCurrentPage();
                }
                // 定位到第一个 endWord 不小于目标值的页面
                for (int i = 0; i < readPages.size(); i++) {
                    // With autoSeek, chapterIndex is a target, not an index. Example: end words 300,
                    // 600, 900 and target 450 select page 1.
                    if (chapterIndex <= readPages.get(i).endWord) {
                        chapterIndex = i;
                        break;
                    }
                }
            }
        }
        // Clamps an out-of-range result to the last page. For example, with end words 300, 600 and
        // 900 and an autoSeek target of 1000, no page matches, chapterIndex stays 1000 and is
        // clamped to 2.
        if (chapterIndex >= readPages.size()) {
            chapterIndex = readPages.size() - 1;
        }

        view.hideLoading();
        view.getPageControl().setChapterItems(readPages, chapterIndex);
    }

    /**
     * Returns true when the chapter was not awaited, and the caller then skips rendering.
     * Otherwise it points pageRequest at the awaited position and entry and returns false.
     */
    public final boolean prepareChapter(ChapterMd chapterMd) {
        Integer request = chapterIndexes.get(chapterMd.getId());
        if (request == null) {
            return true;
        }
        pageRequest.chapterPos = request;
        pageRequest.chapter = view.getPageItems().get(request);
        if (request == 0) {
            AdExtra adExtra = new AdExtra();
            adExtra.url = bookDetail.getImgVertical();
            adExtra.desc = bookDetail.getAuthor();
            adExtra.title = bookDetail.getName();
            adExtra.icon = bookDetail.getCopyright();
            pageRequest.extra = adExtra;
        }
        return false;
    }

    public final void requestContent(String novelCode, List<ChapterMd> chapterMds) {

        // The serialized ContentRequestMd, holding the novel code and the chapter list, is passed
        // to params through setUrl and sent as a POST to actorUrl.
        RequestParams params = CommonParams.buildCommonParams();
        ContentRequestMd record = new ContentRequestMd();
        record.setNovelCode(novelCode);
        record.setChapters(chapterMds);
        String jsonString = new Gson().toJson(record);
        params.setUrl(jsonString);

        VolleyHelper.RequestBuilder.of(ChapterData.class)
                .setCacheMode(1)
                .setMethod(Request.Method.POST)
                .setUrl(ApiUrls.actorUrl)
                .setTag(getRuntimeClass())
                .setParams(params)
                .setListener(new ApiResponseListener<ChapterData>() {
                    @Override
                    public void onSuccess(ChapterData contentDetailResponse) {
                        super.onSuccess(contentDetailResponse);
                        if (contentDetailResponse != null && contentDetailResponse.chapters != null) {
                            enqueueDownloads(contentDetailResponse.chapters);
                        }
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        super.onError(volleyError);
                        // On error the loading indicator is hidden, and the pending map entry for
                        // the chapter remains.
                        view.hideLoading();
                    }
                }).send();
    }

    public DownloadListener downloadListener = new DownloadListener2() {
        @Override
        public void taskStart(DownloadTask task) {

        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
            // Only completed downloads are handled; any other end cause is ignored.
            if (cause == EndCause.COMPLETED) {
                // Converts the temp file first, so that getChapterFilePath in applyCachedChapter
                // finds the finished text file.
                ChapterCache.convertTempToTxt(task);
                Object extend = task.getTag();
                // The tag is the ChapterMd set in enqueueDownloads.
                if (extend instanceof ChapterMd) {
                    ChapterMd chapterMd = (ChapterMd) extend;
                    applyCachedChapter(chapterMd);
                }
            }
        }
    };

    public final void enqueueDownloads(ArrayList<ChapterMd> chapterMds) {
        DownloadTask task;
        List<DownloadTask> tasks = new ArrayList<>();
        for (int i = 0; i < chapterMds.size(); i++) {
            try {
                ChapterMd chapterMd = chapterMds.get(i);
                task = new DownloadTask.Builder(chapterMd.getUrl(), ChapterCache.getNovelDir(chapterMd), ChapterCache.getTempFileName(chapterMd))
                        .setMinIntervalMillisCallbackProcess(64)
                        .setPassIfAlreadyCompleted(false)
                        .setPriority(1)
                        .build();
                task.setTag(chapterMd);
                // Skips a chapter whose identical task is already pending or running, so repeated
                // fetches do not start duplicate downloads.
                if (!StatusUtil.isSameTaskPendingOrRunning(task)) {
                    // With more than two chapters, the second one is moved to the front. For
                    // example, A, B, C is enqueued as B, A, C.
                    if (chapterMds.size() > 2 && i == 1) {
                        tasks.add(0, task);
                    } else {
                        tasks.add(task);
                    }
                }
            } catch (Exception e) {
                // A failure while building one chapter's task is logged, and the remaining
                // chapters are still queued.
                LogUtil.logError("add preview download task error:" + e.getMessage());
            }
        }
        int size = tasks.size();
        if (size > 0) {
            DownloadTask[] taskArr = new DownloadTask[tasks.size()];
            for (int i = 0; i < size; i++) {
                taskArr[i] = tasks.get(i);
            }
            // All tasks are enqueued as one batch that shares downloadListener.
            DownloadTask.enqueue(taskArr, downloadListener);
        }
    }

    public final void applyCachedChapter(ChapterMd chapterMd) {
        try {
            String filePath = ChapterCache.getChapterFilePath(chapterMd);
            // Chapters that are not pending, such as those downloaded as extras or already
            // rendered, are stored on disk but not shown.
            if (prepareChapter(chapterMd)) {
                return;
            }
            renderPage(pageRequest, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        // Cancels only the in-flight tagged requests and keeps the view and other state, unlike
        // start().
        VolleyHelper.cancelAll(getRuntimeClass());
    }
}
