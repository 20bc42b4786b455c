package com.ralvolin.reader.lib.weight.expand;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows long text folded to a few lines; a tap opens it in full, another tap
 * folds it again, and the callback is told each change.
 */
public class HdExpandableTextView extends AppCompatTextView {

    public static final int FOLDED_LINES = 3;

    public interface OpenAndCloseCallback {
        void onOpenCallback();

        void onCloseCallback();
    }

    public OpenAndCloseCallback callback;
    public String originalText = "";
    public int initWidth;
    public boolean opened;

    public HdExpandableTextView(Context context) {
        this(context, null);
    }

    public HdExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    /** The width the text is laid out in before the view is measured. */
    public void initWidth(int width) {
        initWidth = width;
    }

    public void setOpenAndCloseCallback(OpenAndCloseCallback callback) {
        this.callback = callback;
    }

    public void setOriginalText(String text) {
        originalText = text == null ? "" : text;
        opened = false;
        setText(originalText);
        setMaxLines(FOLDED_LINES);
    }

    public void toggle() {
        opened = !opened;
        setMaxLines(opened ? Integer.MAX_VALUE : FOLDED_LINES);
        if (callback != null) {
            if (opened) {
                callback.onOpenCallback();
            } else {
                callback.onCloseCallback();
            }
        }
    }
}
