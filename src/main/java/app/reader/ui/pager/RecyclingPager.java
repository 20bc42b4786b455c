/*
 * Supplies page views for the Pager contract and reuses them through one ViewCache per view type.
 * Subclasses give the page count, the view type and cache size for each position, and build or
 * rebind views in createView. getViewAt and obtainView look up a position's slot, build a view
 * when the slot is empty and rebind a cached one when needed. A weak map records the position each
 * view was last bound to, so a slot reused by another position is noticed. The move methods change
 * the current position and return the view one step further on, and release drops every cache.
 */
package app.reader.ui.pager;

import android.util.ArrayMap;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 可复用的PagerView
 */
public abstract class RecyclingPager implements Pager {
    //当前页
    public int position;
    //是否需要刷新
    public boolean needsRefresh;
    //page 缓存池，key对应viewType
    public ArrayMap<Integer, ViewCache> viewCaches = new ArrayMap<>();
    //view 当前绑定的位置
    private final Map<View, Integer> boundPositions = new WeakHashMap<>();

    /**
     * Called with storeView null to build a new view, or with a cached view to rebind it to
     * position. getViewAt ignores the return value when it rebinds, so rebinding must update
     * storeView in place.
     */
    public abstract View createView(View storeView, int position, int viewType);

    /**
     * Positions of the same type share one cache, and the type is the key into viewCaches.
     */
    public abstract int getViewType(int position);

    /**
     * Read once, when a type's cache is first created. It must be positive because ViewCache picks
     * a slot by position modulo size.
     */
    public abstract int getCacheSize(int viewType);

    /**
     * Hook run in obtainView just before a cached view is rebound; it does nothing by default.
     */
    public void onItemBound(View view, int viewType) {
    }

    /**
     * Hook run in getViewAt each time a cached view is returned, with both the requested and the
     * current position. It is not run for newly created views.
     */
    public void onViewShown(View view, int position, int currentPosition, int viewType) {

    }

    @Override
    public abstract int getCount();

    @Override
    public void recycleView(View view) {

    }

    @Override
    public View getPreviousView() {
        // At position 0 or outside the page range there is no previous view, so null comes back.
        if (!hasPrevious()) {
            return null;
        } else {
            return this.getViewAt(position - 1);
        }
    }

    @Override
    public boolean hasPrevious() {
        // False at position 0, where no previous page exists, and outside the page range.
        return position > 0 && position < getCount();
    }

    @Override
    public View getNextView() {
        // Returns null when the current page is the last one or is out of range.
        return !this.hasNext() ? null : this.getViewAt(position + 1);
    }

    /**
     * 创建view，缓存中已有时先复用
     */
    public final View obtainView(final int position) {
        // Unlike getViewAt, this always hands a cached view back to createView and stores the view
        // it returns, so the page is rebound even when it already shows this position. The
        // position must not be negative, since the slot index is position modulo size.
        int viewType = this.getViewType(position);
        ViewCache cache = viewCaches.get(viewType);
        // The first request for a type creates that type's cache, sized by getCacheSize, and
        // returns the new view at once.
        if (cache == null) {
            int size = this.getCacheSize(viewType);
            cache = new ViewCache(size);
            View view = this.createView(null, position, viewType);
            cache.putView(view, position);
            this.viewCaches.put(viewType, cache);
            return view;
        }
        View view = cache.getView(position);
        if (view == null) {
            view = this.createView(null, position, viewType);
            cache.putView(view, position);
        } else {
            this.onItemBound(view, viewType);
            view = this.createView(view, position, viewType);
            cache.putView(view, position);
        }

        this.boundPositions.put(view, position);
        return view;
    }

    @Override
    public View getCurrentView() {
        return getViewAt(position);
    }

    @Override
    public boolean hasNext() {
        // With 5 pages, positions 0 to 3 have a next page, while position 4 and any out-of-range
        // value do not.
        return position < getCount() - 1 && position >= 0;
    }

    /**
     * 获取当前页（限制在有效范围内）
     */
    @Override
    public int getClampedPosition() {
        // With 5 pages, 7 becomes 4 and -2 becomes 0. With no pages the upper clamp is skipped, so
        // the result is never below 0 but may lie past the range.
        int tmp = position;
        if (tmp < 0) {
            tmp = 0;
        }

        if (getCount() > 0 && tmp >= getCount()) {
            tmp = getCount() - 1;
        }

        return tmp;
    }

    /**
     * 释放所有缓存的视图
     */
    public void release() {
        // Each cache detaches its views from their parents before the map is cleared. viewCaches
        // is then null, so getViewAt and obtainView can no longer be used on this pager.
        for (Map.Entry<Integer, ViewCache> entry : this.viewCaches.entrySet()) {
            entry.getValue().recycleAll();
        }

        this.viewCaches.clear();
        this.viewCaches = null;
    }

    @Override
    public void setNeedsRefresh(final boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    @Override
    public View moveToPrevious() {
        // The position moves first, and the view one further back is then built ahead of time.
        // From 3 the position becomes 2 and the view for 1 is returned; once the position reaches
        // 0, null is returned.
        --this.position;
        return !this.hasPrevious() ? null : this.obtainView(position - 1);
    }

    @Override
    public View moveToNext() {
        // Works like moveToPrevious in the other direction. With 10 pages, from 3 the position
        // becomes 4 and the view for 5 is returned; null comes back once the new position is the
        // last page.
        ++this.position;
        return !this.hasNext() ? null : this.obtainView(position + 1);
    }

    public final View getViewAt(final int position) {
        View view = null;
        // Out-of-range positions, and every position when getCount is 0, return null and record no
        // binding.
        if (position >= 0 && position < getCount()) {

            int viewType = this.getViewType(position);
            ViewCache cache = viewCaches.get(viewType);
            if (cache == null) {
                int size = this.getCacheSize(viewType);
                cache = new ViewCache(size);
                view = this.createView(null, position, viewType);
                cache.putView(view, position);
                this.viewCaches.put(viewType, cache);
            } else {
                view = cache.getView(position);
                if (view == null) {
                    view = this.createView(null, position, viewType);
                    cache.putView(view, position);
                } else {
                    // Rebinds only when a refresh was requested or the cached view was last bound
                    // to a different position. A view missing from the weak map also counts as
                    // bound elsewhere. With cache size 3, for example, position 4 finds the view
                    // that position 1 left in slot 1.
                    if (this.needsRefresh || !Integer.valueOf(position).equals(this.boundPositions.get(view))) {
                        this.createView(view, position, viewType);
                    }

                    this.onViewShown(view, position, this.position, viewType);
                }
            }
        }

        // Recording the binding lets a later call notice slot reuse, and the weak map does not
        // keep dropped views alive.
        if (view != null) {
            this.boundPositions.put(view, position);
        }
        return view;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void requestRefresh() {
        // While this flag stays true, getViewAt rebinds every cached view it returns.
        this.needsRefresh = true;
    }


}
