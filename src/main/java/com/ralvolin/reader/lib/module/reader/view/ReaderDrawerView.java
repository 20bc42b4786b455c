/*
 * Controls the reader's side drawer, which lists either the book's chapters or its bookmarks in
 * one shared ChapterAdapter. Tab clicks switch isCategoryMode and rebuild the list through
 * refreshTabs. The sort control flips isNormalOrder and reverses the adapter items in place. Item
 * clicks close the drawer, show loading and ask the reader view to jump, either by index or by
 * chapter name. An EventBus subscription pushes ChapterMd updates into matching chapter rows until
 * clearState disposes it.
 */
package com.ralvolin.reader.lib.module.reader.view;

import app.reader.ui.model.TxtChapter;
import app.prefs.AppPrefs;
import app.reader.menu.ReaderBarHelper;
import app.reader.menu.ReaderMenuPresenter;
import app.reader.util.DimenUtil;
import app.reader.util.EventBus;
import app.reader.util.HomeUtils;
import app.reader.util.RxUtils;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.model.BookmarkMd;
import com.ralvolin.reader.lib.data.model.ChapterMd;
import com.ralvolin.reader.lib.module.catalog.ChapterAdapter;
import com.ralvolin.reader.lib.receiver.NetWorkReceiver;
import com.ralvolin.reader.lib.weight.recyclerview.fast.HdFastScrollRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Because the adapter serves both modes, its items are TxtChapter objects in category mode and
 * BookmarkMd objects in bookmark mode. Code that reads items checks or assumes the mode first.
 */
