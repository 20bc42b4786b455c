/*
 * Vertical list of row views supplied by the caller; setItemViews replaces every current row with
 * the given views, keeping their order.
 */
package com.ralvolin.reader.lib.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The hot search words: one row per rank view, top to bottom.
 */
public class HdRankGroup extends LinearLayout {

    public HdRankGroup(Context context) {
        this(context, null);
    }

    public HdRankGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setItemViews(List<View> views) {
        // Old rows are cleared first, so an empty list leaves the group empty; each view must have
        // no parent yet, or addView throws.
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
    }
}
