/*
 * Barrage overlay. addBarrage adds one single-line white TextView per call, starts it beyond the
 * right edge and slides it left over 6 seconds. The view is removed when the slide ends.
 */
package com.obdatec.zhujianyun.ui.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 弹幕：每条文字从右侧进入，横穿后移除
 */
public class SingleBarrageView extends FrameLayout {

    private final Random random = new Random();

    public SingleBarrageView(Context context) {
        super(context);
    }

    public SingleBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBarrage(CharSequence text) {
        final TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Random top margin within the upper half: a height of 400 gives 0 to 199, and before
        // layout (height 0) the text sits at the top.
        lp.topMargin = getHeight() > 0 ? random.nextInt(Math.max(1, getHeight() / 2)) : 0;
        addView(textView, lp);
        // A width floor of 600 px means that in an unmeasured view the text still starts 600 px to
        // the right and ends 600 px to the left.
        int width = Math.max(getWidth(), 600);
        textView.setTranslationX(width);
        textView.animate().translationX(-width).setDuration(6000)
                .withEndAction(() -> removeView(textView)).start();
    }
}
