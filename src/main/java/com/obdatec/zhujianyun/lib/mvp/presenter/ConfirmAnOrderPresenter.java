/*
 * Backs an order confirmation screen for the attached IConfirmAnOrderView. It loads the user's
 * default address, one address by id or all addresses, places an order, starts payment for an
 * order and queries that order's payment status. Each call builds its request from BaseModel with
 * the view's context, runs it on the io scheduler and hands the result to the view on the main
 * thread. The three address queries report any failure as a null result on their normal callback.
 * payOrder and getAliPayStatusInfoGoods send failures to the view's failure callback instead.
 * initModel must run before any request, since it creates the shared baseModel.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusGoodsEntity;
import com.obdatec.zhujianyun.lib.bean.OrderAddParam;
import com.obdatec.zhujianyun.lib.bean.PaymentOfAnOrderEntity;
import com.obdatec.zhujianyun.lib.bean.QueryTAddressEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IConfirmAnOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ConfirmAnOrderPresenter extends BasePresenter<IConfirmAnOrderView> {
    /**
     * Package-private rather than private, so classes in the same package can read or replace it;
     * null until initModel runs.
     */
    BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }


    /**
     * 查询用户关联的默认地址
     */
    public void getDefaultTAddressByUserId(String userId) {

        // Without a view there is no context to build the request, so the lookup is skipped.
        if (getIView() == null) return;

        baseModel.model(getIView().context())
                .getDefaultTAddressByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<QueryTAddressEntity>(getIView().context()) {

                    // Any failure, whatever its cause, reaches the view as a null default address
                    // through the same callback as success.
                    @Override
                    public void failure(Throwable t) {

                        getIView().getDefaultTAddressByUserId(null);

                    }

                    @Override
                    public void success(QueryTAddressEntity queryTAddressEntity) {
                        if (getIView() != null) {
                            getIView().getDefaultTAddressByUserId(queryTAddressEntity);
                        }
                    }
                });
    }

    /**
     * 根据主键查询地址
     */
    public void queryTAddressById(String addressId) {

        // The address id is the only input and goes to the model unchanged.
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .queryTAddressById(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<QueryTAddressEntity>(getIView().context()) {
                    // A failed lookup is reported as a null address on the normal callback, as for
                    // the default address.
                    @Override
                    public void failure(Throwable t) {

                        getIView().queryTAddressById(null);

                    }


                    @Override
                    public void success(QueryTAddressEntity queryTAddressEntity) {
                        if (getIView() != null) {
                            getIView().queryTAddressById(queryTAddressEntity);
                        }
                    }
                });

    }

    /**
     * 查询全部地址
     */
    public void queryTAddress() {

        if (getIView() == null) return;
        // The query takes no arguments and returns every address as a list.
        baseModel.model(getIView().context())
                .queryTAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<List<QueryTAddressEntity>>(getIView().context()) {
                    // A failed query reaches the view as a null list through queryAllAddress.
                    @Override
                    public void failure(Throwable t) {

                        getIView().queryAllAddress(null);

                    }


                    @Override
                    public void success(List<QueryTAddressEntity> queryTAddressEntity) {
                        getIView().queryAllAddress(queryTAddressEntity);
                    }
                });

    }

    /**
     * 购买产品
     */
    public void buyGoods(OrderAddParam orderAddParam) {
        // The OrderAddParam goes to the model's buyProduct call unchanged, and the string returned
        // on success is passed to the view's buyGoods callback.
        baseModel.model(getIView().context())
                .buyProduct(orderAddParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<String>(getIView().context()) {
                    @Override
                    public void success(String ss) {
                        getIView().buyGoods(ss);
                    }

                    // A failed order gives the view no callback.
                    @Override
                    public void failure(Throwable t) {

                    }
                });
    }
    /**
     * 加载支付
     */
    public void payOrder(String userId, String orderId) {
        if (getIView() == null) return;
        // Both ids go to the payment request unchanged; the resulting PaymentOfAnOrderEntity is
        // delivered through payOrder.
        baseModel.model(getIView().context())
                .payOrder(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<PaymentOfAnOrderEntity>(getIView().context()) {
                    // Payment failures go to the view's general failure callback, not to payOrder.
                    @Override
                    public void failure(Throwable t) {
                        if (getIView() != null) {
                            getIView().failure(t);
                        }
                    }

                    @Override
                    public void success(PaymentOfAnOrderEntity result) {
                        if (getIView() != null) {
                            getIView().payOrder(result);
                        }
                    }


                });
    }

    /**
     *查询支付返回结果       订单id
     */
    public void getAliPayStatusInfoGoods(String orderId) {
        // Looks up the payment status for the given order id.
        if (getIView() == null) return;
        baseModel.model(getIView().context())
                .getAliPayStatusInfoGoods(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AliPayStatusGoodsEntity>(getIView().context()) {
                    // A failed status query reaches the view through its general failure callback.
                    @Override
                    public void failure(Throwable t) {
                        if (getIView() != null) {
                            getIView().failure(t);
                        }

                    }

                    @Override
                    public void success(AliPayStatusGoodsEntity result) {
                        // A successful status result is passed to the view only while it is still
                        // attached.
                        if (getIView() != null) {
                            getIView().getAliPayStatusInfoGoods(result);
                        }
                    }


                });
    }
}
