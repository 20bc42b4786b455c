/*
 * Adds, updates and reads a user's certification, and uploads certification images, for an
 * ICertificationView. Each method gets a RetrofitApi from BaseModel with the view's context,
 * subscribes on the io scheduler and observes on the main thread. It then hands the result to the
 * view method of the same name, or the throwable to failure. View checks before sending and in
 * each callback keep a detached view from being called. initModel must run first.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.CertificationCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadTwoEntity;
import com.obdatec.zhujianyun.lib.bean.QueryUserCertificationEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.ICertificationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class CertificationPresenter extends BasePresenter<ICertificationView> {
    /**
     * Created in initModel; request methods called before it fail on a null reference.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 添加用户认证信息
     */
    public void insertCertification(CertificationCanShuEntity mCertificationCanShuEntity) {
        // Without a view there is no context, so the request is skipped.
        if (getIView() == null) return;
        // The parameter entity is passed to the API call unchanged.
        baseModel.model(getIView().context()).insertCertification(mCertificationCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(getIView().context()) {
                    @Override
                    public void success(Integer data) {
                        if (getIView() == null) return;
                        // The Integer from the server reaches the view uninterpreted; insert and
                        // update share this shape.
                        getIView().insertCertification(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().failure(e);
                    }
                });
    }

    /***
     * 更新用户认证信息
     */
    public void updateCertification(CertificationCanShuEntity mCertificationCanShuEntity){
        if (getIView() == null) return;
        // Uses the same entity type as insertCertification, but goes to the update call and the
        // updateCertification callback.
        baseModel.model(getIView().context()).updateCertification(mCertificationCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(getIView().context()) {
                    @Override
                    public void success(Integer data) {
                        if (getIView() == null) return;
                        getIView().updateCertification(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().failure(e);
                    }
                });

    }


    /**
     * 上传文件
     */
    public void filePicUpload(String auth, String dramCode, MultipartBody.Part file, String authId) {
        if (getIView() == null) return;
        // All four values, including the multipart file part, go to the API in the order given;
        // the presenter checks none of them.
        baseModel.model(getIView().context()).filePicUpload(auth, dramCode, file, authId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<FilePicUploadTwoEntity>(getIView().context()) {

                    @Override
                    public void success(FilePicUploadTwoEntity data) {
                        if (getIView() == null) return;
                        // A detached view discards the upload result, so no view learns the
                        // outcome.
                        getIView().filePicUpload(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().failure(e);
                    }
                });
    }


    /***
     * 获取用户认证信息
     */
    public void queryUserCertification(){
        if (getIView() == null) return;
        // Takes no arguments; the returned entity is passed to queryUserCertification as is.
        baseModel.model(getIView().context()).queryUserCertification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<QueryUserCertificationEntity>(getIView().context()) {
                    @Override
                    public void success(QueryUserCertificationEntity data) {
                        if (getIView() == null) return;
                        getIView().queryUserCertification(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        // Every failure in this presenter goes to failure without inspection.
                        getIView().failure(e);
                    }
                });
    }

}
