/*
 * Drives the listen-mode reader for one book. It gets the book detail from the local database or
 * over the network, picks a start chapter from the read history, and fills one shared PageLayout
 * for that chapter. That layout goes to the K17 loader or the online loader, depending on the
 * book's source. Both loaders and the read history are created on first use, and most paths need
 * bookDetail set first, through setBookDetail, loadChapterList or isChapterValid. startListen
 * gates listening behind a reward dialog whose state field steers the cancel and confirm buttons,
 * and start releases everything, including host.
 */
package app.reader.ad.controller;

import app.reader.util.EventReporter;
import app.api.ApiResponseListener;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.callback.BaseListener;
import app.database.BookDetailDao;
import app.database.BookmarkDao;
import app.database.FreeAdTimeDao;
import app.database.ReadHistoryDao;
import app.net.VolleyHelper;
import app.net.request.RequestParams;
import app.prefs.AppPrefs;
import app.reader.pagelayout.PageLayout;
import app.reader.pagelayout.ChapterPaginator;
import app.reader.pagelayout.PageStyle;
import app.reader.ui.model.AdExtra;
import app.reader.ui.model.TxtChapter;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;
import app.reader.util.RxUtils;
import app.reader.util.Task;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.AdData;
import com.ralvolin.reader.lib.data.BookDetailData;
import com.ralvolin.reader.lib.data.model.AdInfoMd;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.BookmarkMd;
import com.ralvolin.reader.lib.data.model.FreeAdTimeMd;
import com.ralvolin.reader.lib.data.model.ReadHistoryMd;
import com.ralvolin.reader.lib.receiver.NetWorkReceiver;
import com.ralvolin.reader.lib.weight.HdRoundTextView;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class ListenPresenter extends BaseListener implements ReaderPageCallback {

    /**
     * This is one of three request tags, besides the class tag, whose pending Volley requests
     * start() cancels. The values are assigned in the static block.
     */
    public static final int TAG_BOOK_DETAIL;

    public TextView dialogTitle;

    /**
     * Holds the last state passed to showListenDialog. The cancel and confirm handlers branch on
     * it, so it is set before the dialog is shown.
     */
    public int dialogState;

    public ImageView listenImage;

    public TextView listenDesc;

    public HdRoundTextView cancelButton;

    public HdRoundTextView confirmButton;

    /**
     * A single instance reused by every buildPlayParams call, so each play overwrites its fields
     * instead of creating a new layout.
     */
    public PageLayout listenParams;

    public BookDetailMd bookDetail;
    /**
     * Set in the constructor and cleared by start(). The network and task callbacks check it for
     * null before use.
     */
    public ReaderPageHost host;

    public ReadHistoryMd readHistory;

    /**
     * Both loaders are created lazily by their getters with the current host. start() calls
     * start() on them and then drops them.
     */
    public BookDetailCallback netPresenter;
    public ChapterAdCallback k17Presenter;
    /**
     * Handle of the running loadBookDetail task. It is disposed before a new load begins and in
     * start().
     */
    public Disposable loadDisposable;

    /**
     * Stays -1 until markListenStart records the chapter position. startListen treats it as the first
     * chapter of the reward-unlocked window, and getListenStartPos returns it.
     */
    public int listenStartPos = -1;
    public static final int TAG_BOOK_DATA;
    public static final int TAG_LISTEN_AD;

    /**
     * The shared ChapterPaginator data is reinitialised on every construction, before host is set.
     */
    public ListenPresenter(ReaderPageHost host) {
        ChapterPaginator.getInstance().initData();

        this.host = host;
    }

    public AlertDialog alertDialog;
    public Dialog extraDialog;
    public Dialog listenDialog;


    /**
     * The request carries the class tag, so stop() and start() cancel it. Without a network the
     * error view is shown at once and nothing is sent.
     */
    public final void fetchBookDetail(String code) {
        if (!NetWorkReceiver.isNetworkAvailable(ReaderLib.get().getContext())) {
            host.hideLoading();
            host.showNetworkError();
            return;
        }
        RequestParams params = CommonParams.buildCommonParams();
        params.addParam("novel_code", code);
        VolleyHelper.RequestBuilder of = VolleyHelper.RequestBuilder.of(BookDetailData.class);
        of.setUrl(ApiUrls.detailInfoUrl).setParams(params).setTag(getRuntimeClass()).setListener(new ApiResponseListener<BookDetailData>() {
            @Override
            public void onSuccess(BookDetailData resp) {
                super.onSuccess(resp);

                // start() clears host, so a response that arrives after teardown is ignored.
                if (host == null) {
                    return;
                }
                // A null response still hides loading but binds nothing.
                if (resp != null) {
                    host.bindDetail(resp.detail);
                }
                host.hideLoading();
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);

                if (host != null) {
                    host.hideLoading();
                    host.showNetworkError();
                }
            }
        }).send();
    }

    @Override
    public void markListenStart() {
        // Marks the current chapter position as the start of a new reward window.
        listenStartPos = host.getPageControl().getChapterPosition();
    }

    public ChapterAdCallback getK17Presenter() {
        if (k17Presenter == null) {
            k17Presenter = new ListenK17Presenter(host);
        }
        return k17Presenter;
    }

    public BookDetailCallback getNetPresenter() {
        if (netPresenter == null) {
            netPresenter = new ChapterPresenter(host);
        }
        return netPresenter;
    }

    /**
     * The history is loaded on first access only. It needs bookDetail, because the lookup uses its
     * novel code.
     */
    public final ReadHistoryMd getReadHistory() {
        if (readHistory == null) {
            loadReadHistory();
        }
        return readHistory;
    }

    /**
     * When nothing is saved, a new record is built from the detail. It reaches the database only
     * when saveReadHistory runs.
     */
    public final void loadReadHistory() {
        readHistory = (ReadHistoryMd) ReadHistoryDao.getInstance().getById(bookDetail.getNovelCode());
        if (readHistory == null) {
            readHistory = ReadHistoryDao.getInstance().fromDetail(bookDetail);
        }
    }

    /**
     * True when any ad entry for the listen reward position has at least one of the three
     * providers set. An exception while reading the stored ad data yields false.
     */
    public final boolean hasListenRewardAd() {
        try {
            List<AdInfoMd> adInfoMdList = AppPrefs.getObject(AdData.class).adInfos;
            for (AdInfoMd info : adInfoMdList) {
                if ("listen_rewardvideo".equals(info.getPosition())) {
                    if (info.getProviderInfoMap().getGdt() != null ||
                            info.getProviderInfoMap().getPangolin() != null ||
                            info.getProviderInfoMap().getSogou() != null) {
                        return true;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Reports whether the page control's bottom ad is visible, and is false when host or its page
     * control is missing. The K17 loader receives this value as its refresh flag.
     */
    public final boolean isListenPlaying() {
        if (host != null && host.getPageControl() != null) {
            return host.getPageControl().isBottomAdVisible();
        }

        return false;
    }

    private void onCancelClick(View view) {
        onListenDialogCancel();
    }

    private void onConfirmClick(View view) {
        onListenDialogConfirm();
    }

    /**
     * Only states 101 to 103 stop listening; state 100 just dismisses.
     */
    public final void onListenDialogCancel() {
        if (dialogState == 101 || dialogState == 102 || dialogState == 103) {
            host.getPageControl().stopListen();
        }

        if (listenDialog != null) {
            listenDialog.dismiss();
        }
    }

    public final void onListenDialogConfirm() {
        // Confirm maps 100 and 101 to onPageStart, 102 to speakCurrentPage and 103 to resumeListenSpeech. The dialog
        // is dismissed in every state.
        if (dialogState == 100 || dialogState == 101) {
            host.getPageControl().onPageStart();
        } else if (dialogState == 102) {
            host.getPageControl().speakCurrentPage();
        } else if (dialogState == 103) {
            host.getPageControl().resumeListenSpeech();
        }

        if (listenDialog != null) {
            listenDialog.dismiss();
        }
    }

    /**
     * True only when the saved pagePos is 1, which setProgress always stores. A failed history
     * lookup counts as false.
     */
    public final boolean isFirstPage() {
        try {
            if (getReadHistory().getPagePos() == 1) {
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return false;
    }

    public final void saveReadHistory() {
        ReadHistoryDao.getInstance().save(readHistory);
    }

    /**
     * K17 books go through loadChapterList with the external and the own novel code. All others take
     * the online path.
     */
    public final void fetchChapterList() {
        if (bookDetail.isSourceK17()) {
            getK17Presenter().loadChapterList(bookDetail.getExtNovelCode(), bookDetail.getNovelCode());
        } else {
            fetchOnlineChapterList(bookDetail.getNovelCode());
        }
    }

    /**
     * Without a network no request is made, and the error view is shown.
     */
    public final void fetchOnlineChapterList(String code) {
        if (isNetworkAvailable()) {
            getNetPresenter().loadChapterList(code);
        } else {
            host.showNetworkError();
        }
    }

    /**
     * The fallback order is the saved chapter code matched by name, then the saved chapter order,
     * then the host's current index, then 0. The first two are used only while host.startsAtSavedPosition().
     * The result is never negative. Example: the code is unmatched and the saved order is 5, so 5
     * is returned.
     */
    public final int resolveStartChapter() {
        int startPos = -1;
        boolean atSavedPosition = host.startsAtSavedPosition();
        if (atSavedPosition) {
            if (readHistory != null) {
                startPos = indexOfChapter(readHistory.getChapterCode());
                if (startPos == -1) {
                    startPos = readHistory.getChapterOrder();
                }
            }
        }
        // The host's current index also covers a negative saved order and the case where the host
        // does not start at the saved position.
        if (startPos < 0) {
            startPos = host.getCurrentIndex();
        }
        if (startPos < 0) {
            startPos = 0;
        }
        return startPos;
    }

    // -1, -100 and -1000 are passed on as markers; 1 resumes at the saved word offset
    public final int resolveReadPos(int pos) {
        // Any value other than the four handled markers gives 0. Example: pos 1 with 420 saved
        // read words gives 420; pos 3 gives 0. Pos 1 needs readHistory to be loaded.
        int readPos = 0;

        if (pos == -1) {
            readPos = -1;
        } else if (pos == 1) {
            readPos = readHistory.getReadWords();
        } else if (pos == -100) {
            readPos = -100;
        } else if (pos == -1000) {
            readPos = -1000;
        }
        return readPos;
    }

    /**
     * provider goes into index: callers pass 0 for the online loader and 1 for the K17 loader.
     */
    public final PageLayout buildPlayParams(int provider, int index) {
        if (listenParams == null) {
            listenParams = new PageLayout();
        }
        listenParams.index = provider;
        // isDirty follows whether ads are shown for this book.
        listenParams.isDirty = bookDetail.isAdShow();
        TxtChapter chapter = (TxtChapter) host.getPageItems().get(index);
        if (index == 0 && chapter.getIndex() == 1) {
            AdExtra extra = new AdExtra();
            extra.url = bookDetail.getImgVertical();
            extra.desc = bookDetail.getAuthor();
            extra.title = bookDetail.getName();
            extra.icon = bookDetail.getCopyright();
            listenParams.extra = extra;

        }
        listenParams.chapter = chapter;
        // chapterPos carries the item index. ListenK17Presenter.fetchContent reads it back to get
        // the chapter index.
        listenParams.chapterPos = index;
        // The shared PageStyle takes the reader's current width before its size is copied into the
        // layout.
        PageStyle style = PageStyle.getInstance();

        style.setScreenWidth(host.getPageControl().getReaderWidth());
        listenParams.viewCache = style;
        // timestamp is reset here, so applyFreeAdTime has to run after this call to set the
        // free-ad end.
        listenParams.timestamp = 0L;
        listenParams.setScreenWidth(style.getScreenWidth());
        listenParams.setScreenHeight(style.getScreenHeight());
        return listenParams;
    }

    /**
     * Once network time reaches the record's end, the record is deleted and timestamp stays 0.
     * Example: end 5000 with network time 4000 sets timestamp to 5000, while network time 5000
     * deletes the record.
     */
    public final void applyFreeAdTime(PageLayout params) {
        FreeAdTimeMd freeAd = (FreeAdTimeMd) FreeAdTimeDao.getInstance().getById(bookDetail.getNovelCode());
        if (freeAd != null) {
            long end = freeAd.freeAdEndTime;
            if (AppPrefs.getNetworkTime() >= end) {
                FreeAdTimeDao.getInstance().delete(freeAd);
            } else {
                params.timestamp = end;
            }
        }
    }

    /**
     * Arguments come as (pos, readPos). playNetChapterFrom takes them the other way round and
     * syncs server time first.
     */
    public final void playNetChapter(int pos, int readPos) {
        int resolvedPos = resolveReadPos(readPos);
        PageLayout params = buildPlayParams(0, pos);
        applyFreeAdTime(params);
        getNetPresenter().loadChapter(bookDetail, params, resolvedPos, isFirstPage(), isListenPlaying());
    }

    public final void playNetChapterFrom(int readPos, int pos) {
        HomeUtils.syncServerTime();
        int resolvedPos = resolveReadPos(readPos);
        PageLayout params = buildPlayParams(0, pos);
        applyFreeAdTime(params);
        getNetPresenter().loadChapter(bookDetail, params, resolvedPos, isFirstPage(), isListenPlaying());
    }

    public final void playK17Content(String code, String name, int pos, int readPos) {
        HomeUtils.syncServerTime();
        int resolvedPos = resolveReadPos(readPos);
        PageLayout params = buildPlayParams(1, pos);
        applyFreeAdTime(params);
        getK17Presenter().loadChapter(code, name, params, resolvedPos, isFirstPage(), isListenPlaying());
    }

    /**
     * Unlike playK17Content, this does not sync server time, and it uses the loader path that
     * returns early without a novel code. isFirstPage becomes the loader's offsetType, so after
     * setProgress has saved pagePos 1, the read position is taken as a word offset.
     */
    public final void playK17Chapter(int pos, int readPos) {
        PageLayout params = buildPlayParams(1, pos);
        applyFreeAdTime(params);
        int resolvedPos = resolveReadPos(readPos);
        getK17Presenter().loadChapter(params, resolvedPos, isFirstPage(), isListenPlaying());
    }

    /**
     * Fills bookDetail from the host when it is unset, so a true result also means bookDetail is
     * non-null. An index is valid when 0 <= index < the number of page items.
     */
    public final boolean isChapterValid(int index) {
        if (bookDetail == null) {
            bookDetail = host.getBookDetail();
        }
        if (bookDetail == null) {
            return false;
        }
        if (index < 0) {
            return false;
        }
        if (host.getPageItems() != null && host.getPageItems().size() > 0 && index < host.getPageItems().size()) {
            return true;
        }
        return false;
    }

    @Override
    public void loadChapterList(String code) {
        // The list is loaded for the host's current detail. A null detail keeps the previous
        // bookDetail and loads nothing.
        BookDetailMd newDetail = host.getBookDetail();
        if (newDetail == null) {
            return;
        }

        bookDetail = newDetail;

        fetchChapterList();
    }

    // state 100: start listening, 101: reward used up, 102: network error, 103: exit
    @Override
    public void showListenDialog(int state) {
        try {
            dialogState = state;
            if (listenDialog == null) {
                // The dialog and its views are built once and reused; later calls only change the
                // texts and images for the new state.
                listenDialog = new Dialog(Objects.requireNonNull(host.getFragment().getContext()));
                // Back and outside touches do not close it, so the two buttons, which always
                // dismiss, are how the user leaves it.
                listenDialog.setCancelable(false);
                listenDialog.setCanceledOnTouchOutside(false);
                View contentView = View.inflate(ReaderLib.get().getContext(), R.layout.hd_dialog_listen_book, null);
                dialogTitle = contentView.findViewById(R.id.listen_dialog_title);
                listenImage = contentView.findViewById(R.id.listen_img);
                listenDesc = contentView.findViewById(R.id.listen_desc);
                cancelButton = contentView.findViewById(R.id.listen_cancel);
                confirmButton = contentView.findViewById(R.id.listen_confirm);
                cancelButton.setOnClickListener((v) -> {
                    onCancelClick(v);
                });
                confirmButton.setOnClickListener((v) -> {
                    onConfirmClick(v);
                });

                listenDialog.setContentView(contentView);
                Window window = listenDialog.getWindow();
                Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
            }

            // A state outside 100 to 103 still shows the dialog, with whatever texts the previous
            // state left.
            if (state == 100) {
                dialogTitle.setVisibility(View.VISIBLE);
                listenDesc.setVisibility(View.VISIBLE);
                dialogTitle.setText(getString(R.string.hd_reader_listen_dialog_title));
                listenImage.setImageResource(R.drawable.hd_reader_listen_dialog_start_img);
                // The book's reward chapter count is formatted into the start text.
                listenDesc.setText(String.format(getString(R.string.hd_reader_listen_dialog_start_text), bookDetail.getListenRewardChapter()));
                cancelButton.setText(getString(R.string.hd_cancel));
                confirmButton.setText(getString(R.string.hd_reader_listen_start_confirm));
            } else if (state == 101) {
                dialogTitle.setText(getString(R.string.hd_reader_listen_dialog_title));
                dialogTitle.setVisibility(View.VISIBLE);
                listenDesc.setVisibility(View.VISIBLE);
                listenImage.setImageResource(R.drawable.hd_reader_listen_dialog_end_img);
                listenDesc.setText(String.format(getString(R.string.hd_reader_listen_dialog_end_text), bookDetail.getListenRewardChapter()));
                cancelButton.setText(getString(R.string.hd_reader_listen_dialog_end_cancel));
                confirmButton.setText(getString(R.string.hd_reader_listen_end_confirm));
            } else if (state == 102) {
                dialogTitle.setVisibility(View.GONE);
                listenDesc.setVisibility(View.VISIBLE);
                listenImage.setImageResource(R.drawable.hd_reader_listen_dialog_net_error);
                listenDesc.setText(getString(R.string.hd_reader_listen_dialog_error_text));
                cancelButton.setText(getString(R.string.hd_reader_listen_dialog_end_cancel));
                confirmButton.setText(getString(R.string.hd_reader_listen_error_confirm));
            } else if (state == 103) {
                dialogTitle.setVisibility(View.VISIBLE);
                dialogTitle.setText(getString(R.string.hd_reader_listen_dialog_exit_title));
                listenImage.setImageResource(R.drawable.hd_reader_listen_dialog_exit_img);
                listenDesc.setVisibility(View.GONE);
                cancelButton.setText(getString(R.string.hd_reader_listen_dialog_end_cancel));
                confirmButton.setText(getString(R.string.hd_reader_listen_end_confirm));
            }
            listenDialog.show();
        } catch (Exception exception) {
            // Failures, such as a fragment with no context, are logged, and no dialog appears.
            exception.printStackTrace();
        }

    }

    @Override
    public int indexOfChapter(String code) {
        // Returns the first item whose name equals code. It returns -1 for an empty code, a
        // missing host or item list, no match, or an error.
        try {
            if (TextUtils.isEmpty(code)) {
                return -1;
            }
            if (host == null || host.getPageItems() == null) {
                return -1;
            }
            for (int i = 0; i < host.getPageItems().size(); i++) {
                TxtChapter chapter = (TxtChapter) host.getPageItems().get(i);
                if (code.equals(chapter.getName())) {
                    return i;
                }
            }

            return -1;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return -1;
    }

    @Override
    public int indexOfChapter(String pageTitle, int currentIndex) {
        return -1;
    }

    @Override
    public void jumpToChapter(String chapterCode, int offset) {
        // An unmatched code is ignored. A match goes on as a jump by position, with offset used as
        // the read marker.
        int chapterPos = indexOfChapter(chapterCode);

        if (chapterPos == -1) {
            return;
        }

        jumpToChapter(chapterPos, offset);
    }

    @Override
    public void setBookDetail(BookDetailMd detail) {
        // The history has to load before resolveStartChapter, because that method reads it.
        this.bookDetail = detail;
        loadReadHistory();

        int startPos = resolveStartChapter();
        if (!isChapterValid(startPos)) {
            return;
        }

        // readPos 1 makes resolveReadPos resume at the saved word offset.
        if (bookDetail.isSourceK17()) {
            playK17Content(bookDetail.getExtNovelCode(), ((TxtChapter) host.getPageItems().get(startPos)).getName(), startPos, 1);
        } else {
            playNetChapterFrom(1, startPos);
        }
        LogUtil.logInfo("getBookContent======chapterPos===" + startPos + ",currentPos====" + readHistory.getReadWords());
    }

    @Override
    public void jumpToChapter(int pos, int currentPos) {
        // currentPos is a read marker: -1 for the last page, 1 for the saved offset, -100 or -1000
        // for the host's saved position; any other value starts at 0.
        if (!isChapterValid(pos)) {
            return;
        }

        if (bookDetail.isSourceK17()) {
            playK17Content(bookDetail.getExtNovelCode(), ((TxtChapter) host.getPageItems().get(pos)).getName(), pos, currentPos);
        } else {
            playNetChapterFrom(currentPos, pos);
        }
    }

    @Override
    public void setProgress(int pos, int currentPos) {
        try {
            // The chapter name is stored as the chapter code, which indexOfChapter later matches
            // against names. Save failures are swallowed.
            TxtChapter chapter = (TxtChapter) host.getPageItems().get(pos);
            getReadHistory().setChapterOrder(chapter.getIndex());
            getReadHistory().setChapterCode(chapter.getName());
            // Storing pagePos 1 makes isFirstPage true on later plays.
            getReadHistory().setPagePos(1);
            getReadHistory().setReadWords(currentPos);
            LogUtil.logInfo("saveReadProgress======chapterPos===" + pos + ",currentPos====" + currentPos);
            saveReadHistory();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getListenStartPos() {
        // Is -1 until markListenStart has run.
        return listenStartPos;
    }

    @Override
    public boolean isNetworkAvailable() {

        Context context = ReaderLib.get().getContext();

        return NetWorkReceiver.isNetworkAvailable(context);
    }

    @Override
    public void loadBookDetail(String code) {
        // Disposes the previous load first, so at most one load is in flight. A null result, from
        // no local copy or a passing isNetworkAvailable check, falls back to fetching or to the error
        // view. onFailure uses the same fallback.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        host.showLoading();

        RxUtils.dispose(loadDisposable);
        Task<BookDetailMd> task = new Task<BookDetailMd>() {
            @Override
            public BookDetailMd run() {
                BookDetailMd adDetail = (BookDetailMd) BookDetailDao.getInstance().getById(code);
                if (adDetail == null) {
                    return null;
                }
                // with a network the detail is fetched again instead of using the local copy
                if (isNetworkAvailable()) {
                    return null;
                }
                // isLocal marks a detail served from the database because no network was
                // available.
                adDetail.isLocal = true;
                return adDetail;
            }

            @Override
            public void onResult(BookDetailMd result) {
                super.onResult(result);

                // A result arriving after start() has cleared host is dropped.
                if (host == null) {
                    return;
                }

                if (result != null) {
                    host.bindDetail(result);
                } else if (isNetworkAvailable()) {
                    fetchBookDetail(code);
                } else {
                    host.showNetworkError();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);

                if (isNetworkAvailable()) {
                    fetchBookDetail(code);
                } else {
                    host.showNetworkError();
                }
            }
        };

        loadDisposable = RxUtils.subscribe(task);
    }

    @Override
    public void applyFontSize(int fontSize) {
        // The font size is applied even when no book is loaded. Replaying with -1000 makes the K17
        // seek map the host's saved position through page end words.
        PageStyle.getInstance().setFontSize(fontSize);

        if (bookDetail == null) {
            return;
        }
        int pos = host.getCurrentIndex();
        if (!isChapterValid(pos)) {
            return;
        }
        if (bookDetail.isSourceK17()) {
            playK17Chapter(pos, -1000);
        } else {
            playNetChapter(pos, -1000);
        }
    }

    @Override
    public void replayChapter(boolean fromEnd) {
        if (bookDetail == null) {
            return;
        }
        int pos = host.getCurrentIndex();
        if (!isChapterValid(pos)) {
            return;
        }
        // fromEnd replays from the last page through -1; otherwise 1 resumes at the saved word
        // offset.
        if (bookDetail.isSourceK17()) {
            playK17Chapter(pos, fromEnd ? -1 : 1);
        } else {
            playNetChapter(pos, fromEnd ? -1 : 1);
        }
    }

    @Override
    public void showLoading() {
        host.showLoading();
    }

    /** Keeps the read offset in the chapter in the reading history. */
    @Override
    public void updateReadOffset(int offset) {
        getReadHistory().setReadWords(offset);
        saveReadHistory();
    }

    @Override
    public void reportAdEvent(int event) {
        EventReporter.report("reader_ad_event", event);
    }

    /** The listen dialog (which offers the reward video) is open. */
    @Override
    public boolean isRewardShowing() {
        return listenDialog != null && listenDialog.isShowing();
    }

    public final String getString(int resId) {
        return ReaderLib.get().getString(resId);
    }

    @Override
    public void loadBookmarks(String code) {
        List<BookmarkMd> list = BookmarkDao.getInstance().listByNovelCode(code);

        // A null or empty bookmark list leaves the host untouched.
        if (list == null || list.isEmpty()) {
            return;
        }

        host.showBookmarks(list);
    }

    @Override
    public void startListen(int dialogState) {
        // The steps run in order: the NetWorkReceiver check, listen eligibility, loading, a next
        // page, the reward window, then the dialog. dialogState is passed to the dialog, and
        // 200 bypasses the dialog.
        host.getPageControl().exposeCurrentAd();

        if (!NetWorkReceiver.isNetworkAvailable(ReaderLib.get().getContext())) {
            host.showToast(R.string.hd_text_error);
            return;
        }

        // K17 books are refused even when they are marked as listenable.
        if (!bookDetail.isCanListen() || bookDetail.isSourceK17()) {
            host.showToast(R.string.hd_reader_no_listen_hint);
            return;
        }

        host.getPageControl().ensureListenController();

        if (!host.getPageControl().hasValidChapter()) {
            host.showToast(R.string.hd_reader_no_data_hint);
            return;
        }

        // This position is compared against the window that markListenStart recorded.
        int chapterPos = host.getPageControl().getChapterPosition();

        // Example: listenStartPos 10 with reward 3 skips the dialog for chapter positions 10–12, while 13
        // prompts again.
        int rewardChapter = bookDetail.getListenRewardChapter();

        // still inside the chapters unlocked by the last reward
        if (listenStartPos != -1 && chapterPos >= listenStartPos && chapterPos < listenStartPos + rewardChapter) {
            host.getPageControl().resumeListening();
            return;
        }

        if (hasListenRewardAd() && bookDetail.isAdShow() && dialogState != 200) {
            showListenDialog(dialogState);
        } else {

            // With no reward ad, ads off, or state 200, the window simply restarts at the current
            // chapter position.
            this.markListenStart();
            host.getPageControl().resumeListening();
        }
    }

    @Override
    public void start() {
        // Pending requests under the class tag and the three static tags are cancelled first. Then
        // each loader releases its own work, the dialogs close, and the references are dropped,
        // with host cleared last.
        VolleyHelper.cancelAll(getRuntimeClass());
        VolleyHelper.cancelAll(TAG_BOOK_DETAIL);
        VolleyHelper.cancelAll(TAG_BOOK_DATA);
        VolleyHelper.cancelAll(TAG_LISTEN_AD);
        RxUtils.dispose(loadDisposable);
        if (netPresenter != null) {
            netPresenter.start();
        }
        if (k17Presenter != null) {
            k17Presenter.start();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (extraDialog != null) {
            extraDialog.dismiss();
            extraDialog = null;
        }
        if (listenDialog != null) {
            listenDialog.dismiss();
            listenDialog = null;
        }
        k17Presenter = null;
        netPresenter = null;
        bookDetail = null;
        listenParams = null;
        host = null;
    }

    @Override
    public void stop() {
        // Cancels only class-tagged requests and stops the loaders' work. Unlike start, it keeps
        // the dialogs, detail, loaders and host, so the presenter can be used again.
        VolleyHelper.cancelAll(getRuntimeClass());
        if (k17Presenter != null) {
            k17Presenter.stop();
        }
        if (netPresenter != null) {
            netPresenter.stop();
        }
    }

    static {
        // These three request tags are the ones start() cancels, next to the class tag.
        TAG_BOOK_DETAIL = 1200772787;
        TAG_BOOK_DATA = -117980046;
        TAG_LISTEN_AD = 1760625612;
    }
}
