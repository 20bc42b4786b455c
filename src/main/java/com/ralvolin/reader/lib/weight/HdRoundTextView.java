package com.ralvolin.reader.lib.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.reader.lib.core.widget.RoundDelegate;

/**
 * Text view with a rounded, filled and stroked background, set through its RoundDelegate.
 */
public class HdRoundTextView extends AppCompatTextView {

    public final RoundDelegate delegate;

    public HdRoundTextView(Context context) {
        this(context, null);
    }

    public HdRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundDelegate(this);
    }

    public RoundDelegate getDelegate() {
        return delegate;
    }
}
