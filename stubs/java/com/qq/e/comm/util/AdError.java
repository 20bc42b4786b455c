// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: init succeeds, every ad load
// reports no ad through the error callback the caller passed.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The error every load reports: no ad to return. */
    public static AdError noAd() {
        return new AdError(5004, "no ad");
    }

    /** Runs the error callback on the main thread, after the caller's load call returned. */
    public static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }
}
