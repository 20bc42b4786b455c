/*
 * Callbacks for showcase orders: the sell orders, and completion of the ship update.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.MyTheWindowOrderEntity;

public interface IMyTheWindowOrderView extends IView {


    void updateSendOrder();

    void selectSellMyOrder(MyTheWindowOrderEntity myTheWindowOrderEntity);

}
