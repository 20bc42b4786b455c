/*
 * Drives address requests for an IAddressView. Each public method asks BaseModel for a RetrofitApi
 * using the view's context, runs the call on the RxJava io scheduler and delivers the result on
 * the Android main thread. Results go to the view method of the same name, and every failure goes
 * to faild. initModel must run before any request, since each one dereferences baseModel. If the
 * view is null when a method is called, the request is dropped silently; if it is null when the
 * response arrives, the result is dropped.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.QueryTAddressEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IAddressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressPresenter extends BasePresenter<IAddressView> {

    /**
     * Created in initModel and null until then, so request methods called earlier fail with a
     * NullPointerException.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();

    }

    /**
     * 切换默认地址
     *
     * @param id 地址id
     */
    public void defaultTAddressById(String id) {
        // Without a view there is no context to build the API or the APIResponse, so the request
        // is not sent.
        if (getIView() == null) return;
        // A new RetrofitApi is created for every request. subscribeOn keeps the network work off
        // the main thread, and observeOn makes the callbacks below run where they may update
        // views.
        baseModel.model(getIView().context()).defaultTAddressById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(getIView().context()) {
                    @Override
                    public void success(Integer data) {
                        // Checked again because the view may have been detached while the request
                        // was in flight; the result is then discarded.
                        if (getIView() == null) return;
                        getIView().defaultTAddressById(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        // Failures are reported through faild, the same callback used by every
                        // request in this presenter.
                        if (getIView() == null) return;
                        getIView().faild(e);
                    }
                });
    }


    /**
     * 删除地址
     *
     * @param id 地址id
     */
    public void delTAddressById(String id) {
        if (getIView() == null) return;
        // Same pipeline as defaultTAddressById; the Integer from the server is passed to the view
        // without interpretation.
        baseModel.model(getIView().context()).delTAddressById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(getIView().context()) {
                    @Override
                    public void success(Integer data) {
                        if (getIView() == null) return;
                        getIView().delTAddressById(data);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().faild(e);
                    }
                });
    }


    /**
     * 获取默认地址
     *
     * @param userId 用户id
     */
    public void getDefaultTAddressByUserId(String userId) {
        if (getIView() == null) return;
        // The default address arrives as a single QueryTAddressEntity, the same type that
        // queryTAddressById returns.
        baseModel.model(getIView().context()).getDefaultTAddressByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<QueryTAddressEntity>(getIView().context()) {
                    @Override
                    public void success(QueryTAddressEntity mQueryTAddressEntity) {
                        if (getIView() == null) return;
                        getIView().getDefaultTAddressByUserId(mQueryTAddressEntity);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().faild(e);
                    }
                });
    }

    /**
     * 获取收货地址详情
     *
     * @param id 收货地址id
     */
    public void queryTAddressById(String id) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).queryTAddressById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<QueryTAddressEntity>(getIView().context()) {
                    @Override
                    public void success(QueryTAddressEntity mQueryTAddressEntity) {
                        if (getIView() == null) return;
                        getIView().queryTAddressById(mQueryTAddressEntity);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().faild(e);
                    }
                });
    }

    /**
     * 获得该用户所有收货地址列表
     */
    public void queryTAddress() {
        if (getIView() == null) return;
        // The list is passed to the view without filtering or copying.
        baseModel.model(getIView().context()).queryTAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<List<QueryTAddressEntity>>(getIView().context()) {
                    @Override
                    public void success(List<QueryTAddressEntity> mQueryTAddressEntityList) {
                        if (getIView() == null) return;
                        getIView().queryTAddress(mQueryTAddressEntityList);
                    }

                    @Override
                    public void failure(Throwable e) {
                        if (getIView() == null) return;
                        getIView().faild(e);
                    }
                });

    }

}
