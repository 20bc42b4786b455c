/*
 * Paints the text with a horizontal gradient of the colors given to setColor, centered in the
 * view. onDraw replaces the standard text drawing and builds a new gradient on each draw, spanning
 * the full measured width.
 */
package com.obdatec.zhujianyun.lib.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyGradualChangeTextView extends TextView {
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private int[] colors;
    private int mViewWidth = 0;
    private Rect mTextBound = new Rect();


    public MyGradualChangeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int[] colors) {
        this.colors = colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();
        String mTipText = getText().toString();
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);

        // LinearGradient needs at least two colors, so setColor must be called before the first
        // draw.
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, colors, null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        // Centering uses integer math: a 200×60 view with 80×20 text bounds gives x = 100 - 40 =
        // 60 and baseline y = 30 + 10 = 40.
        canvas.drawText(mTipText, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }

}
