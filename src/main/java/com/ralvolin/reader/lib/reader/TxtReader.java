/*
 * Hosts the reading pages as stacked child views and turns touches into page turns through a
 * pluggable Slider. A Pager supplies pages and chapter state, and setAdapter or setSlider binds it
 * to the current slider after clearing the children. Touches go first to an optional
 * TxtReaderTouchListener, then to quick-tap handling. Tap handling splits the width into thirds
 * measured in onMeasure: the left third turns back, the right third turns forward and the middle
 * goes to the tap listener. Anything that is not a quick tap goes to the slider's own touch
 * handling.
 */
package com.ralvolin.reader.lib.reader;

import app.reader.ui.GestureListener;
import app.reader.ui.pager.Pager;
import app.reader.ui.slide.CoverSlider;
import app.reader.ui.slide.CurlSlider;
import app.reader.ui.slide.NoneSlider;
import app.reader.ui.slide.ScrollSlider;
import app.reader.ui.slide.Slider;
import app.reader.ui.slide.SlidePagerListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TxtReader extends ViewGroup {

    public Slider slider;
    public Pager adapter;
    public GestureListener tapListener;
    public InterceptTouchListener interceptTouchListener;
    public SizeChangeListener sizeChangeListener;
    /**
     * Set on ACTION_DOWN and read by handleTap on ACTION_UP to measure how far the touch moved and
     * how long it lasted.
     */
    public int touchDownX;
    /**
     * Computed in onMeasure and 0 until the first measure pass, so until then every tap lands in
     * the next-page zone because touchDownX >= 0.
     */
    public int zoneWidth;
    public int rightZoneStart;
    public long touchDownTime;
    /**
     * Updated only by tap-driven page turns in handleTap; it starts at 0, so the first tap always
     * passes isCooldownOver.
     */
    public long lastSlideTime;
    public TxtReaderTouchListener touchListener;
    public SlidePagerListener slidePagerListener;

    public TxtReader(Context context) {
        this(context, null);
    }

    public TxtReader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxtReader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null-safe, unlike hasPrevChapter, hasNextChapter, getChapterPos and setSelectedPos, which
     * all need an adapter to be set.
     */
    public boolean hasNextPage() {
        return adapter != null && adapter.hasNext();
    }

    public boolean hasPreviousPage() {
        return adapter != null && adapter.hasPrevious();
    }

    /** Drops the slider, the listeners and the pages. */
    public void release() {
        // resetListeners destroys the slider before its reference is dropped; the adapter field is
        // kept, so a later setSlider rebinds it through refreshPages.
        resetListeners();
        slider = null;
        tapListener = null;
        touchListener = null;
        slidePagerListener = null;
        removeAllViews();
    }

    /**
     * Releases the slider's resources but keeps the reference, whereas release drops it.
     */
    public void releaseSlider() {
        if (slider != null) {
            slider.release();
        }
    }

    public final boolean isCooldownOver() {
        // Taps within 500 ms of the previous tap-driven turn are ignored: with lastSlideTime
        // 10000, a tap at 10400 fails and one at 10501 passes.
        final long MIN_INTERVAL = 500;
        return System.currentTimeMillis() - lastSlideTime > MIN_INTERVAL;
    }

    public boolean hasPrevChapter() {
        return getAdapter().hasPrevChapter();
    }

    /**
     * Forwards the framework's per-draw computeScroll callback so the slider can update its own
     * scrolling state.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (slider != null) {
            slider.computeScroll();
        }
    }

    public boolean hasNextChapter() {
        return getAdapter().hasNextChapter();
    }

    public void resetListeners() {
        if (slider != null) {
            slider.destroy();
        }
        interceptTouchListener = null;
        sizeChangeListener = null;
    }

    public void refreshPages() {
        // Children are cleared first so bindAdapter starts from an empty group; with no slider or
        // no adapter the reader is left empty.
        removeAllViews();
        if (slider != null && adapter != null) {
            slider.bindAdapter(adapter);
        }
    }

    public void nextPage() {
        if (slider != null) {
            slider.nextPage();
        }
    }

    public Pager getAdapter() {
        return this.adapter;
    }

    public int getChapterPos() {
        return this.getAdapter().getPosition();
    }

    public void prevPage() {
        if (slider != null) {
            slider.prevPage();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a listener every touch is intercepted by the reader
        if (interceptTouchListener != null && !interceptTouchListener.onInterceptTouch(ev)) {
            return super.onInterceptTouchEvent(ev);
        }
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child is placed at the top-left with its measured size, so children overlap at the
        // origin rather than being arranged side by side.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are taken as-is whatever the mode, and children get the same specs, so each
        // one fills the reader.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            childView.measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Integer thirds: width 1080 gives zoneWidth 360 and rightZoneStart 720, and width 1081
        // gives the same, leaving the extra pixel to the right zone.
        zoneWidth = width / 3;
        rightZoneStart = zoneWidth + zoneWidth;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChange(w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A TxtReaderTouchListener that returns true takes the whole event, so tap detection and
        // the slider never see it.
        if (this.touchListener != null) {
            if (this.touchListener.onTouch(event)) {
                return true;
            }
        }
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // handleTap returns true for every quick tap, even one that turns no page, so the
                // slider sees the UP of a drag but not of a tap.
                handled = handleTap(event);
                break;
            default:
                break;
        }
        if (handled) {
            return true;
        }

        if (slider == null) {
            return super.onTouchEvent(event);
        }

        // If the slider leaves the event unhandled, the default View handling receives it.
        return slider.handleTouch(event) || super.onTouchEvent(event);
    }

    public void setAdapter(Pager adapter) {
        this.adapter = adapter;
        // Binds the new adapter to the current slider right away; if no slider exists yet, binding
        // waits for setSlider.
        refreshPages();
        postInvalidate();
    }

    public void setInterceptTouchListener(InterceptTouchListener listener) {
        interceptTouchListener = listener;
    }

    public void setOnTapListener(GestureListener listener) {
        this.tapListener = listener;
    }

    public void setSelectedPos(int pos) {
        this.getAdapter().setPosition(pos);
    }

    public void setSizeChangeListener(SizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    public void setSlidPagerChangeListener(SlidePagerListener listener) {
        // Stored as well as applied, so setSlider(int) can pass it to any slider it creates later.
        slidePagerListener = listener;
        if (slider != null) {
            slider.setPageChangeListener(listener);
        }
    }

    /**
     * Unlike setSlider(int), this neither destroys the previous slider nor applies
     * slidePagerListener; it only initialises the given slider and rebinds the adapter.
     */
    public void setSlider(Slider slider) {
        this.slider = slider;
        this.slider.init();
        refreshPages();
    }

    public void setSlider(int slideType) {
        // The old slider is destroyed before being replaced: type 1 is NoneSlider, 2 ScrollSlider,
        // 3 CoverSlider and 4 CurlSlider, and any unlisted value falls back to ScrollSlider.
        if (slider != null) {
            slider.destroy();
        }
        switch (slideType) {
            case 1:
                slider = new NoneSlider(this);
                break;
            case 2:
                slider = new ScrollSlider(this);
                break;
            case 3:
                slider = new CoverSlider(this);
                break;
            case 4:
                slider = new CurlSlider(this);
                break;
            case 5:
                // Type 5 keeps the current slider
                break;
            default:
                slider = new ScrollSlider(this);
                break;
        }

        // The resulting slider is initialised, given the stored page-change listener and then
        // bound to the adapter, in that order.
        if (slider != null) {
            slider.init();
            slider.setPageChangeListener(slidePagerListener);
        }
        refreshPages();
    }

    public void setTxtReaderTouchListener(TxtReaderTouchListener listener) {
        this.touchListener = listener;
    }

    public final boolean handleTap(MotionEvent e) {
        int moveX = (int) e.getX();
        int distX = Math.abs(moveX - touchDownX);
        long cost = System.currentTimeMillis() - touchDownTime;
        // A tap is an UP within 30 px horizontally of the DOWN point and under 200 ms after it;
        // DOWN at x 500 and UP at x 520 after 150 ms qualifies, but a 40 px move does not.
        if (distX < 30 && cost < 200) {
            if (tapListener != null) {
                // A tap listener that consumes the tap stops all zone handling, including page
                // turns.
                if (tapListener.consumeTouch(e)) {
                    return true;
                }
            }
            // The zone is chosen by the DOWN position, not the UP position.
            if (touchDownX >= zoneWidth && touchDownX < rightZoneStart) {
                if (tapListener != null) {
                    tapListener.dispatchTouch(e);
                }
            }

            // A page turn also needs a slider and a passed cooldown; a tap whose turn is blocked
            // still counts as handled.
            if (touchDownX < zoneWidth && slider != null && isCooldownOver()) {
                lastSlideTime = System.currentTimeMillis();
                slider.prevPage();
            }
            // From rightZoneStart, e.g. 720, onwards the tap turns to the next page.
            if (touchDownX >= rightZoneStart && slider != null && isCooldownOver()) {
                lastSlideTime = System.currentTimeMillis();
                slider.nextPage();
            }
            return true;
        }
        return false;
    }

    public interface InterceptTouchListener {
        boolean onInterceptTouch(MotionEvent event);
    }

    public interface TxtReaderTouchListener {
        boolean onTouch(MotionEvent e);
    }

    public interface SizeChangeListener {
        void onSizeChange(int w, int h);
    }
}
