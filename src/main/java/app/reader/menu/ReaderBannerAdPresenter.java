/*
 * Runs the reader screen: page turns, chapter loading, bookmarks, listen mode and the bottom
 * banner ad strategy, all built around chapterItems, one list of ReadPage items that the
 * TxtPageAdapter shows inside the TxtReader. Chapter requests go out through jumpToChapter to the
 * reader view. onOwnChapterLoaded marks bookmarks on a chapter's pages, merges them with
 * mergeChapters and then re-evaluates the banner. onPageSelected drives each page change:
 * preloading neighbours, progress, banner, reporting and a one-minute refresh. The flags
 * dataLoading, adLocked and preloadType decide whether a response replaces or extends the list.
 * groupIndex -1 marks placeholders, 2 ad pages and 1 free pages.
 */
package app.reader.menu;

import app.reader.ad.controller.ReaderAdManager;
import app.reader.ad.controller.SpeakController;
import app.reader.ad.controller.TxtPageAdapter;
import app.reader.pagelayout.PageStyle;
import app.reader.ui.GestureListener;
import app.reader.ui.model.ReadPage;
import app.reader.ui.model.ReadTheme;
import app.reader.ui.model.TxtChapter;
import app.reader.ui.slider.SlidPagerChangeListener;
import app.reader.util.DimenUtil;
import app.reader.util.EventReporter;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;
import app.database.FreeAdTimeDao;
import app.net.request.RequestParams;
import app.api.CommonParams;
import app.prefs.AppPrefs;
import app.prefs.ReaderPrefs;

import android.os.Handler;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.AdData;
import com.ralvolin.reader.lib.data.MsgOfBookmark;
import com.ralvolin.reader.lib.data.model.AdInfoMd;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.BookmarkMd;
import com.ralvolin.reader.lib.data.model.FreeAdTimeMd;
import com.ralvolin.reader.lib.data.model.ProviderInfoMapMd;
import com.ralvolin.reader.lib.data.model.ReaderBannerAdStrategy;
import com.ralvolin.reader.lib.module.reader.view.AdBottomContainer;
import com.ralvolin.reader.lib.module.reader.view.TouchInterceptView;
import com.ralvolin.reader.lib.reader.TxtReader;
import com.ralvolin.reader.lib.reader.page.TxtView;
import com.ralvolin.reader.lib.receiver.NetWorkReceiver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 阅读页控制: 翻页、章节加载、书签、朗读以及底部横幅广告策略
 */
