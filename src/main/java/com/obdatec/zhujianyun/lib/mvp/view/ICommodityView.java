/*
 * Delivers the product information entity for one commodity to the screen.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.ProductInfoEntity;

public interface ICommodityView extends IView {

    void getProductInfo(ProductInfoEntity productInfoEntity);

}
