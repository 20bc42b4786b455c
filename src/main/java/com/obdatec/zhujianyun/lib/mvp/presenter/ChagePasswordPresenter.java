/*
 * Sends verification codes, changes a password and sets a password for an IChagePasswordView. Each
 * method builds a RetrofitApi through BaseModel with the view's context, runs the request on the
 * io scheduler and calls the view on the main thread. It passes the result to the view method of
 * the same name, or the throwable to failure. The three requests share nothing but baseModel, so
 * they can be sent in any order; sending a code before a change is left to the caller.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.ChangeUserPasswordCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.SendCodeCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.SetPwdCanShuEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IChagePasswordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChagePasswordPresenter extends BasePresenter<IChagePasswordView> {

    /**
     * Set by initModel; it must be non-null before any request.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 发送验证码
     */
    public void getSendCodeCodeInfo(SendCodeCanShuEntity mSendCodeCanShuEntity) {
        // Without a view there is no context, so nothing is sent.
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getSendCodeCodeInfo(mSendCodeCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void success(String data) {
                        if (getIView() == null) return;
                        // The string result of the code request goes to the view unchanged.
                        getIView().getSendCodeCodeInfo(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().failure(e);
                    }
                });
    }


    /**
     * 修改密码
     */
    public void getChangeUserPasswordInfo(ChangeUserPasswordCanShuEntity mChangeUserPasswordCanShuEntity) {
        if (getIView() == null) return;
        // Password change and password set use different parameter entities, but both report an
        // Integer to the view.
        baseModel.model(getIView().context()).getChangeUserPasswordInfo(mChangeUserPasswordCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(getIView().context()) {
                    @Override
                    public void success(Integer data) {
                        if (getIView() == null) return;
                        getIView().getChangeUserPasswordInfo(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        // Errors are passed on as is; unlike the bind flow in BindPhonePresenter,
                        // no ApiResultException is treated as success here.
                        getIView().failure(e);
                    }
                });
    }


    /**
     * 设置密码
     */
    public void getSetPwdInfo(SetPwdCanShuEntity mSetPwdCanShuEntity) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getSetPwdInfo(mSetPwdCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(getIView().context()) {
                    @Override
                    public void success(Integer data) {
                        if (getIView() == null) return;
                        // Dropped, like every result here, if the view is gone when it arrives.
                        getIView().getSetPwdInfo(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().failure(e);
                    }
                });
    }



}
