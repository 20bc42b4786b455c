/*
 * Callbacks for this home page: a picture upload result, or an error through faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;

public interface IHomeOneView extends IView {


    void faild(Throwable throwable);

    void getFilePicUploadInfo(FilePicUploadEntity filePicUploadEntity);


}
