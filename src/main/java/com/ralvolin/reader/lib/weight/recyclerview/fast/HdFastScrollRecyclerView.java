package com.ralvolin.reader.lib.weight.recyclerview.fast;

import android.content.Context;
import android.util.AttributeSet;
import com.ralvolin.reader.lib.weight.recyclerview.MyRecyclerView;

/**
 * Recycler view with a fast scroll thumb showing the section of the row at the top.
 */
public class HdFastScrollRecyclerView extends MyRecyclerView {

    public HdFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public HdFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
