/*
 * Keeps one process-wide stack of activities, and only the add and remove calls below touch it.
 */
package com.obdatec.zhujianyun.lib.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用内 Activity 栈：页面在 onCreate 里加入，在 onDestroy 里移除。
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * Synchronized so that concurrent first calls still create exactly one instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
