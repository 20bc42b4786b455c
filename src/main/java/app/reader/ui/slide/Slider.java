package app.reader.ui.slide;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.reader.ui.pager.Pager;

/**
 * Turns the pages of a Pager inside its host view: it shows the current page, moves to the next
 * or previous page on request or on a horizontal swipe, and tells the listener where it landed.
 * Subclasses differ only in how the turn looks.
 */
public abstract class Slider {

    public final ViewGroup host;
    public Pager adapter;
    public SlidePagerListener listener;
    public int touchSlop;
    public float downX;
    public boolean dragging;

    public Slider(ViewGroup host) {
        this.host = host;
    }

    public void init() {
        touchSlop = ViewConfiguration.get(host.getContext()).getScaledTouchSlop();
    }

    public void setPageChangeListener(SlidePagerListener listener) {
        this.listener = listener;
    }

    public void bindAdapter(Pager adapter) {
        this.adapter = adapter;
        showCurrent();
    }

    /** Puts the adapter's current page into the host, in place of the page shown before. */
    public void showCurrent() {
        if (adapter == null) {
            return;
        }
        View current = adapter.getCurrentView();
        for (int i = host.getChildCount() - 1; i >= 0; i--) {
            View child = host.getChildAt(i);
            if (child != current) {
                host.removeViewAt(i);
                adapter.recycleView(child);
            }
        }
        if (current != null && current.getParent() == null) {
            host.addView(current);
        }
        onPageShown(current);
        if (listener != null && current != null) {
            listener.onPageSelected(current, adapter.getClampedPosition());
        }
    }

    /** Hook for the turn's look; the page is in place when it is called. */
    public void onPageShown(View page) {
    }

    public void nextPage() {
        if (adapter == null) {
            return;
        }
        if (adapter.hasNext()) {
            adapter.moveToNext();
            showCurrent();
        } else if (listener != null) {
            listener.onChapterEnd();
        }
    }

    public void prevPage() {
        if (adapter == null) {
            return;
        }
        if (adapter.hasPrevious()) {
            adapter.moveToPrevious();
            showCurrent();
        } else if (listener != null) {
            listener.onChapterStart();
        }
    }

    /** A horizontal swipe longer than the touch slop turns the page: leftwards to the next one. */
    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || Math.abs(event.getX() - downX) > touchSlop;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (event.getX() < downX) {
                        nextPage();
                    } else {
                        prevPage();
                    }
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }

    public void computeScroll() {
    }

    /** Stops a turn under way; the shown page stays. */
    public void release() {
        dragging = false;
    }

    public void destroy() {
        release();
        listener = null;
    }
}
