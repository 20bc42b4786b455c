/*
 * Lazily created singleton that runs work on the main thread, directly when already there and
 * otherwise through a Handler on the main looper.
 */
package com.obdatec.zhujianyun.ui.live.common;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程切换
 */
public class ThreadManager {

    private static volatile ThreadManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 已在主线程时立即执行，否则投递到主线程。
     */
    public void runOnMainThread(Runnable runnable) {
        // Running inline keeps the call synchronous; posted work runs later, after the caller has
        // returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
