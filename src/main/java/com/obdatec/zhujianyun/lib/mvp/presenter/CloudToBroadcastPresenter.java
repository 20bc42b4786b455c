/*
 * Loads the live broadcast list and one broadcast's details, and sends like and forward requests
 * for a broadcast, reporting to the attached ICloudToBroadcastView. Each method checks for a view,
 * builds its call from BaseModel with the view's context, runs it on the io scheduler and handles
 * the result on the main thread. initModel creates the shared baseModel and must run before any
 * request. Only the list request reports failures, through faild; the like, forward and details
 * requests give the view no callback when they fail.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.CloudToBroadcastDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.CloudToBroadcastListEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.ICloudToBroadcastView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CloudToBroadcastPresenter extends BasePresenter<ICloudToBroadcastView> {
    /**
     * Null until initModel runs, and shared by all four request methods.
     */
    private BaseModel baseModel;
    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }
    /**
     * 直播列表
     */
    public void getCloudToBroadcastListInfo() {
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .getCloudToBroadcastListInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<List<CloudToBroadcastListEntity>>(getIView().context()) {
                    // The list keeps the server's order and goes to the view as received.
                    @Override
                    public void success(List<CloudToBroadcastListEntity> cloudToBroadcastListEntity) {
                        if (getIView() == null) return;
                        getIView().getCloudToBroadcastListInfo(cloudToBroadcastListEntity);
                    }

                    // A failed list load reaches the view through faild, after a check that the
                    // view is still attached.
                    @Override
                    public void failure(Throwable t) {
                        if (getIView() == null) return;
                        getIView().faild(t);
                    }
                });

    }

    /**
     * 点赞

     */
    public void getCloudToBroadcastDianZanNumberInfo(String dateId) {
        // The given id is the only input to the like request.
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .getCloudToBroadcastDianZanNumberInfo(dateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void success(ArrayList o) {
                        if (getIView() == null) return;
                        getIView().getCloudToBroadcastDianZanNumberInfo();
                    }

                    @Override
                    public void failure(Throwable t) {

                    }
                });

    }
    /**
     * 转发
     */
    public void getCloudToBroadcastZhuanFaNumberInfo(String dateId,String userId) {
        // Both ids pass to the forward request unchanged.
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .getCloudToBroadcastZhuanFaNumberInfo(dateId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void success(ArrayList o) {
                        if (getIView() == null) return;
                        getIView().getCloudToBroadcastZhuanFaNumberInfo();
                    }

                    @Override
                    public void failure(Throwable t) {

                    }
                });

    }

    /**
     * 加载直播详情
     */
    public void getCloudToBroadcastDetailsInfo(String id) {

        if (getIView() == null) return;
        // The id selects the broadcast whose details are loaded.
        baseModel.model(getIView().context())
                .getCloudToBroadcastDetailsInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<CloudToBroadcastDetailsEntity>(getIView().context()) {
                    @Override
                    public void success(CloudToBroadcastDetailsEntity cloudToBroadcastDetailsEntity) {
                        if (getIView() == null) return;
                        getIView().getCloudToBroadcastDetailsInfo(cloudToBroadcastDetailsEntity);
                    }

                    // A failed details load gives the view no callback.
                    @Override
                    public void failure(Throwable t) {

                    }
                });

    }

}
