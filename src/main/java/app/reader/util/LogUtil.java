/*
 * Logging entry points that return at once for null or empty messages and otherwise only read the
 * library's debug flag; no output is written.
 */
package app.reader.util;

import android.text.TextUtils;

import com.ralvolin.reader.lib.ReaderLib;

public class LogUtil {

	public static void logDebug(String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}
		ReaderLib.get().isDebug();
	}

	public static void logInfo(String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}
		ReaderLib.get().isDebug();
	}

	public static void logError(String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}
		ReaderLib.get().isDebug();
	}


}
