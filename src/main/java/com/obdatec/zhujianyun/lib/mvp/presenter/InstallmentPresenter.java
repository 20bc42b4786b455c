/*
 * Fetches installment-order data from the backend and passes each result to the attached
 * IInstallmentView. initModel creates the BaseModel that both request methods use, so it must run
 * before either request. Each request stops if no view is attached, runs its network call on an IO
 * thread and delivers the outcome on the Android main thread. The outcome then goes to the
 * matching view method, or to the view's failure handler on error.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.MyTheWindowOrderEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IInstallmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InstallmentPresenter extends BasePresenter<IInstallmentView> {
    /**
     * Set only in initModel and used by every request, so calling a request before initModel
     * throws a NullPointerException.
     */
    private BaseModel baseModel;
    @Override
    public void initModel() {
        baseModel=new BaseModel();
    }
    /**
     * Requests a single Integer result for the given order number. The view supplies the context,
     * so with no view attached no request is made.
     */
    public void selectInstallmentOrderInfo(String orderNo){
        if (getIView()==null)return;
        baseModel.model(getIView().context())
                .selectInstallmentOrderInfo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        // The view is looked up again because it may have detached while the
                        // request was running.
                        if (getIView()!=null){
                            getIView().failure(e);
                        }
                    }

                    @Override
                    public void success(Integer integer) {
                        if (getIView()!=null){
                            getIView().selectInstallmentOrderInfo(integer);
                        }
                    }
                });
    }
    /**
     * Paged search in which pageNo, pageSize and searchKey pass straight to the model. The whole
     * page comes back as one MyTheWindowOrderEntity.
     */
    public void selectInstallmentOrder(int pageNo, int pageSize, String searchKey){
        if (getIView()==null)return;
        baseModel.model(getIView().context())
                .selectInstallmentOrder(pageNo,pageSize,searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<MyTheWindowOrderEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (getIView()!=null){
                            getIView().failure(e);
                        }
                    }

                    @Override
                    public void success(MyTheWindowOrderEntity entity) {
                        if (getIView()!=null){
                            getIView().selectInstallmentOrder(entity);
                        }
                    }
                });
    }
}
