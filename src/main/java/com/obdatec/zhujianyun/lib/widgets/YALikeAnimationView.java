/*
 * Image view that pops to a larger size and shrinks back each time it is clicked.
 */
package com.obdatec.zhujianyun.lib.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 点赞动画图标：点击时放大再弹回。
 */
public class YALikeAnimationView extends AppCompatImageView {

    public YALikeAnimationView(Context context) {
        this(context, null);
    }

    public YALikeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // Cancelling first means a quick second click restarts from 1.3 scale instead of animating
        // on from a partly shrunk size.
        animate().cancel();
        setScaleX(1.3f);
        setScaleY(1.3f);
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        return super.performClick();
    }
}
