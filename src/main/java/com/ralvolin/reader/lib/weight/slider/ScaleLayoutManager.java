/*
 * Rescales every visible child after each layout pass and each horizontal scroll step, by its
 * distance from the centre. When scrolling comes to rest, it reports the child closest to the
 * centre. scaleChildren and centerChild measure the same distance: from a child's decorated
 * midpoint to half the manager's width. selectedPosition keeps the last reported position, so the
 * listener hears only changes.
 */
package com.ralvolin.reader.lib.weight.slider;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list whose rows shrink with their distance from the centre; when scrolling stops,
 * the row nearest the centre is the selected one and the listener is told its position.
 */
public class ScaleLayoutManager extends LinearLayoutManager {

    /**
     * Scale at half the width or more away from the centre; a child centred exactly is drawn at
     * 1.0.
     */
    public static final float MIN_SCALE = 0.8f;

    public OnItemSelectedListener onItemSelectedListener;
    /**
     * -1 means nothing has been reported yet, so the first idle state with any child reports it.
     */
    public int selectedPosition = -1;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public ScaleLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scaling runs after super has placed the children, so it sees their final bounds.
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling uses the positions after super has scrolled, and super's scrolled amount is
        // returned unchanged; only horizontal scrolling is overridden, so in vertical orientation
        // children are rescaled only on layout.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View center = centerChild();
            // With no children, position stays -1 and nothing is reported.
            int position = center == null ? -1 : getPosition(center);
            if (position >= 0 && position != selectedPosition) {
                selectedPosition = position;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(position);
                }
            }
        }
    }

    public View centerChild() {
        float middle = getWidth() / 2f;
        View nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Decorated bounds include the item decoration insets, matching how scaleChildren
            // measures.
            float d = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - middle);
            // The strict comparison gives ties to the earlier child in child order.
            if (d < best) {
                best = d;
                nearest = child;
            }
        }
        return nearest;
    }

    public void scaleChildren() {
        float middle = getWidth() / 2f;
        // Before the first measure the width is 0; returning here avoids dividing by zero below.
        if (middle <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Distance as a fraction of half the width, capped at 1: with width 1000 (middle 500)
            // and a child centred at 750, d is 0.5, so the scale is 1 - 0.2 * 0.5 = 0.9.
            float d = Math.min(1f, Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - middle) / middle);
            float scale = 1f - (1f - MIN_SCALE) * d;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
