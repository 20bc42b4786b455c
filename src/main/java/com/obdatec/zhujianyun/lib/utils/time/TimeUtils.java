/*
 * Returns wall-clock time in milliseconds since the Unix epoch.
 */
package com.obdatec.zhujianyun.lib.utils.time;

/**
 * 时间
 */
public class TimeUtils {

    /**
     * 当前时间，毫秒
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }
}
