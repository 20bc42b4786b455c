package com.ralvolin.reader.lib.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The rows of one rank list, top to bottom; a new set replaces the old one.
 */
public class HdRankContentLayout extends LinearLayout {

    public HdRankContentLayout(Context context) {
        this(context, null);
    }

    public HdRankContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setContentViews(List<View> views) {
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
    }
}
