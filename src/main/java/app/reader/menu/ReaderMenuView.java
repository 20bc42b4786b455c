/*
 * Runs the reader's overlay menu: a top bar and a bottom bar that slide in and out, a "more"
 * pop-up with shelf, bookmark, detail and report entries, a settings dialog and a listen dialog.
 * Taps reach onClick, which dispatches by view id; most actions first check menuShown, so they do
 * nothing unless showMenu set it and no hide has cleared it since. onMoreClick looks up the
 * bookmark for the current page into currentBookmark, and addBookmark then either posts its
 * removal or saves a new one. initViews runs from the constructor and creates the views and
 * moreDialog that the other methods use, while listenDialog exists only after ensureListenDialog.
 * When the user lets go of the seek bar, its position is passed to the host as the chapter to skip
 * to.
 */
package app.reader.menu;

import app.reader.ad.controller.SpeakController;
import app.reader.util.BookDetailLauncher;
import app.reader.util.DateUtil;
import app.reader.util.EventBus;
import app.reader.util.EventReporter;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;
import app.database.BookShelfDao;
import app.database.BookmarkDao;
import app.reader.ui.model.ReadPage;
import app.reader.ui.model.TxtChapter;
import app.net.request.RequestParams;
import app.api.CommonParams;
import app.prefs.ReaderPrefs;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.MsgOfBookmark;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.BookmarkMd;
import com.ralvolin.reader.lib.module.reader.view.ReaderListenDialog;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class ReaderMenuView  extends ReaderBarHelper implements View.OnClickListener, SeekBar.OnSeekBarChangeListener{
    /**
     * Mirrors the stored night-mode preference; toggleNightMode flips it and writes it back before
     * updating the view and the host.
     */
    public boolean nightMode;
    /**
     * Read once from the shelf DAO in initViews and set to true by a successful addToShelf;
     * onMoreClick picks the shelf button label from it.
     */
    public boolean inShelf;

    /**
     * All four animations stay null until initAnimations first runs, which happens on the first
     * showMenu.
     */
    public Animation slideTopIn;
    public Animation slideTopOut;
    public Animation slideBottomIn;
    public Animation slideBottomOut;

    /**
     * Set to true only by showMenu, and cleared by animateHideMenu and dismissListenDialog;
     * exitReader, openCategory, onListenClick, the chapter buttons and showMoreDialog return early
     * while it is false.
     */
    public boolean menuShown;
    public int statusBarHeight;
    public BookmarkMd currentBookmark;//当前阅读页面的书签

    public ConstraintLayout topMenu;
    public LinearLayout popRoot;
    public TextView addShelfText;
    public TextView bookmarkText;
    public TextView reportText;
    public LinearLayout bottomMenu;
    public SeekBar chapterProgress;
    public TextView nightModeText;
    public ReadSettingDialog moreDialog;
    public ReaderListenDialog listenDialog;

    public Drawable bookmarkIcon;//添加书签图标
    public Drawable cancelBookmarkIcon;//取消书签图标

    /**
     * Both subscriptions are disposed through disposeSafely when clearState runs.
     */
    public Disposable loadDisposable;
    public Disposable listenDisposable;

    /**
     * initViews runs right after the parent constructor because it reads fragment and host and
     * builds every view reference that the rest of the class uses.
     */
    public ReaderMenuView(ReaderMenuPresenter mPresenter) {
        super(mPresenter);
        initViews();
    }

    /**
     * Undoes the showStatusBar call made in showMoreDialog once the settings dialog closes by any
     * route.
     */
    private void onMoreDismissed(DialogInterface dialog) {
        hideStatusBar();
    }

    /**
     * Acts only while the button still shows the "add to shelf" label; after a successful save the
     * label changes, so a second tap returns at once. If the DAO throws, the exception is printed,
     * inShelf stays false and the pop-up stays open.
     */
    public final void addToShelf() {
        String txt = addShelfText.getText().toString();
        String addTxt = getStringById(R.string.hd_btn_add_shelf);
        if (!addTxt.equals(txt)) {
            return;
        }
        try {
            BookShelfDao.getInstance().saveFromDetail(fragment.getBookDetail());
            addShelfText.setText(R.string.hd_reader_more_add_shelf_text);
            inShelf = true;
            hidePopMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works as a toggle driven by currentBookmark, which onMoreClick fills. If a bookmark was
     * found, it posts a removal message and clears the field. If none was found, it saves a new
     * bookmark. Every guard returns silently, including when the host's page dialog is not
     * showing.
     */
    public final void addBookmark() {
        try {
            if (null == host) return;
            TxtChapter txtChapter = host.getCurrentChapter();
            if (null == txtChapter) return;
            String chapterName = txtChapter.getName();
            if (TextUtils.isEmpty(chapterName)) return;
            if (!host.isPageDialogShowing()) return;
            BookDetailMd bookDetailMd = host.getBookDetail();
            if (null == bookDetailMd) return;
            //之前点击过添加书签
            if (null != currentBookmark) {
                //发送书签添加成功移除通知
                MsgOfBookmark msgOfBookmark = new MsgOfBookmark(true, currentBookmark);
                // The removal message carries true as its first argument, and the add message
                // later carries false; this path itself does not touch BookmarkDao.
                EventBus.getInstance().post(msgOfBookmark);
                currentBookmark = null;
                return;
            }
            currentBookmark = null;
            int currentOffset = host.getCurrentPosition();
            //可保存书签
            BookmarkMd bookmark = new BookmarkMd();
            bookmark.setBookmarkId(bookDetailMd.getNovelCode(), chapterName, currentOffset);
            bookmark.content = host.getCurrentContent();
            bookmark.isOffsetType = true;
            bookmark.updateTime = System.currentTimeMillis();
            // Progress is chapter index over chapter total as a percentage; index 45 of 200 gives
            // 22.5, stored as "22.50%". A zero total with a positive index gives Infinity, which
            // the clamp below turns into 100.
            float progress = txtChapter.getIndex() * 100.0f / bookDetailMd.getChapterTotal();
            if (progress > 100) progress = 100;
            // The default locale is used, so the decimal separator follows the device language.
            bookmark.progress = String.format(Locale.getDefault(), "%.2f%s", progress, "%");
            bookmark.updateTimeStr = DateUtil.formatTimestamp(bookmark.updateTime);
            // The label is switched and the add message is posted only when the save reports
            // success; the pop-up is hidden either way.
            boolean suc = BookmarkDao.getInstance().save(bookmark);
            if (suc) {
                notifyFragment(R.string.hd_reader_add_bookmark);
                bookmarkText.setText(R.string.hd_reader_more_cancel_bookmark);
                //发送书签添加成功通知
                MsgOfBookmark msgOfBookmark = new MsgOfBookmark(false, bookmark);
                EventBus.getInstance().post(msgOfBookmark);
            }
            hidePopMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reader is left only while the menu is shown, which makes the top-bar back button inert
     * when the menu is hidden.
     */
    public final void exitReader() {
        if (!menuShown) {
            return;
        }
        //直接返回
        host.exit();
    }

    public final void openCategory() {
        if (!menuShown) {
            return;
        }
        //目录
        hideMenu();
        host.openCatalog();
    }

    /**
     * Returns true when this call shows the dialog and false when it dismisses it; listenDialog
     * must already exist through ensureListenDialog.
     */
    public boolean toggleListenDialog() {

        if (listenDialog.isShowing()) {
            dismissListenDialog();
            return false;
        } else{
            showListenDialog();
            return true;
        }
    }

    /**
     * Uses the top bar's visibility rather than menuShown to decide which way to go.
     */
    public void toggleMenu() {
        if (topMenu.getVisibility() == View.VISIBLE) {
            hideMenu();
        } else {
            displayMenu();
        }
    }

    public final void hidePopMenu() {
        popRoot.setVisibility(View.GONE);
    }

    public void dismissMoreDialog() {
        if (null != moreDialog) {
            moreDialog.dismiss();
        }
    }

    /**
     * Passes true, so the status bar is hidden along with the bars.
     */
    public void hideMenu() {
        animateHideMenu(true);
    }

    /**
     * Also clears menuShown, because showListenDialog hides the menu before it opens.
     */
    public final void dismissListenDialog() {
        listenDialog.dismiss();
        hideStatusBar();
        host.onListenDialogDismissed();
        menuShown = false;
    }

    /**
     * Speech stops first, then the dismissal notifies the host, and the listening flag is cleared
     * last.
     */
    public void stopListen() {
        host.stopListenSpeech();
        dismissListenDialog();
        host.setListening(false);
    }

    /**
     * Pushes the current chapter and position to the reader view before opening the detail page,
     * so that they are recorded before the reader is left.
     */
    public final void openBookDetail() {
        try {
            getReaderView().setProgress(host.getChapterPosition(), host.getCurrentPosition());
            BookDetailLauncher.launch(fragment.getActivity(), fragment.getNovelCode());
            hidePopMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires each tappable menu view to this listener and pads the top bar by the status bar height
     * and the bottom bar by the navigation bar height so that neither sits under a system bar.
     */
    public final void initViews() {

        topMenu = findViewById(R.id.top_menu);
        updateListenEntry();
        popRoot = findViewById(R.id.pop_root);
        addShelfText = findViewById(R.id.more_add_book);
        addShelfText.setOnClickListener(this);
        findViewById(R.id.more_book_detail).setOnClickListener(this);
        bookmarkText = findViewById(R.id.more_add_bookmark);
        bookmarkText.setOnClickListener(this);
        reportText = findViewById(R.id.more_report);
        reportText.setOnClickListener(this);
        findViewById(R.id.top_menu_back).setOnClickListener(this);
        findViewById(R.id.top_menu_more).setOnClickListener(this);

        bottomMenu = findViewById(R.id.bottom_menu);
        findViewById(R.id.pre_chapter).setOnClickListener(this);
        chapterProgress = findViewById(R.id.chapter_progress);
        findViewById(R.id.next_chapter).setOnClickListener(this);
        findViewById(R.id.tv_category).setOnClickListener(this);
        nightModeText = findViewById(R.id.tv_night_mode);
        nightModeText.setOnClickListener(this);
        findViewById(R.id.tv_setting).setOnClickListener(this);

        statusBarHeight = ImmersionBar.getStatusBarHeight(fragment);
        topMenu.setPadding(0,  statusBarHeight, 0, 0);
        bottomMenu.setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(fragment));
        chapterProgress.setOnSeekBarChangeListener(this);

        moreDialog = new ReadSettingDialog(host);
        moreDialog.setOnDismissListener(this::onMoreDismissed);

        // Both flags are loaded once here; later changes come only through toggleNightMode and
        // addToShelf.
        nightMode = ReaderPrefs.isNightMode();
        inShelf = BookShelfDao.getInstance().contains(fragment.getNovelCode());
        updateNightModeView();


        //添加书签图标
        bookmarkIcon =  ResourcesCompat.getDrawable(
                ReaderLib.get().getResources(), R.drawable.hd_reader_top_menu_bookmark, null
        );
        // setCompoundDrawables draws nothing without bounds, so the bounds are set from the
        // drawable's minimum size.
        if (null != bookmarkIcon) {
            bookmarkIcon.setBounds(0, 0,
                    bookmarkIcon.getMinimumWidth(), bookmarkIcon.getMinimumHeight()
            );
        }
        //取消书签图标
        cancelBookmarkIcon =  ResourcesCompat.getDrawable(
                ReaderLib.get().getResources(), R.drawable.hd_reader_top_menu_cancel_bookmark, null
        );
        // Sized from bookmarkIcon, so swapping the two icons in updateBookmarkButton keeps the
        // label in place.
        if (null != cancelBookmarkIcon) {
            cancelBookmarkIcon.setBounds(0, 0,
                    bookmarkIcon.getMinimumWidth(), bookmarkIcon.getMinimumHeight()
            );
        }
    }

    /**
     * Created lazily on first need; releaseListenDialog, isListenDialogShowing and the other null
     * checks allow for the dialog not existing yet.
     */
    public void ensureListenDialog() {
        if (null == listenDialog) {
            listenDialog = new ReaderListenDialog(host);
        }
    }

    public final void initAnimations() {
        // slideTopIn acts as the loaded marker, so every later call returns at once.
        if (slideTopIn != null) return;

        slideTopIn = AnimationUtils.loadAnimation(ReaderLib.get().getContext(), R.anim.hd_slide_top_in);
        slideTopOut = AnimationUtils.loadAnimation(ReaderLib.get().getContext(), R.anim.hd_slide_top_out);
        slideBottomIn = AnimationUtils.loadAnimation(ReaderLib.get().getContext(), R.anim.hd_slide_bottom_in);
        slideBottomOut = AnimationUtils.loadAnimation(ReaderLib.get().getContext(), R.anim.hd_slide_bottom_out);

        // Only the exit animations get a 200 ms duration; the entry animations keep their resource
        // durations.
        slideTopOut.setDuration(200);
        slideBottomOut.setDuration(200);
    }

    /**
     * The listener is attached before the null check, so the entry stays clickable even when its
     * visibility is left as laid out.
     */
    public final void updateListenEntry() {
        View listenEntry = findViewById(R.id.top_menu_listen);
        listenEntry.setOnClickListener(this);
        TextView listenText = findViewById(R.id.top_menu_listen_text);
        ImageView listenLogo = findViewById(R.id.top_menu_listen_img);
        if (null == fragment) return;

        boolean isAIOpen = ReaderLib.get().isAiOpen();
        //听书入口
        listenEntry.setVisibility((fragment.isListenDisabled() || !isAIOpen) ? View.GONE : View.VISIBLE);
        listenText.setVisibility((fragment.isListenDisabled() || !isAIOpen) ? View.GONE : View.VISIBLE);
        listenLogo.setVisibility((fragment.isListenDisabled() || !isAIOpen) ? View.GONE : View.VISIBLE);
    }

    /**
     * Each of these queries returns false instead of failing when its view or dialog has not been
     * created.
     */
    public boolean isMoreDialogShowing() {
        if (null == moreDialog)
            return false;
        return moreDialog.isShowing();
    }

    public boolean isMenuVisible() {
        if (null == topMenu)
            return false;
        return topMenu.getVisibility() == View.VISIBLE;
    }

    public boolean isListenDialogShowing() {
        if (null == listenDialog)
            return false;
        return listenDialog.isShowing();
    }

    //听书按钮的点击
    public final void onListenClick() {
        if (!menuShown) {
            return;
        }
        //听书
        if (ReaderLib.get().isAiOpen()) {

            // startListenAt hides the menu, starts listening and makes sure the dialog exists, but
            // does not show it.
            startListenAt(100);

            reportListenClick();
        }
    }

    public final void onNextChapter() {
        if (!menuShown) {
            return;
        }
        //下一章
        hideMenu();
        // The page-turning flag is set before the chapter change is requested.
        host.setPageTurning(true);
        host.nextChapter();
    }

    /**
     * Has no menuShown guard, unlike the other bottom-bar actions.
     */
    public final void toggleNightMode() {
        //夜间模式
        nightMode = !nightMode;
        ReaderPrefs.setNightMode(nightMode);
        updateNightModeView();
        host.setNightMode(nightMode);
    }

    public final void onPreChapter() {
        if (!menuShown) {
            return;
        }
        //上一章
        hideMenu();
        host.setPageTurning(true);
        host.prevChapter(0);
    }

    /**
     * Only resets the dialog's timer; it neither dismisses nor discards the dialog.
     */
    public void releaseListenDialog() {
        if (null != listenDialog) {
            listenDialog.resetTimer();
        }
    }

    /**
     * A true argument means the page already has a bookmark, so the label and icon switch to their
     * cancel versions.
     */
    public void updateBookmarkButton(boolean add) {
        bookmarkText.setText(add ?
                R.string.hd_reader_more_cancel_bookmark : R.string.hd_reader_top_menu_more_bookmarks
        );
        Drawable img;
        img = add ? cancelBookmarkIcon : bookmarkIcon;
        bookmarkText.setCompoundDrawables(img, null, null, null);
    }

    public final void updateNightModeView() {
        nightModeText.setText(getStringById(nightMode ?
                R.string.hd_reader_mode_night : R.string.hd_reader_mode_morning
        ));
        Drawable img = ContextCompat.getDrawable(ReaderLib.get().getContext(),
                nightMode ? R.drawable.hd_ic_read_menu_night : R.drawable.hd_ic_read_menu_morning
        );
        // The intrinsic-bounds variant sizes the icon itself, so no setBounds call is needed here,
        // unlike the bookmark icons.
        nightModeText.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
    }

    //点击设置按钮
    public final void showMoreDialog() {
        if (!menuShown) {
            return;
        }
        //设置
        hideMenu();
        // The check runs after hideMenu, so a rapid second tap still closes the menu but does not
        // open the dialog again.
        if (HomeUtils.isDoubleClick()) {
            return;
        }
        moreDialog.show();
        showStatusBar();
    }

    public void displayMenu() {
        showMenu();
    }

    /**
     * Has no menuShown guard; a double tap closes the menu without showing the dialog.
     */
    public final void showListenDialog() {
        hideMenu();
        if (HomeUtils.isDoubleClick()) {
            return;
        }
        listenDialog.show();
        host.onListenDialogShown();
        showStatusBar();
    }

    public final void showMenu() {

        initAnimations();
        // The animations are loaded even when the host has the menu disabled; the visibility check
        // then stops repeated calls from restarting the slide-in.
        if (host.isMenuDisabled()) return;
        if (topMenu.getVisibility() != View.VISIBLE) {
            topMenu.setVisibility(View.VISIBLE);
            bottomMenu.setVisibility(View.VISIBLE);

            topMenu.startAnimation(slideTopIn);
            bottomMenu.startAnimation(slideBottomIn);

            showStatusBar();

            menuShown = true;

            LogUtil.logInfo("showMenu=================================");
        }

    }


    // 点击了更多按钮
    public final void onMoreClick() {
        try {
            popRoot.setVisibility(View.VISIBLE);
            //判断是否已添加到书架
            int shelfText = inShelf ?
                    R.string.hd_reader_more_add_shelf_text : R.string.hd_btn_add_shelf;
            addShelfText.setText(shelfText);
            ReadPage readPage = host.getCurrentPage();
            // A lookup happens only for pages with groupIndex 1 and an attached fragment;
            // otherwise the button shows the add state and currentBookmark keeps whatever value it
            // had before.
            if (null != readPage
                    && 1 == readPage.groupIndex
                    && null != fragment) {

                //第一种方式查询
                String takeId = String.format("%s_%s_%s",
                        fragment.getNovelCode(), readPage.bookId, readPage.columnIndex
                );
                // Lookup tries two id forms: novel code, book id and column index first, then
                // novel code, book id and page start word. Whatever is found becomes currentBookmark,
                // which addBookmark uses to choose between adding and removing.
                currentBookmark = (BookmarkMd) BookmarkDao.getInstance()
                        .getById(takeId);
                //如果没有找到
                if (null == currentBookmark) {
                    // With novel code N1, book id 7 and start word 120, this fallback key is
                    // "N1_7_120".
                    String takeIdByStartWord = String.format("%s_%s_%s",
                            fragment.getNovelCode(), readPage.bookId, readPage.startWord
                    );
                    currentBookmark = (BookmarkMd) BookmarkDao.getInstance()
                            .getById(takeIdByStartWord);
                }
                updateBookmarkButton(null != currentBookmark);
            } else {
                updateBookmarkButton(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点击听书上报
    public final void reportListenClick() {
        // Any failure, such as a missing book detail, is printed and swallowed, so reporting never
        // interrupts listening.
        try {
            RequestParams params = CommonParams.buildCommonParams();
            params.addParam("event", "listen_icon_click");
            params.addParam("appid", SpeakController.ttsKey);
            params.addParam("novel_code", fragment.getNovelCode());
            //书籍名称
            params.addParam("novel_name", fragment.getBookDetail().getName());


            EventReporter.report(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void startListen(int dialogState) {
        getReaderView().startListen(dialogState);
    }
    /**
     * The max and progress set through these two methods do not trigger a chapter skip, because
     * onProgressChanged ignores every change.
     */
    public void setMaxProgress(int maxValue) {
        chapterProgress.setMax(maxValue);
    }
    public void setProgressValue(int progressValue) {
        chapterProgress.setProgress(progressValue);
    }

    /**
     * Hides the menu, starts listening with the given dialog state and creates the dialog if
     * needed, but does not show it.
     */
    public void startListenAt(int dialogState) {

        hideMenu();

        startListen(dialogState);
        // After this call toggleListenDialog can be used without a null dialog.
        ensureListenDialog();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below fall through and are ignored.
        int id = v.getId();
        if (id == R.id.top_menu_back) {
            exitReader();
        } else if (id == R.id.pre_chapter) {
            onPreChapter();
        } else if (id == R.id.next_chapter) {
            onNextChapter();
        } else if (id == R.id.tv_category) {
            //目录
            openCategory();
        } else if (id == R.id.tv_night_mode) {
            toggleNightMode();
        } else if (id == R.id.tv_setting) {
            showMoreDialog();
        } else if (id == R.id.top_menu_listen) {
            onListenClick();
        } else if (id == R.id.top_menu_more) {
            onMoreClick();
        } else if (id == R.id.more_add_book) {
            addToShelf();
        } else if (id == R.id.more_book_detail) {
            openBookDetail();
        } else if (id == R.id.more_add_bookmark) {
            addBookmark();
        }
    }

    /**
     * Left empty so that dragging does not jump; the skip happens only on release.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.logInfo("seekBar================" + seekBar.getProgress());
        // The released position is passed directly to the host as the chapter target.
        host.skipToChapter(seekBar.getProgress(), true);

    }

    public final void animateHideMenu(boolean withStatusBar) {

        // The pop-up is hidden even when the bars are already gone.
        hidePopMenu();
        if (topMenu.getVisibility() == View.VISIBLE) {
            // The exit animations are null until the first showMenu, so a hide before any show
            // skips them.
            if (slideTopOut != null) topMenu.startAnimation(slideTopOut);
            if (slideBottomOut != null) bottomMenu.startAnimation(slideBottomOut);

            topMenu.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);

            if (withStatusBar) {
                hideStatusBar();
            }
        }

        // Cleared even when the bars were already hidden, so this call always leaves the menu
        // guards closed.
        menuShown = false;
    }

    @Override
    public void clearState() {
        // The parent is cleared first, then the settings dialog, which initViews always creates,
        // is released.
        super.clearState();
        moreDialog.release();
        disposeSafely(loadDisposable);
        disposeSafely(listenDisposable);
    }

    public final void disposeSafely(Disposable disposable) {
        // Null and already-disposed subscriptions are skipped, so repeated clearState calls do
        // nothing more.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
