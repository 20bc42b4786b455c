/*
 * Reports on the device's network through Android's ConnectivityManager and TelephonyManager,
 * probes a host by running the system ping command, and estimates download speed from
 * TrafficStats. Every method is static and takes what it needs as arguments. The exception is
 * getNetSpeed, which keeps the previous byte count and timestamp in static fields between calls,
 * so its result depends on when it was last called.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 网络判断工具类
 */
public class NetWorkUtils {

    private static final String TAG = NetWorkUtils.class.getSimpleName();


    /**
     * Returns -1 when there is no connectivity service or no active network. Otherwise it returns
     * the ConnectivityManager type constant of the active network, such as TYPE_WIFI or
     * TYPE_MOBILE.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = (connMgr == null) ? null: connMgr.getActiveNetworkInfo();
        return activeNetInfo == null ? -1 : activeNetInfo.getType();
    }

    /**
     * 判断网络是否可用
     *
     * @param context 环境
     * @return 网络可用时，返回<code>true</code>; 网络不可用时，返回<code>false</code>.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm;
        if ((cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)) == null) {
            return false;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // There is no active network when ni is null. This tests availability only, not the
        // CONNECTED state that isConnectedOrUmts checks.
        return ni != null && ni.isAvailable();
    }

    /**
     * 判断当前网络是否已连接，或移动网络类型为 UMTS
     *
     * @param context environment context
     * @return true if the active network is connected or the mobile network type is UMTS, otherwise false
     */
    public static boolean isConnectedOrUmts(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // True when the active network is CONNECTED, or when telephony reports UMTS even if there
        // is no active network at all. A network that is still connecting gives false unless the
        // UMTS case holds.
        if ((connectivity.getActiveNetworkInfo() != null && connectivity
                .getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED)
                || (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS)
                ) {
            return true;
        }
        return false;
    }

    /**
     * 判断 网络 是否是 WIF I
     *
     * @param context
     * @return 如果当前为 wifi 返回true, 当前是 流量 返回false
     */
    public static boolean isWifiConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (null != info && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * 判断 网络 是否是 流量
     *
     * @param context
     * @return 如果当前 是 流量 返回true, 当前是 wifi 返回false
     */
    public static boolean isDataTrafficConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network and any type other than TYPE_MOBILE both give false, so this and
        // isWifiConnection can both be false at once.
        return (null != info && info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    //判断网络是否连接
    public final static boolean ping(String _ipStr) {
        // result is used only for the log line in the finally block.
        String result = null;
        Process p = null;
        try {
            // -c 1 sends a single echo request, and the address is appended to the command text as
            // given.
            p = Runtime.getRuntime().exec("ping -c 1 -w 100 " + _ipStr);
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            // The output is read to its end before waitFor, so the child process never stalls on a
            // full output pipe. Lines are joined with no separator and are only logged.
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
            }
            Lg.d(TAG, "------ping-----result content : " + stringBuffer.toString());
            // ping exits with 0 when a reply came back. Any other status, or an exception, gives
            // false.
            int status = p.waitFor();
            if (status == 0) {
                result = "success";
                // Returning here still runs the finally block, which destroys the process and logs
                // success.
                return true;
            } else {
                result = "failed";
            }
        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            if (p != null) {
                p.destroy();
            }
            Lg.d(TAG, "result = " + result);
        }
        return false;
    }

    /**
     * Runs the same single-packet ping but returns its output lines joined with no separator,
     * whatever the exit status. Any exception gives a fixed marker string instead of null.
     */
    public final static String pingOutput(String _ipStr) {
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("ping -c 1 -w 100 " + _ipStr);

            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
            }
            Lg.d("------ping-----", "result content : " + stringBuffer.toString());
            return stringBuffer.toString();
        } catch (Exception e) {
            return "-----Exception!!!----";
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
    }


    /**
     * Shared by getNetSpeed: the KB total and wall-clock time of its previous call, both 0 before
     * the first call.
     */
    private static long lastTotalRxBytes = 0;
    private static long lastTimeStamp = 0;

    public static long getTotalRxBytes(Context c) {
        // The per-app UID count is only checked for UNSUPPORTED, which gives 0. Otherwise the
        // device-wide received bytes are returned in KB by integer division, so 5000 bytes gives
        // 4.
        return TrafficStats.getUidRxBytes(c.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }


    /**
     * Returns the average receive rate in KB/s since the previous call. On the first call the
     * stored timestamp is 0, so the interval is the whole epoch time and the result is close to 0.
     */
    public static long getNetSpeed(Context c) {
        long total = getTotalRxBytes(c);
        long nowTimeStamp = System.currentTimeMillis();
        long tc = 0;
        long ms = nowTimeStamp - lastTimeStamp;
        // Two calls in the same millisecond return 0 and leave the stored values alone, which also
        // avoids dividing by zero.
        if (ms == 0) {
            return 0;
        }
        if (ms != 0) {
            try {
                // For example, 1024 KB and then 2048 KB two seconds apart gives (2048 - 1024) *
                // 1000 / 2000 = 512 KB/s.
                tc = (total - lastTotalRxBytes) * 1000 / ms;    //单位为KB/s
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The stored values are updated after the calculation, so the next call measures from this
        // moment.
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = total;

        return tc;
    }

}
