/*
 * Presenter for a wallet screen with three reads: the wallet entries, the cloud-bean records, and
 * a cloud-bean total for one user id. Each method skips the request when no IMyWalletView is
 * attached. Otherwise it subscribes to the model call on an io thread and observes on the main
 * thread. Every error goes to the view's single failure method, so the view cannot tell from that
 * call alone which of the three requests failed.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.CloudBeanMyCloudBeansEntity;
import com.obdatec.zhujianyun.lib.bean.UserWalletMyWWalletEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IMyWalletView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyWalletPresenter extends BasePresenter<IMyWalletView> {

    /**
     * Built in initModel and shared by all three requests.
     */
    private BaseModel baseModel;


    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 我的钱包
     */
    public void myWallet() {
        if (getIView() == null) {
            return;
        }
        baseModel.model(getIView().context()).myWallet().subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new APIResponse<List<UserWalletMyWWalletEntity>>(getIView().context()) {

            @Override
            public void success(List<UserWalletMyWWalletEntity> t) {
                if (getIView() != null) {
                    // The list goes to the view exactly as the response delivers it, with no
                    // filtering or sorting.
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
     * 我的云豆
     */
    public void myCloudBeans() {
        // Same guard as myWallet: with no view attached, nothing is requested and no callback
        // follows.
        if (getIView() == null) {
            return;
        }
        baseModel.model(getIView().context()).myCloudBeans().subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new APIResponse<List<CloudBeanMyCloudBeansEntity>>(getIView().context()) {

            @Override
            public void success(List<CloudBeanMyCloudBeansEntity> t) {
                if (getIView() != null) {
                    getIView().myCloudBeans(t);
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
     * 获取我的云豆
     */
    public void getCloudbeans(String userId) {
        if (getIView() == null) {
            return;
        }
        // The result is a single Long count rather than a list, and it is passed to getCloudbeans
        // on the view.
        baseModel.model(getIView().context()).getCloudbeans(userId).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new APIResponse<Long>(getIView().context()) {

            @Override
            public void success(Long t) {
                if (getIView() != null) {
                    getIView().getCloudbeans(t);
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
}
