/*
 * Draws a battery outline, its terminal cap and a fill bar proportional to the charge level, all
 * in the current page text color. While attached to a window, it listens for battery-changed
 * broadcasts, and each broadcast stores the new level and redraws. receiverRegistered guards
 * registration and removal, so repeated attach or detach calls do not register the receiver twice.
 */
package com.ralvolin.reader.lib.reader.page;

import app.reader.pagelayout.PageStyle;
import app.reader.util.DimenUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.View;

public class BatteryView extends View {

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // A missing level extra reads as 0, and drawBattery treats the value as a
                // percentage out of 100 without consulting the scale extra.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                setBatteryLevel(level);
            }
        }
    };
    public int barHeight;
    public int batteryLevel;
    public Paint paint;
    public int padding;
    /**
     * True only between a successful register and the matching unregister.
     */
    public boolean receiverRegistered;
    public int strokeWidth;
    public int capWidth;
    public int viewHeight;
    public int viewWidth;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true); // 去除锯齿
        paint.setDither(true); // 防抖动
        // Cap width, cap height, fill inset and outline width in pixels, converted from dp once at
        // construction.
        capWidth = DimenUtil.dpToPx(2.0f);
        barHeight = DimenUtil.dpToPx(3.0f);
        padding = DimenUtil.dpToPx(1.0f);
        strokeWidth = DimenUtil.dpToPx(1.0f);
    }

    public final void registerBatteryReceiver() {
        if (receiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Battery-changed is a sticky broadcast, so the receiver gets the latest level soon after
        // registering instead of waiting for the next change.
        getContext().registerReceiver(batteryReceiver, filter);
        receiverRegistered = true;
    }

    public final void unregisterBatteryReceiver() {
        try {
            // If unregisterReceiver throws, the exception is ignored and receiverRegistered stays
            // true.
            if (receiverRegistered) {
                getContext().unregisterReceiver(batteryReceiver);
                receiverRegistered = false;
            }

        } catch (Exception e) {
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerBatteryReceiver();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterBatteryReceiver();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBattery(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Drawing uses these spec sizes rather than the measured dimension.
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);

    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
        invalidate();
    }

    public final void drawBattery(Canvas canvas) {
        //设置画笔颜色
        paint.setColor(PageStyle.getInstance().getTextColor());
        // The outline spans the width minus the cap; with viewWidth 60 and capWidth 6 it runs from
        // 0 to 54.
        float batteryWidth = viewWidth - capWidth;
        RectF batteryRectF = new RectF(0, 0, batteryWidth, viewHeight);

        paint.setStyle(Paint.Style.STROKE); // 空心矩形
        paint.setStrokeWidth(strokeWidth);

        canvas.drawRect(batteryRectF, paint);

        // The cap is barHeight tall and centred vertically: viewHeight 30 and barHeight 9 put it
        // from 10.5 to 19.5.
        RectF capRectF = new RectF(batteryWidth, (viewHeight - barHeight) / 2f, viewWidth, (viewHeight - barHeight) / 2f + barHeight);
        paint.setStyle(Paint.Style.FILL); //实心矩形
        canvas.drawRect(capRectF, paint);

        // The fill starts at x = padding: with viewWidth 60, padding 3, capWidth 6 and level 50,
        // capacityWidth is 25.5, so the bar covers 3 to 25.5, and its bottom works out to
        // viewHeight - padding.
        float capacityWidth = (viewWidth - padding - capWidth) * (batteryLevel / 100f);
        RectF capacityRectF = new RectF(padding, padding, capacityWidth, viewHeight - 2 * padding + padding);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(capacityRectF, paint);
    }

}
