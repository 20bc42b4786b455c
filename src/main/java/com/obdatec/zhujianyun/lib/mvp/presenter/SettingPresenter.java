/*
 * Sends the logout request for a user id and, on the main thread, tells ISettingView when it has
 * completed, doing nothing if no view is attached.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.ISettingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SettingPresenter extends BasePresenter<ISettingView> {

    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 退出登录
     *
     * @param userId
     */
    public void getLogoutInfo(String userId) {
        if (null == getIView()) return;
        baseModel.model(getIView().context()).getLogoutInfo(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        // An ApiResultException with errCode 0 counts as a completed logout.
                        // getLogoutInfo() runs first, and failure(t) still follows because nothing
                        // returns early. Other errors get failure(t) only.
                        if (t instanceof ApiResultException) {
                            int errCode = ((ApiResultException) t).getErrCode();
                            if (0 == errCode && null != getIView()) {
                                getIView().getLogoutInfo();
                            }
                        }
                        if (null != getIView()) {
                            getIView().failure(t);
                        }
                    }

                    @Override
                    public void success(ArrayList o) {
                        // The ArrayList body is ignored, and only the completion reaches the view.
                        if (null != getIView()) {
                            getIView().getLogoutInfo();
                        }
                    }
                });
    }
}
