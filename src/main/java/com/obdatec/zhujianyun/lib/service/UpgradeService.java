/*
 * Background service that downloads an app update, mirrors its progress in a notification and
 * installs the package on success. Each start command reads the update description from the
 * intent, builds or reuses the notification, and then asks the app's download manager to fetch the
 * package. Download callbacks only store the progress and post a message code to a handler. The
 * handler's handleMessage sets Constant.download_status, updates the notification and shows
 * toasts. After success or failure the service stops itself.
 */
package com.obdatec.zhujianyun.lib.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.UpgradeBeanEvent;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.Lg;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

public class UpgradeService extends Service {

    private final String TAG = UpgradeService.class.getSimpleName();

    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;


    /**
     * Download target read from the start intent; a null intent leaves the previous value, or null
     * on the first start.
     */
    private UpgradeBeanEvent upgradeBeanEvent;

    /**
     * The total passed to onProgress is not stored, so the current value is always drawn against
     * this fixed 100.
     */
    private int downLoadTotal = 100;
    /**
     * Written by the download callbacks and read by the handler; a value of 0 also makes
     * stopUpgradeNotification show the failure text.
     */
    private int downLoadCurrent = 0;

    /**
     * Message codes: 0 failure, 1 success, 2 started, 3 progress.
     */
    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_2 = 2;
    private final int HANDLER_WHAT_3 = 3;

    public UpgradeService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Order matters: the handler's notification methods use mNotifyManager and mBuilder, which
        // initView creates before initData starts the download.
        initParams(intent);
        initView();
        initData();
        return super.onStartCommand(intent, flags, startId);
    }

    private void initParams(Intent intent) {
        if (intent == null) {
            return;
        }

        upgradeBeanEvent = (UpgradeBeanEvent) intent.getSerializableExtra("activity_data_extra");
        // Reset so that a repeated start does not show the previous download's progress.
        downLoadCurrent = 0;

    }


    private void initView() {
        initUpGradeNotificationView();
    }

    private void initData() {

        // The callbacks only record state and post codes; all notification, toast and install work
        // happens in handleMessage.
        App.getDownLoadManager().downloadApk(upgradeBeanEvent, new DownloadResponseListener() {
            @Override
            public void onStart() {
                downLoadCurrent = 0;
                handler.sendHandlerMessage(HANDLER_WHAT_2, 0);
            }

            @Override
            public void onProgress(int total, int current) {
                downLoadCurrent = current;
                handler.sendHandlerMessage(HANDLER_WHAT_3, 0);
            }

            @Override
            public void onSuccess(String response) {
                handler.sendHandlerMessage(HANDLER_WHAT_1, 0);
            }

            @Override
            public void onError(String error) {
                handler.sendHandlerMessage(HANDLER_WHAT_0, 0);
            }
        });
    }

    /**
     * Status values written here are 0 for failure, 1 for success and 2 while downloading.
     */
    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HANDLER_WHAT_0:
                    /**下载失败*/
                    Constant.download_status = 0;
                    ToastUtil.show(R.string.txt_upgrade_toast_3);
                    // Zeroing the progress makes stopUpgradeNotification choose the failure text.
                    downLoadCurrent = 0;
                    stopUpgradeNotification(downLoadTotal, downLoadCurrent);
                    removeHandlerMessage(HANDLER_WHAT_0);
                    // The service stops only after a final outcome; started and progress messages
                    // leave it running.
                    UpgradeService.this.stopSelf();
                    break;

                case HANDLER_WHAT_1:
                    /**下载成功*/
                    Constant.download_status = 1;
                    ToastUtil.show(R.string.txt_upgrade_toast_2);
                    // For example, 100 of 100 shows a full bar with the success text; if no
                    // progress ever arrived, the value is still 0 and the failure text appears
                    // instead.
                    stopUpgradeNotification(downLoadTotal, downLoadCurrent);
                    App.getDownLoadManager().installApk();
                    removeHandlerMessage(HANDLER_WHAT_1);
                    UpgradeService.this.stopSelf();
                    break;

                case HANDLER_WHAT_2:
                    /**正在下载*/
                    Constant.download_status = 2;
                    startUpgradeNotification(downLoadTotal, downLoadCurrent);
                    removeHandlerMessage(HANDLER_WHAT_2);
                    break;

                case HANDLER_WHAT_3:
                    /**正在下载*/
                    Constant.download_status = 2;
                    Lg.d(TAG, "当前进度：" + downLoadCurrent);
                    updateUpgradeNotification(downLoadTotal, downLoadCurrent);
                    removeHandlerMessage(HANDLER_WHAT_3);
                    break;
            }
        }
    };


    /**
     * One fixed id, so every notify call replaces the same notification instead of adding another.
     */
    private int notificationId = 1;

    //初始化通知栏--通知栏
    private void initUpGradeNotificationView() {
        // Built once per service instance; later starts reuse the manager and builder and only
        // reapply the title and icon.
        if (mNotifyManager == null || mBuilder == null) {
            mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Android 8.0 and later need a channel; IMPORTANCE_LOW shows the progress without
            // sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("channel_id_zhujianyun", "住建云",
                        NotificationManager.IMPORTANCE_LOW);
                mNotifyManager.createNotificationChannel(notificationChannel);
                mBuilder = new NotificationCompat.Builder(UpgradeService.this, "channel_id_zhujianyun");
            } else {
                // Older releases use the channel-less builder with the application context.
                mBuilder = new NotificationCompat.Builder(App.getContext());
            }
        }
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setSmallIcon(R.mipmap.app_logo);
    }

    //初始化通知栏--通知栏-开始更新
    private void startUpgradeNotification(int downLoadTotal, int downLoadCurrent) {
        // Passing false makes the bar determinate; at the start, 0 of 100 shows an empty bar.
        mBuilder.setProgress(downLoadTotal, downLoadCurrent, false).setContentText(getResources().getString(R.string.txt_upgrade_toast_1));
        mNotifyManager.notify(notificationId, mBuilder.build());
    }
    //初始化通知栏--通知栏-更新通知栏
    private void updateUpgradeNotification(int downLoadTotal, int downLoadCurrent) {
        mBuilder.setProgress(downLoadTotal, downLoadCurrent, false);
        mNotifyManager.notify(notificationId, mBuilder.build());
    }
    //初始化通知栏--通知栏-结束更新
    private void stopUpgradeNotification(int downLoadTotal, int downLoadCurrent) {
        // A value of 0 means failure; any other value is treated as completed, and the bar is left
        // showing in both cases.
        if (0 == downLoadCurrent) {
            mBuilder.setProgress(downLoadTotal, downLoadCurrent, false).setContentText(getResources().getString(R.string.txt_upgrade_toast_3));
            mNotifyManager.notify(notificationId, mBuilder.build());
        } else {
            mBuilder.setProgress(downLoadTotal, downLoadCurrent, false).setContentText(getResources().getString(R.string.txt_upgrade_toast_2));
            mNotifyManager.notify(notificationId, mBuilder.build());
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding is not supported.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
