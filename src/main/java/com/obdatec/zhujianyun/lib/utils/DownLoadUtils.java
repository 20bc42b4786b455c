/*
 * Hands a download link to a browser instead of downloading it in the app.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 下载：交给系统浏览器
 */
public class DownLoadUtils {

    /**
     * 用浏览器打开 url，由浏览器完成下载；url 为空或没有浏览器时什么都不做。
     */
    public static void openBrowser(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Limits the match to activities that accept browsable links.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
