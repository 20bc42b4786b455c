/*
 * Shows the current time as HH:mm and refreshes it on each time-tick broadcast while attached to a
 * window. The text is set on construction and again on attach, so it is current even if minutes
 * passed while the view was detached. receiverRegistered keeps the receiver from being registered
 * twice.
 */
package com.ralvolin.reader.lib.reader.page;

import app.reader.util.StringUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ReaderTimeView extends AppCompatTextView {

    public boolean receiverRegistered;
    public BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Time ticks arrive once a minute, which matches the minute-level format.
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                ReaderTimeView.this.updateTime();
            }
        }
    };

    public ReaderTimeView(Context context) {
        this(context, null);
    }

    public ReaderTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateTime();
    }

    public final void updateTime() {
        setText(StringUtils.formatDate(System.currentTimeMillis(), "HH:mm"));
    }

    public final void registerTimeReceiver() {
        if (receiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        getContext().registerReceiver(timeReceiver, filter);
        receiverRegistered = true;
    }

    public final void unregisterTimeReceiver() {
        try {
            // On failure the stack trace is printed and the flag stays set.
            if (receiverRegistered) {
                getContext().unregisterReceiver(timeReceiver);
                receiverRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateTime();
        registerTimeReceiver();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterTimeReceiver();
    }
}
