/*
 * Coordinates the reader screen. The constructor creates a menu view, a chapter drawer and a page
 * controller that handles chapters, ads and text-to-speech listening. Most methods forward to one
 * of these. Lifecycle calls (onPause, onResume, onPageEnd, showAdOverlay, clearState) run the base
 * helper first and then each child in turn. A listening flag changes how the back key, volume keys
 * and menu toggling are routed. On exit, reading progress is written to the reader view and to the
 * bookshelf record, and an exit dialog is shown when chapters are loaded.
 */
package app.reader.menu;

import android.view.View;

import app.reader.ad.controller.ReaderPageCallback;
import app.database.BookShelfDao;
import app.prefs.ReaderPrefs;
import app.reader.ad.controller.ReaderPageControl;
import app.reader.ui.model.ReadPage;
import app.reader.ui.model.ReadTheme;
import app.reader.ui.model.TxtChapter;
import app.reader.util.BookDetailLauncher;
import app.reader.util.DateUtil;
import app.reader.util.EventBus;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;
import app.reader.util.RxObserver;
import app.reader.util.RxUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.DataMsgOfReadBookNum;
import com.ralvolin.reader.lib.data.MsgOfBookmark;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.BookShelfMd;
import com.ralvolin.reader.lib.data.model.BookmarkMd;
import com.ralvolin.reader.lib.module.reader.ReaderFragment2;
import com.ralvolin.reader.lib.module.reader.view.ReaderDrawerView;
import com.ralvolin.reader.lib.module.reader.view.ReaderExitDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReaderMenuPresenter extends ReaderBarHelper implements ReaderPageControl {
    /**
     * The three children are created in initViews from the constructor. Many methods use them
     * without null checks and rely on that having happened.
     */
    public ReaderMenuView menuController;
    public ReaderDrawerView drawerView;
    public ReaderExitDialog exitDialog;
    public ReaderBannerAdPresenter pageController;
    /**
     * Set true by resumeListening and false by onListenClosed. pauseMenu, onVolumeKey, onBackKey
     * and isMenuDisabled all read it.
     */
    public boolean listening;
    /**
     * Null until bindBookDetail runs. saveReadNum and saveChapterState catch the exception this
     * causes.
     */
    public BookDetailMd bookDetail;
    /**
     * The pending status-bar timer. It is disposed before each reschedule and in clearState.
     */
    public Disposable loadDisposable;
    /**
     * Starts true and is set true again by prepareReload. Nothing in this class sets it false.
     */
    public boolean ready = true;

    public ReaderMenuPresenter(ReaderFragment2 fragment) {
        super(fragment);
        // Runs after super so that the fragment field used by ImmersionBar and the children is
        // already set.
        initViews();
    }

    public boolean toggleListenDialog() {
        return menuController.toggleListenDialog();
    }

    public void pauseMenu() {
        // While listening, menu toggles are ignored.
        if (listening) {
            return;
        }
        menuController.toggleMenu();
    }

    @Override
    public void stopListen() {
        if (menuController != null) {
            menuController.stopListen();
        }
    }

    /**
     * Debounces hiding the status bar. Each call cancels the previous timer, so two calls 300 ms
     * apart hide the bar once, 800 ms after the first.
     */
    public final void scheduleLoad() {
        RxUtils.dispose(loadDisposable);
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Captured so that the next scheduleLoad or clearState can cancel this
                        // timer.
                        loadDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Runs on the main thread because of observeOn.
                        hideStatusBar();
                    }
                });
    }

    public final void finishActivity() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void dismissPageDialog() {
        if (pageController != null) {
            pageController.prepareReload();
        }
    }

    public final void saveBookDetail() {
        // Throws if the reader view is not available, since there is no null check here.
        ReaderPageCallback readerLogic = getReaderView();
        readerLogic.setBookDetail(bookDetail);
    }

    public BookDetailMd getBookDetail() {
        return bookDetail;
    }

    public List<BookmarkMd> getBookmarks() {
        return fragment.getBookmarks();
    }

    public List<TxtChapter> getChapters() {
        return fragment.getPageItems();
    }

    public TxtChapter getCurrentChapter() {
        // The index comes from getChapterPosition. A missing or out-of-range chapter list yields null
        // instead of throwing, and getTitle turns that into an empty title.
        try {
            return getChapters().get(getChapterPosition());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Null when there is no page controller.
     */
    public ReadPage getReaderInfo() {
        if (pageController == null) {
            return null;
        }
        return pageController.getCurrentChapter();
    }

    public int getCurrentPosition() {
        if (pageController != null) {
            return pageController.getCurrentChapterOffset();
        }
        return 0;
    }

    public void reloadCurrentChapter() {
        pageController.reloadCurrentChapter();
    }

    public String getChapterPreview() {
        return pageController.getCurrentChapterPreview();
    }

    /**
     * -1 means there is no reader view to ask.
     */
    public int getListenStartPos() {
        if (getReaderView() == null) {
            return -1;
        }
        return getReaderView().getListenStartPos();
    }

    /**
     * Reached from onBackKey only while listening. If the listen dialog is already up, the back
     * press just hides the menu. Otherwise speech is paused first and the reader view shows the
     * listen dialog.
     */
    public final void handleBack() {
        if (menuController.isListenDialogShowing()) {
            menuController.hideMenu();
            return;
        }
        pageController.pauseListen();
        getReaderView().showListenDialog(103);
    }

    /**
     * The bar styling is applied before the children are built. Each child receives this presenter
     * as its host.
     */
    public void initViews() {
        ImmersionBar.with(fragment).navigationBarColor(R.color.hd_trans).init();
        ImmersionBar.with(fragment).fullScreen(true).statusBarColor(R.color.hd_color_2E2E2E).init();
        ImmersionBar.with(fragment).fullScreen(true).navigationBarColor(R.color.hd_color_2E2E2E).init();
        menuController = new ReaderMenuView(this);
        drawerView = new ReaderDrawerView(this);
        pageController = new ReaderBannerAdPresenter(this);
    }

    /**
     * The answer comes from the controller's isCurrentFreeChapter, and is false when there is no
     * controller.
     */
    public boolean isPageDialogShowing() {
        if (pageController == null) {
            return false;
        }
        return pageController.isCurrentFreeChapter();
    }

    public boolean isListening() {
        return listening;
    }

    /**
     * Returns the same value as isMenuShowing.
     */
    public boolean isMenuLocked() {
        return menuController.isMenuVisible();
    }

    public void showDrawer() {
        drawerView.openDrawer();
    }

    public void pauseListen() {
        pageController.pauseListen();
    }

    public void setListenSpeed(String speed) {
        if (pageController != null) {
            pageController.sendListenText(speed);
        }
    }

    /** Listening mode: on or off. */
    public void setListening(boolean listening) {
        this.listening = listening;
    }

    @Override
    public int getAdGapDistance(int targetChapter) {
        return pageController.getAdGapDistance(targetChapter);
    }

    public void setPageAnimated(int index, boolean animated) {
        pageController.loadChapterPos(index, animated);
    }

    public void setListenTimeLimit(long startTime, int timeLimit) {
        if (pageController != null) {
            pageController.setListenTimeLimit(startTime, timeLimit);
        }
    }

    /**
     * Order: apply the night-mode theme, open the book detail, save progress, then finish. An
     * exception at any step skips the remaining steps and is only printed.
     */
    public void finishToBookDetail() {
        try {
            setNightMode(ReaderPrefs.isNightMode());
            BookDetailLauncher.launch(fragment.getContext(), bookDetail);
            saveChapterState();
            fragment.getActivity().finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setListenTimbre(String timbre) {
        if (pageController != null) {
            pageController.sendListenEvent(timbre);
        }
    }

    public void setPreloadType(boolean preloadType) {
        if (pageController != null) {
            pageController.setPreloadType(preloadType);
        }
    }

    public void onResumeReading() {
        pageController.resumeListenSpeech();
    }

    public void setVoiceEnabled(boolean z) {
        pageController.applyTheme(z);
    }

    @Override
    public boolean onVolumeKey(int keyCode) {
        // While listening, this always returns false without asking pageController.
        if (listening) {
            return false;
        }
        return pageController.onVolumeKey(keyCode);
    }

    /**
     * Posts the novel code as a read-count event. A null bookDetail throws here, and the catch
     * swallows it.
     */
    public final void saveReadNum() {
        try {
            DataMsgOfReadBookNum num = new DataMsgOfReadBookNum();
            num.setNovelCode(bookDetail.getNovelCode());
            EventBus.getInstance().post(num);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setAdLocked(boolean adLocked) {
        pageController.setAdLocked(adLocked);
    }

    /**
     * Writes progress to the reader view, then, only if the book is on the shelf, updates and
     * saves its shelf record. Any failure is logged and does not propagate.
     */
    public final void saveChapterState() {
        try {
            String code = bookDetail.getNovelCode();
            // An ad chapter counts one extra page, which is removed. For example, 12 pages in an
            // ad chapter are stored as 11.
            int pageCount = pageController.getCurrentChapterPageCount();
            if (pageController.isCurrentAdChapter()) {
                pageCount -= 1;
            }
            // The reader view is updated whether or not a shelf record exists.
            ReaderPageCallback readerLogic = getReaderView();
            readerLogic.setProgress(getChapterPosition(), getCurrentPosition());
            BookShelfMd shelfMd = BookShelfDao.getInstance().getByCode(code);
            // Books that are not on the shelf get no record created here.
            if (shelfMd != null) {
                ReadPage readPage = getReaderInfo();
                if (readPage != null) {
                    shelfMd.setChapterOrder(readPage.chapterOrder);
                }
                shelfMd.setReadWords(pageCount);
                // Books from the K17 source keep their total in the SDK field, and all others in
                // chapterTotal.
                if (bookDetail.isSourceK17()) {
                    shelfMd.setSdkChapterTotal(bookDetail.getSdkChapterTotal());
                } else {
                    shelfMd.setChapterTotal(bookDetail.getChapterTotal());
                }
                shelfMd.setUpdateTime(DateUtil.nowString());
                BookShelfDao.getInstance().save(shelfMd);
            }
        } catch (Exception ex) {
            LogUtil.logError("save chapter error:" + ex.getMessage());
        }
    }

    /**
     * Releases listening in the page controller first. The listen dialog is released only if the
     * menu exists.
     */
    public void onPauseReading() {
        pageController.releaseListen();
        if (menuController != null) {
            menuController.releaseListenDialog();
        }
    }

    @Override
    public boolean isPreloadEnabled() {
        if (pageController != null) {
            return pageController.isPreloadEnabled();
        }
        return false;
    }

    public void onScrollEnd() {
        pageController.clearReloadPending();
    }

    @Override
    public void onPageStart() {
        pageController.onPageStart();
    }

    //Get Call On Return Key To Show Exit Dialog
    public final void showExitDialog() {
        // A fast repeat click is ignored. After that, the call toggles: it hides a dialog that is
        // visible or added, and shows it otherwise.
        try {
            if (HomeUtils.isFastClick()) {
                return;
            }
            // Built once and reused until clearState drops it.
            if (exitDialog == null) {
                exitDialog = new ReaderExitDialog()
                        .setBookDetail(bookDetail)
                        .setExitListener(this::finishActivity);
            }
            if (exitDialog.isVisible() || exitDialog.isAdded()) {
                exitDialog.dismiss();
            } else {
                FragmentManager fm = fragment.getFragmentManager();
                if (fm != null) {
                    // Removes the dialog from the manager before showing it again.
                    fm.beginTransaction().remove(exitDialog).commit();
                    exitDialog.show(fm);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // If anything fails, the back press still leaves the screen.
            finishActivity();
        }
    }

    /**
     * Base helper first, then menu, drawer and page controller. The other fan-out methods keep
     * this order too.
     */
    @Override
    public void onPageEnd() {
        super.onPageEnd();
        menuController.onPageEnd();
        drawerView.onPageEnd();
        pageController.onPageEnd();
    }

    public void startListen(int dialogState) {
        menuController.startListen(dialogState);
    }

    public void loadChapter(int pos) {
        pageController.loadChapter(pos, true);
    }


    public void setMaxProgress(int maxValue) {
        menuController.setMaxProgress(maxValue);
    }

    @Override
    public void closeMenu() {
        menuController.hideMenu();
    }

    @Override
    public int getCurrentChapterId() {
        if (pageController != null) {
            return pageController.getCurrentChapterId();
        }
        return -1;
    }

    @Override
    public void speakCurrentPage() {
        if (pageController != null) {
            pageController.speakCurrentPage();
        }
    }

    @Override
    public int getReaderWidth() {
        return pageController.getReaderWidth();
    }

    /**
     * The parameterless form opens listening at state 200, and only if the menu exists.
     */
    @Override
    public void startListen() {
        if (menuController != null) {
            menuController.startListenAt(200);
        }
    }

    @Override
    public void resumeListenSpeech() {
        pageController.resumeListenSpeech();
    }

    @Override
    public boolean hasValidChapter() {
        return pageController.hasValidChapter();
    }

    /**
     * Puts the screen in a clean state for a reload: menu hidden, drawer closed, ads locked. Each
     * child is null-checked, so this is safe to call whether or not initViews has built them.
     */
    @Override
    public void prepareReload() {
        if (menuController != null) {
            menuController.hideMenu();
        }
        if (drawerView != null) {
            drawerView.closeDrawer();
        }
        if (pageController != null) {
            pageController.setAdLocked(true);
        }
        ready = true;
    }

    @Override
    public void showAdOverlay() {
        super.showAdOverlay();
        menuController.showAdOverlay();
        drawerView.showAdOverlay();
        pageController.showAdOverlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        menuController.onPause();
        drawerView.onPause();
        pageController.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        menuController.onResume();
        drawerView.onResume();
        pageController.onResume();
    }

    @Override
    public void resumeListening() {
        // From here on, pauseMenu does nothing, onVolumeKey returns false, and onBackKey routes
        // back presses to handleBack.
        setListening(true);
        if (pageController != null) {
            pageController.resumeListenSpeech();
        }
    }

    @Override
    public void exposeCurrentAd() {
        if (pageController != null) {
            pageController.exposeCurrentAd();
        }
    }

    @Override
    public boolean isBottomAdVisible() {
        if (pageController != null) {
            return pageController.isBottomAdVisible();
        }
        return false;
    }

     /**
      * Base first, then cancel the timer and clear the children. All of this is in one try, so a
      * failure in one child skips the steps after it.
      */
     @Override
     public void clearState() {
        super.clearState();

        try {
            RxUtils.dispose(loadDisposable);
            menuController.clearState();
            drawerView.clearState();
            pageController.clearState();
            if (exitDialog != null) {
                exitDialog.dismiss();
                exitDialog.onDestroy();
                // Dropped so that the next showExitDialog builds a fresh dialog.
                exitDialog = null;
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
     }

    @Override
    public boolean isReady() {
        return ready;
    }

    /**
     * An empty string when the chapter list or index is unavailable.
     */
    @Override
    public String getTitle() {
        final TxtChapter currentChapter = getCurrentChapter();
        if (currentChapter == null) {
            return "";
        }
        return currentChapter.getName();
    }

    @Override
    public void ensureListenController() {
        pageController.ensureListenController();
    }

    public void applyFontSize(int fontSize) {
        getReaderView().applyFontSize(fontSize);
    }

    @Override
    public int getChapterPosition() {
        return pageController.getChapterPos();
    }


    public void setProgressValue(int progressValue) {
        menuController.setProgressValue(progressValue);
    }

    public void setPageMode(int pageMode) {
        pageController.setSlider(pageMode);
    }

    /**
     * The order matters: the detail is stored first, because saveBookDetail passes this field on
     * to the reader view.
     */
    @Override
    public void bindBookDetail(BookDetailMd detailMd) {
        bookDetail = detailMd;
        // Preloading is on only for non-K17 books in a writable reader. A K17 book, or a read-only
        // fragment, turns it off.
        setPreloadType(!detailMd.isSourceK17() && !fragment.isReadOnly());
        drawerView.setChapters(getChapters());
        saveBookDetail();
    }


    @Override
    public void setChapterItems(List<ReadPage> pages, int index) {
        // The chapter index and book id are taken from the first page, so an empty list throws
        // IndexOutOfBoundsException.
        pageController.onOwnChapterLoaded(pages, pages.get(0).chapterIndex, pages.get(0).bookId, index);
        // Each load restarts the 500 ms status-bar hide.
        scheduleLoad();
    }

    public void applyReadTheme(ReadTheme theme) {
        pageController.applyThemeColors(theme.getBgColor(), theme.getFontColor());
    }

    @Override
    public void addBookmark(MsgOfBookmark bookmark) {
        if (drawerView != null) {
            drawerView.refreshChapters();
        }
        if (pageController != null) {
            pageController.onBookmarkChanged(bookmark);
        }
    }

    /**
     * The back key is always consumed. Checks run in order: listening, menu, more-dialog, drawer,
     * and then exit.
     */
    @Override
    public boolean onBackKey() {
        if (listening) {
            handleBack();
            return true;
        }
        // No return here, so the same press can go on to close a dialog or the drawer, or exit.
        if (menuController.isMenuVisible()) {
            menuController.hideMenu();
        }
        if (menuController.isMoreDialogShowing()) {
            menuController.dismissMoreDialog();
            return true;
        }
        if (drawerView.isDrawerOpen()) {
            drawerView.closeDrawer();
            return true;
        }
        //退回，要保存阅读记录
        saveChapterState();
        // Progress is saved before the exit dialog is shown or the activity finishes.
        saveReadNum();
        // With no chapters loaded, the activity closes directly, without the exit dialog.
        if (!getChapters().isEmpty()) {
            showExitDialog();
        } else {
            finishActivity();
        }
        return true;
    }

    // What the menu, the drawer, the settings and the page controller ask of the reader.

    /** The back arrow: the same as the back key. */
    public void exit() {
        onBackKey();
    }

    public void close() {
        finishActivity();
    }

    public void openCatalog() {
        showDrawer();
    }

    public String getCurrentContent() {
        return getChapterPreview();
    }

    public ReadPage getCurrentPage() {
        return getReaderInfo();
    }

    /** A chapter turn from the menu replaces the loaded pages. */
    public void setPageTurning(boolean turning) {
        setAdLocked(turning);
    }

    /**
     * Loads the chapter for the adapter's current page, animated.
     */
    public void nextChapter() {
        pageController.loadChapter(pageController.pageAdapter.getCurrentPage(), true);
    }

    public void prevChapter(int itemIndex) {
        pageController.loadPreviousChapterFrom(itemIndex);
    }

    /**
     * The user flag becomes the animated flag passed to loadChapterPos.
     */
    public void skipToChapter(int chapterPos, boolean user) {
        setPageAnimated(chapterPos, user);
    }

    public void setNightMode(boolean nightMode) {
        pageController.applyTheme(nightMode);
    }

    public void refreshReader() {
        pageController.reloadReaderData();
    }

    public boolean isMenuShowing() {
        return menuController.isMenuVisible();
    }

    /** While listening the menu stays closed. */
    public boolean isMenuDisabled() {
        return listening;
    }

    public void refreshMenu() {
        menuController.updateListenEntry();
    }

    /**
     * Closes the more-dialog and the drawer but leaves the menu as it is.
     */
    public void dismissDialogs() {
        menuController.dismissMoreDialog();
        drawerView.closeDrawer();
    }

    /**
     * Only hides the bottom ad container. The ad lock state is left as it is.
     */
    public void hideAdViews() {
        pageController.adBottomContainer.setVisibility(View.GONE);
    }

    public void reportEvent(int event) {
        getReaderView().reportAdEvent(event);
    }

    public void stopListenSpeech() {
        pageController.stopListenSpeech();
    }

    public void onListenDialogShown() {
        ensureListenController();
    }

    public void onListenDialogDismissed() {
        menuController.updateListenEntry();
    }

    /** A tap on the page while listening opens the listen panel. */
    public void onListenTouch() {
        menuController.showListenDialog();
    }

    /**
     * Speech is stopped before the flag clears. After that, pauseMenu, the volume keys and the
     * back key work normally again.
     */
    public void onListenClosed() {
        pageController.stopListenSpeech();
        setListening(false);
    }
}
