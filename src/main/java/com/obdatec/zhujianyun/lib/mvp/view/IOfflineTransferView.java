/*
 * Reports the int result code of an offline transfer order, with errors through faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;

public interface IOfflineTransferView extends IView {

    void getOfflineInsertOrderInfo(int code);

    void faild (Throwable throwable);
}