public class ReaderBannerAdPresenter extends ReaderBarHelper implements GestureListener,
        SlidPagerChangeListener, TxtReader.InterceptTouchListener, TxtReader.SizeChangeListener,
        AdBottomContainer.OnSideTouchListener, TxtPageAdapter.PageClickListener, TxtReader.TxtReaderTouchListener {
    /**
     * Handed to ReaderAdManager when it is created in setupReader.
     */
    public TouchInterceptView touchInterceptView;
    public List<ReadPage> chapterItems;// 存储的所有ReadPage的集合
    // view
    public AdBottomContainer adBottomContainer;
    public TxtPageAdapter pageAdapter;
    public TxtReader txtReader;
    /**
     * Page number within the chapter, sent to host.setProgressValue; loadChapterPos also uses it
     * as the reference point for shifting the current index.
     */
    public int lastSelectedPos;
    public ReaderAdManager adManager;
    /**
     * Matches bannerStrategy.strategyType once a strategy is running, and 0 is written back
     * whenever the banner is cleared, so a change of type restarts the banner.
     */
    public int adState = 0;// 广告类型: 0 没广告，1 TIME 刷新, 2 CHAPTER 刷新, 3 PAGE刷新
    public ReaderBannerAdStrategy bannerStrategy;
    /**
     * Forward page turns minus backward page turns since the last page-strategy banner; set back
     * to 0 each time that banner is shown.
     */
    public int bannerAdCount;// 页数计数
    /**
     * resetBannerAd also sets this back to -1, which forces updateBannerStrategy to fetch the
     * strategy again.
     */
    public int lastStrategyChapterPos = -1;// 最近一次有效的策略章节位置
    public int lastBannerPagePos = -1;// 最后一次广告的展示位置（页）

    public boolean listenResumePending = false;// 朗读中途退出界面，恢复朗读模式
    public int lastChapterId = -1;// 最后读取的章节Id
    public int lastPosition; // 最后读取的位置
    public ConstraintLayout rootLayout;
    /**
     * Maps a chapter id (the pages' bookId) to the last index of that chapter's own page list;
     * read by applyChapterBookmark for the progress maximum.
     */
    public ArrayMap<String, Integer> chapterIndexByCode;
    /**
     * Chapter indices whose pages are in chapterItems; cleared when a response replaces the list,
     * and checked so preloads do not request a chapter twice.
     */
    public Set<Integer> loadedChapterPositions;
    /**
     * While true, the next mergeChapters replaces the list instead of appending, and
     * getAdGapDistance returns 0 in preload mode; loadChapter and loadPreviousChapter set it from
     * their flag.
     */
    public boolean adLocked;
    /**
     * True means neighbouring chapters are requested ahead of time and merged into one list; false
     * means each load replaces the list.
     */
    public boolean preloadType = true;
    /**
     * Start of the current reading interval, used for the Reader_duration value in reportPageView.
     */
    public long lastPageStartTime;
    public LinearLayout introView;
    /**
     * Field initialisers run after super(host) and before the constructor body, so this lookup
     * happens ahead of the constructor's own lookups.
     */
    public ViewStub oldIntroStub = findViewById(R.id.vs_old_intro);
    public SpeakController listenController;
    /**
     * Set by onResume and cleared by onPause; resumeReaderPlayback picks its action from it.
     */
    public boolean resumed;
    /**
     * Set by prepareReload so the next onSizeChange reloads the data once more.
     */
    public boolean pendingLoad;
    /**
     * Guards scheduleAdRefresh so that only one adRefreshRunnable is queued at a time.
     */
    public boolean timerScheduled;

    /**
     * A no-argument Handler binds to the Looper of the thread that builds this presenter;
     * onSideLeftClick sets it to null.
     */
    public Handler handler;

    /**
     * Wires this presenter as listener for taps, touch interception, touch consumption and size
     * changes, then sets up the intro overlay, theme colours, reader and adapter, and the bottom
     * ad container in that order.
     */
    public ReaderBannerAdPresenter(ReaderMenuPresenter host) {
        super(host);
        handler = new Handler();
        ViewStub listenIntroStub = findViewById(R.id.vs_listen_intro);
        rootLayout = findViewById(R.id.ll_page_view_root);
        txtReader = findViewById(R.id.txt_reader);
        touchInterceptView = findViewById(R.id.touch_intercept_view);
        adBottomContainer = findViewById(R.id.ad_bottom_container);
        adBottomContainer.setLeftRightClickListener(this);
        txtReader.setOnTapListener(this);
        txtReader.setInterceptTouchListener(this);
        txtReader.setTxtReaderTouchListener(this);
        txtReader.setSizeChangeListener(this);
        setupIntroView();
        applyTheme(ReaderPrefs.isNightMode());
        setupReader();
        setupBottomAd();
        // Starting point for the first reading duration that reportPageView sends.
        lastPageStartTime = System.currentTimeMillis();
    }

    /**
     * At the last chapter the reader goes to the book detail. Otherwise non-preload mode requests the next
     * chapter, and preload mode appends placeholders after the last item.
     */
    public final void loadNextOrEnd() {
        try {
            int chapterId = getCurrentChapterId();
            // getCurrentChapterId gives the chapterOrder of the current page, for example order 49
            // in a book of 50 chapters ends the book; a -1 from a failed lookup never counts as
            // the last chapter.
            if (chapterId >= fragment.getBookDetail().getChapterTotal() - 1) {// 已是最后一章
                host.finishToBookDetail();
                return;
            }
            if (!preloadType) {// 不是预加载, 直接加载下一章
                // loadChapter adds one to the position and, with checkCache true, always sends the
                // request and locks it so the response replaces the list.
                loadChapter(pageAdapter.getCurrentPage(), true);
            } else {
                // Passing the last index makes appendChapters take its tail branch.
                int position = chapterItems.size() - 1;
                appendChapters(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在列表首部或尾部补充占位章节(每次最多100章)
     */
    public final void appendChapters(int position) {
        // Only the first index and the last index do anything; every other position is ignored.
        if (fragment != null && fragment.getBookDetail() != null) {
            int chapterTotal = fragment.getBookDetail().getChapterTotal();
            if (position == 0) {
                // dataLoading blocks loadChapter, loadPreviousChapter, preloads and reloads until
                // mergeChapters takes the replace branch and clears it.
                dataLoading = true;
                getReaderView().showLoading();
                // Covers at most 100 chapters before the current one, end exclusive: chapter
                // position 250 gives 150 to 249 and position 40 gives 0 to 39.
                List<ReadPage> readPages = buildChapterItems(
                        txtReader.getChapterPos() > 100 ? txtReader.getChapterPos() - 100 : 0,
                        txtReader.getChapterPos());
                chapterItems.addAll(0, readPages);
                // Shifting the current index by the number of inserted items keeps the same page
                // selected after the insert.
                pageAdapter.setCurrentPosition(readPages.size() + pageAdapter.getCurrentIndex());
                pageAdapter.setRefreshPending(true);
                txtReader.refreshPages();
                return;
            }
            if (position == chapterItems.size() - 1) {
                dataLoading = true;
                getReaderView().showLoading();
                int chapterPos = txtReader.getChapterPos();
                // End is exclusive: with 500 chapters and position 120 it builds 121 to 219, and
                // with 130 chapters it builds 121 to 129.
                List<ReadPage> readPages = buildChapterItems(chapterPos + 1,
                        chapterTotal - chapterPos > 100 ? chapterPos + 100 : chapterTotal);
                chapterItems.addAll(readPages);
                pageAdapter.setRefreshPending(true);
                txtReader.refreshPages();
            }
        }
    }

    private void onIntroClick(View v) {
        hideIntroView();
    }

    public final void setupIntroView() {
        // A ViewStub inflates only once, so the overlay is built on the first screen where the
        // pref is not yet set and the stub is still present.
        if (!AppPrefs.isItemReaderIntroShown()) {
            if (oldIntroStub != null) {
                View view = this.oldIntroStub.inflate();
                introView = view.findViewById(R.id.intro);
                introView.setVisibility(View.VISIBLE);
                introView.setOnClickListener(this::onIntroClick);
            }
        }
    }

    public final void hideIntroView() {
        if (introView != null) {
            introView.setVisibility(View.GONE);
        }
        // Recording the pref makes setupIntroView skip the overlay on every later screen.
        AppPrefs.setItemReaderIntroShown();
    }

    public final void setupBottomAd() {
        // With no reader_banner provider configured the container is hidden and the page height
        // stays untouched.
        if (shouldHideBottomAd()) {
            adBottomContainer.setVisibility(View.GONE);
            return;
        }
        adBottomContainer.setBackgroundResource(R.drawable.hd_reader_bottom_ad_bg);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) adBottomContainer.getLayoutParams();
        layoutParams.height = HomeUtils.getCachedItemWidth();
        adBottomContainer.setLayoutParams(layoutParams);
        adBottomContainer.setVisibility(View.VISIBLE);
        // The page area loses the banner height; a 2000 px screen with a 300 px banner leaves 1700
        // px for text.
        PageStyle.getInstance().setScreenHeight(ReaderLib.get().getResources().getDisplayMetrics().heightPixels - layoutParams.height);
    }

    public final void setupReader() {
        // The try covers only the ad manager, so adapter and list setup still run if ad creation
        // or the ad request throws.
        try {
            adManager = new ReaderAdManager(host, host.fragment.getBookDetail(), touchInterceptView);
            adManager.requestAllAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtReader.setSlider(ReaderPrefs.getReadPageMode());
        txtReader.setSlidPagerChangeListener(this);
        // Later methods edit this list in place and then call refreshPages to redraw.
        chapterItems = new ArrayList<>();
        chapterIndexByCode = new ArrayMap<>();
        loadedChapterPositions = new HashSet<>();
        pageAdapter = new TxtPageAdapter(adManager, this);
        pageAdapter.setPages(chapterItems);
        pageAdapter.setListener(this);
        txtReader.setAdapter(pageAdapter);
    }

    // 根据后台策略刷新底部横幅广告
    public final void updateBannerStrategy() {
        // Without a banner source, an active reward display, ads enabled for the book or an
        // expired free period, the banner is cleared and the state reset.
        if (!shouldShowFreeAd()) {
            resetBannerAd();
            adState = 0;
            return;
        }
        // Placeholder pages get no banner and do not capture touches.
        if (-1 == chapterItems.get(pageAdapter.getCurrentIndex()).groupIndex) {// 占位页面
            resetBannerAd();
            adState = 0;
            adBottomContainer.setInterceptorTouchEvent(false);
            return;
        }
        // On an ad page the current banner is left alone and the container captures touches.
        if (2 == chapterItems.get(pageAdapter.getCurrentIndex()).groupIndex) {
            adBottomContainer.setInterceptorTouchEvent(true);
            return;
        }

        int serverChapterPos = pageAdapter.getCurrentPage() + 1;// 后台传过来的章节位置从1开始
        // A chapter change, or a strategy cleared by resetBannerAd, triggers a new lookup; on the
        // same chapter the cached strategy is reused.
        if (lastStrategyChapterPos != serverChapterPos || bannerStrategy == null) { // 缓存策略, 只有章节发生变化才重新获取策略
            bannerStrategy = adManager.getBannerStrategy(serverChapterPos);
        }
        // A missing strategy or a strategy whose type differs from the running one clears the
        // banner, so the new type starts fresh.
        if (bannerStrategy == null || adState != bannerStrategy.strategyType) {
            resetBannerAd();
            adState = 0;
        }
        // With a time strategy running, later calls return here until resetBannerAd or onResume
        // brings adState back to 0.
        if (bannerStrategy == null || adState == 1) return;// 定时刷新已在进行
        adBottomContainer.setInterceptorTouchEvent(false);
        // Time strategy: a banner is shown at once and then again every duration seconds.
        if (1 == bannerStrategy.strategyType) {
            adState = 1;
            lastBannerPagePos = -1;
            resetBannerAd();
            LogUtil.logDebug("STRATEGY_TIME=====serverChapterPos===" + serverChapterPos);
            adBottomContainer.setTag(200);
            adManager.showBannerAd(adBottomContainer);
            // The interval's first tick comes after one full duration, so with 30 the repeats fall
            // at 30 s, 60 s and so on; observeOn delivers each tick on the main thread.
            stripTimer = Observable.interval(bannerStrategy.duration, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showStrategyAd);
        } else if (2 == bannerStrategy.strategyType) {// 切章时, 判断当前章是否在展示范围

            // Chapter strategy: a banner is shown once when the chapter changes to one inside
            // startNum to endNum.
            adState = 2;
            lastBannerPagePos = -1;
            LogUtil.logDebug("STRATEGY_CHAPTER===lastCurPosForAdBanner==" + lastBannerPagePos + ",==serverChapterPos===" + serverChapterPos);
            if (lastStrategyChapterPos != serverChapterPos) {
                if (serverChapterPos >= bannerStrategy.startNum && serverChapterPos <= bannerStrategy.endNum) {
                    adBottomContainer.setTag(200);
                    adManager.showBannerAd(adBottomContainer);
                    LogUtil.logDebug("STRATEGY_CHAPTER=***************************************");
                }
            }
        } else if (3 == bannerStrategy.strategyType) {
            // Page strategy: a banner is shown on the first call after a reset and then every
            // duration net forward turns while the chapter is in range.
            adState = 3;
            int currentPos = pageAdapter.getCurrentIndex();
            LogUtil.logDebug("STRATEGY_PAGE===lastCurPosForAdBanner==" + lastBannerPagePos + ",==currentPos===" + currentPos);

            if (lastBannerPagePos == currentPos) return;// 防止没翻页，多次调用显示广告
            if (currentPos < 0 || currentPos >= chapterItems.size() ) return;
            // Trace with duration 3: the first call shows a banner and sets the count to 0;
            // forward turns to items 6, 7 and 8 raise it to 1, 2 and 3, and 3 % 3 == 0 shows the
            // next banner.
            if (currentPos > lastBannerPagePos) {
                bannerAdCount++;
            }
            if (currentPos < lastBannerPagePos) {
                bannerAdCount--;
            }
            LogUtil.logDebug("STRATEGY_PAGE===bannerAdCount==" + bannerAdCount + ",===serverChapterPos====" + serverChapterPos);
            // Java's % keeps the sign of the count, so after backward turns a negative count
            // matches only at a multiple such as -3.
            boolean pageGate = (bannerAdCount % bannerStrategy.duration) == 0;
            // 首次进入, 或翻页数达到间隔且章节在展示范围内时刷新广告
            if (-1 == lastBannerPagePos || (pageGate &&
                    serverChapterPos >= bannerStrategy.startNum && serverChapterPos <= bannerStrategy.endNum)) {
                adBottomContainer.setTag(200);
                adManager.showBannerAd(adBottomContainer);
                bannerAdCount = 0;
                LogUtil.logDebug("STRATEGY_PAGE**********************");
            }
            lastBannerPagePos = currentPos;
        }
        // Remembering the chapter lets the next call on the same chapter reuse the cached strategy
        // and stops the chapter strategy from showing a banner again.
        lastStrategyChapterPos = serverChapterPos;
    }

    /**
     * Subscription of the time-strategy interval; onResume reads a null value as no running timer.
     */
    public Disposable stripTimer;
    /**
     * The tick value is ignored; each tick simply shows another banner.
     */
    private void showStrategyAd(Long times) throws Exception {
        adManager.showBannerAd(adBottomContainer);
        LogUtil.logDebug("STRATEGY_TIME*********************************************");
    }

    public final void cancelStripTimer() {
        // The field is cleared only when a live subscription gets disposed here.
        if (stripTimer != null && !stripTimer.isDisposed()) {
            stripTimer.dispose();
            stripTimer = null;
        }
    }

    // 重置底部广告及定时器
    public final void resetBannerAd() {
        cancelStripTimer();
        // With both positions back at -1 the next updateBannerStrategy fetches the strategy again
        // and the page strategy treats its next call as a first entry.
        lastStrategyChapterPos = -1;
        lastBannerPagePos = -1;
        // Every path that shows a banner sets tag 200 first; clearing always sets it back to 100.
        adBottomContainer.setTag(100);
        adBottomContainer.removeAllViews();
    }

    public final Runnable adRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Reopens the current chapter at the current word offset through the reader view; the
            // catch keeps a failure from skipping the flag reset below.
            try {
                int chapterPos = getChapterPos();
                int currentChapterOffset = getCurrentChapterOffset();
                getReaderView().jumpToChapter(chapterPos, currentChapterOffset);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the flag lets the next page change schedule another refresh.
            timerScheduled = false;
        }
    };

    public int touchSlop;// 免费结束按钮上下的点击范围
    {
        // The instance initialiser fixes a band 30 dp above and 30 dp below the button line.
        touchSlop = DimenUtil.dp2px(30.0F);
    }

    // 一分钟后刷新一次当前章节
    public final void scheduleAdRefresh() {
        // A pending refresh is not pushed back: a page change at 0 s schedules 60 s, and one at 20
        // s is ignored.
        if (timerScheduled) {
            return;
        }
        handler.postDelayed(adRefreshRunnable, 60000L);
        timerScheduled = true;
    }

    public final void closeMenuOnPageChange() {
        // Only when the user enabled auto-closing is the menu closed on a page change.
        if (AppPrefs.isAutoCloseMenu()) {
            host.closeMenu();
        }
    }

    /**
     * A null page means the current page; only the first page of a chapter has the button, so, for
     * example, startOffset 400 with a 90 px slop accepts y strictly between 310 and 490, and any
     * exception answers false.
     */
    public final boolean isFreeEndButtonTouched(ReadPage readPage, MotionEvent e) {
        try {
            if (readPage == null) {
                readPage=chapterItems.get(pageAdapter.getCurrentIndex());
            }
            if (readPage.firstPage && e.getY() > readPage.startOffset - touchSlop &&
                    e.getY() < readPage.startOffset + touchSlop) {
                LogUtil.logInfo("checkFreeEndBtn=========true");
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public void onSideSwipe(MotionEvent e, boolean onCenter) {
        // Taps are ignored while an ad shows or on the free-end button. A center tap turns to the
        // previous page and any other tap to the next.
        if (adManager.isRewardShowing() || isFreeEndButtonTouched(null, e)) return;
        if (onCenter) {
            txtReader.prevPage();
            return;
        }
        txtReader.nextPage();
    }

    @Override
    public void onLeftSideClick(MotionEvent e) {
        if (adManager.isRewardShowing() || isFreeEndButtonTouched(null, e)) return;

        // A left-side tap moves forward, while onRightSideClick below moves backward.
        txtReader.nextPage();
    }

    @Override
    public void onRightSideClick(MotionEvent e) {
        if (adManager.isRewardShowing() || isFreeEndButtonTouched(null, e)) return;

        txtReader.prevPage();
    }

    public final List<ReadPage> buildChapterItems(int from, int to) {
        List<ReadPage> readPages = new ArrayList<>();
        // from is inclusive and to exclusive, so from >= to returns an empty list.
        for (int i = from; i < to; i++) {
            ReadPage readPage = new ReadPage();
            // groupIndex -1 marks a placeholder, which updateBannerStrategy, onInterceptTouch and
            // hasValidChapter treat as a page whose content has not arrived.
            readPage.groupIndex = -1;
            readPage.chapterIndex = i;// 章节索引
            readPage.chapterPos = 0;// 章节页码
            // Titles are filled only when the host has a non-empty chapter list; otherwise the
            // placeholders have no title.
            if (host.getChapters() != null && host.getChapters().size() > 0) {
                readPage.chapterTitle = ((TxtChapter) host.getChapters().get(i)).getTitle();
            }
            readPages.add(readPage);
        }
        return readPages;
    }

    public final int getCurrentChapterId() {
        // Returns the chapterOrder of the current page, or -1 when the list or adapter is null or
        // the lookup throws.
        try {
            if (chapterItems != null && pageAdapter != null) {
                return chapterItems.get(pageAdapter.getCurrentIndex()).chapterOrder;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public ReadPage getCurrentChapter() {
        ReadPage readPage = null;
        // Returns null when the current index is outside the list.
        try {
            readPage = chapterItems.get(getCurrentPos());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readPage;
    }

    public int getCurrentChapterOffset() {
        int currentChapterOffset = 0;
        // This offset is the resume point for adRefreshRunnable and reloadReaderData, and
        // notifyReadEvent stores it as the chapter offset; an empty list gives 0.
        if (chapterItems != null && !chapterItems.isEmpty()) {
            ReadPage currentChapter = chapterItems.get(getCurrentPos());
            // The start word is used only for groups other than 0 and -1; all other pages give 0.
            if (currentChapter.groupIndex != 0 && (-1) != currentChapter.groupIndex) {
                currentChapterOffset = currentChapter.startWord;
            }
        }
        return currentChapterOffset;
    }

    /**
     * 返回指定页所在的章节页码
     */
    public final int getItemAnchor(int position) {
        return chapterItems.get(position).chapterPos;
    }

    @Override
    public void onSideLeftClick() {
        // Tears the presenter down; afterwards chapterItems, adManager, pageAdapter, txtReader and
        // handler are null, so no other method may be called.
        super.onSideLeftClick();
        // releaseListen runs first because it redraws through txtReader, which is released further
        // down.
        releaseListen();
        chapterItems.clear();
        chapterItems = null;
        resetBannerAd();
        adManager.release();
        adManager = null;
        lastBannerPagePos = -1;
        pageAdapter.release();
        pageAdapter = null;
        txtReader.release();
        txtReader = null;
        // Removing the queued refresh stops adRefreshRunnable from running after txtReader is
        // gone.
        handler.removeCallbacks(adRefreshRunnable);
        handler=null;
        oldIntroStub = null;
    }

    public void onTouchSpan(int span) {
    }

    public int getCurrentChapterPageCount() {
        // Returns the columnIndex of the current page, its page number within the chapter, not a
        // page count; -1 when the lookup fails.
        int columnIndex = -1;
        try {
            // 当前章节第几页
            ReadPage readPage = chapterItems.get(getCurrentPos());
            columnIndex = readPage.columnIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return columnIndex;
    }

    public int getCurrentChapterIndex() {
        // Gives the chapterPos of the current page.
        return getItemAnchor(pageAdapter.getCurrentIndex());
    }

    public List<ReadPage> getChapterItems() {
        return chapterItems;
    }

    public void ensureListenController() {
        // Creates one controller lazily; the listen methods below do nothing while it is null.
        if (listenController == null) {
            listenController = new SpeakController(this);
        }
    }

    public String getCurrentChapterPreview() {
        String testStr = "";
        try {
            List<String> textLines = chapterItems.get(pageAdapter.getCurrentIndex()).lines;
            StringBuilder builder = new StringBuilder();
            // The break comes after appending, so at most the first five lines (indices 0 to 4)
            // are joined; the result is an empty string on failure.
            for (int i = 0; i < textLines.size(); i++) {
                builder.append(textLines.get(i));
                if (i > 3) break;
            }
            testStr = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return testStr;
    }

    @Override
    public void saveProgress() {
        super.saveProgress();
        // Locking makes the next chapter response replace the list, and the text size is reported
        // as an event.
        setAdLocked(true);
        EventReporter.report(String.valueOf(ReaderPrefs.getReadTextSize()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is stopped, but adState stays 1 so onResume can tell that a time strategy was
        // running.
        cancelStripTimer();
        if (isListenPlaying()) {
            txtReader.refreshPages();
        }
        resumed = false;
        if (listenController != null) {
            listenController.setResumed(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // A time strategy stopped by onPause is restarted: adState goes back to 0 so
        // updateBannerStrategy builds a new timer and shows a banner at once.
        if (adState == 1 && stripTimer == null) {
            adState = 0;
            updateBannerStrategy();
        }
        if (listenController != null) {
            listenController.setResumed(true);
        }
    }

    public final void notifyLastSelected() {
        host.setProgressValue(lastSelectedPos);
    }

    public void pauseListen() {
        if (listenController != null) listenController.pause();
    }

    public void releaseListen() {
        if (listenController != null) {
            // The controller is dropped and the pages are redrawn through resetPageAdapter.
            listenController.release();
            listenController = null;
        }
        resetPageAdapter();
    }

    public void resetPageAdapter() {
        if (pageAdapter != null) {
            txtReader.refreshPages(); // redraws the pages, marking the line being read; keeps them
        }
    }

    public final void mergeChapters(List<ReadPage> chapters, int chapterIndex, String chapterId, int selectedPos) {
        int oldCount = chapterItems.size();
        int current = pageAdapter.getCurrentPage();
        // The list is replaced when it is empty, no current chapter is known, a load was locked,
        // preloading is off or a placeholder load is pending; adLocked is not cleared here.
        if (oldCount == 0 || -1 == current || adLocked || !preloadType || dataLoading) {
            LogUtil.logInfo("handleSelectedPos===========isPreLoadType===="+preloadType);
            dataLoading = false;
            // After a replace, only this chapter counts as loaded and mapped.
            loadedChapterPositions.clear();
            loadedChapterPositions.add(chapterIndex);
            chapterIndexByCode.clear();
            // The stored value is the last index within this chapter's own list, not its index in
            // chapterItems. applyChapterBookmark passes it to host.setMaxProgress.
            chapterIndexByCode.put(chapterId, chapters.size() - 1);
            chapterItems.clear();
            chapterItems.addAll(chapters);
            int resPos = selectedPos;
            // On the first fill an ad page is never the opening page: selected position 5 becomes
            // 3, and 1 becomes -1 and then 0.
            if (oldCount == 0 && resPos != 0 && 2 == chapterItems.get(resPos).groupIndex) {
                resPos -= 2;
                if (resPos < 0) resPos = 0;
            }
            pageAdapter.setCurrentPosition(resPos);
            txtReader.refreshPages();
            // The list now holds only this chapter, so the list index also serves as the page
            // number within the chapter.
            lastSelectedPos = resPos;
            notifyLastSelected();
            return;
        }

        if (loadedChapterPositions.contains(chapterIndex)) return; // skip already merged chapter
        // Only the chapter just before or after the current chapter is merged: with current 10,
        // chapter 11 is appended, 9 is prepended and 12 is dropped.
        if (Math.abs(chapterIndex - current) != 1) return; // ignore non-adjacent response

        // The mapping is stored only for responses that pass the duplicate and adjacency checks.
        chapterIndexByCode.put(chapterId, chapters.size() - 1);
        if (chapterIndex == current + 1) { // append next chapter to tail
            loadedChapterPositions.add(chapterIndex);
            chapterItems.addAll(chapters);
        }
        if (chapterIndex == current - 1) { // insert previous chapter at front
            loadedChapterPositions.add(chapterIndex);
            chapterItems.addAll(0, chapters);
            // Shifting by the inserted count keeps the same page selected: index 4 with a 12-page
            // previous chapter becomes 16.
            int newIndex = chapters.size() + pageAdapter.getCurrentIndex();
            pageAdapter.setCurrentPosition(newIndex);
        }

        pageAdapter.setRefreshPending(true);
        txtReader.refreshPages();

        // After a merge an active AI listen flag is cleared and the menu refreshed.
        if (fragment != null && fragment.isAiListen()) {
            fragment.setAiListen(false);
            LogUtil.logDebug("isOpenAiListen*****************************");
            host.refreshMenu();
        }
    }

    public final boolean shouldShowFreeAd() {
        try {
            // Gives true only when a banner source exists, the reader view reports a reward
            // display, the book shows ads and the free-ad period has ended.
            if (shouldHideBottomAd()) {
                return false;
            }
            if (!getReaderView().isRewardShowing()) {
                return false;
            }
            if (!fragment.getBookDetail().isAdShow()) {
                return false;
            }

            String noveCode = fragment.getNovelCode();
            // An empty list or a bad index throws here, and the catch then returns false.
            ReadPage readPage = chapterItems.get(getCurrentPos());
            FreeAdTimeMd freeAdTimeMd = (FreeAdTimeMd) FreeAdTimeDao.getInstance().getCache(noveCode);
            // A novel without a cached record compares with 0, so any network time ends the free
            // period; with freeAdEndTime 1000 and network time 900 the answer is false.
            return AppPrefs.getNetworkTime() >= (freeAdTimeMd != null ? freeAdTimeMd.freeAdEndTime : 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 没有配置 reader_banner 广告源时隐藏底部广告
    public final boolean shouldHideBottomAd() {
        AdData adData = AppPrefs.getObject(AdData.class);
        // The first entry whose position is reader_banner decides: it is hidden when it has no
        // provider map or when all three provider entries are null.
        if (adData == null || adData.adInfos == null || adData.adInfos.isEmpty()) {
            return true;
        }
        for (AdInfoMd adInfo : adData.adInfos) {
            if ("reader_banner".equals(adInfo.getPosition())) {
                ProviderInfoMapMd providerInfoMap = adInfo.getProviderInfoMap();
                if (providerInfoMap == null) {
                    return true;
                }
                return providerInfoMap.getGdt() == null && providerInfoMap.getPangolin() == null
                        && providerInfoMap.getSogou() == null;
            }
        }
        return true;
    }

    @Override
    public void onPageClick(int pos) {
        // The tapped page's chapter is opened from item 0; the lock makes the response replace the
        // list.
        getReaderView().showLoading();
        reloadPending = false;
        host.fragment.resetLoadState();
        setAdLocked(true);
        jumpToChapter(chapterItems.get(pos).chapterIndex, 0);
    }

    @Override
    public void onPageSelected(View view, int position) {
        // Order on each page change: preload neighbours, update progress, close the menu, update
        // the banner, report the page, resume speech, schedule a refresh and clear the ad page
        // background.
        preloadAdjacentChapters(txtReader.getChapterPos());
        applyChapterBookmark(position);
        closeMenuOnPageChange();
        updateBannerStrategy();
        reportPageView(position);
        // listenResumePending is set by resumeReaderPlayback and consumed here on the first page
        // change while listening.
        if (isListenPlaying() && listenResumePending) {
            listenResumePending = false;
            listenController.speakCurrentPage();
        }
        scheduleAdRefresh();
        clearSogouAdBackground(position);
    }

    public void clearReloadPending() {
        reloadPending = false;
    }

    public final void applyChapterBookmark(int position) {
        try {
            // The page's bookId is the key into chapterIndexByCode; pages of an unmapped chapter
            // leave the progress bar unchanged.
            String chapterId = chapterItems.get(position).bookId;
            Integer mappedPos = chapterIndexByCode.get(chapterId);
            if (null == mappedPos) return;
            // For a 20-page chapter and a page with chapterPos 7, the maximum becomes 19 and the
            // value 7.
            host.setMaxProgress(mappedPos);
            lastSelectedPos = getItemAnchor(position);
            notifyLastSelected();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 广告页紧跟在普通页之后时, 去掉广告页的背景色
    public final void clearSogouAdBackground(int position) {
        try {
            // Acts only on an ad page whose previous item is a groupIndex 1 page; the background
            // of the adapter's current view is set to transparent.
            if (2 != chapterItems.get(position).groupIndex) {
                return;
            }
            int previous = position - 1;
            if (previous < 0) {
                return;
            }
            if (1 != chapterItems.get(previous).groupIndex) {
                return;
            }
            pageAdapter.getCurrentView().findViewById(R.id.txt_root).setBackgroundColor(0);
            LogUtil.logInfo("handleSoGouAd=====================================");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportPageView(int position) {
        try {
            ReadPage readPage = chapterItems.get(position);
            // Only groupIndex 1 pages are reported; ad pages and placeholders return early.
            if (1 != readPage.groupIndex) {
                return;
            }
            RequestParams params = CommonParams.buildCommonParams();
            params.addParam("event", "Reader");
            // The page key joins novel code, chapterOrder and columnIndex, such as abc_3_5.
            params.addParam("page",
                    String.format(Locale.getDefault(), "%s_%d_%d", fragment.getNovelCode(), readPage.chapterOrder,
                    readPage.columnIndex));
            params.addParam("reader_source", fragment.getReaderSource());
            boolean isNewPage = isNewReadPosition(readPage.chapterIndex, position);
            // A forward move in the same chapter or any chapter change sends the time since the
            // last report, such as 12000 ms; a backward turn sends 0.
            params.addParam("Reader_duration", String.valueOf(isNewPage ? System.currentTimeMillis() - lastPageStartTime : 0L));
            EventReporter.report(params);
            // The start time is reset on every report, so time spent on a page that sent 0 is not
            // added to the next one.
            lastPageStartTime = System.currentTimeMillis();
            if (isNewPage) {
                lastChapterId = readPage.chapterIndex;
                this.lastPosition = position;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isNewReadPosition(int chapterIndex, int position) {
        // Changing chapter resets lastPosition as a side effect; with last chapter 3 at position
        // 10, (3, 11) is new, (3, 9) is not and (4, 2) is new.
        if (chapterIndex != lastChapterId) {
            lastPosition = -1;
        }
        return chapterIndex != lastChapterId || position > lastPosition;
    }

    /**
     * Asks the next onSizeChange to reload the data; the chapter load paths clear it.
     */
    public boolean reloadPending = false;
    /**
     * Set by appendChapters while placeholder chapters wait for content; cleared when
     * mergeChapters replaces the list.
     */
    public boolean dataLoading = false;


    @Override
    public void onSizeChange(int w, int h) {
        LogUtil.logInfo("sizeChange=================" + h);
        // PageStyle takes the new size before any reload, so the pages are laid out with it.
        PageStyle.getInstance().setScreenWidth(w);
        PageStyle.getInstance().setScreenHeight(h);

        // At most one reload runs per size change, and pendingLoad takes precedence; both flags
        // are cleared even when reloadReaderData returns early because data is loading.
        if (pendingLoad) {
            reloadReaderData();
            pendingLoad = false;
        } else if (reloadPending) {
            LogUtil.logInfo("sizeChange================reloadData=");
            reloadReaderData();
            reloadPending = false;
        }
    }

    @Override
    public void onChapterEnd() {
        loadNextOrEnd();
    }

    @Override
    public void onChapterStart() {
        // The first chapter shows a hint instead of loading anything.
        if (txtReader.getChapterPos() == 0) {
            showToast(R.string.hd_read_first_page_hint);
            return;
        }
        if (!preloadType) {
            loadPreviousChapter(-1, pageAdapter.getCurrentPage(), true);
        } else {
            appendChapters(0);
        }
    }

    public void prepareReload() {
        // Reloads now and also flags one more reload for the next size change.
        pendingLoad = true;
        reloadReaderData();
        resetBannerAd();
    }

    public void exposeCurrentAd() {
        // An empty list requests nothing.
        if (!chapterItems.isEmpty()) {
            adManager.loadRewardAds(chapterItems.get(pageAdapter.getCurrentIndex()), 303);
        }
    }

    public boolean isPreloadEnabled() {
        return preloadType;
    }

    public void setPreloadType(boolean preloadType) {
        this.preloadType = preloadType;
    }

    public final void preloadAdjacentChapters(int chapterPos) {
        // Nothing is requested while the screen closes or placeholder data is loading.
        if (fragment.isClosing()) {
            return;
        }
        if (dataLoading) {
            return;
        }
        if (preloadType) {
            // checkCache false requests only neighbours not yet in loadedChapterPositions,
            // unlocked, so their responses get merged.
            loadChapter(chapterPos, false);
        }
        if (preloadType) {
            loadPreviousChapter(-1, chapterPos, false);
        }
    }

    // 加载下一章
    public final void loadChapter(int pos, boolean checkCache) {
        // Requests chapter pos + 1, for example pos 7 gives chapter 8; checkCache true forces and
        // locks the request, and false sends it only when not yet loaded.
        if (dataLoading) return;

        int position = pos;
        position += 1;
        if (checkCache || !loadedChapterPositions.contains(position)) {
            setAdLocked(checkCache);
            reloadPending = false;
            jumpToChapter(position, 0);
        }
    }

    public void setAdLocked(boolean adLocked) {
        this.adLocked = adLocked;
    }

    public final void loadPreviousChapter(int chapterIndex, int chapterStartIndex, boolean user) {
        if (dataLoading) return;
        // Position 0 has no previous chapter; otherwise chapterStartIndex - 1 is requested, and
        // chapterIndex goes to jumpToChapter as the item index.
        if (chapterStartIndex == 0) return;// 第一章, 不存在

        int prevIndex = chapterStartIndex - 1;
        if (user || !loadedChapterPositions.contains(prevIndex)) {
            setAdLocked(user);
            reloadPending = false;
            jumpToChapter(prevIndex, chapterIndex);
        }
    }

    public void loadPreviousChapterFrom(int chapterIndex) {
        loadPreviousChapter(chapterIndex, pageAdapter.getCurrentPage(), true);
    }

    public int getChapterPos() {
        return txtReader.getChapterPos();
    }

    public final void jumpToChapter(int chapterIndex, int itemIndex) {
         // Every chapter request in this presenter ends in the reader view's jumpToChapter.
         getReaderView().jumpToChapter(chapterIndex, itemIndex);
    }

    public boolean hasValidChapter() {
        // False for a missing or empty list or a placeholder current page.
        return null != chapterItems && chapterItems.size() >= 1 && -1 != chapterItems.get(getCurrentPos()).groupIndex;
    }

    public void notifyReadEvent(int readEvent) {
        try {
            // While placeholders load, the offset is neither stored nor reported.
            if (dataLoading) return;
            fragment.setChapterOffset(getCurrentChapterOffset());
            getReaderView().updateReadOffset(readEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isListenPlaying() {
        if (null == host) return false;
        return host.isListening();
    }

    public void sendListenText(String text) {
        if (listenController != null) listenController.handleError(text);
    }

    public void sendListenEvent(String text) {
        if (listenController != null) listenController.onSpeakEvent(text);
    }

    public void setListenTimeLimit(long startTime, int timeLimit) {
        if (listenController != null) listenController.setTimeLimit(startTime, timeLimit);
    }

    public void setSlider(int pageMode) {
        txtReader.setSlider(pageMode);
    }

    public void stopListenSpeech() {
        if (listenController != null) listenController.stopSpeech();
    }

    public void speakCurrentPage() {
        if (listenController != null) listenController.speakCurrentPage();
    }

    public TxtView.BackgroundLineListener getTxtViewListener() {
        if (host == null) return null;
        if (!host.isListening()) return null;
        // Returns the controller only while the host is listening, which can still be null.
        return listenController;
    }

    public void resumeListenSpeech() {
        if (listenController != null) listenController.resume();
    }

    public void onOwnChapterLoaded(List<ReadPage> items, int chapterIndex, String chapterId, int selectedPos) {
        // Bookmarks are marked on the new pages before the merge so merged pages carry them, and
        // the banner is updated after the merge because it reads the new current index.
        markBookmarks(items, chapterId);
        mergeChapters(items, chapterIndex, chapterId, selectedPos);
        updateBannerStrategy();
    }

    // 音量下键
    public final boolean loadPreviousFromKey() {
        // Despite the name, the volume-down path moves forward: with no next page, it shows a
        // toast and returns false when offline, and in non-preload mode it turns to the next
        // chapter if one exists.
        if (!txtReader.hasNextPage()) {
            if (!NetWorkReceiver.isConnected(ReaderLib.get().getContext())) {
                showToast(R.string.tt_no_network);
                return false;
            }
            if (!preloadType) {
                int chapterPos = getChapterPos();
                BookDetailMd bookDetail = fragment.getBookDetail();
                if (bookDetail == null) {
                    return false;
                }
                // With 10 chapters, position 8 turns forward and returns true, while position 9
                // returns false.
                if (chapterPos >= 0 && chapterPos + 1 < bookDetail.getChapterTotal()) {
                    txtReader.nextPage();
                    return true;
                }
            }
            return false;
        }
        if (txtReader == null) {
            return false;
        }
        // Returns whether another page follows the one just turned to.
        txtReader.nextPage();
        return txtReader.hasNextPage();
    }

    public void applyTheme(boolean isNightMode) {
        // Night mode uses the fixed night theme; otherwise the saved reading background supplies
        // both colours.
        if (isNightMode) {
            applyThemeColors(ReadTheme.NIGHT.getBgColor(), ReadTheme.NIGHT.getFontColor());
        } else {
            applyThemeColors(ReaderPrefs.getReadBackground().getBgColor(), ReaderPrefs.getReadBackground().getFontColor());
        }
    }

    public void applyThemeColors(int bgColor, int fontColor) {
        // The background colour goes to the reader, the root layout and PageStyle's secondary
        // colour, the font colour to text and primary colour, and the pages are then redrawn.
        txtReader.setBackgroundColor(getColor(bgColor));
        PageStyle.getInstance().setSecondaryColor(getColor(bgColor));
        PageStyle.getInstance().setTextColor(getColor(fontColor));
        PageStyle.getInstance().setPrimaryColor(getColor(fontColor));
        rootLayout.setBackgroundColor(getColor(bgColor));
        txtReader.refreshPages();
    }

    // 音量上键
    public final boolean loadNextFromKey() {
        // The volume-up path moves backward: on the first page in non-preload mode it turns back
        // when a previous chapter exists.
        if (!txtReader.hasPreviousPage()) {
            if (!NetWorkReceiver.isConnected(ReaderLib.get().getContext())) {
                showToast(R.string.tt_no_network);
                return false;
            }
            if (!preloadType) {
                int chapterPos = getChapterPos();
                if (fragment.getBookDetail() == null) {
                    return false;
                }
                if (chapterPos > 0) {
                    txtReader.prevPage();
                    return true;
                }
            }
            return false;
        }
        if (txtReader == null) {
            return false;
        }
        txtReader.prevPage();
        return txtReader.hasPreviousPage();
    }

    public void reportReadyEvent() {
        try {
            getReaderView().reportAdEvent(102);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportListenEndEvent() {
        try {
            host.reportEvent(101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshAdState() {
        // Needs host, fragment and book detail; ads are then requested again or the banner cleared
        // and ad views hidden, and the menu closed either way.
        if (host != null) {
            if (fragment != null && fragment.getBookDetail() != null) {
                if (fragment.getBookDetail().isAdShow()) {
                    adManager.requestAllAds();
                } else {
                    resetBannerAd();
                    host.hideAdViews();
                }
                host.closeMenu();
            }
        }
    }

    public void dismissHostDialogs() {
        if (host != null) {
            host.dismissDialogs();
        }
    }

    public final void reloadReaderData() {
        try {
            // The lock makes the response replace the list; the reader view is then given the
            // current page's end offset.
            if (dataLoading) return;
            setAdLocked(true);
            ReadPage readPage = getCurrentChapter();
            getReaderView().jumpToChapter(readPage.chapterIndex, getCurrentChapterOffset());
            getReaderView().updateReadOffset(readPage.endOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isCurrentFreeChapter() {
        boolean result = false;
        try {
            // False when the lookup fails.
            result = 1 == chapterItems.get(pageAdapter.getCurrentIndex()).groupIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean isCurrentAdChapter() {
        boolean result = false;
        try {
            result = 2 == chapterItems.get(pageAdapter.getCurrentIndex()).groupIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getCurrentPos() {
        return pageAdapter.getCurrentIndex();
    }

    public int getListenProgress() {
        if (null == host) return -1;
        return host.getListenStartPos();
    }

    public void resumeReaderPlayback() {
        // The flag is picked up by onPageSelected while listening; a resumed screen releases the
        // slider, otherwise the reader turns one page.
        listenResumePending = true;
        if (null == txtReader) return;
        if (resumed) {
            txtReader.releaseSlider();
        } else {
            txtReader.nextPage();
        }
    }

    public boolean isBottomAdVisible() {
        try {
            return adBottomContainer.getVisibility() == View.VISIBLE;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getAdGapDistance(int targetChapter) {
        // Returns 0 for a locked preload, an empty list or a target that is not the chapter just
        // before or after the current one.
        if (adLocked && preloadType) return 0;

        if (chapterItems == null || chapterItems.size() < 1) return 0;

        int currentChapter = pageAdapter.getCurrentPage();
        if (Math.abs(targetChapter - currentChapter) != 1) return 0;

        if (targetChapter > currentChapter) {
            // Next chapter: the distance from the last ad page to the list end, so size 30 with
            // the last ad at 25 gives 4.
            int end = chapterItems.size() - 1;
            for (int i = end; i >= 0; i--) {
                if (chapterItems.get(i).groupIndex == 2) {
                    return end - i;
                }
            }
            return 0;
        }

        // Previous chapter: the first ad page's index plus one, so an ad at 3 gives 4; the last
        // item is never checked.
        for (int i = 0; i < chapterItems.size() - 1; i++) {
            if (chapterItems.get(i).groupIndex == 2) {
                return i + 1;
            }
        }
        return 0;
    }

    public void loadChapterPos(int position, boolean isResp) {
        if (isResp) {
            int current = pageAdapter.getCurrentIndex();
            // The current index moves by the change in page number: current 40 with last 5 and new
            // 8 gives 43, with last 8 and new 5 gives 37; only the upper end is clamped.
            int newPos = lastSelectedPos > position ? current - Math.abs(lastSelectedPos - position) : current + Math.abs(lastSelectedPos - position);
            lastSelectedPos = position;
            newPos = newPos < chapterItems.size() ? newPos : chapterItems.size() - 1;
            pageAdapter.setCurrentPosition(newPos);
        } else {
            pageAdapter.setCurrentPosition(position);
        }
        txtReader.refreshPages();
    }

    public boolean onVolumeKey(int keyCode) {
        // Volume down goes to loadPreviousFromKey, which moves forward, and volume up to
        // loadNextFromKey, which moves backward; other keys give false.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return loadPreviousFromKey();
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return loadNextFromKey();
        }
        return false;
    }

    /**
     * For each bookmark of this chapter, only the first matching page in list order is marked. For
     * offset bookmarks that is the first page whose endWord is at least pageNum; otherwise it is
     * the page whose columnIndex equals pageNum.
     */
    public final void markBookmarks(List<ReadPage> chapterPages, String chapterId) {
        try {
            // Bookmarks of other chapters are skipped; an empty or missing list does nothing.
            List<BookmarkMd> bookmarks = host.getBookmarks();
            if (bookmarks == null || bookmarks.isEmpty()) return;

            for (BookmarkMd bookmarkMd : bookmarks) {
                if (!bookmarkMd.chapterCode.equals(chapterId)) continue;
                for (ReadPage page : chapterPages) {
                    if (bookmarkMd.isOffsetType ? bookmarkMd.pageNum <= page.endWord : bookmarkMd.pageNum == page.columnIndex) {
                        page.bookmarked = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBookmarkChanged(MsgOfBookmark msg) {
        try {
            // A delete only acts when the current page belongs to the bookmark's chapter; an add
            // always marks the current page.
            if (msg.isDelete) {
                String chapterCode = msg.bookmark.chapterCode;
                int pageNum = msg.bookmark.pageNum;
                ReadPage current = chapterItems.get(getCurrentPos());
                if (!chapterCode.equals(current.bookId)) {
                    return;
                }
                boolean isOffsetType = msg.bookmark.isOffsetType;
                int columnIndex = current.columnIndex;
                int endWord = current.endWord;
                // An offset bookmark belongs to the first page whose endWord reaches the offset,
                // the same rule markBookmarks uses.
                if (isOffsetType) {
                    // Current, next and previous pages are checked first because the adapter has
                    // setters to update their flags directly.
                    if (pageNum <= endWord) {
                        current.bookmarked = false;
                        pageAdapter.setCurrentBookmarked(false);
                        return;
                    }
                    int nextPos = getCurrentPos() + 1;
                    if (nextPos < chapterItems.size()) {
                        ReadPage next = chapterItems.get(nextPos);
                        if (pageNum <= next.endWord) {
                            next.bookmarked = false;
                            pageAdapter.setNextBookmarked(false);
                            return;
                        }
                    }
                    int previousPos = getCurrentPos() - 1;
                    if (previousPos >= 0) {
                        ReadPage previous = chapterItems.get(previousPos);
                        if (pageNum <= previous.endWord) {
                            previous.bookmarked = false;
                            pageAdapter.setPreviousBookmarked(false);
                            return;
                        }
                    }
                    // Beyond the neighbours, the first matching page in list order is unmarked
                    // without updating the adapter.
                    for (ReadPage page : chapterItems) {
                        if (chapterCode.equals(page.bookId) && pageNum <= page.endWord) {
                            page.bookmarked = false;
                            break;
                        }
                    }
                    return;
                }
                // Page bookmarks match by columnIndex, trying the current page, then the neighbour
                // one page away, then the whole list.
                if (pageNum == columnIndex) {
                    current.bookmarked = false;
                    pageAdapter.setCurrentBookmarked(false);
                    return;
                }
                // When no next item exists, the search falls through to the full scan below.
                if (pageNum == columnIndex + 1) {
                    int nextPos = getCurrentPos() + 1;
                    if (nextPos < chapterItems.size()) {
                        chapterItems.get(nextPos).bookmarked = false;
                        pageAdapter.setNextBookmarked(false);
                        return;
                    }
                } else if (pageNum == columnIndex - 1) {
                    int previousPos = getCurrentPos() - 1;
                    chapterItems.get(previousPos).bookmarked = false;
                    pageAdapter.setPreviousBookmarked(false);
                    return;
                }
                for (ReadPage page : chapterItems) {
                    if (!chapterCode.equals(page.bookId) || pageNum != page.columnIndex) {
                        continue;
                    }
                    page.bookmarked = false;
                    return;
                }
                return;
            }
            chapterItems.get(getCurrentPos()).bookmarked = true;
            pageAdapter.setCurrentBookmarked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reloadCurrentChapter() {
        // Because loadChapter adds one, this forces and locks a request for the chapter after
        // getCurrentPage.
        loadChapter(pageAdapter.getCurrentPage(), true);
    }

    public int getReaderWidth() {
        int width = txtReader.getMeasuredWidth();
        // Before layout the measured width is 0, so the screen width is used.
        if (width == 0) width = ReaderLib.get().getResources().getDisplayMetrics().widthPixels;
        return width;
    }

    public int getListenRewardChapter() {
        try {
            BookDetailMd bookDetail = fragment.getBookDetail();
            // A missing book detail gives 0 through the catch.
            return bookDetail.getListenRewardChapter();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // 引导层显示时, 点击只关闭引导层
    @Override
    public boolean onTouch(MotionEvent event) {
        if (introView != null && introView.getVisibility() == View.VISIBLE) {
            hideIntroView();
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        boolean result = true;
        // Returns false on the free-end button, on ad pages and on placeholders, and true
        // otherwise, including when the list is empty.
        if (chapterItems != null && chapterItems.size() > 0) {
            ReadPage readPage = chapterItems.get(pageAdapter.getCurrentIndex());
            if (isFreeEndButtonTouched(readPage, event)) {
                return false;
            }
            if (2 == readPage.groupIndex || -1 == readPage.groupIndex) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean consumeTouch(MotionEvent event) {
        // Touches on the free-end button pass through. While host.isListening is true, every event
        // is consumed and only ACTION_UP reaches onListenTouch. An open menu is paused and the
        // touch consumed.
        if (isFreeEndButtonTouched(null, event)) {
            // While host.isListening is true every event is consumed and only ACTION_UP reaches
            // onListenTouch; an open menu is paused and the touch consumed.
            return false;
        }
        if (host.isListening()) {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                host.onListenTouch();
            }
            return true;
        }
        if (host.isMenuShowing()) {
            host.pauseMenu();
            return true;
        }
        return false;
    }

    @Override
    public void dispatchTouch(MotionEvent ev) {
        try {
            // Every touch pauses the menu except on ad pages; a failed lookup leaves the menu as
            // it is.
            if (2 == chapterItems.get(pageAdapter.getCurrentIndex()).groupIndex) {
                return;
            }
            host.pauseMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
