package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView

/**
 * 发现页面
 */
interface IShortVideoDiscoverView : IView {

}
