// Stand-in for Umeng's huawei push channel (HuaWeiRegister, org.android.agoo): registers nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
