// Stand-in for the Easemob live demo's Qiniu PushStreamHelper: set-up only; no stream is pushed.
package com.easemob.qiniu_sdk;

import android.app.Application;

public class PushStreamHelper {
    private static final PushStreamHelper INSTANCE = new PushStreamHelper();

    public static PushStreamHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }
}
