/*
 * Loads commodity categories for an ICommodityCategoryView. queryCategoryOne fetches the top-level
 * list, and queryCategoryDetail fetches the entries under one id. Both run the request on the io
 * scheduler and deliver the result on the Android main thread. Results reach the view through
 * APIResponse, which calls success only when the data is not null.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.CategoryDetailEntity
import com.obdatec.zhujianyun.lib.bean.CategoryOneEntity
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.ICommodityCategoryView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class CommodityCategoryPresenter : BasePresenter<ICommodityCategoryView>() {

    /**
     * This is created with the presenter, so initModel has nothing to set up.
     */
    var model: BaseModel = BaseModel()

    fun queryCategoryOne() {
        model.model(iView.context()).queryCategoryLevelOne()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<CategoryOneEntity>>(iView.context()) {
                    override fun success(data: ArrayList<CategoryOneEntity>?) {
                        iView.categoryOneResult(data)
                    }

                    // The view gets no callback on error. APIResponse.onError has already
                    // cancelled the loading dialog, and it passes the error to ExceptionUtils
                    // after this returns.
                    override fun failure(exception: Throwable) {
                    }
                })
    }

    fun queryCategoryDetail(id: String) {
        model.model(iView.context()).queryCategoryList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<CategoryDetailEntity>>(iView.context()) {
                    override fun success(data: ArrayList<CategoryDetailEntity>?) {
                        iView.categoryDetailForOne(data)
                    }

                    override fun failure(exception: Throwable) {
                    }
                })
    }

    override fun initModel() {
    }
}
