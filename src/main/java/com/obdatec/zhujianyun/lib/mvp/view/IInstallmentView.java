package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.MyTheWindowOrderEntity;

/**
 * The order list gets a page of orders, the order info a bare Integer; no failure callback is declared here.
 */
public interface IInstallmentView extends IView {


    //添加分期订单
    void selectInstallmentOrder(MyTheWindowOrderEntity entity);

    //获取分期订单信息
    void selectInstallmentOrderInfo(Integer integer);
}
