/*
 * Callbacks for password retrieval and its verification code as strings, with errors through
 * faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;

public interface IRetrievePasswordView extends IView {
    void getRetrievePasswordInfo(String s);

    void getRetrievePasswordCodeInfo(String s);

    void faild (Throwable throwable);
}
