package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusGoodsEntity;
import com.obdatec.zhujianyun.lib.bean.MyOrderEntity;
import com.obdatec.zhujianyun.lib.bean.PaymentOfAnOrderEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IMyOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/*
 * 我的订单P
 * */
public class MyOrderPresenter extends BasePresenter<IMyOrderView> {

    /**
     * Created in initModel; every request below dereferences it, so initModel must come first.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    //  获取订单列表
    public void getMyOrderInfoList(String status, int pageNum, int pageSize){
        if (getIView() == null){
            return;
        }
        // Status, page number and page size pass to the model unchanged; this presenter does no
        // paging bookkeeping, so the caller tracks which page to ask for next.
        baseModel.model(getIView().context()).getMyOrderInfoList( status,  pageNum,  pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<MyOrderEntity>(getIView().context()) {
            @Override
            public void failure(Throwable e) {
                if (getIView() != null){
                    getIView().failure(e);
                }
            }

            @Override
            public void success(MyOrderEntity myOrderEntity) {
                if (getIView() != null){
                    getIView().getMyOrderInfoList(myOrderEntity);
                }
            }
        });
    }
    //          支付订单
    public void payOrder(String orderId,String payType){
        if (getIView() == null){
            return;
        }
        // Only sends the payment request; the returned PaymentOfAnOrderEntity goes to the view,
        // which does whatever follows for the payment itself.
        baseModel.model(getIView().context()).payOrder(orderId,payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<PaymentOfAnOrderEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (getIView() != null){
                            getIView().failure(e);
                        }
                    }

                    @Override
                    public void success(PaymentOfAnOrderEntity paymentOfAnOrderEntity) {
                        if (getIView() != null){
                            getIView().payOrder(paymentOfAnOrderEntity);
                        }
                    }
                });
    }
    //      取消订单
    public void cancelOrder(String orderId){
        if (getIView() == null){
            return;
        }
        baseModel.model(getIView().context()).cancelOrder(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<ArrayList>(getIView().context()) {
            @Override
            public void failure(Throwable e) {
                if (getIView() != null){
                    // 错误码为0时也按取消成功处理
                    if (e instanceof ApiResultException){
                        // The code is only read when the error is an ApiResultException; any other
                        // throwable skips straight to failure(e).
                        int code = ((ApiResultException)e).getErrCode();
                        if(code == 0){
                            getIView().cancelOrder();
                        }
                    }
                    // This runs whether or not the code was 0. For example, errCode 0 calls
                    // cancelOrder() and then failure(e), while errCode 5 calls only failure(e). A
                    // view's failure handler must tolerate following a successful cancel.
                    getIView().failure(e);
                }
            }

            @Override
            public void success(ArrayList arrayList) {
                if (getIView() != null){
                    getIView().cancelOrder();
                }
            }
        });
    }
    //       更新订单
    public void updateOrder(String orderId){
        if (getIView() == null){
            return;
        }
        baseModel.model(getIView().context()).updateOrder(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<ArrayList>(getIView().context()) {
            @Override
            public void failure(Throwable e) {
                if (getIView() != null){
                    // 错误码为0时也按更新成功处理
                    if (e instanceof ApiResultException){
                        // Same rule as cancelOrder: an ApiResultException with code 0 triggers
                        // updateOrder(), and any other code or exception type does not.
                        int code = ((ApiResultException)e).getErrCode();
                        if(code == 0){
                            getIView().updateOrder();
                        }
                    }
                    // As with cancel, failure(e) still follows after updateOrder() when the code
                    // was 0, so the view may receive both callbacks for one request.
                    getIView().failure(e);
                }
            }
            @Override
            public void success(ArrayList arrayList) {
                if (getIView() != null){
                    getIView().updateOrder();
                }
            }
        });
    }
    //         根据id获取订单详情
    public void getMyOrderInfo(String orderId){
        if(getIView() == null){
            return;
        }
        // The single-order lookup reuses MyOrderEntity, the same type as the list request, and the
        // view receives it through a separate method.
        baseModel.model(getIView().context()).getMyOrderInfo(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<MyOrderEntity>(getIView().context()) {
            @Override
            public void failure(Throwable e) {
                if (getIView() != null){
                    getIView().failure(e);
                }
            }

            @Override
            public void success(MyOrderEntity myOrderEntity) {
                if (getIView() != null){
                    getIView().getMyOrderInfo(myOrderEntity);
                }
            }
        });
    }
    //        查询支付宝支付状态
    public void getAliPayStatusInfoGoods(String outTradeNo){
        if(getIView() == null){
            return;
        }
        // outTradeNo identifies the payment to check; the status entity is passed to the view as
        // returned, and errors go to failure.
        baseModel.model(getIView().context()).getAliPayStatusInfoGoods(outTradeNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<AliPayStatusGoodsEntity>(getIView().context()) {
            @Override
            public void failure(Throwable e) {
                if (getIView() != null){
                    getIView().failure(e);
                }
            }

            @Override
            public void success(AliPayStatusGoodsEntity aliPayStatusGoodsEntity) {
                if (getIView() != null){
                    getIView().getAliPayStatusInfoGoods(aliPayStatusGoodsEntity);
                }
            }
        });
    }
}
