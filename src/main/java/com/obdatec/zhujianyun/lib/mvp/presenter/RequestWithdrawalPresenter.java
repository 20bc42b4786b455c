/*
 * Backs withdrawal requests: verifying the payment password, withdrawing from the wallet to a bank
 * account, withdrawing cloud beans, and fetching a Long cloud-bean value for a user id. Each
 * method sends one BaseModel request on the io scheduler, observes on the main thread and hands
 * the result to IRequestWithdrawalView. A method does nothing when no view is attached, and every
 * callback re-checks the view. Only the password check treats an ApiResultException with errCode 0
 * as success; the other three send every error to failure(t). No order between these calls is
 * enforced here.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.WithdrawalCanShuEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IRequestWithdrawalView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RequestWithdrawalPresenter extends BasePresenter<IRequestWithdrawalView> {

    /**
     * Null until initModel() runs, and every request method dereferences it.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 验证原始支付密码
     *
     * @param oldPayPwd
     */
    public void checkOldPayPwd(String oldPayPwd) {
        if (null == getIView()) return;
        baseModel.model(getIView().context()).checkOldPayPwd(oldPayPwd)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            // errCode 0 is treated as a passed password check. The view gets
                            // checkOldPayPwd() only.
                            if (t instanceof ApiResultException) {
                                int errCode = ((ApiResultException) t).getErrCode();
                                if (0 == errCode) {
                                    getIView().checkOldPayPwd();
                                    return;
                                }
                            }
                            // This runs for every other error.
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
     * The seven values are forwarded to the model in exactly this order, with withdrawalAmount
     * kept as a BigDecimal. None of them is validated in this method.
     */
    public void userWalletWithdrawal(String bankAccountName, String bankAccount, BigDecimal withdrawalAmount,
                                     String bankName, String bankBranchName, String telephone, String password) {
        if (null == getIView()) return;
        baseModel.model(getIView().context()).userWalletWithdrawal(
                bankAccountName, bankAccount, withdrawalAmount, bankName, bankBranchName, telephone, password
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            getIView().failure(t);
                        }
                    }

                    @Override
                    public void success(String string) {
                        if (null != getIView()) {
                            // The success string is handed to userWalletWithdrawal(String) as
                            // received.
                            getIView().userWalletWithdrawal(string);
                        }
                    }
                });
    }

    /**
     * Takes all withdrawal parameters bundled in one WithdrawalCanShuEntity, unlike
     * userWalletWithdrawal's separate arguments, and forwards the entity unchanged.
     */
    public void cloudBeanWithdrawal(WithdrawalCanShuEntity withdrawalCanShuEntity) {
        if (null == getIView()) return;
        baseModel.model(getIView().context()).cloudBeanWithdrawal(
                withdrawalCanShuEntity
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            getIView().failure(t);
                        }
                    }

                    @Override
                    public void success(String string) {
                        if (null != getIView()) {
                            getIView().cloudBeanWithdrawal(string);
                        }
                    }
                });
    }

    public void getCloudbeans(String userId) {
        if (null == getIView()) return;
        baseModel.model(getIView().context()).getCloudbeans(
                userId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Long>(getIView().context()) {
                    @Override
                    public void failure(Throwable t) {
                        if (null != getIView()) {
                            getIView().failure(t);
                        }
                    }

                    @Override
                    public void success(Long cloudBeans) {
                        // The Long from the response is passed to the view without conversion.
                        if (null != getIView()) {
                            getIView().getCloudbeans(cloudBeans);
                        }
                    }
                });
    }
}
