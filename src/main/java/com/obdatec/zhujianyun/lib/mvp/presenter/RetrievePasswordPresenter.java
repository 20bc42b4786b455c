/*
 * Handles password recovery with two requests. One asks for a verification code for a mobile, and
 * the other sets newPassword for a mobile. Both run through BaseModel on the io scheduler with
 * results observed on the main thread. Both are skipped when no view is attached and report every
 * failure to faild(t). They differ on an empty response: the code request shows a toast and still
 * calls the view, while the password request shows a toast and stops. No order between the two is
 * enforced here.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import android.text.TextUtils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IRetrievePasswordView;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RetrievePasswordPresenter extends BasePresenter<IRetrievePasswordView> {

    /**
     * Null until initModel() runs, and both request methods dereference it.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    public void getRetrievePasswordCodeInfo(String mobile) {
        if (null == getIView()) return;
        baseModel.model(getIView().context()).getRetrievePasswordCodeInfo(
                mobile
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            getIView().faild(t);
                        }
                    }

                    @Override
                    public void success(String string) {
                        if (null != getIView()) {
                            // A null or empty result triggers a toast, but
                            // getRetrievePasswordCodeInfo(String) is still called with it
                            // afterwards, so the view sees the empty value too.
                            if (TextUtils.isEmpty(string)) {
                                ToastUtil.show(getIView().context().getResources()
                                        .getString(R.string.txt_register_text_taost_7));
                            }
                            getIView().getRetrievePasswordCodeInfo(string);
                        }
                    }
                });
    }

    /**
     * newPassword is sent as given, with no format or confirmation check in this method.
     */
    public void getRetrievePasswordInfo(String mobile, String newPassword) {
        if (null == getIView()) return;
        baseModel.model(getIView().context()).getRetrievePasswordInfo(
                mobile, newPassword
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            getIView().faild(t);
                        }
                    }

                    @Override
                    public void success(String string) {
                        if (null != getIView()) {
                            // An empty result shows a toast and returns, so
                            // getRetrievePasswordInfo(String) only ever receives a non-empty
                            // string.
                            if (TextUtils.isEmpty(string)) {

                                ToastUtil.show(getIView().context().getResources()
                                        .getString(R.string.txt_set_a_password_text_taost_9));
                                return;
                            }
                            getIView().getRetrievePasswordInfo(string);
                        }
                    }
                });
    }
}
