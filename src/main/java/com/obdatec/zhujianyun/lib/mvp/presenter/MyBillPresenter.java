/*
 * Loads a user's bill data and hands it to the bound IMyBillView. Each of the three request
 * methods follows the same path. It checks that a view is attached, then asks the BaseModel built
 * in initModel for a request using the view's context. The request runs on the RxJava IO
 * scheduler, and the result is delivered on the Android main thread. Success and failure callbacks
 * check the view again before calling it, because the view can be gone by the time the response
 * arrives.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.AllBillEntity;
import com.obdatec.zhujianyun.lib.bean.MyBillEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IMyBillView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/*
 * 我的账单P
 */

public class MyBillPresenter extends BasePresenter<IMyBillView> {

    /**
     * Assigned only in initModel, so initModel must have run before any request method; otherwise
     * the chained model(...) call would dereference null.
     */
    private BaseModel baseModel;


    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    //获取我的账单
    public void getMyBillInfo(String yearMonth, String userType){
        // With no view attached there is no context to build the request from and no one to
        // receive the result, so the request is not sent at all.
        if(getIView() == null){
            return;
        }
        // subscribeOn moves the network call off the caller's thread, and observeOn makes success
        // and failure run on the main thread, where the view may touch its widgets.
        baseModel.model(getIView().context()).getMyBillInfo(yearMonth, userType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<MyBillEntity>(getIView().context()) {
            @Override
            public void success(MyBillEntity myBillEntity) {
                if(getIView() != null){
                    getIView().getMyBillInfo(myBillEntity);
                }
            }

            // A failed monthly bill request gives the view no callback, so the view keeps whatever
            // it showed before.
            @Override
            public void failure(Throwable e) {

            }
        });
    }

    //获取用户钱包账单
    public void userWalletGetBill(String beginTime, String endTime, String type){
        if(getIView() == null){
            return;
        }
        // Wallet and cloud-bean bills share the AllBillEntity result type and the same time-range
        // and type arguments; only the model call and the view method differ.
        baseModel.model(getIView().context()).userWalletGetBill(beginTime, endTime, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AllBillEntity>(getIView().context()) {
                    @Override
                    public void success(AllBillEntity allBillEntity) {
                        if(getIView() != null){
                            getIView().userWalletGetBill(allBillEntity);
                        }
                    }

                    @Override
                    public void failure(Throwable e) {
                        // Unlike getMyBillInfo, wallet bill errors reach the view through
                        // failure(e), so the view can leave its loading state.
                        if(getIView() != null){
                            getIView().failure(e);
                        }
                    }
                });

    }

    //获取用户云豆账单
    public void cloudBeanGetBill(String beginTime, String endTime, String type){
        if(getIView() == null){
            return;
        }
        baseModel.model(getIView().context()).cloudBeanGetBill(beginTime, endTime, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AllBillEntity>(getIView().context()) {
                    @Override
                    public void success(AllBillEntity allBillEntity) {
                        if(getIView() != null){
                            getIView().cloudBeanGetBill(allBillEntity);
                        }
                    }

                    @Override
                    public void failure(Throwable e) {
                        if(getIView() != null){
                            getIView().failure(e);
                        }
                    }
                });

    }
}
