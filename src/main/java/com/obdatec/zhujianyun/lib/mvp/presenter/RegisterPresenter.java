/*
 * Presents registration: requesting a mobile verification code, submitting a registration and
 * logging in. Each is one BaseModel request whose result reaches IRegisterView on the main thread.
 * Requests are skipped when no view is attached, and callbacks re-check the view before touching
 * it. Empty responses are handled per method. The code request shows a toast and stops, while
 * registration shows a toast yet still passes the empty value on.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import android.text.TextUtils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.LoginCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.LoginEntity;
import com.obdatec.zhujianyun.lib.bean.RegisterCanShuentity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IRegisterView;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    /**
     * Null until initModel() runs, and every request method dereferences it.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 获取手机验证码
     *
     * @param mobile
     */
    public void getRegisterCodeInfo(String mobile) {
        if (null == getIView()) return;
        baseModel.model(getIView().context()).getRegisterCodeInfo(
                mobile
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        // Only errCode 10000 produces feedback, and that feedback is a toast. Any
                        // other failure, including one that is not an ApiResultException, reaches
                        // neither the view nor the user from this method.
                        if (t instanceof ApiResultException) {
                            if (((ApiResultException) t).getErrCode() == 10000 && null != getIView()) {
                                ToastUtil.show(getIView().context().getResources()
                                        .getString(R.string.txt_register_text_taost_7));
                            }
                        }
                    }

                    @Override
                    public void success(String string) {
                        // TextUtils.isEmpty is true for both null and "". Either case shows the
                        // same toast as errCode 10000 and returns, so getRegisterCodeInfo(String)
                        // only ever receives a non-empty string.
                        if (TextUtils.isEmpty(string)) {
                            if (null != getIView()) {
                                ToastUtil.show(getIView().context().getResources()
                                        .getString(R.string.txt_register_text_taost_7));
                            }
                            return;
                        }
                        if (null != getIView()) {
                            getIView().getRegisterCodeInfo(string);
                        }
                    }
                });
    }

    /**
     * 用户注册
     *
     * @param registerCanShuentity
     */
    public void getRegisterInfo(RegisterCanShuentity registerCanShuentity) {
        if (null == getIView()) return;
        baseModel.model(getIView().context()).getRegisterInfo(
                registerCanShuentity
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            // Registration errors go to faild(t), a different view callback from
                            // the failure(t) used by getLoginInfo.
                            getIView().faild(t);
                        }
                    }

                    @Override
                    public void success(String string) {
                        if (null != getIView()) {
                            // An empty result shows a toast but does not return, so
                            // getRegisterInfo(String) can still be called with null or "".
                            if (TextUtils.isEmpty(string)) {

                                ToastUtil.show(getIView().context().getResources()
                                        .getString(R.string.txt_set_a_password_text_taost_5));
                            }
                            getIView().getRegisterInfo(string);
                        }
                    }
                });
    }

    /**
     * 用户登录
     *
     * @param loginCanShuEntity
     */
    public void getLoginInfo(LoginCanShuEntity loginCanShuEntity) {
        if (null == getIView()) return;
        // The LoginEntity from the response is forwarded as received, with no emptiness check in
        // this method.
        baseModel.model(getIView().context()).getLoginInfo(loginCanShuEntity)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<LoginEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            getIView().failure(t);
                        }
                    }

                    @Override
                    public void success(LoginEntity loginEntity) {
                        if (null != getIView()) {
                            getIView().getLoginInfo(loginEntity);
                        }
                    }
                });
    }
}
