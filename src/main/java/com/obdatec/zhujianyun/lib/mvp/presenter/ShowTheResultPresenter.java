/*
 * Checks payment results for an order and passes them to IShowTheResultView: getPayStatus queries
 * a regular order by trade number and user id, and getWalletPayStatus queries a wallet payment by
 * order id and user id. Both run the request on the RxJava IO scheduler and deliver the result
 * list on the Android main thread, checking getIView() again before updating the view. initModel
 * must run first because both methods use baseModel.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.GetPayStatusEntity;
import com.obdatec.zhujianyun.lib.bean.GetPayWalletStatusEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IShowTheResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShowTheResultPresenter extends BasePresenter<IShowTheResultView> {

    /**
     * Set only by initModel and null before that.
     */
    private BaseModel baseModel;
    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /*查询支付状态*/
    public void getPayStatus(String out_trade_no, String userId) {
        if(getIView() == null) return;
        baseModel.model(getIView().context()).getPayStatus(out_trade_no,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<GetPayStatusEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {
                        getIView().failure(tr);
                    }

                    @Override
                    public void success(ArrayList<GetPayStatusEntity> getPayStatusEntity) {
                        // The list is forwarded as received, whether empty or null.
                        if(getIView() != null){
                            getIView().getPayStatus(getPayStatusEntity);
                        }
                    }
                });
    }

    /*查询钱包支付状态*/
    public void getWalletPayStatus(String oderId,String userId){
        if(getIView() == null) return;
        // The order id and user id go to the model unchanged; the result list is forwarded whole,
        // with no filtering.
        baseModel.model(getIView().context()).getWalletPayStatus(oderId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<GetPayWalletStatusEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {
                        if(getIView() != null){
                            getIView().failure(tr);
                        }
                    }

                    @Override
                    public void success(ArrayList<GetPayWalletStatusEntity> getPayWalletStatusEntity) {
                        if(getIView() != null){
                            getIView().getWalletPayStatus(getPayWalletStatusEntity);
                        }
                    }
                });
    }
}
