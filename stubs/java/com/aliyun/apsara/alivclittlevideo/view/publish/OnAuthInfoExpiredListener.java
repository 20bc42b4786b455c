// Stand-in for the Aliyun little-video demo's OnAuthInfoExpiredListener: upload credentials ran out (never called).
package com.aliyun.apsara.alivclittlevideo.view.publish;

public interface OnAuthInfoExpiredListener {
    void onImageAuthInfoExpired();

    void onVideoAuthInfoExpired(String videoId);
}
