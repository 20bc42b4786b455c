/*
 * Callbacks for registration: the code request result, the register result string, the login
 * entity, and errors through faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.LoginEntity;

public interface IRegisterView extends IView{
    void getRegisterCodeInfo(String s);

    //注册
    void getRegisterInfo(String registerInfo);

    void faild(Throwable throwable);

    /**
     * The login entity is delivered here as well, so the register screen can receive login data.
     */
    void getLoginInfo (LoginEntity loginEntity);
}
