/*
 * Presenter that submits an offline transfer order and reports the outcome to IOfflineTransferView
 * as an integer code. The request runs on an io thread, and its callbacks run on the main thread.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.OfflineTransferCanShuEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IOfflineTransferView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OfflineTransferPresenter extends BasePresenter<IOfflineTransferView> {
    /**
     * Assigned only in initModel.
     */
    private BaseModel baseModel;


    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 转账
     *
     * @param offlineTransferCanShuEntity
     */
    public void getOfflineInsertOrderInfo(OfflineTransferCanShuEntity offlineTransferCanShuEntity) {
        // With no view attached, the transfer is not submitted at all.
        if (getIView() == null) {
            return;
        }
        baseModel.model(getIView().context()).getOfflineInsertOrderInfo(offlineTransferCanShuEntity).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<Integer>
                (getIView().context()) {


            @Override
            public void success(Integer json) {
                if (getIView() != null) {
                    // The Integer in the response is ignored and 0 is passed, so the view sees 0
                    // for success. An ApiResultException with code 0 in failure produces the same
                    // call, so the view cannot tell the two apart.
                    getIView().getOfflineInsertOrderInfo(0);
                }
            }

            @Override
            public void failure(Throwable t) {
                // An ApiResultException reaches the view as its error code, and any other error
                // (network, parsing) through faild. Code 0 comes only with an empty data array.
                if (t instanceof ApiResultException && getIView() != null) {
                    getIView().getOfflineInsertOrderInfo(((ApiResultException) t).getErrCode());
                } else if (getIView() != null) {
                    getIView().faild(t);
                }
            }


        });
    }
}
