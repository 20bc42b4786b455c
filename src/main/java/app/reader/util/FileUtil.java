/*
 * Path helpers for the chapter cache: blank checks, renaming a file within its own directory, and
 * the app's internal and external files directories as absolute path strings. Failures come back
 * as false or an empty string rather than as exceptions.
 */
package app.reader.util;

import android.os.Environment;

import com.ralvolin.reader.lib.ReaderLib;

import java.io.File;

public class FileUtil {

	/**
	 * Null, empty and all-whitespace strings all count as blank.
	 */
	public static boolean isBlank(final String path) {
		if (path == null) {
			return true;
		}
		final int length = path.length();
		for (int offset = 0; offset < length; ++offset) {
			if (!Character.isWhitespace(path.charAt(offset))) {
				return false;
			}
		}
		return true;
	}

	public static boolean renameFileInDir(final String filePath, final String newName) {
		return renameFile(toFile(filePath), newName);
	}

	public static boolean renameFile(final File sourceFile, final String newName) {
		if (sourceFile == null) {
			return false;
		} else if (!sourceFile.exists()) {
			return false;
		} else if (isBlank(newName)) {
			return false;
		} else if (newName.equals(sourceFile.getName())) {
			// Renaming a file to its current name succeeds without touching the disk.
			return true;
		} else {
			final File destFile = new File(sourceFile.getParent() + File.separator + newName);
			// An existing destination makes the rename return false instead of overwriting that
			// file.
			return !destFile.exists() && sourceFile.renameTo(destFile);
		}
	}

	public static File toFile(final String path) {
		return isBlank(path) ? null : new File(path);
	}

	public static String getFilesDirPath(){
		return getAbsolutePathOrEmpty(ReaderLib.get().getContext().getFilesDir());
	}

	public static String getExternalFilesDirPath(){
		// When external storage is not mounted an empty string is returned, and callers join it
		// straight into their paths.
		if (FileUtil.isExternalStorageUnavailable()) {
			return "";
		}

		return getAbsolutePathOrEmpty(ReaderLib.get().getContext().getExternalFilesDir(null));
	}

	public static String getAbsolutePathOrEmpty(final File dir) {
		if (dir == null) {
			return "";
		}
		return dir.getAbsolutePath();
	}

	public static boolean isExternalStorageUnavailable() {
		return !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

}
