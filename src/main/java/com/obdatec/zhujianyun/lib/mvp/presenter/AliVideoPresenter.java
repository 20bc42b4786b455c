/*
 * Wraps four calls that prepare and track media uploads for an IAliVideoView: video and image
 * upload credentials, a video's play state, and registering upload parameters with the server.
 * Every call takes an API from BaseModel with the view's context, runs on the io scheduler and
 * answers on the main thread. Each callback checks the view again before using it. initModel must
 * have set baseModel before any of these methods runs.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.AliAuthAndPathEntity;
import com.obdatec.zhujianyun.lib.bean.AliImageAuthAndPathEntity;
import com.obdatec.zhujianyun.lib.bean.PlayInfoToAlEntity;
import com.obdatec.zhujianyun.lib.bean.UploadVideoCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.UploadVideoEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IAliVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests upload credentials and video state; failures reach the view through faild, except a
 * server error of the registration, which getUploadVideoInfo reports as its code.
 */
public class AliVideoPresenter extends BasePresenter<IAliVideoView> {
    /**
     * Set by initModel; every request method dereferences it.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }


    /**
     * 获取阿里视频授权上传参数
     */
    public void getAuthAndPathInfo(String accessKeyId, String accessKeySecret) {
        // No view means no context for the API or the APIResponse, so nothing is sent.
        if (getIView() == null) return;
        // The key id and secret are forwarded unchanged as request arguments; the presenter does
        // not store them.
        baseModel.model(getIView().context()).getAuthAndPathInfo(accessKeyId, accessKeySecret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AliAuthAndPathEntity>(getIView().context()) {
                    @Override
                    public void success(AliAuthAndPathEntity data) {
                        // A response that arrives after the view is gone is dropped rather than
                        // delivered.
                        if (getIView() == null) return;
                        getIView().getAuthAndPathInfo(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().faild(e);
                    }
                });
    }

    /**
     * 获取阿里图片授权上传参数
     */
    public void getImageAuthAndPathInfo() {
        if (getIView() == null) return;
        // Takes no arguments, unlike getAuthAndPathInfo.
        baseModel.model(getIView().context()).getImageAuthAndPathInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AliImageAuthAndPathEntity>(getIView().context()) {

                    @Override
                    public void success(AliImageAuthAndPathEntity data) {
                        if (getIView() == null) return;
                        // The image credentials entity goes to the view untouched.
                        getIView().getImageAuthAndPathInfo(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().faild(e);
                    }
                });
    }


    /**
     * 服务器获取视频状态
     */
    public void getPlayInfoToAlInfo(String mm) {
        if (getIView() == null) return;
        // The string mm is passed through as the request argument without checks.
        baseModel.model(getIView().context()).getPlayInfoToAlInfo(mm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<PlayInfoToAlEntity>(getIView().context()) {
                    @Override
                    public void success(PlayInfoToAlEntity data) {
                        if (getIView() == null) return;
                        // The entity is passed straight to the view, which reads the video state
                        // from it.
                        getIView().getPlayInfoToAlInfo(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().faild(e);
                    }
                });
    }


    /**
     * 服务器将阿里上传视频参数
     */
    public void getUploadVideoInfo(UploadVideoCanShuEntity mUploadVideoCanShuEntity) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getUploadVideoInfo(mUploadVideoCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<UploadVideoEntity>(getIView().context()) {
                    // Declared before success, but the order of the overrides has no effect. An
                    // ApiResultException becomes its error code; for example, a server error
                    // carrying code 5 reaches the view as getUploadVideoInfo(5).
                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        // Any other throwable goes to faild.
                        if (e instanceof ApiResultException) {
                            getIView().getUploadVideoInfo(((ApiResultException) e).getErrCode());
                        } else {
                            getIView().faild(e);
                        }
                    }

                    @Override
                    public void success(UploadVideoEntity data) {
                        if (getIView() == null) return;
                        // The UploadVideoEntity body is discarded and success is signalled as code
                        // 0, so the view tells success from a server error by the code, with 0
                        // meaning success.
                        getIView().getUploadVideoInfo(0);
                    }
                });
    }

}
