/*
 * Lays out items as pages of rows × columns cells placed side by side horizontally. Each page is
 * as wide as the view's inner width, and each cell gets an equal share of the page. offsetX is the
 * scroll position, clamped during both layout and scrolling to the range 0 to totalWidth −
 * pageWidth. totalWidth is recomputed only in onLayoutChildren, and every item is laid out on each
 * pass, including items off screen.
 */
package com.obdatec.zhujianyun.ui.live.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 按页横向排列：每页 rows 行 columns 列，页与页左右相接（礼物面板用）
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    private final int onePageSize;
    private int offsetX;
    private int totalWidth;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    public int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getTotalPageCount() {
        // Ceiling division: 9 items at 2×4 (8 per page) give (9+7)/8 = 2 pages, and 0 items give
        // 0.
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getPageWidth();
        int pageHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        totalWidth = getTotalPageCount() * pageWidth;
        // Fits a scroll position kept from an earlier layout into the new range; with no items
        // totalWidth is 0, so offsetX becomes 0.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - pageWidth));
        if (getItemCount() == 0 || pageWidth <= 0) return;
        // Integer division drops the remainder: a 1001 px page with 4 columns gives 250 px cells.
        int itemWidth = pageWidth / columns;
        int itemHeight = pageHeight / rows;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            // Item 9 at 2×4 lands on page 1, index 1, column 1, row 0, so left = paddingLeft +
            // pageWidth + itemWidth − offsetX.
            int index = i % onePageSize;
            int left = getPaddingLeft() + (i / onePageSize) * pageWidth + (index % columns) * itemWidth - offsetX;
            int top = getPaddingTop() + (index / columns) * itemHeight;
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // dx is clamped so scrolling stops at the first and last page. Children move by the amount
        // actually consumed, and that amount is returned so RecyclerView can detect the edge.
        int newOffset = Math.max(0, Math.min(offsetX + dx, totalWidth - getPageWidth()));
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getPageWidth();
    }
}
