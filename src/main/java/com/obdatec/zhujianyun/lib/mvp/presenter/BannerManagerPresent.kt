/*
 * Presenter for IBannerManagerView that only creates a BaseModel and sends no requests of its own.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.IBannerManagerView

class BannerManagerPresent : BasePresenter<IBannerManagerView>() {

    /**
     * Reading this before initModel has run throws UninitializedPropertyAccessException.
     */
    lateinit var baseModel: BaseModel

    override fun initModel() {
        baseModel = BaseModel()
    }

}
