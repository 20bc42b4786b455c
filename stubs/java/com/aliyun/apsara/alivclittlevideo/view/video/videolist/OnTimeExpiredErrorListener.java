// Stand-in for the Aliyun little-video demo's OnTimeExpiredErrorListener: playback failed on expired credentials.
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

public interface OnTimeExpiredErrorListener {
    void onTimeExpiredError();
}
