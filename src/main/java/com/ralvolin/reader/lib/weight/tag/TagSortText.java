/*
 * A text tag that restyles itself on each selection change: bold red when selected, normal dark
 * grey otherwise.
 */
package com.ralvolin.reader.lib.weight.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tag text of the sort row: bold and red while selected.
 */
public class TagSortText extends AppCompatTextView {

    public TagSortText(Context context) {
        this(context, null);
    }

    public TagSortText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the unselected style at creation, since the override runs only when setSelected
        // is called.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? Color.rgb(0xE6, 0, 0) : Color.DKGRAY);
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
