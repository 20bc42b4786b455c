/*
 * Static helpers for UI code: a network connectivity check, an external storage mount check, a
 * resource string lookup, a silent-message flag read from a chat message attribute, screen
 * metrics, and dip-to-pixel conversion. The methods keep no shared state and can be called in any
 * order.
 */
package com.obdatec.zhujianyun.ui.live.hyphenate.easeui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.hyphenate.chat.EMMessage;

/**
 * Common ui utils
 *
 */
public class EaseCommonUtils {
	private static final String TAG = "CommonUtils";

	/**
	 * check if the network is connected
	 *
	 * @param context
	 * @return true if the active network is available and connected
	 */
	public static boolean isNetWorkConnected(Context context) {
		// A null context, or no active network, makes the method return false.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				// The network must be both available and connected for the method to return true.
				return mNetworkInfo.isAvailable() && mNetworkInfo.isConnected();
			}
		}
		return false;
	}

	/**
	 * check if sdcard exist
	 */
	public static boolean isSdcardExist() {
		// Only the MEDIA_MOUNTED state counts, so other storage states such as a read-only mount
		// return false.
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	static String getString(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	public static boolean isSilentMessage(EMMessage message) {
		// A missing attribute defaults to false, so a message is silent only when its
		// em_ignore_notification attribute is true.
		return message.getBooleanAttribute("em_ignore_notification", false);
	}

	public static float[] getScreenInfo(Context context) {
		// Slots hold width, height, densityDpi, density and scaledDensity, in that order; all five
		// stay 0 if no WindowManager is returned.
		float[] screenInfo = new float[5];
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (windowManager != null) {
			DisplayMetrics dm = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(dm);
			screenInfo[0] = dm.widthPixels;
			screenInfo[1] = dm.heightPixels;
			screenInfo[2] = dm.densityDpi;
			screenInfo[3] = dm.density;
			screenInfo[4] = dm.scaledDensity;
		}
		return screenInfo;
	}

	public static float dip2px(Context context, float dipValue) {
		Resources r = context.getResources();
		// Scales the value by display density; for example, 10 dip at density 2.0 gives 20.0 px,
		// returned as an unrounded float.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
	}
}
