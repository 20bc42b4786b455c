package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView

/**
 * 添加商品id
 */
interface IAddCommodityView : IView {
}
