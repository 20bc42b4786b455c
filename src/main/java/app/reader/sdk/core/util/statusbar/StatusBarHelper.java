package app.reader.sdk.core.util.statusbar;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Status bar style where the light-status-bar flag does not exist (before Android 6): the bar is
 * drawn translucent over the screen's own top colour.
 */
public class StatusBarHelper {

    public static void applyStatusBarStyle(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
