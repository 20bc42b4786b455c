/*
 * Formats the current device time as a date string in the default time zone, using a new formatter
 * on each call.
 */
package com.obdatec.zhujianyun.lib.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期
 */
public class DateUtils {

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getStringDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
