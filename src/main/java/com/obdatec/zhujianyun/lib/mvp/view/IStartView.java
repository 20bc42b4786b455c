/*
 * Single callback giving a start screen one string result.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;

public interface IStartView extends IView {
    void openAppLog(String data);
}
