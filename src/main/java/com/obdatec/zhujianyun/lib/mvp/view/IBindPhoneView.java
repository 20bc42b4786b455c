/*
 * Callbacks for phone binding: the result of sending a verification code, and the result of the
 * bind itself.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;

import java.util.ArrayList;

public interface IBindPhoneView extends IView {
    void getSendCodeCodeInfo(String str);

    /**
     * A raw ArrayList is passed, so element types are not checked at compile time.
     */
    void getBindPhoneInfo(ArrayList arrayList);
}
