/*
 * Handles login: it requests a login code for a mobile number, logs in through a
 * LoginCanShuEntity, and records an app launch. initModel creates the BaseModel that each call
 * uses. Calls run on an IO thread and report on the main thread to ILoginView, and each report is
 * skipped if the view is gone. The presenter enforces no order between the code request and the
 * login request.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.LoginCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.LoginEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.ILoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<ILoginView> {
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    //获取登录验证码
    public void getloginGetcodeInfo(String mobile) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getloginGetcodeInfo(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        // Errors go to the view's general failure handler together with the
                        // throwable.
                        if (getIView() != null) getIView().failure(e);
                    }

                    @Override
                    public void success(String data) {
                        if (getIView() != null) getIView().getloginGetcodeInfo(data);
                    }
                });
    }

    //手机号验证码登录
    public void getLoginInfo(LoginCanShuEntity loginCanShuEntity) {
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .getLoginInfo(loginCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<LoginEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (getIView() != null) {
                            // failure(e) runs first and getLoginInfoError second, so the view
                            // receives the general error before the login-specific one.
                            getIView().failure(e);
                            getIView().getLoginInfoError();

                        }
                    }

                    @Override
                    public void success(LoginEntity loginEntity) {
                        if (getIView() != null) {
                            getIView().getLoginInfo(loginEntity);
                        }

                    }
                });
    }
    //    记录APP启动次数的API
    public void openAppLog(int appType,String invitationUserId ) {
        // Reports an app launch with the app type and the inviting user id. The String response
        // goes to the view's openAppLog.
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .openAppLog(appType,invitationUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void success(String data) {
                        if (getIView()!=null){
                            getIView().openAppLog(data);
                        }
                    }
                    // The failure body is empty, so a failed launch log produces no view callback.
                    @Override
                    public void failure(Throwable e) {
                    }
                });
    }
}
