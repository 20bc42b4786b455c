/*
 * Presenter for the payment screen. It creates Alipay and WeChat app payment orders, queries an
 * Alipay order's status, reads the wallet, checks the old payment password and recharges cloud
 * beans. Each method returns early without a request when no IPayView is attached. Otherwise it
 * calls the model from initModel on an io thread and answers on the main thread. Most failures go
 * to the view's failure method. The password check and the recharge turn some errors into a
 * success call instead, and the status query drops its errors entirely.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.AliPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusEntity;
import com.obdatec.zhujianyun.lib.bean.RechargeCloudBeansCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.UserWalletMyWWalletEntity;
import com.obdatec.zhujianyun.lib.bean.WXPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.WxPayEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IPayView;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PayPresenter extends BasePresenter<IPayView> {
    /**
     * Assigned only in initModel, and every request method dereferences it.
     */
    private BaseModel baseModel;


    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 支付宝支付
     *
     * @param aliPayCanShuEntity
     */
    public void getAliPayInfo(AliPayCanShuEntity aliPayCanShuEntity) {
        if (getIView() == null) {
            return;
        }
        baseModel.model(getIView().context()).getAliPayInfo(aliPayCanShuEntity).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new APIResponse<AliPayEntity>(getIView().context()) {


            @Override
            public void success(AliPayEntity json) {
                if (getIView() != null) {
                    // The AliPayEntity goes to the view unchanged; nothing in this presenter
                    // starts the payment itself.
                    getIView().getAliPayInfo(json);
                }
            }

            @Override
            public void failure(Throwable t) {
                // Payment-order failures reach the view. Error code 10000 also shows a toast.
                if (t instanceof ApiResultException) {
                    int code = ((ApiResultException) t).getErrCode();
                    if (code == 10000) {
                        ToastUtil.show(App.getContext().getResources().getString(R.string.txt_pay_failed));
                    }
                }
                if (getIView() != null) {
                    // The view's failure is still called after the toast, so for code 10000 the
                    // user gets both the toast and whatever the view shows.
                    getIView().failure(t);
                }
            }
        });
    }

    /**
     * 微信-APP支付
     *
     * @param entity
     */
    public void getWxAppInsertPayOrderInfo(WXPayCanShuEntity entity) {
        if (getIView() == null) {
            return;
        }
        baseModel.model(getIView().context()).wxAppInsertPayOrder(entity).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new APIResponse<WxPayEntity>(getIView().context()) {


            @Override
            public void success(WxPayEntity json) {
                if (getIView() != null) {
                    // Only the order data reaches the view; nothing here starts the WeChat
                    // payment.
                    getIView().getWxAppInsertPayOrderInfo(json);
                }
            }

            @Override
            public void failure(Throwable t) {
                // Same handling as getAliPayInfo: code 10000 also shows a toast.
                if (t instanceof ApiResultException) {
                    int code = ((ApiResultException) t).getErrCode();
                    if (code == 10000) {
                        ToastUtil.show(App.getContext().getResources().getString(R.string.txt_pay_failed));
                    }
                }
                if (getIView() != null) {
                    getIView().failure(t);
                }
            }
        });
    }

    /**
     * 支付宝支付查询
     *
     * @param orderId
     */
    public void getAliPayStatusInfo(String orderId) {
        if (getIView() == null) {
            return;
        }
        // Queries by orderId, and only a successful answer reaches the view.
        baseModel.model(getIView().context()).getAliPayStatusInfo(orderId).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new APIResponse<AliPayStatusEntity>(getIView().context()) {

            @Override
            public void success(AliPayStatusEntity json) {
                if (getIView() != null) {
                    getIView().getAliPayStatusInfo(json);
                }
            }

            // Errors are neither shown nor passed on, so after a failed query the view gets no
            // call at all.
            @Override
            public void failure(Throwable t) {

            }

        });
    }

    /**
     * 我的钱包
     */
    public void myWallet() {
        if (getIView() == null) {
            return;
        }
        // Same wallet request as in MyWalletPresenter, delivered to IPayView.myWallet instead.
        baseModel.model(getIView().context()).myWallet().subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new APIResponse<List<UserWalletMyWWalletEntity>>(getIView().context()) {

            @Override
            public void success(List<UserWalletMyWWalletEntity> t) {
                if (getIView() != null) {
                    getIView().myWallet(t);
                }
            }

            @Override
            public void failure(Throwable t) {
                if (getIView() != null) {
                    getIView().failure(t);
                }
            }
        });
    }

    /**
     * 校验密码
     *
     * @param oldPayPwd
     */

    public void checkOldPayPwd(String oldPayPwd) {
        if (getIView() == null) {
            return;
        }
        // The password is passed to the model as given. The ArrayList result is not read; only
        // success or failure matters.
        baseModel.model(getIView().context()).checkOldPayPwd(oldPayPwd).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<ArrayList>
                (getIView().context()) {


            @Override
            public void success(ArrayList json) {
                if (getIView() != null) {
                    getIView().checkOldPayPwd();
                }
            }

            @Override
            public void failure(Throwable t) {
                if (getIView() != null) {
                    // Error code 0 counts as a passed check, and failure is skipped.
                    if (t instanceof ApiResultException && ((ApiResultException) t).getErrCode() == 0) {
                        getIView().checkOldPayPwd();
                    } else {
                        // Any other error, including an ApiResultException with a nonzero code,
                        // goes to failure.
                        getIView().failure(t);
                    }
                }
            }


        });
    }

    /**
     * 充值云豆
     *
     * @param canShuEntity
     */
    public void rechargeCloudBeans(RechargeCloudBeansCanShuEntity canShuEntity) {
        if (getIView() == null) {
            return;
        }
        // The response list is ignored, so the view learns only that the recharge went through.
        baseModel.model(getIView().context()).rechargeCloudBeans(canShuEntity).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<ArrayList>
                (getIView().context()) {


            @Override
            public void success(ArrayList json) {
                if (getIView() != null) {
                    getIView().rechargeCloudBeans();
                }
            }

            @Override
            public void failure(Throwable t) {
                if (getIView() != null) {
                    // A success-like error here calls only rechargeCloudBeans, and failure is
                    // skipped.
                    if (ExceptionUtils.isSuccess(t)) {
                        getIView().rechargeCloudBeans();
                    } else {
                        // Errors that ExceptionUtils.isSuccess does not accept go to failure.
                        getIView().failure(t);
                    }
                }
            }


        });
    }
}
