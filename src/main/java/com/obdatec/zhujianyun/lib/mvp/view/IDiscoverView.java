/*
 * Callbacks for the discover screen: the result of a picture upload, or an error through faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;

public interface IDiscoverView extends IView {


    void faild(Throwable throwable);

    void getFilePicUploadInfo(FilePicUploadEntity filePicUploadEntity);


}
