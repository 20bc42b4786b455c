/*
 * Delivers the result of a picture upload for enterprise certification; no error callback is
 * declared here.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadTwoEntity;

public interface IEnterpriseCertificationView extends IView {

    void filePicUpload (FilePicUploadTwoEntity filePicUploadTwoEntity);
}
