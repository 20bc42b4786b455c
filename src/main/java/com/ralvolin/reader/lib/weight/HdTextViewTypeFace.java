package com.ralvolin.reader.lib.weight;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in the reader's title type face (bold).
 */
public class HdTextViewTypeFace extends AppCompatTextView {

    public HdTextViewTypeFace(Context context) {
        this(context, null);
    }

    public HdTextViewTypeFace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
