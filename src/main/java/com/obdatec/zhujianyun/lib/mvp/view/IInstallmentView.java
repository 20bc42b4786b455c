package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;

/**
 * Both callbacks receive a bare Integer; no failure callback is declared here.
 */
public interface IInstallmentView extends IView {


    //添加分期订单
    void selectInstallmentOrder(Integer integer);

    //获取分期订单信息
    void selectInstallmentOrderInfo(Integer integer);
}
