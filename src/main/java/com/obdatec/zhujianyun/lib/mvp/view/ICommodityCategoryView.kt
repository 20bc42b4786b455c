/*
 * Callbacks for a two-level category picker: the top-level category list, then the detail entries
 * under a chosen parent. Either list may be null.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView
import com.obdatec.zhujianyun.lib.bean.CategoryDetailEntity
import com.obdatec.zhujianyun.lib.bean.CategoryOneEntity
import java.util.ArrayList

/**
 * 根据父级目录查找子级目录
 */
interface ICommodityCategoryView : IView {

    fun categoryOneResult(data: ArrayList<CategoryOneEntity>?)

    fun categoryDetailForOne(data: ArrayList<CategoryDetailEntity>?)
}
