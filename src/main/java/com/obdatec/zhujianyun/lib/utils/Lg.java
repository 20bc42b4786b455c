/*
 * Sends app logging to Bugly's crash-report log. A null tag falls back to the class TAG and a null
 * message becomes empty text. The info, verbose, debug and warning methods do nothing until
 * setDebug(true) is called, while error methods always log. Overloads that take a Throwable write
 * to android.util.Log instead of BuglyLog.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.util.Log;

import com.tencent.bugly.crashreport.BuglyLog;

/**
 * 日志工具
 */
public class Lg {

    /**
     * Static and shared by all callers; while false, only error output and logI get through.
     */
    private static boolean debug = false;
    private static final String TAG = "住建云";

    public static void i(String tag, String msg) {
        if (!debug) return;
        tag = tag == null ? TAG : tag;
        msg = msg == null ? "" : msg;
        BuglyLog.i(tag, msg);
    }

    public static void e(String msg) {
        e((String) null, msg);
    }

    public static void e(String tag, String msg) {
        tag = tag == null ? TAG : tag;
        msg = msg == null ? "" : msg;
        BuglyLog.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (!debug) return;
        tag = tag == null ? TAG : tag;
        msg = msg == null ? "" : msg;
        BuglyLog.v(tag, msg);
    }

    public static void d(String msg) {
        d((String) null, msg);
    }

    public static void d(String tag, String msg) {
        if (!debug) return;
        tag = tag == null ? TAG : tag;
        msg = msg == null ? "" : msg;
        BuglyLog.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (!debug) return;
        tag = tag == null ? TAG : tag;
        msg = msg == null ? "" : msg;
        BuglyLog.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (!debug) return;
        tag = tag == null ? TAG : tag;
        msg = msg == null ? "" : msg;
        Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        tag = tag == null ? TAG : tag;
        msg = msg == null ? "" : msg;
        Log.e(tag, msg, tr);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (!debug) return;
        tag = tag == null ? TAG : tag;
        msg = msg == null ? "" : msg;
        Log.d(tag, msg, tr);
    }

    /**
     * Not gated by debug and without null handling: a null msg throws NullPointerException and a
     * null tag is passed on as is. A message over 2000 characters goes out in 2000-character
     * pieces, so one of 4500 characters logs pieces of 2000, 2000 and 500.
     */
    public static void logI(String tag, String msg) {
        long logLen = msg.length();
        int logSegmentSize = 2000;
        // Together the two checks mean strictly greater than 2000; exactly 2000 characters takes
        // the single call below.
        if (logLen >= logSegmentSize && logLen != logSegmentSize) {
            String logContent;
            while (msg.length() > logSegmentSize) {
                logContent = msg.substring(0, logSegmentSize);
                msg = msg.substring(logSegmentSize);
                BuglyLog.i(tag, logContent);
            }
            BuglyLog.i(tag, msg);
        } else {
            BuglyLog.i(tag, msg);
        }
    }

    public static void setDebug(boolean debug) {
        Lg.debug = debug;
    }

}
