// Stand-in for ToastUtils (com.hjq.toast): shows the text as an Android Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.style.ToastAliPayStyle;

/**
 * Cancels any toast still showing, then shows a short system toast, taking only the gravity from
 * the style.
 */
public final class ToastUtils {
    private static Application sApplication;
    private static ToastAliPayStyle sStyle;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void initStyle(ToastAliPayStyle style) {
        sStyle = style;
    }

    public static void show(CharSequence text) {
        if (sApplication == null || text == null || text.length() == 0) {
            return;
        }
        Runnable r = () -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
            if (sStyle != null) {
                sToast.setGravity(sStyle.getGravity(), 0, 0);
            }
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
