/*
 * Callbacks for the showcase: the top products entity and the result of a goods status change.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity;

public interface IMyShowCaseView extends IView {
    void showCaseData(LiveTopProductsEntity entity);

    /**
     * The status change reports an int id with a message.
     */
    void upGoodsStatus(int  id, String  msg);
}
