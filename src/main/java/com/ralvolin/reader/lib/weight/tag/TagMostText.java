/*
 * A text chip that paints its own rounded background and text colour from its selected state: the
 * pressed colour with white text when selected, transparent with dark grey text otherwise.
 */
package com.ralvolin.reader.lib.weight.tag;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.reader.util.DimenUtil;

/**
 * Tag text of the most-read row: a rounded chip that takes the pressed colour (and white text)
 * while selected.
 */
public class TagMostText extends AppCompatTextView {

    /**
     * One drawable per chip, kept as a field so that applyState can recolour it in place.
     */
    public final GradientDrawable background = new GradientDrawable();
    public int pressedColor = Color.GRAY;

    public TagMostText(Context context) {
        this(context, null);
    }

    public TagMostText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(DimenUtil.dpToPx(10), DimenUtil.dpToPx(4), DimenUtil.dpToPx(10), DimenUtil.dpToPx(4));
        background.setCornerRadius(DimenUtil.dpToPx(12));
        setBackground(background);
        applyState();
    }

    /** colorRes: the colour resource of the selected chip. */
    public void setPressedBackgroundColor(int colorRes) {
        // Resolves the resource id to a colour. The repaint that follows makes an already selected
        // chip take the new colour at once.
        pressedColor = getContext().getColor(colorRes);
        applyState();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyState();
    }

    public void applyState() {
        // A single-colour ColorStateList, so the fill depends only on selection and not on touch
        // state.
        background.setColor(ColorStateList.valueOf(isSelected() ? pressedColor : Color.TRANSPARENT));
        setTextColor(isSelected() ? Color.WHITE : Color.DKGRAY);
    }
}