public class ReaderDrawerView extends ReaderBarHelper implements DrawerLayout.DrawerListener, BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    public DrawerLayout drawerLayout;
    public HdFastScrollRecyclerView chapterList;
    public TextView categoryTab;
    public ChapterAdapter chapterAdapter;
    public TextView bookmarkTab;
    public ConstraintLayout sortRoot;
    public ImageView sortImage;
    public TextView sortText;
    public TextView sortTotal;
    public Disposable chapterSubscription;
    /**
     * Mode the user last asked for. shownCategoryMode tracks the mode the list was actually
     * rebuilt for.
     */
    public boolean isCategoryMode = true;
    /**
     * False while the adapter items are reversed. Positions then no longer equal chapter indexes.
     */
    public boolean isNormalOrder = true;
    private boolean shownCategoryMode = true;

    public ReaderDrawerView(ReaderMenuPresenter host) {
        super(host);
        initViews();
    }

    public final void initViews() {
        hideStatusBar();
        LinearLayout rlChapter = (LinearLayout) findViewById(R.id.chapter);
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) rlChapter.getLayoutParams();
        // The drawer panel takes 80% of the screen width. For example, a 1080 px screen gives an
        // 864 px panel.
        layoutParams.width = (int) (DimenUtil.getScreenWidth() * 0.8);
        applyStatusBarPadding(rlChapter);
        rlChapter.setLayoutParams(layoutParams);
        drawerLayout = (DrawerLayout) findViewById(R.id.read_slide);
        // Locked closed, so edge swipes cannot open the drawer. It opens only through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFocusableInTouchMode(false);
        drawerLayout.addDrawerListener(this);

        sortRoot = (ConstraintLayout) findViewById(R.id.sort_root);
        sortImage = (ImageView) findViewById(R.id.sort_img);
        sortText = (TextView) findViewById(R.id.sort_text);
        findViewById(R.id.sort_click).setOnClickListener(this);
        sortTotal = (TextView) findViewById(R.id.sort_total);
        findViewById(R.id.sort_line).setBackgroundResource(R.color.hd_color_242424);

        categoryTab = (TextView) findViewById(R.id.category_tv);
        bookmarkTab = (TextView) findViewById(R.id.bookmark_tv);
        categoryTab.setOnClickListener(this);
        bookmarkTab.setOnClickListener(this);
        chapterList = (HdFastScrollRecyclerView) findViewById(R.id.chapter_list);
        chapterAdapter = new ChapterAdapter(fragment);
        chapterAdapter.setReversed(true);
        chapterList.setLayoutManager(new LinearLayoutManager(ReaderLib.get().getContext()));
        chapterList.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemClickListener(this);
        // Disposed in clearState. Until then, every ChapterMd posted on the bus reaches
        // updateChapter.
        chapterSubscription = EventBus.getInstance().observeType(ChapterMd.class).subscribe(this::updateChapter);
        sortText.setText(R.string.hd_text_normal);
    }

    @Override
    public void onDrawerSlide(
            @NonNull
                    View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(
            @NonNull
                    View drawerView) {
        // Scrolls the list to the chapter the adapter marks as current. A -1 result means the code
        // is not in the reader view's chapter list, so the list is left where it is.
        int page = getReaderView().indexOfChapter(chapterAdapter.getCurrentChapterCode());
        if (-1 == page) return;
        chapterList.scrollToPosition(page);
    }

    @Override
    public void onDrawerClosed(
            @NonNull
                    View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.START);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    public void openDrawer() {
        // The drawer always opens in normal order. A reversed list is flipped back first, and the
        // sort icon and label are reset with it.
        if (!isNormalOrder) {
            reverseChapterOrder();
        }
        drawerLayout.openDrawer(Gravity.START);
        TxtChapter chapter = getReadState();
        selectChapter(chapter.getName());
    }

    /**
     * The guard on host and its book detail stops the toggle before any state changes. Otherwise
     * isNormalOrder, the item order and the sort icon and label all flip together, so they stay
     * consistent.
     */
    public final void reverseChapterOrder() {
        if (null == host || null == host.getBookDetail()) {
            return;
        }
        try {
            isNormalOrder = !isNormalOrder;
            Collections.reverse(chapterAdapter.getItems());
            chapterAdapter.notifyDataSetChanged();
            sortImage.setImageResource(isNormalOrder ? R.drawable.hd_icon_reader_sort_normal : R.drawable.hd_icon_reader_sort_reverse);
            sortText.setText(isNormalOrder ? R.string.hd_text_normal : R.string.hd_text_reverse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // Offline with no locally stored content, the jump is refused before the drawer closes
            // or loading starts.
            if (!NetWorkReceiver.isConnected(ReaderLib.get().getContext()) && !fragment.hasLocalContent()) {
                notifyFragment(R.string.hd_text_error);
                return;
            }
            closeDrawer();
            host.setAdLocked(true);
            host.onScrollEnd();
            host.fragment.showLoading();
            if (!isCategoryMode) {
                // In bookmark mode the position indexes host.getBookmarks() directly. This matches
                // the adapter because refreshBookmarks adds that same list, in order, to an
                // emptied adapter.
                BookmarkMd md = (BookmarkMd) host.getBookmarks().get(position);
                fragment.setCurrentPage(md.pageNum);
                String chapterCode = md.chapterCode;
                List<TxtChapter> list = host.getChapters();
                int toLoadIndex = -1;
                // Finds the first chapter whose name equals the bookmark's chapterCode. If none
                // matches, the loading view shown above is hidden again and a message is shown.
                for (int i = 0; i < list.size(); i++) {
                    if (chapterCode.equals(list.get(i).getName())) {
                        toLoadIndex = i;
                        break;
                    }
                }
                if (toLoadIndex == -1) {
                    host.fragment.hideLoading();
                    notifyFragment(R.string.hd_reader_no_chapter);
                    return;
                }
                // The second argument is chosen by md.isOffsetType, unlike the 0 used for chapter
                // clicks.
                getReaderView().jumpToChapter(toLoadIndex, md.isOffsetType ? -1000 : -100);
            } else {
                Object object = chapterAdapter.getItem(position);
                if (object instanceof TxtChapter) {
                    // In normal order the clicked position is the chapter index. In reversed order
                    // it is not, so the jump uses the chapter's name instead.
                    if (isNormalOrder) {
                        getReaderView().jumpToChapter(position, 0);
                    } else {
                        TxtChapter txtChapter = (TxtChapter) object;
                        getReaderView().jumpToChapter(txtChapter.getName(), 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure after showLoading would leave the loading view up, so it is hidden here
            // when the fragment is still reachable.
            if (null != host && null != host.fragment) {
                host.fragment.hideLoading();
            }
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.category_tv) {
            isCategoryMode = true;
            refreshTabs();
        } else if (id == R.id.bookmark_tv) {
            isCategoryMode = false;
            refreshTabs();
        } else if (id == R.id.sort_click) {
            reverseChapterOrder();
        }
    }

    public final void updateChapterTotal() {
        // The text uses a different format template depending on whether the book is finished, and
        // the chapter total fills the template.
        sortTotal.setText(String.format(getStringById(host.getBookDetail().isEnd() ? R.string.hd_chapter_sort_total_end_str : R.string.hd_chapter_sort_total_update_str),
                host.getBookDetail().getChapterTotal()));
        sortTotal.setTextColor(getColorById(R.color.hd_color_A2A2A2));
        sortText.setTextColor(getColorById(R.color.hd_color_D8D8D8));
    }


    public TxtChapter getReadState() {
        if (null == host) {
            return null;
        }
        return host.getCurrentChapter();
    }

    /**
     * A null or empty list is ignored, so the previously shown chapters stay.
     */
    public void setChapters(List<TxtChapter> list) {
        if (null == list || list.size() < 1) {
            return;
        }
        chapterAdapter.replaceAll(list);
        updateChapterTotal();
    }

    /**
     * Acts only in bookmark mode, reloading the bookmarks into an emptied adapter. Category mode
     * is left untouched.
     */
    public void refreshChapters() {
        if (!isCategoryMode && null != chapterAdapter) {
            chapterAdapter.clear();
            refreshBookmarks();
        }
    }

    @Override
    public void clearState() {
        super.clearState();
        RxUtils.dispose(chapterSubscription);
    }

    public final void refreshTabs() {
        try {
            // A rapid repeat click skips the redraw and restores the mode that the list shows.
            if (HomeUtils.isFastClick()) {
                isCategoryMode = shownCategoryMode;
                return;
            }
            categoryTab.setTextColor(getColorById(isCategoryMode ? R.color.hd_white : R.color.hd_color_CDCDCD));
            bookmarkTab.setTextColor(getColorById(isCategoryMode ? R.color.hd_color_CDCDCD : R.color.hd_white));
            categoryTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, isCategoryMode ? 18 : 16);
            bookmarkTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, isCategoryMode ? 16 : 18);
            // The list is rebuilt from the host's data each time. In category mode the stored
            // reverse order is reapplied, so the sort setting survives a tab switch.
            chapterAdapter.clear();
            if (isCategoryMode) {
                sortRoot.setVisibility(View.VISIBLE);
                chapterAdapter.addAll(host.getChapters());
                if (!isNormalOrder) {
                    Collections.reverse(chapterAdapter.getItems());
                    chapterAdapter.notifyDataSetChanged();
                }
                chapterList.scrollToPosition(host.getChapterPosition());
            } else {
                sortRoot.setVisibility(View.GONE);
                refreshBookmarks();
            }
            // Recorded only after a full rebuild, so a fast click can roll isCategoryMode back to
            // what is on screen.
            shownCategoryMode = isCategoryMode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshBookmarks() {
        List<BookmarkMd> bookmarks = host.getBookmarks();
        // With no bookmarks nothing is added. After the clear done by callers, this leaves the
        // list empty.
        if (bookmarks == null || bookmarks.isEmpty()) {
            return;
        }
        chapterAdapter.addAll(bookmarks);
    }

    public final void selectChapter(String currentChapterCode) {
        chapterAdapter.setCurrentChapterCode(currentChapterCode);
    }

    public final void updateChapter(ChapterMd md) {
        ArrayList<Object> items = chapterAdapter.getItems();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // Only TxtChapter items are matched; bookmark items are skipped.
            if (!(items.get(i) instanceof TxtChapter)) {
                continue;
            }
            TxtChapter item = (TxtChapter) items.get(i);
            // Matches a chapter's name against the update's id. Only the first match is replaced
            // and redrawn with notifyItemChanged.
            if (item.getName().equals(md.getId())) {
                item.setChapterMd(md);
                chapterAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public final void applyStatusBarPadding(LinearLayout rlChapter) {
        // The inset is added to the existing top padding. For example, padding 10 with an inset of
        // 60 becomes 70. An inset of 0 or less leaves the padding as it is.
        int statusBarHeight = AppPrefs.getStatusBarTopInsert();
        if (statusBarHeight <= 0) return;

        int left = rlChapter.getPaddingLeft();
        int right = rlChapter.getPaddingRight();
        int bottom = rlChapter.getPaddingBottom();
        int top = rlChapter.getPaddingTop();
        rlChapter.setPadding(left, top + statusBarHeight, right, bottom);
    }
}
