/*
 * Sends an app-open log entry made of an operation type and a registration id, then passes the
 * server's string reply to IStartView on the Android main thread. The request runs on the RxJava
 * IO scheduler, and initModel must have created baseModel before openAppLog is called.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IStartView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StartPresenter extends BasePresenter<IStartView> {

    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * Does nothing when getIView() is null; the reply string is forwarded only if the view is
     * still present when it arrives.
     */
    public void openAppLog(int opType, String registrationID) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).openAppLog(opType, registrationID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {
                    }

                    @Override
                    public void success(String data) {
                        if(getIView() != null){
                            getIView().openAppLog(data);
                        }

                    }
                });
    }

}
