/*
 * Drives the payment-password and small-amount password-free payment settings. Each public method
 * sends one request through baseModel.model(context), subscribes on the RxJava io scheduler and
 * observes on the Android main thread, so view callbacks run on the UI thread. A request is
 * skipped when no view is attached. Every callback checks the view again, because it may have been
 * detached while the request was in flight. Every operation except setPwdGetCode also reports an
 * ApiResultException with errCode 0 as a completed operation, alongside or instead of failure(t).
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IPaymentPasswordSettingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PaymentPasswordSettingPresenter extends BasePresenter<IPaymentPasswordSettingView> {

    /**
     * Null until initModel() runs. Every request method dereferences it, so initModel() must have
     * been called before any of them.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 获取验证码
     *
     * @param mobile
     */
    public void setPwdGetCode(String mobile) {
        // Without a view there is no Context for the model or the APIResponse, so the request is
        // not sent at all.
        if (null == getIView()) return;
        baseModel.model(getIView().context()).setPwdGetCode(
                mobile
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        // Re-checked because the response arrives later on the main thread and the
                        // view may have been detached by then. A detached view simply drops the
                        // result.
                        if (null != getIView()) {
                            getIView().failure(t);
                        }
                    }

                    @Override
                    public void success(String string) {
                        // The success string is passed to setPwdGetCode(String) as received. This
                        // method has no errCode special case, so every failure goes to failure(t).
                        if (null != getIView()) {
                            getIView().setPwdGetCode(string);
                        }
                    }
                });
    }

    /**
     * 验证手机验证码
     */
    public void checkCaptcha(String mobile, String captcha) {
        if (getIView() == null) return;
        // Sends mobile and captcha together. The ArrayList body on success is ignored, and only
        // the fact of success reaches the view.
        baseModel.model(getIView().context()).checkCaptcha(mobile, captcha)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            if (t instanceof ApiResultException) {
                                int errCode = ((ApiResultException) t).getErrCode();
                                // errCode 0 counts as a passed check, but nothing returns early.
                                // The view gets checkCaptcha() followed by failure(t). Any other
                                // errCode, or any error that is not an ApiResultException, gets
                                // failure(t) only.
                                if (0 == errCode) {
                                    getIView().checkCaptcha();
                                }
                            }
                            getIView().failure(t);
                        }
                    }

                    @Override
                    public void success(ArrayList array) {
                        if (null != getIView()) {
                            getIView().checkCaptcha();
                        }
                    }
                });
    }

    /**
     * 设置支付密码
     *
     * @param payPwd
     */
    public void setPayPwd(String payPwd) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).setPayPwd(payPwd)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        // The order here is failure(t) first, then setPayPwd() when errCode is 0,
                        // the reverse of checkCaptcha. The view is null-checked separately for
                        // each call.
                        if (null != getIView()) {
                            getIView().failure(t);
                        }
                        if (t instanceof ApiResultException) {
                            int errCode = ((ApiResultException) t).getErrCode();
                            if (0 == errCode && null != getIView()) {
                                getIView().setPayPwd();
                            }
                        }
                    }

                    @Override
                    public void success(ArrayList array) {
                        if (null != getIView()) {
                            getIView().setPayPwd();
                        }
                    }
                });
    }

    /**
     * 验证原始支付密码
     *
     * @param oldPayPwd
     */
    public void checkOldPayPwd(String oldPayPwd) {
        if (null == getIView()) return;
        // The ArrayList body is ignored here as well. A passed check, whether by success or by
        // errCode 0, reaches the view only as checkOldPayPwd().
        baseModel.model(getIView().context()).checkOldPayPwd(oldPayPwd)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            // errCode 0 counts as a passed check: checkOldPayPwd() only, and
                            // failure(t) for every other error.
                            if (t instanceof ApiResultException) {
                                int errCode = ((ApiResultException) t).getErrCode();
                                if (0 == errCode) {
                                    getIView().checkOldPayPwd();
                                    return;
                                }
                            }
                            getIView().failure(t);
                        }
                    }

                    @Override
                    public void success(ArrayList array) {
                        if (null != getIView()) {
                            getIView().checkOldPayPwd();
                        }
                    }
                });
    }

    /**
     * 开启小额免密支付
     */
    public void openPayPetty() {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).openPayPetty()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            if (t instanceof ApiResultException) {
                                int errCode = ((ApiResultException) t).getErrCode();
                                // As in checkCaptcha, errCode 0 yields openPayPetty() and then
                                // failure(t), since there is no return between them.
                                if (0 == errCode) {
                                    getIView().openPayPetty();

                                }
                            }
                            getIView().failure(t);
                        }
                    }

                    @Override
                    public void success(ArrayList array) {
                        if (null != getIView()) {
                            getIView().openPayPetty();
                        }
                    }
                });
    }

    /**
     * 关闭小额免密支付
     */
    public void closePayPetty() {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).closePayPetty()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            // Same order as setPayPwd: failure(t) always runs, then
                            // closePayPetty() runs when errCode is 0.
                            getIView().failure(t);
                        }
                        if (t instanceof ApiResultException) {
                            int errCode = ((ApiResultException) t).getErrCode();
                            if (0 == errCode && null != getIView()) {
                                getIView().closePayPetty();
                            }
                        }
                    }

                    @Override
                    public void success(ArrayList array) {
                        if (null != getIView()) {
                            getIView().closePayPetty();
                        }
                    }
                });
    }

    /**
     * 设置小额免密支付
     */
    public void setPayPetty(String payPettyAmount) {
        if (getIView() == null) return;
        // payPettyAmount is forwarded as the caller's string, with no parsing or range check in
        // this method.
        baseModel.model(getIView().context()).setPayPetty(payPettyAmount)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            // As with setPayPwd and closePayPetty, failure(t) comes first, then
                            // setPayPetty() when errCode is 0.
                            getIView().failure(t);
                        }
                        if (t instanceof ApiResultException) {
                            int errCode = ((ApiResultException) t).getErrCode();
                            if (0 == errCode && null != getIView()) {
                                getIView().setPayPetty();
                            }
                        }
                    }

                    @Override
                    public void success(ArrayList array) {
                        if (null != getIView()) {
                            getIView().setPayPetty();
                        }
                    }
                });
    }
}
