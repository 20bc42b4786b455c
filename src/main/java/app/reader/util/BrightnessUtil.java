/*
 * Reads the system screen brightness from Android settings and applies a brightness to one
 * activity window. Each reader catches exceptions, prints the stack trace and falls back to zero
 * or false, so callers always get a value. getCurrentBrightness chooses between an integer read
 * and a float read based on whether automatic brightness is on.
 */
package app.reader.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessUtil {

    /**
     * 设置屏幕亮度
     *
     * @param brightness 亮度值，按255折算
     */
    public static void setScreenBrightness(Activity activity, int brightness) {
        try {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            // Scales the 0–255 value to the window's 0.0–1.0 range. For example, 128 gives about
            // 0.502 and 255 gives 1.0.
            layoutParams.screenBrightness = brightness * (1.0f / 255.0f);
            activity.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取系统设置亮度
     *
     * @return 系统亮度
     */
    public static int getSystemBrightness(Activity activity) {
        int systemBrightness = 0;
        ContentResolver contentResolver = activity.getContentResolver();
        try {
            systemBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    public static int getCurrentBrightness(Activity activity) {
        // In automatic mode the setting is read as a float and truncated. In manual mode it is
        // read as an int, and a failed read gives 0 either way.
        if (isAutoBrightness(activity)) {
            //自动调节时，获取转换的亮度
            return BrightnessUtil.getBrightnessLevel(activity);
        } else {
            return BrightnessUtil.getSystemBrightness(activity);
        }
    }


    /**
     * 判断当前是否自动调节亮度
     *
     * @return true 自动调节; false 手动调节
     */
    public static boolean isAutoBrightness(Activity activity) {
        boolean autoBrightness = false;
        try {
            // Any mode other than automatic, including a failed read, counts as manual.
            autoBrightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return autoBrightness;
    }


    /**
     * 获取当前屏幕亮度值，读取失败时为0
     */
    public static int getBrightnessLevel(Activity activity) {
        int brightness;
        ContentResolver contentResolver = activity.getContentResolver();
        try {
            float val = Settings.System.getFloat(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
            // The cast truncates toward zero, so 127.9 becomes 127.
            brightness = (int) val;
        } catch (Exception e) {
            brightness = 0;
            e.printStackTrace();
        }
        return brightness;
    }
}
