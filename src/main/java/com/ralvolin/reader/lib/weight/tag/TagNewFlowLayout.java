/*
 * Builds one tag view per adapter item and keeps a single selected position that survives
 * rebuilds. A tap first expands a collapsed flow, then moves the selection without notifying
 * anyone, and finally hands the tapped item to both listeners. The line limit comes from
 * applyLines, which both expand setters and the first tap run again.
 */
package com.ralvolin.reader.lib.weight.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.reader.lib.core.widget.tag.OnTagSelectedListener;
import app.reader.lib.core.widget.tag.TagAdapter;
import app.reader.lib.core.widget.tag.TagItem;
import app.widget.tag.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag flow built from a TagAdapter of TagItems. A tap selects its tag (single select: it
 * replaces the one before) and tells the listeners. With expand support the flow shows only
 * expandLines lines until the first tap opens it.
 */
public class TagNewFlowLayout extends HdMyFlowLayout {

    /** Item model of tag rows whose tags are selected one at a time. */
    public static final int MODEL_SINGLE = 100002;

    public TagAdapter<TagItem> adapter;
    public OnTagSelectedListener selectedListener;
    public OnTagSelectListener selectListener;
    public int animationDuration;
    public int expandLines = Integer.MAX_VALUE;
    public boolean supportExpand;
    public boolean expanded;
    public int itemModel = MODEL_SINGLE;
    /**
     * Position of the selected tag, or -1 for none. buildTags applies it again by position, so
     * after the adapter changes the same index stays selected.
     */
    public int selected = -1;

    public TagNewFlowLayout(Context context) {
        this(context, null);
    }

    public TagNewFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
    }

    public void setTagsVerticalSpace(int space) {
        this.verticalSpace = space;
        requestLayout();
    }

    public void setTagsHorizontalSpace(int space) {
        this.horizontalSpace = space;
        requestLayout();
    }

    public void setExpandLines(int lines) {
        this.expandLines = lines;
        applyLines();
    }

    public void setIsSupportExpand(boolean support) {
        this.supportExpand = support;
        applyLines();
    }

    public void setItemModel(int model) {
        this.itemModel = model;
    }

    public void setSelectedListener(OnTagSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * Overload of the method above, chosen by listener type. A call that passes a bare null does
     * not compile, because it is ambiguous.
     */
    public void setSelectedListener(OnTagSelectListener listener) {
        this.selectListener = listener;
    }

    /** Selects the tag at position without telling the listeners. */
    public void setSingleSelect(int position) {
        // The index is stored even when no child has it, so a later buildTags with enough items
        // selects it.
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setTagAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.changeListener = this::buildTags;
        buildTags();
    }

    public void applyLines() {
        // The flow is collapsed only while expand is on and the flow has not yet been opened.
        // Example: expand on and expandLines 2 gives two rows until the first tap, then no limit.
        setMaxLine(supportExpand && !expanded ? expandLines : Integer.MAX_VALUE);
    }

    public void buildTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(i, null, this);
            final int position = i;
            tag.setSelected(i == selected);
            tag.setOnClickListener(v -> onTagClick(v, position));
            addView(tag);
        }
    }

    public void onTagClick(View view, int position) {
        if (supportExpand && !expanded) {
            expanded = true;
            applyLines();
        }
        setSingleSelect(position);
        // Single select: the list holds just the tapped item, and both listeners receive the same
        // list.
        List<TagItem> items = new ArrayList<>();
        items.add(adapter.getItem(position));
        if (selectedListener != null) {
            selectedListener.onTagSelected(view, position, items);
        }
        if (selectListener != null) {
            selectListener.onSelected(this, position, items);
        }
    }
}
