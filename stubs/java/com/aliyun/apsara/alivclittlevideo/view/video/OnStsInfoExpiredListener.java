// Stand-in for the Aliyun little-video demo's OnStsInfoExpiredListener: the player's credentials ran out.
package com.aliyun.apsara.alivclittlevideo.view.video;

public interface OnStsInfoExpiredListener {
    void onTimeExpired();
}
