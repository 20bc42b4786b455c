/*
 * Collects device facts as strings: the screen diagonal in inches, the pixel size, the model name
 * and a telephony device id. The lookups go through the ReaderLib context and catch exceptions,
 * returning an empty string on failure. getDeviceIdSafe checks the phone-state permission before
 * it calls getDeviceId. getDeviceId returns empty on API 29 and later; otherwise it falls back
 * from the device id to the IMEI and then to the MEID.
 */
package app.reader.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.ralvolin.reader.lib.ReaderLib;

import java.math.BigDecimal;

/**
 * 设备信息工具类
 */
public class DeviceUtil {
    /**
     * 返回两位小数，四舍五入
     *
     * @param v 原始数据
     * @return 保留两位有效数字的数据
     */
    public static double roundTwoDecimals(double v) {
        // new BigDecimal(double) keeps the exact binary value. So 2.675, which is stored just
        // below that decimal, rounds to 2.67 rather than 2.68.
        BigDecimal b = new BigDecimal(v);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 获取正确的小数点的显示，保留的小数点尾数，不为0就显示
     *
     * @param v 原始的double值
     * @return 处理后的小数点
     */
    public static String formatDouble(double v) {
        // A whole number prints with no decimal part, so 6.0 gives "6". Any other value is rounded
        // to two places, so 6.456 gives "6.46", but 5.999 rounds to 6.0 and prints "6.0".
        if (v % 1d == 0) {
            return new BigDecimal(v).stripTrailingZeros().toPlainString();
        }
        return String.valueOf(roundTwoDecimals(v));
    }

    /**
     * 安全获取deviceID，没有权限时返回空串
     */
    public static String getDeviceIdSafe() {
        String deviceID = "";
        try {
            Context context = ReaderLib.get().getContext();
            ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            // Without the permission the method returns an empty string before any telephony call
            // is made.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return "";
            } else {
                deviceID = getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceID;
    }

    /**
     * 获取手机的对角线尺寸（平方和根号）的算法。
     */
    public static String getPhoneSize() {
        String result = "";
        try {
            WindowManager windowManager = (WindowManager) ReaderLib.get().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            // getRealMetrics reports the full display size, including the areas used by system
            // bars.
            display.getRealMetrics(dm);
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            float xdpi = dm.xdpi;
            float ydpi = dm.ydpi;
            // Pixels divided by dots per inch gives each side in inches. For example, 1080x2340 at
            // 400 dpi gives 2.7 and 5.85 inches, and a diagonal of sqrt(7.29 + 34.2225), which is
            // about 6.44.
            float width = widthPixels / xdpi;
            float height = heightPixels / ydpi;
            double phoneSize = Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            result = formatDouble(phoneSize);
        } catch (Exception e) {
            LogUtil.logError("getPhoneSize error:" + e.getMessage());
        }
        return result;
    }

    /**
     * 获取屏幕的宽度与高度
     */
    public static String getScreenSize() {
        String result = "";
        try {
            WindowManager windowManager = (WindowManager) ReaderLib.get().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getRealMetrics(dm);
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            // Height comes first, for example "2340_1080".
            result = heightPixels + "_" + widthPixels;
        } catch (Exception e) {
            LogUtil.logError("getScreenSize error:" + e.getMessage());
        }
        return result;
    }

    /**
     * 获取DeviceId需要
     *
     * @return TelephonyManager
     */
    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) ReaderLib.get().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取设备id
     *
     * @return 设备id
     */
    public static String getDeviceId() {
        String deviceId = "";
        try {
            //Android Q禁止访问设备的标识符
            if (Build.VERSION.SDK_INT >= 29) {
                return deviceId;
            }
            TelephonyManager tm = getTelephonyManager();
            String tempDeviceId = tm.getDeviceId();
            // Each identifier is tried only when the one before it is null or empty. Below API 26
            // there is no further fallback and the result stays empty.
            if (!TextUtils.isEmpty(tempDeviceId)) {
                deviceId = tempDeviceId;
            } else {
                //android8.0以上再尝试imei、meid
                if (Build.VERSION.SDK_INT >= 26) {
                    tempDeviceId = tm.getImei();
                    if (!TextUtils.isEmpty(tempDeviceId)) {
                        deviceId = tempDeviceId;
                    } else {
                        tempDeviceId = tm.getMeid();
                        if (!TextUtils.isEmpty(tempDeviceId)) {
                            deviceId = tempDeviceId;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 获取设备型号，去除其中的空白字符
     *
     * @return 设备型号
     */
    public static String getDeviceModel() {
        String mobileInfos = Build.MODEL;
        if (mobileInfos != null) {
            // The pattern matches every run of whitespace, so "Pixel 7 Pro" becomes "Pixel7Pro".
            mobileInfos = mobileInfos.trim().replaceAll("\\s*", "");
        } else {
            mobileInfos = "";
        }
        return mobileInfos;
    }
}
