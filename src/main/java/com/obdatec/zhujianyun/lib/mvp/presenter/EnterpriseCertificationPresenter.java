/*
 * Uploads one image part for an IEnterpriseCertificationView and reports the outcome.
 * filePicUpload returns early when no view is attached. Otherwise it sends the token, user id,
 * part and type through the BaseModel set in initModel and runs the request on the io scheduler.
 * On the main thread it then calls the view's filePicUpload or failure.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadTwoEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IEnterpriseCertificationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class EnterpriseCertificationPresenter extends BasePresenter<IEnterpriseCertificationView> {
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 图片双接口上传
     * @param access_token
     * @param userId
     * @param files
     * @param type
     */
    public void filePicUpload(String access_token, String userId, MultipartBody.Part files, String type){
        if (getIView() == null) {
            return;
        }
        // The token comes before the user id here, which is the reverse of the
        // getFilePicUploadInfo uploads in the other presenters. This model call is also a
        // different one and returns FilePicUploadTwoEntity.
        baseModel.model(getIView().context()).filePicUpload(access_token,userId,files,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<FilePicUploadTwoEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable throwable) {
                        // Both callbacks check the view again because it may have detached while
                        // the upload was running.
                        if (getIView() != null) {
                            getIView().failure(throwable);
                        }
                    }

                    @Override
                    public void success(FilePicUploadTwoEntity filePicUploadTwoEntity) {
                        if (getIView() != null) {
                            getIView().filePicUpload(filePicUploadTwoEntity);
                        }
                    }
                });
    }
}
