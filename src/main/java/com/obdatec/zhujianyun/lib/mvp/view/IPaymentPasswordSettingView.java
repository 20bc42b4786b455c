/*
 * Callbacks for managing the payment password and the no-password limit for small payments.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;

public interface IPaymentPasswordSettingView extends IView {

    //修改密码获取验证码
    void setPwdGetCode(String str);

    //判断老密码是否正确
    void checkOldPayPwd();

    //新旧密码保存之前对验证码判断
    void checkCaptcha();

    //设置支付密码
    void setPayPwd();

    //开启小额免密
    void setPayPetty();

    /**
     * Opening and closing the no-password limit carry no arguments; they only signal completion.
     */
    void openPayPetty();

    void closePayPetty();


}
