/*
 * Formats millisecond timestamps in three fixed patterns through one shared helper.
 */
package com.obdatec.zhujianyun.lib.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 毫秒时间戳转日期文本；时间戳不大于 0 时返回空串。
 */
public class LongToDateUtils {

    private static String format(long time, String pattern) {
        if (time <= 0) {
            return "";
        }
        // Building a new SimpleDateFormat per call avoids sharing that non-thread-safe class. The
        // time zone is the device default, so the same timestamp can print differently on devices
        // set to different zones.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String longToDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd
     */
    public static String longToDateS(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String longToDateSS(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }
}
