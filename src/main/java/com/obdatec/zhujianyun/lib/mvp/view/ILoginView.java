/*
 * Callbacks for login: the code request result, the login entity, a login failure with no detail,
 * and the result of the app-open log.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.LoginEntity;

public interface ILoginView extends IView{

    //获取登录验证码
    void getloginGetcodeInfo (String str);

    //获取登录数据
    void getLoginInfo (LoginEntity loginEntity);

    //获取登录信息失败
    void getLoginInfoError();

    //打开APP插入日志
    void openAppLog (String appLog);
}
