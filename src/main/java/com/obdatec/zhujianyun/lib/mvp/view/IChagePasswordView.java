/*
 * Callbacks for setting or changing the login password and for the verification code those flows
 * use.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;

public interface IChagePasswordView extends IView {

    //设置密码
    void getSetPwdInfo(Integer integer);

    //修改密码
    void getChangeUserPasswordInfo(Integer integer);

    //获取验证码
    void getSendCodeCodeInfo(String sendCodeStatus);
}
