/*
 * Wraps an Android Handler so callers can queue messages by an integer what code, either at once
 * or after a delay in milliseconds, and optionally carry an int, String or other object in obj.
 * Each payload overload builds a Message and passes it to one private sender, which picks
 * immediate or delayed delivery. Removal helpers cancel pending messages by code or all at once.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.os.Handler;
import android.os.Message;

public class HandlerUtils extends Handler {

    /**
     * The tag is the simple name of Handler, so log lines read "Handler".
     */
    private final String TAG = Handler.class.getSimpleName();

    /**
     * This only defers to Handler's empty default, so queued messages do nothing unless a subclass
     * overrides it.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

    public void sendHandlerMessage(int what, int delayedTime) {
        Lg.d(TAG, "sendHandle what == " + what);
        // A delay of zero or less sends at once instead of scheduling.
        if (delayedTime > 0) {
            this.sendEmptyMessageDelayed(what, delayedTime);
        } else {
            this.sendEmptyMessage(what);
        }
    }

    public void removeHandlerMessage(int what) {
        Lg.d(TAG, "removeHandlerMessage what == " + what);
        if (this.hasMessages(what)) {
            this.removeMessages(what);
        }
    }

    public void removeAllHandlerMessage(){
        // A null token makes Handler drop every pending message and posted Runnable, not just
        // those with one what code.
        this.removeCallbacksAndMessages(null);
    }

    public void sendHandlerMessage(int what, int data, int delayedTime) {
        Message message = new Message();
        message.what = what;
        // The int is autoboxed, so a receiver finds an Integer in obj.
        message.obj = data;
        sendHandlerMessage(message, delayedTime);
    }

    public void sendHandlerMessage(int what, String str, int delayedTime) {
        Message message = new Message();
        message.what = what;
        message.obj = str;
        sendHandlerMessage(message, delayedTime);
    }

    public void sendHandlerMessage(int what, Object obj, int delayedTime) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        sendHandlerMessage(message, delayedTime);
    }

    private void sendHandlerMessage(Message message, int delayedTime) {
        if (message == null) {
            Lg.d(TAG, "message == null");
            return;
        }
        if (delayedTime > 0) {
            sendMessageDelayed(message, delayedTime);
        } else {
            sendMessage(message);
        }
    }

}
