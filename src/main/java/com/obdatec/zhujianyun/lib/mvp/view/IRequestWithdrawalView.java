/*
 * Callbacks for withdrawal: the bean and wallet results as strings, the bean balance, and the
 * password check.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;

public interface IRequestWithdrawalView extends IView {

    void cloudBeanWithdrawal(String string);
    void userWalletWithdrawal (String string);

    void getCloudbeans(Long cloudbeans);

    void checkOldPayPwd();

}
