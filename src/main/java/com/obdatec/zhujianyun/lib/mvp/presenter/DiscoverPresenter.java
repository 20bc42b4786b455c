/*
 * Uploads one image part for an IDiscoverView. After checking that a view is attached, it sends
 * the user id, token, part and type through the BaseModel set in initModel. The request runs on
 * the io scheduler, and the resulting entity goes to the view on the main thread.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IDiscoverView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class DiscoverPresenter extends BasePresenter<IDiscoverView> {

    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();

    }

    /**
     * 图片上传接口
     *  @param userId
     * @param token
     * @param imageId
     * @param type
     */
    public void getFilePicUploadInfo(String userId, String token, MultipartBody.Part imageId, String type){
        if (getIView() == null) {
            return;
        }
        // The multipart part is passed to the model unchanged, so building it and naming its form
        // field is left to the caller.
        baseModel.model(getIView().context()).getFilePicUploadInfo(userId,token,imageId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<FilePicUploadEntity>(getIView().context()) {
                    @Override
                    public void success(FilePicUploadEntity filePicUploadEntity) {
                        if (getIView() != null) {
                            getIView().getFilePicUploadInfo(filePicUploadEntity);
                        }
                    }

                    // A failed upload calls nothing on the view, so a view that waits for a result
                    // hears nothing when the upload fails.
                    @Override
                    public void failure(Throwable throwable) {
                    }
                });

    }




}
