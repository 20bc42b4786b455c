/*
 * Callbacks for logging out, the user agreement, the code for setting a password, and the list of
 * account cancellation entries.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.CancellationEntity;

import java.util.List;

public interface ILogOutView extends IView{

    /**
     * gtLogoutInfo and getUserAgreement take no arguments; they only signal completion.
     */
    void gtLogoutInfo();

    void getUserAgreement();

    void  setPwdGetCode(String str);

    void cancellation(List<CancellationEntity> list);

}
