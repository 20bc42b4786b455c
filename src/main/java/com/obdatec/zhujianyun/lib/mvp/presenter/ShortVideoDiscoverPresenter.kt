/*
 * Holds a BaseModel created in initModel and issues no requests; the field stays null until
 * initModel runs.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.IShortVideoDiscoverView

class ShortVideoDiscoverPresenter : BasePresenter<IShortVideoDiscoverView>() {
    var baseMode: BaseModel? = null

    override fun initModel() {
        baseMode = BaseModel()
    }

}
