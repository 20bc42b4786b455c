/*
 * Presenter for a seller's order list. It fetches orders by state, page by page, and confirms an
 * action on a single order. Both methods return at once when no IMyTheWindowOrderView is attached.
 * Otherwise they call the model built in initModel on an io thread and hand results to the view on
 * the main thread. The callbacks check the view again because it can be detached while a request
 * is in flight.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.MyTheWindowOrderEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IMyTheWindowOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyTheWindowOrderPresenter extends BasePresenter<IMyTheWindowOrderView> {

    /**
     * Created in initModel, and the request methods use it without a null check.
     */
    private BaseModel baseModel;


    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 卖家我的订单列表
     * @param page
     * @param pageSize
     * @param state 暂时只传 1-待发货 2-待收货
     */
    public void selectSellMyOrder(String state,int page ,int pageSize) {
        if (getIView() == null) {
            return;
        }
        // state goes to the model first, ahead of page and pageSize, matching this method's own
        // parameter order.
        baseModel.model(getIView().context()).selectSellMyOrder(state,page, pageSize).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new APIResponse<MyTheWindowOrderEntity>(getIView().context()) {

            @Override
            public void success(MyTheWindowOrderEntity t) {
                if (getIView() != null) {
                    getIView().selectSellMyOrder(t);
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
     * 确定操作 :确认发货，提醒支付，确认收货
     */

    public void updateSendOrder(String orderId) {
        if (getIView() == null) {
            return;
        }
        // The ArrayList in the response is never read, so on success the view gets only the
        // updateSendOrder signal with no data.
        baseModel.model(getIView().context()).updateSendOrder(orderId).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new APIResponse<ArrayList>(getIView().context()) {

            @Override
            public void success(ArrayList t) {
                if (getIView() != null) {
                    getIView().updateSendOrder();
                }
            }

            @Override
            public void failure(Throwable t) {
                if (getIView() != null) {
                    // An ApiResultException with error code 0 counts as a completed operation, so
                    // the view refreshes. Any other error is passed on to failure(t).
                    if (t instanceof ApiResultException && ((ApiResultException) t).getErrCode()==0) {
                        getIView().updateSendOrder();
                    } else {
                        getIView().failure(t);
                    }
                }
            }
        });
    }

}
