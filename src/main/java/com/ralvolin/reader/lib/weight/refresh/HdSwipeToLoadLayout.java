/*
 * onInterceptTouchEvent records where a drag starts and takes over the gesture once it passes the
 * touch slop toward an edge the target cannot scroll past. onTouchEvent then decides on ACTION_UP
 * from the total distance moved. setRefreshing and setLoadingMore update the flags that the
 * interceptor checks, and it ignores new gestures while either flag is set. Both setters call
 * their listener only when their flag changes from false to true.
 */
package com.ralvolin.reader.lib.weight.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.reader.sdk.core.view.refresh.OnLoadMoreListener;
import app.reader.sdk.core.view.refresh.OnRefreshListener;

/**
 * Pull to refresh and load more around its target (the first child that is neither header nor
 * footer): pulling down while the target is at its top refreshes, pulling up while it is at its
 * end loads more. The header or footer shows while the work runs, until the owner ends it with
 * setRefreshing(false) or setLoadingMore(false).
 */
public class HdSwipeToLoadLayout extends FrameLayout {

    public View headerView;
    public View footerView;
    public OnRefreshListener onRefreshListener;
    public OnLoadMoreListener onLoadMoreListener;
    /**
     * Disabling only stops new gestures from being taken over; it does not end a refresh or load
     * that is already running.
     */
    public boolean refreshEnabled = true;
    public boolean loadMoreEnabled = true;
    public boolean refreshing;
    public boolean loadingMore;
    /**
     * Scaled touch slop in pixels; shorter movements count as taps or jitter and stay with the
     * target.
     */
    public final int touchSlop;
    public float downY;

    public HdSwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public HdSwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeaderView(View header) {
        if (headerView != null) {
            // Removing the old header keeps just one header child, which getTarget skips by
            // reference.
            removeView(headerView);
        }
        headerView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Visibility follows the current state, so a header swapped in during a refresh stays
        // shown.
        header.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void setLoadMoreFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footer.setVisibility(loadingMore ? VISIBLE : GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** true starts a refresh (the listener is told), false ends the one running. */
    public void setRefreshing(boolean refreshing) {
        // start is true only on a false-to-true change, so repeated true calls do not call
        // onRefresh again, and false just hides the header without a callback.
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (headerView != null) {
            headerView.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (start && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** true starts loading the next page (the listener is told), false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !this.loadingMore;
        this.loadingMore = loadingMore;
        if (footerView != null) {
            footerView.setVisibility(loadingMore ? VISIBLE : GONE);
        }
        if (start && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Returns null when the only children are the header and footer, which makes
     * onInterceptTouchEvent fall back to normal dispatch.
     */
    public View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        // While no target exists or work is running, events dispatch normally, so the list scrolls
        // as usual.
        if (target == null || refreshing || loadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // canScrollVertically(-1) false means the target is at its top; with a slop of
                // 16px, a 20px downward drag from there is taken over.
                if (dy > touchSlop && refreshEnabled && !target.canScrollVertically(-1)) {
                    return true;
                }
                // A negative dy means the finger moved up; the target must be unable to scroll
                // further toward its end.
                if (-dy > touchSlop && loadMoreEnabled && !target.canScrollVertically(1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        // Otherwise events stay with the target.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            // dy is measured from the downY recorded in onInterceptTouchEvent; with downY 100, an
            // up at 140 and a slop of 16, dy is 40, so a refresh starts, and refresh is checked
            // before load more.
            if (dy > touchSlop && refreshEnabled) {
                setRefreshing(true);
            } else if (-dy > touchSlop && loadMoreEnabled) {
                setLoadingMore(true);
            }
        }
        // Returning true consumes every event it receives, so the rest of the gesture stays with
        // this layout until it ends.
        return true;
    }
}
