/*
 * Reports feedback submission as a boolean, with errors through faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;

public interface IFeedBackView extends IView {


    void faild(Throwable throwable);

    void getFeedBackInfo(boolean isSucess);
}
