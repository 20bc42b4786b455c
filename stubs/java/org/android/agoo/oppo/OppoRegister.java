// Stand-in for Umeng's oppo push channel (OppoRegister, org.android.agoo): registers nothing.
package org.android.agoo.oppo;

import android.app.Application;

public class OppoRegister {
    public static void register(Application application, String appKey, String appSecret) {
    }
}
