/*
 * Signals a finished logout from the settings screen; the callback carries no data.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;

public interface  ISettingView extends IView{

    void getLogoutInfo();

}
