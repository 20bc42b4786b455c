/*
 * Reports whether the device has a connected active network. On each connectivity change
 * broadcast, it posts that answer as a Boolean to the app's EventBus. The two other static checks
 * simply delegate to isConnected, so all three always agree.
 */
package com.ralvolin.reader.lib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.reader.util.EventBus;

/**
 * Network state of the device; as a receiver of connectivity changes it posts the new state
 * (Boolean: connected) on the reader's bus.
 */
public class NetWorkReceiver extends BroadcastReceiver {

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and the lack of an active network both count as
        // disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; the posted value is computed fresh from the context, not read
        // from the intent extras.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            EventBus.getInstance().post(isConnected(context));
        }
    }
}
