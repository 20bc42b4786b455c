/*
 * Installs one GradientDrawable as a view's background at construction and changes its fill and
 * stroke in place, invalidating the view after each change.
 */
package app.reader.lib.core.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.reader.util.DimenUtil;

/**
 * The rounded background of a view: fill colour, stroke colour and width, corner radius.
 */
public class RoundDelegate {

    public final View view;
    public final GradientDrawable drawable = new GradientDrawable();
    public int strokeWidth = DimenUtil.dpToPx(1);
    public int strokeColor = Color.TRANSPARENT;

    public RoundDelegate(View view) {
        this.view = view;
        drawable.setCornerRadius(DimenUtil.dpToPx(100));
        drawable.setColor(Color.TRANSPARENT);
        view.setBackground(drawable);
    }

    public void setBackgroundColor(int color) {
        drawable.setColor(color);
        view.invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        // Uses the current strokeWidth, so a strokeWidth changed later takes effect only on the
        // next call here.
        drawable.setStroke(strokeWidth, color);
        view.invalidate();
    }
}
