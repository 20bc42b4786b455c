/*
 * Receives the shopping mall page sections once loading succeeds; the list is never null.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView
import com.obdatec.zhujianyun.lib.bean.PagePlantByFlagEntity
import java.util.ArrayList

interface IShoppingMallView : IView {

    fun loadSuc(data: ArrayList<PagePlantByFlagEntity>)


}
