/*
 * Floating-heart layer. Each addHeart call adds a heart TextView pinned bottom-center and animates
 * it upward, sideways and to full transparency. The view is removed when its animation ends, so
 * hearts do not pile up in the layout.
 */
package com.obdatec.zhujianyun.ui.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 点赞飘心：每次 addHeart 从底部中间升起一颗心，渐隐后移除
 */
public class PeriscopeLayout extends RelativeLayout {

    private static final int[] COLORS = {Color.RED, Color.MAGENTA, 0xFFFF9800, 0xFF03A9F4, 0xFF8BC34A};
    private final Random random = new Random();

    public PeriscopeLayout(Context context) {
        super(context);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextSize(24);
        // Each heart picks one of the five colors at random.
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        heart.setGravity(Gravity.CENTER);
        addView(heart, lp);
        // The rise is 80% of the layout height, with a floor of 300 px: a 1000 px layout gives
        // -800, and an unmeasured one gives -240. The sideways drift is uniform between -100 and
        // 100 px.
        heart.animate()
                .translationY(-Math.max(getHeight(), 300) * 0.8f)
                .translationX((random.nextFloat() - 0.5f) * 200)
                .alpha(0f)
                .setDuration(2000)
                .withEndAction(() -> removeView(heart))
                .start();
    }
}
