/*
 * Presenter for a product showcase screen. It loads the user's showcase list, loads mall products
 * to choose from, and changes a product's listing status. Each request goes through the model
 * created in initModel and runs its network call on an RxJava io thread. It then reports to the
 * attached IMyShowCaseView on the Android main thread through APIResponse's success and failure
 * callbacks. Both list loads report to the same showCaseData method, so the view cannot tell which
 * request produced a result. Each callback checks that a view is still attached before using it.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.LiveGoodsUpper;
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IMyShowCaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyShowCasePresent extends BasePresenter<IMyShowCaseView> {

    public MyShowCasePresent() {
    }

    /**
     * Assigned only in initModel, so the request methods below need initModel to have run first or
     * they dereference null.
     */
    BaseModel model;

    @Override
    public void initModel() {
        model = new BaseModel();
    }

    /**
     * 橱窗
     *
     * @param keyword
     * @param page
     * @param pageSize
     * @param userId
     * @param sortType
     * @param sortOrder
     * @param showOnHomePage
     * @param showOnLive
     * @param showOnCart
     * @param producingArea  生产地
     */
    public void getShowCaseData(String keyword, int page, int pageSize, int userId, int sortType, int
            sortOrder, String showOnHomePage, String showOnLive, String showOnCart, String producingArea) {
        // keyword is this method's first parameter but is passed fourth to selectTopProducts,
        // after page, pageSize and userId, so keep the two orders matched if either signature
        // changes.
        model.model(getIView().context()).selectTopProducts(page, pageSize, userId, keyword, sortType, sortOrder,
                showOnHomePage, showOnLive, showOnCart, producingArea).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<LiveTopProductsEntity>(getIView().context()) {

            @Override
            public void success(LiveTopProductsEntity liveTopProductsEntity) {
                if (getIView() != null) {
                    getIView().showCaseData(liveTopProductsEntity);
                }
            }

            @Override
            public void failure(Throwable t) {
                // A failure reaches the view as a null entity rather than through an error method,
                // so showCaseData must treat null as a failed load.
                if (getIView() != null) {
                    getIView().showCaseData(null);
                }
            }
        });
    }

    /**
     * 商品上下架
     *
     * @param goodsUpper
     */
    public void upGoodsStatus(LiveGoodsUpper goodsUpper) {
        // Only the publish status and the first id of goodsUpper reach the view, so getIds must be
        // non-empty. With several ids, the view hears only of the first one.
        model.model(getIView().context()).goodsUpper(goodsUpper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {

                    @Override
                    public void success(ArrayList arrayList) {
                        if (getIView() != null) {
                            //上下架显示
                            getIView().upGoodsStatus(goodsUpper.getPublishStatus(), goodsUpper.getIds().get(0));
                        }
                    }

                    @Override
                    public void failure(Throwable t) {
                        if (getIView() != null) {
                            // When ExceptionUtils.isSuccess accepts the error, the view is updated
                            // as on success, and failure(t) is still called after it, so the view
                            // receives both calls.
                            if (ExceptionUtils.isSuccess(t)) {
                                //上下架显示
                                getIView().upGoodsStatus(goodsUpper.getPublishStatus(), goodsUpper.getIds().get(0));
                            }
                            getIView().failure(t);
                        }
                    }
                });
    }

    /**
     * 从商城选品
     *
     * @param userId
     * @param page
     * @param pageSize
     * @param sortType
     * @param keyword
     * @param producingArea
     * @param productType
     * @param categorySid
     */
    public void getMallData(int userId, int page, int pageSize, int sortType, String keyword, String producingArea,
                            String productType, String categorySid) {
        model.model(getIView().context()).queryMallProducts(userId, page, pageSize, sortType, keyword, producingArea,
                productType, categorySid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<LiveTopProductsEntity>(getIView().context()) {

            @Override
            public void success(LiveTopProductsEntity liveTopProductsEntity) {
                if (getIView() != null) {
                    getIView().showCaseData(liveTopProductsEntity);
                }
            }

            @Override
            public void failure(Throwable t) {
                if (getIView() != null) {
                    // As in getShowCaseData, a failed mall query shows up as showCaseData(null).
                    getIView().showCaseData(null);
                }
            }
        });
    }
}
