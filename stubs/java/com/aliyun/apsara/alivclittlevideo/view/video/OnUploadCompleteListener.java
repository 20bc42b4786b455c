// Stand-in for the Aliyun little-video demo's OnUploadCompleteListener: outcome of a video upload.
package com.aliyun.apsara.alivclittlevideo.view.video;

public interface OnUploadCompleteListener {
    void onSuccess(String videoId, String imageUrl, String description);

    void onFailure(String code, String message);
}
