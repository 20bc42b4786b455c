/*
 * Presenter for HomeShortView that only creates a private BaseModel in initModel and sends no
 * requests.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.HomeShortView

class HomeShortPresent : BasePresenter<HomeShortView>() {

    private var baseModel: BaseModel? = null

    override fun initModel() {
        baseModel = BaseModel()
    }
}
