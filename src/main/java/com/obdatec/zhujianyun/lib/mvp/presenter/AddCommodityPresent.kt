/*
 * Presenter for IAddCommodityView whose initModel sets nothing up and which sends no requests.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.mvp.view.IAddCommodityView

class AddCommodityPresent : BasePresenter<IAddCommodityView>(){
    override fun initModel() {

    }
}
