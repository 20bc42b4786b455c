/*
 * Places child views in rows from left to right and wraps to a new row when the next child would
 * pass the inner width, showing at most maxLine rows. onMeasure and onLayout walk the children
 * with the same wrapping rule, so they break rows at the same child. Measuring adds up the row
 * heights and finds the widest row to size the view. Layout gives each child its rectangle and
 * gives every child past the last row an empty one. horizontalSpace is the gap between children
 * and verticalSpace the gap between rows.
 */
package com.ralvolin.reader.lib.weight.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, wrapping at the right edge, up to a line limit (children past
 * the last line are not shown).
 */
public class HdMyFlowLayout extends ViewGroup {

    /**
     * Highest row count shown. A value of 0 shows no child, because the first child already meets
     * lines == maxLine. Set it through setMaxLine so that a new layout pass follows.
     */
    public int maxLine = Integer.MAX_VALUE;
    public int horizontalSpace;
    public int verticalSpace;

    public HdMyFlowLayout(Context context) {
        this(context, null);
    }

    public HdMyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width sets no wrap limit, so every child goes on one row. Otherwise the
        // room is the given width less the left and right padding.
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The first child opens row one whatever its width. A later child opens a new row when
            // it, plus the gap before it, would pass the room. Example: room 100, gap 10, row at
            // 60, child 40: 60 + 10 + 40 = 110 > 100, so it wraps.
            if (lines == 0 || lineWidth + horizontalSpace + w > available) {
                if (lines == maxLine) {
                    break;
                }
                // A row's height is added only when the next row opens, together with the row gap;
                // the last row is added after the loop. Example: rows 30 and 40 high, gap 8,
                // padding 5 and 5: 30 + 8 + 40 + 10 = 88.
                height += lines == 0 ? 0 : lineHeight + verticalSpace;
                lines++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += horizontalSpace + w;
                lineHeight = Math.max(lineHeight, h);
            }
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize
                : maxWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge of the room in the view's own coordinates. x starts at the left padding and
        // already carries the gap after the previous child, so x + w > available is the same break
        // test that onMeasure makes.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lines = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lines == 0 || x + w > available) {
                if (lines == maxLine) {
                    // Past the last allowed line: this and later children are laid out empty, so not shown.
                    for (int j = i; j < getChildCount(); j++) {
                        getChildAt(j).layout(0, 0, 0, 0);
                    }
                    break;
                }
                if (lines > 0) {
                    y += lineHeight + verticalSpace;
                }
                lines++;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
