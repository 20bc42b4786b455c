/*
 * Hosts a paged book reader that loads a book's detail, chapter list and bookmarks through a
 * presenter, then builds a page controller once chapters exist. Loading starts in loadBook. It
 * works from a book detail passed in the arguments or an intent, or else from an id read from the
 * arguments. The detail, chapter and bookmark overrides store what the presenter reports and pass
 * it on to onBookDetailLoaded and initReader. readerController stays null until a non-empty
 * chapter list arrives, so the lifecycle, key and query methods check it first. Two event-bus
 * subscriptions, for bookmark messages and end-ad requests, last from initView until onDestroy,
 * and an end-ad request re-runs loadBook.
 */
package com.ralvolin.reader.lib.module.reader;

import app.database.BookmarkDao;
import app.database.ReadHistoryDao;
import app.database.ReadRecordDao;
import app.reader.ad.controller.AdLifecycle;
import app.reader.ad.controller.ListenPresenter;
import app.reader.ad.controller.ReaderPageCallback;
import app.reader.ad.controller.ReaderPageControl;
import app.reader.ad.controller.ReaderPageHost;
import app.reader.menu.ReaderMenuPresenter;
import app.net.request.RequestParams;
import app.api.CommonParams;
import app.prefs.AppPrefs;
import app.prefs.ReaderPrefs;
import app.reader.ui.model.ReadTheme;
import app.reader.ui.model.TxtChapter;
import app.reader.util.EventBus;
import app.reader.util.EventReporter;
import app.reader.util.HomeUtils;
import app.reader.util.RxObserver;
import app.reader.util.RxUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.activity.ContainerActivity;
import com.ralvolin.reader.lib.base.BaseFragment;
import com.ralvolin.reader.lib.data.EmptyMsgOfEndAdRequest;
import com.ralvolin.reader.lib.data.MsgOfBookmark;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.BookmarkMd;
import com.ralvolin.reader.lib.data.model.ReadHistoryMd;
import com.ralvolin.reader.lib.weight.HdMultiStateView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReaderFragment2 extends BaseFragment implements BaseFragment.Callback, ReaderPageHost, DialogInterface.OnKeyListener {

    /**
     * Chapter list from the presenter; initReader builds the controller only when it holds at
     * least one entry, and hasLocalContent tests the same condition.
     */
    public List<TxtChapter> chapters;
    public HdMultiStateView stateView;
    /**
     * Defaults to 7, the same fallback initView uses when the reader_source argument is absent.
     */
    public int readerSource = 7;
    public BookDetailMd bookDetail;
    /**
     * Null until onBookmarksLoaded runs; handleBookmarkEvent creates an empty list when a save
     * arrives first.
     */
    public List<BookmarkMd> bookmarks;

    public ReaderPageCallback presenter;

    /**
     * Created once in initReader after chapters arrive and reused on later loads, so most members
     * that reach it check for null first.
     */
    public ReaderPageControl readerController;

    /**
     * Each subscribe method disposes the previous subscription before replacing it, and onDestroy
     * disposes both.
     */
    public Disposable bookmarkSubscription;
    public Disposable endAdSubscription;

    public boolean hasIdArg;
    public boolean hasNovelCodeArg;

    public String novelCode;
    public boolean aiListen;
    public View loadingView;

    /**
     * Set through setCurrentIndex and read by getCurrentPage; it is kept apart from the
     * controller's chapter position that getCurrentIndex returns.
     */
    public int currentPage;

    @Override
    public boolean isPreloadEnabled() {
        // Without a controller there is nothing to preload, so this reports false.
        if (readerController != null) {
            return readerController.isPreloadEnabled();
        }
        return false;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }


    public boolean isPreviewMode() {
        return false;
    }

    @Override
    public BookDetailMd getBookDetail() {
        return bookDetail;
    }

    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void hideLoading() {
        // loadingView is found in initView, so this and showLoading need initView to have run.
        loadingView.setVisibility(View.GONE);

    }

    @Override
    public ReaderPageControl getPageControl() {
        return readerController;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public List<TxtChapter> getPageItems() {
        return chapters;
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hd_fragment_reader2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContainerActivity activity = (ContainerActivity) getActivity();

        // The presenter exists before initView can call loadBook, which sends every request
        // through it.
        presenter = new ListenPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing here stops bus messages from reaching the fragment after it is destroyed.
        RxUtils.dispose(bookmarkSubscription);
        RxUtils.dispose(endAdSubscription);

        // presenter is set to null after start, so a repeated onDestroy skips this block and getP
        // returns null afterwards.
        if (presenter != null) {
            presenter.start();
            presenter = null;
        }

        if (readerController != null) {
            readerController.clearState();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back on a dialog using this listener stops the presenter and hides the spinner;
        // returning true consumes the key, so the dialog does not handle it itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getP().stop();
            hideLoading();
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The four lifecycle hooks forward to the controller only when it exists, since it is
        // built only after chapters load.
        if (readerController != null) {
            readerController.restoreProgress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (readerController != null) {
            readerController.onPageEnd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (readerController != null) {
            readerController.showAdOverlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (readerController != null) {
            readerController.saveProgress();
        }
    }

    public List<BookmarkMd> getBookmarks() {
        return bookmarks;
    }

    public String getNovelCode() {
        return novelCode;
    }

    public ReaderPageCallback getP() {
        return presenter;
    }

    public int getReaderSource() {
        return readerSource;
    }

    public final void reload() {
        loadBook();
    }

    public final void onBookDetailLoaded() {


        // Reached from onChaptersLoaded, and from onBookDetailResult when neither argument flag is
        // set; with no detail it shows an error toast and builds no reader.
        if (bookDetail != null) {
            // novelCode is refreshed from the detail, so the chapter index, read history and read
            // record all use the code held by the detail.
            novelCode = bookDetail.getNovelCode();
            presenter.indexOfChapter(novelCode, bookDetail.getChapterTotal());
            ReadHistoryDao.getInstance().saveFromDetail(bookDetail);
            ReadRecordDao.getInstance().saveFromDetail(bookDetail);
            initReader();
            // The fragment registers itself for back presses only on this path, after a detail
            // exists.
            setOnBackPressedListener(this);
        } else {
            showToast(R.string.hd_error);
        }
    }

    public final void loadBook() {

        // aiListen is read again on each load, so a value set through setAiListen is overwritten
        // whenever arguments exist.
        if (getArguments() != null) {
            aiListen = getArguments().getBoolean("open_ai_listen", false);
        }

        // A detail already in hand skips the detail request and goes straight to the chapter list;
        // otherwise the detail is fetched and its result arrives in onBookDetailResult.
        if (bookDetail != null) {
            novelCode = bookDetail.getNovelCode();
            presenter.loadChapterList(novelCode);
        } else {
            // The assignment inside the condition takes novelCode from "id" first. If that is
            // empty, novelCode comes from "novel_code" instead. Neither flag is cleared in this
            // class. Once either is set, onBookDetailResult calls loadChapterList instead of
            // onBookDetailLoaded.
            if (!TextUtils.isEmpty(novelCode = getArgument("id"))) {
                hasIdArg = true;
            } else {
                hasNovelCodeArg = true;
                novelCode = getArgument("novel_code");
            }

            presenter.loadBookDetail(novelCode);
        }

        // Bookmarks are requested on both branches with the novelCode chosen above and arrive
        // separately in onBookmarksLoaded.
        presenter.loadBookmarks(novelCode);
    }

    public final void initReader() {

        // A missing or empty list never creates a controller: with zero chapters the spinner is
        // hidden and the view switches to STATE_EMPTY.
        if (chapters != null && chapters.size() > 0) {

            // A controller kept from an earlier load is reused and only rebound to the current
            // detail.
            if (readerController == null) {
                readerController = new ReaderMenuPresenter(this);
            }

            readerController.bindBookDetail(bookDetail);
        } else {
            hideLoading();
            stateView.setViewState(HdMultiStateView.STATE_EMPTY);
        }
    }


    public final void subscribeBookmarkEvents() {

        // Disposing the old subscription first keeps a second call from delivering each message
        // twice.
        RxUtils.dispose(bookmarkSubscription);

        bookmarkSubscription = EventBus.getInstance().observeType(MsgOfBookmark.class).subscribe(msgOfBookmark
                -> handleBookmarkEvent(msgOfBookmark));
    }

    public final void subscribeEndAdEvents() {
        // Loading is shown before any book request; paths such as initReader's empty case and
        // showNetworkError hide it again.
        showLoading();

        RxUtils.dispose(endAdSubscription);

        // subscribe with an Observer returns nothing, so the Disposable is captured in onSubscribe
        // through setEndAdSubscription; each end-ad request then calls loadBook again.
        EventBus.getInstance().observeType(EmptyMsgOfEndAdRequest.class).subscribe(new RxObserver<EmptyMsgOfEndAdRequest>() {
            @Override
            public void onNext(EmptyMsgOfEndAdRequest emptyMsgOfEndAdRequest) {
                super.onNext(emptyMsgOfEndAdRequest);

                reloadBook(ReaderFragment2.this);
            }

            @Override
            public void onSubscribe(Disposable s) {
                super.onSubscribe(s);

                setEndAdSubscription(ReaderFragment2.this, s);
            }
        });
    }

    /**
     * These static helpers give the anonymous classes access to this instance's fields and methods
     * through an explicit fragment reference.
     */
    public static Disposable setEndAdSubscription(ReaderFragment2 readerFragment, Disposable disposable) {
        readerFragment.endAdSubscription = disposable;
        return disposable;
    }

    public static void reloadBook(ReaderFragment2 readerFragment) {
        readerFragment.loadBook();
    }

    public final void confirmDeleteBookmark(MsgOfBookmark msg) {
        try {
            // When isFastClick reports a rapid repeat, no dialog opens.
            if (HomeUtils.isFastClick()) {
                return;
            }

            showDeleteDialog(false, R.string.hd_reader_delete_bookmark, R.string.hd_cancel,
                    R.string.hd_user_pop_confirm, new AdLifecycle() {

                        @Override
                        public void stop() {
                            // cancel
                        }

                        @Override
                        public void start() {
                            // delete
							getReaderController(ReaderFragment2.this).closeMenu();
							// After the menu closes, the bookmark is deleted from storage by id
							// and removed from the list by equality; the message, still marked as
							// a delete, then goes to the controller through addBookmark.
							BookmarkDao.getInstance().deleteById(msg.bookmark.getBookmarkId());
							getBookmarksOf(ReaderFragment2.this).remove(msg.bookmark);
							getReaderController(ReaderFragment2.this).addBookmark(msg);
                        }
                    });
        } catch (Exception e) {
            // Any exception while building the dialog is printed and the delete is dropped.
            e.printStackTrace();
        }
    }

    public static ReaderPageControl getReaderController(ReaderFragment2 readerFragment2) {
        return readerFragment2.readerController;
    }

    public static List getBookmarksOf(ReaderFragment2 readerFragment2) {
        return readerFragment2.bookmarks;
    }

    @Override
    public boolean handleBackPressed() {
        // With no controller yet, false leaves the back press unconsumed.
        if (readerController != null) {
            return readerController.onBackKey();
        }

        return false;
    }

    @Override
    public boolean isReady() {
        // Without a controller the host counts as ready.
        if (readerController != null) {
            return readerController.isReady();
        }

        return true;
    }

    @Override
    public void showErrorState() {
        stateView.setViewState(HdMultiStateView.STATE_ERROR);
    }

    @Override
    public void initView(View view) {
        stateView = view.findViewById(R.id.state_view);
        loadingView = view.findViewById(R.id.loading);
        subscribeEndAdEvents();

        // Arguments are read before loadBook runs, so a book_detail argument lets loadBook skip
        // the detail request.
        if (getArguments() != null) {
            readerSource = getArguments().getInt("reader_source", 7);
            bookDetail = (BookDetailMd) getArguments().getSerializable("book_detail");
        }

        view.findViewById(R.id.retry).setOnClickListener(view1 -> onRetryClick(view1));
        view.findViewById(R.id.refresh).setOnClickListener(view1 -> onRefreshClick(view1));

        applyBackground(view);

        // When isAdLoaded is false, loading waits for an EmptyMsgOfEndAdRequest event, whose
        // handler calls loadBook.
        if (HomeUtils.isAdLoaded()) {
            loadBook();
        }
        // Bookmark messages are subscribed to after the first load request; the list itself is
        // filled later by onBookmarksLoaded.
        subscribeBookmarkEvents();
    }

    private void onRefreshClick(View view) {
        reload();
    }

    private void onRetryClick(View view) {
        reload();
    }

    public boolean handleKeyEvent(int keycode, KeyEvent event) {
        if (readerController != null) {

            // Back goes to the controller's onBackKey. Other keys are consumed
            // when onVolumeKey returns true.
            if (keycode == KeyEvent.KEYCODE_BACK) {
                return readerController.onBackKey();
            }

            return readerController.onVolumeKey(keycode);
        }

        return false;
    }

    public final void reportBookmarkClick(boolean isDelete) {
        try {
            RequestParams params = CommonParams.buildCommonParams();
            params.addParam("event", "bookmark_click");
            // 1 marks a delete and 0 a save.
            params.addParam("bookmark_click", isDelete ? 1 : 0);
            params.addParam("novel_code", novelCode);
            // chapter_id is sent as getChapterPosition() + 1, so 4 is reported as 5. Any exception, such
            // as one from a null readerController, is caught so reporting cannot break bookmark
            // handling.
            params.addParam("chapter_id", readerController.getChapterPosition() + 1);
            params.addParam("page", readerController.getCurrentChapterId());
            EventReporter.report(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleBookmarkEvent(MsgOfBookmark msg) throws Exception {
        // A delete message goes to the confirmation dialog only when a bookmark list exists; with
        // a null list it is handled like a save and added to a new list.
        if (msg.isDelete && bookmarks != null) {
			// delete click
            confirmDeleteBookmark(msg);
        } else {
			// save click
            if (bookmarks == null) {
                bookmarks = new ArrayList<>();
            }
            // indexOf uses BookmarkMd equality: a bookmark equal to the one at index 2 replaces it
            // at index 2, so order is kept, and one with no match is appended.
            int index = bookmarks.indexOf(msg.bookmark);

            if (-1 != index) {
                bookmarks.remove(index);
                bookmarks.add(index, msg.bookmark);
            } else {
                bookmarks.add(msg.bookmark);
            }

            readerController.addBookmark(msg);
        }

        // Both branches close the menu and report the click here; for a delete this runs while the
        // dialog is still open, before the user confirms.
        readerController.closeMenu();
        reportBookmarkClick(msg.isDelete);
    }

    public final void applyBackground(View view) {
        // Night mode overrides the saved background, so its colour comes from ReadTheme.NIGHT.
        ReadTheme theme = ReaderPrefs.isNightMode() ? ReadTheme.NIGHT : ReaderPrefs.getReadBackground();

        int color = getColorValue(theme.getBgColor());

        view.findViewById(R.id.ll_page_view_root).setBackgroundColor(color);
    }

    @Override
    public void setAdIsShow(int num) {
        // Ignored when no detail is loaded yet.
        if (bookDetail != null) {
            bookDetail.setAdIsShow(num);
        }
    }

    @Override
    public void onChaptersLoaded(List<TxtChapter> chapters) {

        // Only non-local books take their totals from the loaded list: a remote book with 120
        // chapters gets 120 as both its SDK and regular total, while a local book keeps its own
        // totals.
        if (bookDetail != null && !bookDetail.isLocal) {
            bookDetail.setSdkChapterTotal(chapters.size());
            bookDetail.setChapterTotal(chapters.size());
        }

        this.chapters = chapters;

        // The chapters are stored before onBookDetailLoaded because initReader reads this field to
        // choose between building the reader and showing the empty state.
        onBookDetailLoaded();
    }

    @Override
    public int getPageSize() {
        // Unlike getCurrentIndex this has no null check, so it needs initReader to have created
        // the controller.
        return readerController.getChapterPosition();
    }

    public void handleIntent(Intent intent) {
        try {
            if (readerController != null) {
                readerController.closeMenu();
            }

            // A missing extra yields null, which clears bookDetail below and makes loadBook fall
            // back to the id arguments.
            BookDetailMd book = (BookDetailMd) intent.getSerializableExtra("book_detail");

            // If the intent names the open book and the controller's title equals the chapter code
            // saved in read history, nothing reloads and only the AI-listen extra is acted on; a
            // null chapterCode never equals the title, so it leads to a reload.
            if (!TextUtils.isEmpty(novelCode) && book != null && novelCode.equals(book.getNovelCode())) {

                ReadHistoryMd history = ReadHistoryDao.getInstance().getById(book.getNovelCode());
                String chapterCode = history == null ? null : history.getChapterCode();

                if (readerController != null && readerController.getTitle().equals(chapterCode)) {
                    handleAiListenIntent(intent);
                    return;
                }
            }

            bookDetail = book;

            // prepareReload runs on the existing controller before loadBook, and initReader later
            // rebinds that same controller.
            if (readerController != null) {
                readerController.prepareReload();
            }

            loadBook();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAiListen() {
        return aiListen;
    }

    public boolean isSourceK17() {
        if (bookDetail == null) {
            return false;
        }

        return bookDetail.isSourceK17();
    }

    public final void handleAiListenIntent(Intent intent) {
        // Only a true open_ai_listen extra starts listening; the caller has already checked that
        // the controller exists.
        if (intent.getBooleanExtra("open_ai_listen", false)) {
            readerController.startListen();
        }
    }

    public void showDeleteDialog(boolean outside, int titleId, int leftId, int rightId, AdLifecycle dialogClick) {
        try {
            Dialog dialog = new Dialog(Objects.requireNonNull(getContext()), R.style.HdUpdateAppDialog);
            // outside controls both back-key cancel and touch-outside cancel; with false the
            // dialog closes only through its two buttons.
            dialog.setCancelable(outside);
            dialog.setCanceledOnTouchOutside(outside);

            View layout = View.inflate(ReaderLib.get().getContext(), R.layout.hd_dialog_delete_bookmark, null);

            TextView title = layout.findViewById(R.id.title);
            TextView leftText = layout.findViewById(R.id.left_text);
            TextView rightText = layout.findViewById(R.id.right_text);

            title.setText(titleId);
            leftText.setText(leftId);
            rightText.setText(rightId);

            // Each button dismisses the dialog before calling back, left to stop and right to
            // start; with a null dialogClick the buttons only close it.
            leftText.setOnClickListener(view -> {
                dialog.dismiss();

                if (dialogClick != null) {
                    dialogClick.stop();
                }
            });

            rightText.setOnClickListener(view -> {
                dialog.dismiss();
                if (dialogClick != null) {
                    dialogClick.start();
                }
            });

            dialog.setContentView(layout);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setAiListen(boolean aiListen) {
        this.aiListen = aiListen;
    }

    @Override
    public void onBookmarksLoaded(List<BookmarkMd> bookmarks) {
        this.bookmarks = bookmarks;
    }

    @Override
    public void onBookDetailResult(BookDetailMd bookDetail) {
        this.bookDetail = bookDetail;
        // The detail's ad flag is copied into app preferences each time a detail arrives.
        AppPrefs.setAdIsShow(bookDetail.getAdIsShow());

        if (hasIdArg || hasNovelCodeArg) {
            presenter.loadChapterList(novelCode);
        } else {
            onBookDetailLoaded();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * These overrides forward to the matching on-handlers, so both routes share one code path.
     */
    @Override
    public void bindDetail(BookDetailMd detail) {
        onBookDetailResult(detail);
    }

    @Override
    public void showBookmarks(List<BookmarkMd> bookmarks) {
        onBookmarksLoaded(bookmarks);
    }

    @Override
    public void setPageList(List<TxtChapter> items) {
        onChaptersLoaded(items);
    }

    /** The chapter on screen, -1 before the reader has one. */
    @Override
    public int getCurrentIndex() {
        return readerController != null ? readerController.getChapterPosition() : -1;
    }

    @Override
    public void setCurrentIndex(int page) {
        setCurrentPage(page);
    }

    /** The reader opens at the saved reading position: the chapter last read or picked in the catalogue. */
    @Override
    public boolean startsAtSavedPosition() {
        // isPreviewMode always returns false here, so this always returns true.
        return !isPreviewMode();
    }

    @Override
    public boolean isFullscreen() {
        // Tests the window's FLAG_FULLSCREEN bit; a fragment without an activity counts as not
        // fullscreen.
        return getActivity() != null && (getActivity().getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Override
    public void showNetworkError() {
        // Unlike showErrorState, this also hides the spinner.
        hideLoading();
        stateView.setViewState(HdMultiStateView.STATE_ERROR);
    }

    public int chapterOffset;

    public void setChapterOffset(int offset) {
        chapterOffset = offset;
    }

    /** Books of the K17 source and books without audio are not listened to. */
    public boolean isListenDisabled() {
        // With no detail loaded, listening is disabled as well.
        return bookDetail == null || !bookDetail.isCanListen() || bookDetail.isSourceK17();
    }

    /** The chapter list is at hand, so a chapter can be opened without the network. */
    public boolean hasLocalContent() {
        return chapters != null && !chapters.isEmpty();
    }

    /** Clears an error or empty state before a chapter loads. */
    public void resetLoadState() {
        stateView.setViewState(HdMultiStateView.STATE_CONTENT);
    }

    public boolean isClosing() {
        // True while the fragment is being removed, once it has no activity, or while its activity
        // is finishing.
        return isRemoving() || getActivity() == null || getActivity().isFinishing();
    }

}
