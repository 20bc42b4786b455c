/*
 * Receives payment-status query results for a result screen. Ordinary payments and wallet payments
 * use separate callbacks, and each delivers its status records as a list.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.GetPayStatusEntity;
import com.obdatec.zhujianyun.lib.bean.GetPayWalletStatusEntity;

import java.util.ArrayList;

public interface IShowTheResultView extends IView {

    void getPayStatus(ArrayList<GetPayStatusEntity> data);

    void getWalletPayStatus(ArrayList<GetPayWalletStatusEntity> data);
}
