/*
 * Callbacks for billing: the user's bill summary, the bean bill and the wallet bill, with errors
 * through faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.AllBillEntity;
import com.obdatec.zhujianyun.lib.bean.MyBillEntity;

public interface IMyBillView extends IView {

    void faild (Throwable throwable);

    void getMyBillInfo (MyBillEntity myBillEntity);

    /**
     * Bean bills and wallet bills share AllBillEntity but arrive through separate callbacks.
     */
    void cloudBeanGetBill (AllBillEntity allBillEntity);

    void userWalletGetBill (AllBillEntity allBillEntity);
}
