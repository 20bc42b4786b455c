/*
 * A RecyclerView that never draws overscroll glow, switches between itself and an optional empty
 * view by the adapter's item count, and wraps an ItemSelectionSupport helper for checked rows.
 * Setting an adapter moves a data observer onto it, so each full data change runs the empty-view
 * toggle again. Touch interception adds up the horizontal and vertical drag since the last down
 * event and declines drags that are mostly horizontal; it can also decline at the top of a linear
 * list. Scroll callbacks report the direction of each vertical step to an optional listener. The
 * checked-item queries and setters use the helper directly, so it must first be created through
 * setChoiceMode, startSelection or ensureItemSelection.
 */
package com.ralvolin.reader.lib.weight.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    /**
     * Edge effect whose draw paints nothing and returns false, so it never asks for another frame.
     */
    public static class NoGlowEdgeEffect extends EdgeEffect {
        public NoGlowEdgeEffect(Context context) {
            super(context);
        }

        @Override
        public boolean draw(Canvas canvas) {
            return false;
        }
    }

    /**
     * Factory that returns a no-glow effect for every direction; each constructor installs it.
     */
    public static class EdgeEffectNone extends EdgeEffectFactory {
        @Override
        public EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
            return new NoGlowEdgeEffect(view.getContext());
        }
    }

    public MyRecyclerView(Context context) {
        super(context);
        setEdgeEffectFactory(new EdgeEffectNone());
    }

    /**
     * Called by adapterDataObserver whenever the adapter reports a full data change.
     */
    public static void onAdapterChanged(MyRecyclerView recyclerView) {
        recyclerView.toggleEmptyView();
    }

    /**
     * Does nothing until an empty view and an adapter are set. Otherwise exactly one of this list
     * and the empty view is visible, chosen by whether the adapter has any items.
     */
    public final void toggleEmptyView() {
        if (this.emptyView != null && getAdapter() != null)
            if (getAdapter().getItemCount() > 0) {
                setVisibility(View.VISIBLE);
                this.emptyView.setVisibility(View.GONE);
            } else {
                setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
            }
    }

    public final void ensureItemSelection() {
        // Creates the selection helper only once; later calls keep the existing one, with its mode
        // and checks.
        if (this.itemSelection == null) this.itemSelection = ItemSelectionSupport.addTo(this);
    }

    /** Edit mode: rows can be checked in the given mode. */
    public ItemSelectionSupport startSelection(ItemSelectionSupport.ChoiceMode mode) {
        // Same as setChoiceMode, so the adapter is also fully rebound.
        return setChoiceMode(mode);
    }

    public void stopSelection() {
        // Detaches and drops the helper, after which getChoiceMode reports NONE and the
        // checked-item methods need a new helper; clearSelection keeps the helper instead.
        clearItemSelection();
    }

    public void clearSelection() {
        clearChoices();
    }

    /** 0 shows the list; any other state shows the empty view when the list has no rows. */
    public void setViewState(int state) {
        // State 0 forces the list visible even when it has no rows, and hides any empty view.
        if (state == 0) {
            setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            toggleEmptyView();
        }
    }

    public void clearItemSelection() {
        ItemSelectionSupport.removeFrom(this);
        this.itemSelection = null;
    }

    public int getCheckedItemCount() {
        return this.itemSelection.getCheckedItemCount();
    }

    public long[] getCheckedItemIds() {
        return this.itemSelection.getCheckedItemIds();
    }

    public int getCheckedItemPosition() {
        return this.itemSelection.getCheckedItemPosition();
    }

    public SparseBooleanArray getCheckedItemPositions() {
        return this.itemSelection.getCheckedItemPositions();
    }

    public ItemSelectionSupport.ChoiceMode getChoiceMode() {
        return this.itemSelection != null ? this.itemSelection.getChoiceMode() : ItemSelectionSupport.ChoiceMode.NONE;
    }

    public ItemSelectionSupport getItemSelection() {
        return this.itemSelection;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // dy stays 0 except on ACTION_MOVE, so on ACTION_DOWN the top-edge test sees no movement;
        // with notInterceptTouch set and row 0 fully visible, even the down event skips super.
        float dy = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                final float x = event.getX();
                final float y = event.getY();
                dy = y - lastY;
                // Each move adds its absolute deltas to totals kept since ACTION_DOWN, so
                // direction is judged over the whole drag: moves of (5,2) then (1,6) give 6
                // horizontal against 8 vertical and fall through to the checks below.
                horizontalDistance += Math.abs(x - lastX);
                verticalDistance += Math.abs(y - lastY);
                // Updated after the deltas are taken, so the next move measures from this point.
                lastX = x;
                lastY = y;
                // 以横向为主的拖动不拦截，交给子视图处理
                if (horizontalDistance > verticalDistance) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                verticalDistance = horizontalDistance = 0F;
                lastX = event.getX();
                lastY = event.getY();
                break;
        }

        // With the flag on, a list resting at row 0 is not intercepted while the finger moves down
        // or not at all.
        if (notInterceptTouch && isAtTopEdge(dy)) {
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // Fires on every scroll step with nonzero dy, not only when the direction flips: true for
        // negative dy, false for positive, and nothing for 0.
        if (dy < 0) {
            if (scrollListener != null) {
                scrollListener.onScrollDirectionChanged(true);
            }
        } else if (dy > 0) {
            if (scrollListener != null) {
                scrollListener.onScrollDirectionChanged(false);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old adapter to the new one, so changes in a detached adapter
        // no longer run the toggle, which always reads the current adapter's count. Visibility is
        // not re-evaluated here; it waits for the next full change or for setEmptyView.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null)
            oldAdapter.unregisterAdapterDataObserver(this.adapterDataObserver);

        super.setAdapter(adapter);
        if (adapter != null)
            adapter.registerAdapterDataObserver(this.adapterDataObserver);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Applies visibility at once if an adapter is already set.
        toggleEmptyView();
    }

    public void setNotInterceptTouch(boolean notInterceptTouch) {
        this.notInterceptTouch = notInterceptTouch;
    }

    public ItemSelectionSupport setChoiceMode(ItemSelectionSupport.ChoiceMode mode) {
        ensureItemSelection();
        Adapter adapter = getAdapter();
        this.itemSelection.setChoiceMode(mode);
        // A full data change makes bound rows redraw with the new mode, and it also runs the
        // empty-view toggle through the observer.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        return this.itemSelection;
    }

    public final void smoothScrollToChild(int index) {
        // start and end are the layout positions of the first and last attached children, that is,
        // the visible window.
        final int start = getChildLayoutPosition(getChildAt(0));
        final int end = getChildLayoutPosition(getChildAt(getChildCount() - 1));

        // Example: children span positions 10 to 17 and index is 12, so top is 2 and the list
        // scrolls by that child's top offset, which brings it to the top edge; 5 or 20 fall
        // outside the window and use smoothScrollToPosition.
        if (index < start) {
            //高亮位置的项在第一个可见项之前
            smoothScrollToPosition(index);
        } else if (index <= end) {
            //已显示项中高亮位置
            //使高亮项滚到顶部
            int top = index - start;
            if (top >= 0 && top < getChildCount()) {
                int y = getChildAt(top).getTop();
                smoothScrollBy(0, y);
            }
        } else {
            smoothScrollToPosition(index);
        }
    }

    public void scrollToPositionOrNext(final int position) {
        int selectedPos = position;
        // -1 is mapped to position 0; all other values pass through unchanged.
        if (selectedPos == -1) {
            selectedPos++;
        }
        smoothScrollToChild(selectedPos);
    }

    public void clearChoices() {
        Adapter adapter = getAdapter();
        // Without an adapter nothing is reset, not even the helper's mode.
        if (adapter != null) {
            if (this.itemSelection != null) {
                // The mode is set to NONE before clearing, so getChoiceMode reports NONE
                // afterwards while the helper stays attached.
                this.itemSelection.setChoiceMode(ItemSelectionSupport.ChoiceMode.NONE);
                this.itemSelection.clearChoices();
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemChecked(int position, boolean checked) {
        // Needs the helper from setChoiceMode or ensureItemSelection; each call fully rebinds the
        // adapter.
        this.itemSelection.setItemChecked(position, checked);
        Adapter adapter = getAdapter();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public boolean isItemChecked(int position) {
        return this.itemSelection.isItemChecked(position);
    }


    /**
     * Shown in place of the list when the adapter has no items; while it is null, the toggle does
     * nothing.
     */
    public View emptyView;

    public ItemSelectionSupport itemSelection;

    public float lastX;
    public float lastY;
    public boolean notInterceptTouch = false;
    /**
     * Only onChanged is overridden, so only notifyDataSetChanged runs the empty-view toggle; range
     * notifications, such as those DiffUtil dispatches, leave visibility as it was.
     */
    public RecyclerView.AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            MyRecyclerView.onAdapterChanged(MyRecyclerView.this);
        }
    };
    /**
     * Absolute drag totals since the last ACTION_DOWN, compared in onInterceptTouchEvent.
     */
    public float horizontalDistance;
    public float verticalDistance;

    /**
     * 是否在顶部边缘
     */
    public final boolean isAtTopEdge(float dy) {
        // Only LinearLayoutManager and its subclasses are checked; any other layout manager, or
        // none, gives false.
        final LayoutManager layoutManager = getLayoutManager();

        try {
            if (layoutManager instanceof LinearLayoutManager) {
                int firstPos = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                return firstPos == 0 && dy >= 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * up is true for negative scroll dy.
     */
    public interface OnScrollDirectionListener {
        void onScrollDirectionChanged(boolean up);
    }

    public OnScrollDirectionListener scrollListener;

    public void setScrollListener(OnScrollDirectionListener listener) {
        this.scrollListener = listener;
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEdgeEffectFactory(new EdgeEffectNone());
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEdgeEffectFactory(new EdgeEffectNone());
    }
}
