/*
 * Snaps a RecyclerView to whole pages. A scroll listener waits for the idle state, rounds the
 * current offset to the nearest page and smooth-scrolls the remainder. The page width comes from
 * HorizontalPageLayoutManager when that is the layout manager, or from the RecyclerView's width
 * otherwise, and is read again before each snap.
 */
package com.obdatec.zhujianyun.ui.live.widget.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 配合 HorizontalPageLayoutManager 使用：滑动停止后对齐到最近的一页
 */
public class PagingScrollHelper {

    private RecyclerView recyclerView;
    private int pageWidth;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateLayoutManger();
                if (pageWidth <= 0) return;
                int offset = rv.computeHorizontalScrollOffset();
                // With a page width of 500, offset 1300 gives 2.6, which rounds to page 3, so dx =
                // 200; offset 1200 rounds to page 2, so dx = -200.
                int page = Math.round((float) offset / pageWidth);
                int dx = page * pageWidth - offset;
                if (dx != 0) rv.smoothScrollBy(dx, 0);
            }
        }
    };

    public void setUpRecycleView(RecyclerView recyclerView) {
        // Removes the listener from any previously attached list, so one helper drives only one
        // list.
        if (this.recyclerView != null) this.recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        updateLayoutManger();
    }

    /**
     * 重新读取页宽（布局或 LayoutManager 改变后调用）
     */
    public void updateLayoutManger() {
        if (recyclerView == null) return;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        pageWidth = manager instanceof HorizontalPageLayoutManager
                ? ((HorizontalPageLayoutManager) manager).getPageWidth() : recyclerView.getWidth();
    }

    public void scrollToPosition(int page) {
        if (recyclerView == null) return;
        updateLayoutManger();
        // page is a page index: page 2 with a width of 500 from offset 0 scrolls 1000 px at once,
        // without animation.
        recyclerView.scrollBy(page * pageWidth - recyclerView.computeHorizontalScrollOffset(), 0);
    }
}
