/*
 * Callbacks for the user certification screen. They deliver the current certification record,
 * Integer results of inserting or updating it, and the result of a picture upload.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadTwoEntity;
import com.obdatec.zhujianyun.lib.bean.QueryUserCertificationEntity;

public interface ICertificationView extends IView {

    void queryUserCertification (QueryUserCertificationEntity queryUserCertificationEntity);

    /**
     * Insert and update return only an Integer, not the saved record.
     */
    void insertCertification (Integer integer);

    void updateCertification (Integer integer);

    void filePicUpload (FilePicUploadTwoEntity filePicUploadTwoEntity);
}
