/*
 * Callbacks for publishing a short video and uploading its cover image: an int publish result, the
 * uploaded-cover entity, or a failure.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadVideoEntity;

public interface IUploadVideoView extends IView {

    /**
     * 获取发布短视频
     */
    void getUploadVideoInfo(int data);
    void faild(Throwable throwable);

    /**
     * 上传视频封面
     */
    void getFilePicUploadVideoInfo(FilePicUploadVideoEntity data);
}
