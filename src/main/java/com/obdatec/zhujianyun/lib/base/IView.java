/*
 * Contract a presenter uses to report a failure to its view and to get a Context from it.
 */
package com.obdatec.zhujianyun.lib.base;

import android.content.Context;

public interface IView {

    void failure(Throwable e);

    Context context();

}
