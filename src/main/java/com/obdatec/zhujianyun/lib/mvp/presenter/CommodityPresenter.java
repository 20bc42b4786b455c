/*
 * Loads a product's details for the attached ICommodityView. getProductInfo checks for a view,
 * runs the BaseModel request on the io scheduler, and delivers either the ProductInfoEntity or the
 * throwable to the view on the main thread. Each callback checks the view again before using it.
 * initModel creates the baseModel that the request needs.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.ProductInfoEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.ICommodityView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommodityPresenter extends BasePresenter<ICommodityView> {
    /**
     * Null until initModel runs.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 获取详情
     */
    public void getProductInfo(String productId) {

        // No view means no context for the model or the response handler, so nothing is requested.
        if (getIView() == null) return;

        baseModel.model(getIView().context())
                .getProductInfo(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ProductInfoEntity>(getIView().context()) {
                    // Failures go to the view's general failure callback rather than to
                    // getProductInfo with a null value.
                    @Override
                    public void failure(Throwable t) {

                        if (getIView() != null) {
                            getIView().failure(t);
                        }

                    }

                    @Override
                    public void success(ProductInfoEntity productInfoEntity) {

                        // The view may have detached during the request, so it is checked before
                        // the entity is delivered.
                        if (getIView() != null) {
                            getIView().getProductInfo(productInfoEntity);
                        }

                    }
                });

    }


    /**
     * 通过规格性Id获取sku
     */
    public void getSkuByProductId(String roductId, List<String> value) {

        if (getIView() == null) return;


    }

    /**
     * 获取主等属性
     */
    public void getSpuByProductId(String rproductId) {

        if (getIView() == null) return;

    }

}
