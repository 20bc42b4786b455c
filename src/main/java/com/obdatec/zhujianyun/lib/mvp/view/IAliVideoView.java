/*
 * Callbacks for video and image upload to Alibaba Cloud and for video playback. They deliver the
 * upload credentials and path, the result of a video upload, and the play address with its
 * credentials, and they report errors through faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.AliAuthAndPathEntity;
import com.obdatec.zhujianyun.lib.bean.AliImageAuthAndPathEntity;
import com.obdatec.zhujianyun.lib.bean.PlayInfoToAlEntity;

public interface IAliVideoView extends IView {
    void faild(Throwable throwable);

    void getAuthAndPathInfo(AliAuthAndPathEntity aliAuthAndPathEntity);

    /**
     * The upload result arrives as a bare int code, not as an entity.
     */
    void getUploadVideoInfo(int code);

    /**
     * 获取阿里云视频的播放地址和播放凭证
     * @param playInfoToAlEntity
     */
    void getPlayInfoToAlInfo(PlayInfoToAlEntity playInfoToAlEntity);

    /**
     * 阿里云上传图片
     */
    void getImageAuthAndPathInfo(AliImageAuthAndPathEntity aliAuthAndPathEntity);
}
