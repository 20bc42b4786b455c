/*
 * Sends one request for a mobile number and reports its outcome to IShareInvitationCodeView as a
 * single int code, not through separate success and failure callbacks.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IShareInvitationCodeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareInvitationCodePresenter extends BasePresenter<IShareInvitationCodeView> {

    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    public void getAddInviteShareInfo(String mobile) {
        if (null == getIView()) return;
        baseModel.model(getIView().context()).getAddInviteShareInfo(
                mobile
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        // Only an ApiResultException reaches the view, as its errCode; for
                        // example, errCode 10000 becomes getAddInviteShareInfo(10000). Any other
                        // error is dropped, and an errCode of 0 looks the same to the view as
                        // success.
                        if (t instanceof ApiResultException && null != getIView()) {
                            int errCode = ((ApiResultException) t).getErrCode();
                            getIView().getAddInviteShareInfo(errCode);
                        }
                    }

                    @Override
                    public void success(Integer integer) {
                        if (null != getIView()) {
                            // The Integer from the response is ignored, and success is always
                            // reported as code 0.
                            getIView().getAddInviteShareInfo(0);
                        }
                    }
                });
    }
}
