/*
 * Handles video uploads for IUploadVideoView: getFilePicUploadVideoInfo sends a Base64 cover with
 * a token and file type, and getUploadVideoInfo submits the upload parameters held in
 * UploadVideoCanShuEntity. Each request runs on the RxJava IO scheduler and reports back on the
 * Android main thread. baseModel is created in initModel, which must run before either method.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadVideoEntity;
import com.obdatec.zhujianyun.lib.bean.UploadVideoCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.UploadVideoEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IUploadVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UploadVideoPresenter extends BasePresenter<IUploadVideoView> {

    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * Uses a pair of Consumers, so the stream yields FilePicUploadVideoEntity directly; a null
     * entity is dropped, and errors go to the view's faild method.
     */
    public void getFilePicUploadVideoInfo(String token, String coverBase64, String fileType) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getFilePicUploadVideoInfo(token, coverBase64, fileType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FilePicUploadVideoEntity>() {
                               @Override
                               public void accept(FilePicUploadVideoEntity filePicUploadVideoEntity) throws Exception {
                                   if (filePicUploadVideoEntity != null && getIView() != null) {
                                       getIView().getFilePicUploadVideoInfo(filePicUploadVideoEntity);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (getIView() != null) {
                                    getIView().faild(throwable);
                                }
                            }
                        });
    }


    /**
     * Reports the outcome as an int code: success sends 0, and an ApiResultException sends its own
     * error code, so an exception carrying 500 arrives as getUploadVideoInfo(500). An exception
     * whose code is 0 looks the same to the view as success.
     */
    public void getUploadVideoInfo(UploadVideoCanShuEntity entity) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getUploadVideoInfo(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<UploadVideoEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {
                        // Throwables other than ApiResultException are not passed to the view.
                        if(tr instanceof ApiResultException){
                            getIView().getUploadVideoInfo(((ApiResultException) tr).getErrCode());
                        }
                    }

                    @Override
                    public void success(UploadVideoEntity uploadVideoEntity) {
                        if(getIView()!= null){
                            getIView().getUploadVideoInfo(0);
                        }
                    }
                });
    }
}
