/*
 * Presenter tied to IMyShowWindowView; its initModel override is empty, so it builds no model.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter.community

import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.mvp.view.community.IMyShowWindowView

class MyShowWindowPresent: BasePresenter<IMyShowWindowView>() {

	override fun initModel() {

	}
}
