/*
 * Turns taps and horizontal swipes on the frame into side-touch callbacks. onTouchEvent records
 * where and when a press starts, and handleTouchUp classifies the release against that record and
 * the width kept from onMeasure and onSizeChanged. A short, nearly still tap goes to
 * onLeftSideClick or onRightSideClick depending on which half the press began in. A long
 * horizontal move goes to onSideSwipe. setInterceptorTouchEvent decides whether the frame claims
 * the touch stream itself.
 */
package com.ralvolin.reader.lib.module.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class AdBottomContainer extends FrameLayout {

    /**
     * Press position and time saved at ACTION_DOWN. handleTouchUp reads them, so each release is
     * measured against the latest press.
     */
    public int downX;
    public int downY;
    /**
     * When true, onTouchEvent reports every event as consumed. Without that, the frame only keeps
     * the gesture if FrameLayout's own handling accepts the ACTION_DOWN.
     */
    public boolean interceptTouchEvent;

    public long downTime;

    /**
     * Kept from both the measure spec and the final size, so a width exists even before the first
     * layout. While it is 0, taps are never classified.
     */
    public int width;

    public OnSideTouchListener sideTouchListener;

    public AdBottomContainer(Context context) {
        super(context);
    }

    public AdBottomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdBottomContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = View.MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                handleTouchUp(event);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                downX = (int) event.getX();
                downY = (int) event.getY();
                downTime = System.currentTimeMillis();
                break;
            }
        }
        // Android delivers ACTION_UP here only if ACTION_DOWN was consumed, so a tap or swipe is
        // reported only when this expression returns true for the press.
        return interceptTouchEvent || super.onTouchEvent(event);
    }

    public void setInterceptorTouchEvent(boolean intercept) {
        this.interceptTouchEvent = intercept;
    }

    public void setLeftRightClickListener(OnSideTouchListener sideTouchListener) {
        this.sideTouchListener = sideTouchListener;
    }

    public final void handleTouchUp(MotionEvent event) {
        int curX = (int) event.getX();
        int curY = (int) event.getY();
        int disX = Math.abs(curX - downX);
        int disY = Math.abs(curY - downY);
        long duration = System.currentTimeMillis() - downTime;

        // A tap must move under 30 px on each axis and last under 200 ms. With width 1080 the
        // midpoint is 540: a press at downX 600 goes right, and one at exactly 540 goes left.
        if (width > 0 && disX < 30 && disY < 30 && duration < 200) {// short tap
            if (downX > width >> 1) {
                if (sideTouchListener != null) {
                    sideTouchListener.onRightSideClick(event);
                }
            } else {
                if (sideTouchListener != null) {
                    sideTouchListener.onLeftSideClick(event);
                }
            }
            return;
        }

        // Reached only when the release was not a tap. A move of 30 to 100 px, or a slow still
        // press, triggers nothing. A positive distanceX means the finger moved right.
        if (disX > 100) {// horizontal swipe
            float distanceX = event.getX() - downX;
            if (sideTouchListener != null) {
                sideTouchListener.onSideSwipe(event, distanceX > 0);
            }
        }
    }

    public interface OnSideTouchListener {

        void onLeftSideClick(MotionEvent event);

        void onRightSideClick(MotionEvent event);

        void onSideSwipe(MotionEvent event, boolean isRightSlide);
    }

}
