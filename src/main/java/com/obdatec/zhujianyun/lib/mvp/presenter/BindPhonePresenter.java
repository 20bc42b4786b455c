/*
 * Sends verification codes and binds a phone number for an IBindPhoneView. Each call uses
 * BaseModel's API for the view's context, makes the request on an io thread and runs its callbacks
 * on the main thread. Failures go to the view's failure method, except that a bind error accepted
 * by ExceptionUtils.isSuccess is reported as a bind with a null result. initModel must run before
 * either request.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.BindPhoneCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.SendCodeCanShuEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IBindPhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BindPhonePresenter extends BasePresenter<IBindPhoneView> {

    /**
     * Null until initModel runs.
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
        // Returns early without a view, since the context for the API comes from it.
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getSendCodeCodeInfo(mSendCodeCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void success(String data) {
                        if (getIView() == null) return;
                        // The string returned by the server goes to the view as is; this presenter
                        // does not keep it.
                        getIView().getSendCodeCodeInfo(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        // Code-sending errors are never reinterpreted; they always reach failure.
                        getIView().failure(e);
                    }
                });
    }

    /**
     * 绑定手机
     */
    public void getBindPhoneInfo(BindPhoneCanShuEntity mBindPhoneCanShuEntity) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getBindPhoneInfo(mBindPhoneCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void success(ArrayList data) {
                        // Dropped if the view went away during the request.
                        if (getIView() == null) return;
                        getIView().getBindPhoneInfo(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        // The branch below may report a bind result instead; otherwise the
                        // error is reported.
                        if (e instanceof ApiResultException) {
                            // An ApiResultException that ExceptionUtils.isSuccess accepts counts
                            // as a completed bind with no body, so the view gets null instead of
                            // failure.
                            boolean success = ExceptionUtils.isSuccess(e);
                            if (success) {
                                getIView().getBindPhoneInfo(null);
                                return;
                            }
                        }
                        // Reached for every exception that is not an ApiResultException, and for
                        // any ApiResultException that isSuccess rejects.
                        getIView().failure(e);

                    }
                });
    }
}
