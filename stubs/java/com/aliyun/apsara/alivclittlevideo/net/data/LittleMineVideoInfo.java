// Stand-in for the Aliyun little-video demo's LittleMineVideoInfo: the user's own video list (used only as a type).
package com.aliyun.apsara.alivclittlevideo.net.data;

public class LittleMineVideoInfo {
    public static class VideoListBean {
    }
}
