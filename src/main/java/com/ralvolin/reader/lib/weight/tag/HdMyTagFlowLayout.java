/*
 * Fills the flow layout with one view per adapter item and sends taps to an optional listener. The
 * adapter's change hook rebuilds every tag from the adapter.
 */
package com.ralvolin.reader.lib.weight.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.reader.lib.core.widget.tag.TagAdapter;

/**
 * Flow layout whose tags come from a TagAdapter; a tap on a tag goes to the click listener.
 */
public class HdMyTagFlowLayout extends HdMyFlowLayout {

    public TagAdapter adapter;
    public OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, HdMyFlowLayout parent);
    }

    public HdMyTagFlowLayout(Context context) {
        this(context, null);
    }

    public HdMyTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // The adapter holds a single change hook, so this replaces any earlier one; an adapter
        // shared by two layouts rebuilds only the last one set. setAdapter must run before
        // buildTags, because buildTags reads adapter.
        adapter.changeListener = this::buildTags;
        buildTags();
    }

    @SuppressWarnings("unchecked")
    public void buildTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            // The listener is read at tap time, so a listener set after the tags are built still
            // gets taps. Its boolean result is ignored.
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }
}
