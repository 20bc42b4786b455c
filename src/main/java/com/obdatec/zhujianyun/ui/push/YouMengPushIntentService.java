/*
 * Turns Umeng push messages into system notifications. onMessage reads the "body" extra, parses it
 * as JSON into a UMessage, and passes its title and text to getNotification. getNotification
 * builds a notification with the app logo and posts it. Parse errors are caught and printed, so a
 * malformed message produces no notification.
 */
package com.obdatec.zhujianyun.ui.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.utils.Lg;

import org.json.JSONObject;

public class YouMengPushIntentService extends UmengMessageService {

    public void getNotification(Context context, String title, String message) {
        Lg.e("YouMengPushIntentService", "getNotification");
        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

        // Seconds since the epoch serve as the notification id. Messages arriving in different
        // seconds appear as separate notifications, while two in the same second share an id and
        // the later one replaces the earlier.
        int requstCode = (int) (System.currentTimeMillis() / 1000);

        // Android 8.0 (API 26) and later require a channel. Creating an existing channel id again
        // has no effect, so calling this on every message does not duplicate it.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            Notification.Builder builder = new Notification.Builder(context, "channel_id");
            builder.setSmallIcon(R.mipmap.app_logo)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo))
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true);
            Notification notification = builder.build();
            manager.notify(requstCode, notification);
        } else {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.mipmap.app_logo)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo))
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true);

            // Builder.build() exists only from API 16, so nothing is posted on older versions.
            if (Build.VERSION.SDK_INT >= 16) {
                Notification noti = builder.build();
                manager.notify(requstCode, noti);
            }
        }
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            Intent mIntent = new Intent(intent);

            Lg.e("YouMengPushIntentService", "onMessage");

            String message = intent.getStringExtra("body");
            // A missing or empty body ends handling without a notification.
            if (TextUtils.isEmpty(message)) {
                return;
            }

            JSONObject msgJson = new JSONObject(message);
            UMessage msg = new UMessage(msgJson);

            String title = msg.title;
            String content = msg.text;

            getNotification(context, title, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
