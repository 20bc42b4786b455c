// Stand-in for the Aliyun little-video demo's LittleVideoParamConfig: folder names under the SD card dir and the
// editor's output settings.
package com.aliyun.apsara.alivclittlevideo.constants;

public class LittleVideoParamConfig {
    public static final String DIR_COMPOSE = "/compose/";
    public static final String DIR_DOWNLOAD = "/download";

    public static class Editor {
        /** Scale mode: fill the frame. */
        public static final int VIDEO_SCALE = 1;
        /** Video quality: super high. */
        public static final int VIDEO_QUALITY = 1;
    }
}
