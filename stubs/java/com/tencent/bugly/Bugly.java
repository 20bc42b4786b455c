// Stand-in for Tencent Bugly (com.tencent.bugly): reports nothing; the upgrade check always finds no new version.
package com.tencent.bugly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.Beta;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
        if (Beta.upgradeStateListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (Beta.upgradeStateListener != null) {
                    Beta.upgradeStateListener.onUpgradeNoVersion(false);
                }
            });
        }
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }
}
