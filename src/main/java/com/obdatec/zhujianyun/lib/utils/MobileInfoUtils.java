/*
 * Reads the app's own package data from PackageManager. Each lookup catches failures and returns a
 * fallback value instead of throwing.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 手机/应用信息
 */
public class MobileInfoUtils {

    /**
     * 当前安装包的 versionCode，读不到时为 0。
     */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra sections, since only the version code is needed.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 清单里 meta-data UMENG_CHANNEL 的值（渠道名），没有时为 null。
     */
    public static String getUmengChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                // String.valueOf also turns a non-string value into text, for example a channel
                // stored as a number.
                return channel == null ? null : String.valueOf(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
