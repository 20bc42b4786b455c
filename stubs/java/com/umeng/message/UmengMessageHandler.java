// Stand-in for Umeng push's UmengMessageHandler: builds and shows the notification of a push message.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public Notification getNotification(Context context, UMessage uMessage) {
        // Unlike Umeng's handler, no tap action is set, so tapping the notification only dismisses
        // it.
        return new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(uMessage.title)
                .setContentText(uMessage.text)
                .setAutoCancel(true)
                .build();
    }

    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        Notification notification = getNotification(context, uMessage);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) {
            manager.notify((int) System.currentTimeMillis(), notification);
        }
    }
}
