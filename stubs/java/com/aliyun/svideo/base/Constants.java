// Stand-in for the Aliyun short-video demo's Constants: the app's working folder for video files.
package com.aliyun.svideo.base;

import android.content.Context;

import java.io.File;

public class Constants {
    public static class SDCardConstants {
        /** The app's external files folder (internal when there is none), created if missing; no trailing '/'. */
        public static String getDir(Context context) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            dir.mkdirs();
            return dir.getAbsolutePath();
        }
    }
}
