/*
 * Submits one feedback entity for an IFeedBackView and reduces the outcome to a boolean. The
 * request goes through the BaseModel set in initModel, runs on the io scheduler and reports on the
 * main thread. The view never receives the response body or the throwable, only true or false.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.FeedBackCanShuEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IFeedBackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FeedBackPresenter extends BasePresenter<IFeedBackView> {
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();

    }

    public void getFeedBackInfo(FeedBackCanShuEntity feedBackCanShuEntity){
        if (getIView() == null) {
            return;
        }
        baseModel.model(getIView().context()).getFeedBackInfo(feedBackCanShuEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    // Some errors still count as a successful submission. When
                    // ExceptionUtils.isSuccess accepts the throwable the view gets true, and for
                    // every other error it gets false.
                    @Override
                    public void failure(Throwable throwable) {
                        if(ExceptionUtils.isSuccess(throwable)){
                            getIView().getFeedBackInfo(true);
                        }else{
                            getIView().getFeedBackInfo(false);
                        }
                    }

                    @Override
                    public void success(ArrayList arrayList) {
                        if (getIView() != null) {
                            getIView().getFeedBackInfo(true);
                        }
                    }
                });
    }
}
