// Stand-in for Umeng's xiaomi push channel (MiPushRegistar, org.android.agoo): registers nothing.
package org.android.agoo.xiaomi;

import android.app.Application;

public class MiPushRegistar {
    public static void register(Application application, String appId, String appKey) {
    }
}
