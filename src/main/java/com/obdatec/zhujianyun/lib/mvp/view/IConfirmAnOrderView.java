/*
 * Callbacks for the order confirmation screen. They deliver all addresses, a single or default
 * address, the String result of placing the order, the payment entity for that order, and the
 * Alipay status for goods.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusGoodsEntity;
import com.obdatec.zhujianyun.lib.bean.PaymentOfAnOrderEntity;
import com.obdatec.zhujianyun.lib.bean.QueryTAddressEntity;

import java.util.List;

public interface IConfirmAnOrderView extends IView {

    void queryAllAddress (List<QueryTAddressEntity> queryTAddressEntityList);

    void queryTAddressById (QueryTAddressEntity queryTAddressEntity);

    void getDefaultTAddressByUserId (QueryTAddressEntity queryTAddressEntity);

    /**
     * The order result is a plain String, not an entity, so any parsing is left to the view.
     */
    void buyGoods (String string);

    void payOrder (PaymentOfAnOrderEntity paymentOfAnOrderEntity);

    void getAliPayStatusInfoGoods(AliPayStatusGoodsEntity aliPayStatusGoodsEntity);
}
