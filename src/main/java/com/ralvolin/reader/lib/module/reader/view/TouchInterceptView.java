package com.ralvolin.reader.lib.module.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer over the reader page that can take the touches away from the page.
 */
public class TouchInterceptView extends FrameLayout {

    public TouchInterceptView(Context context) {
        this(context, null);
    }

    public TouchInterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
