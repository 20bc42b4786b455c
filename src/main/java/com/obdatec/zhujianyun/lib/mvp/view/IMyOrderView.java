/*
 * Callbacks for the order screen. They deliver order data, payment details, Alipay goods status,
 * and completion of cancel and update.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusGoodsEntity;
import com.obdatec.zhujianyun.lib.bean.MyOrderEntity;
import com.obdatec.zhujianyun.lib.bean.PaymentOfAnOrderEntity;

public interface IMyOrderView extends IView {

    void getMyOrderInfo(MyOrderEntity myOrderEntity);

    /**
     * The single-order and list-order callbacks take the same MyOrderEntity type, so which one is
     * called tells the view how to use it.
     */
    void getMyOrderInfoList(MyOrderEntity myOrderEntity);

    void cancelOrder();

    void payOrder (PaymentOfAnOrderEntity paymentOfAnOrderEntity);

    void updateOrder ();

    void getAliPayStatusInfoGoods(AliPayStatusGoodsEntity aliPayStatusGoodsEntity);

}
