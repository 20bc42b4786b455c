/*
 * Callbacks for payment. They deliver WeChat order data, Alipay order data and Alipay status, the
 * wallet list, and completion of a bean recharge and of an old-password check. Errors go to faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.AliPayEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusEntity;
import com.obdatec.zhujianyun.lib.bean.UserWalletMyWWalletEntity;
import com.obdatec.zhujianyun.lib.bean.WxPayEntity;

import java.util.List;

public interface IPayView extends IView {

    void faild (Throwable throwable);

    void getWxAppInsertPayOrderInfo (WxPayEntity wxPayEntity);

    void getAliPayInfo (AliPayEntity aliPayEntity);

    void getAliPayStatusInfo (AliPayStatusEntity aliPayStatusEntity);

    void myWallet (List<UserWalletMyWWalletEntity> myWWalletEntityList);

    /**
     * rechargeCloudBeans and checkOldPayPwd carry no arguments; they only signal success.
     */
    void rechargeCloudBeans ();

    void checkOldPayPwd();

}
