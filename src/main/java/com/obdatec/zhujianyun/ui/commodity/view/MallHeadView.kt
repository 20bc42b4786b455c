/*
 * Header view that stacks mall sections into ll_mall_layout: categoryView and promotionsView each
 * build a fresh section view, run its initView, fill it with the given list and append it.
 * Sections appear in call order, and repeated calls add further copies rather than replacing
 * earlier ones.
 */
package com.obdatec.zhujianyun.ui.commodity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.CloudMallCategoryEntity
import com.obdatec.zhujianyun.lib.bean.CloudMallPromotionsEntity
import com.obdatec.zhujianyun.lib.bean.PagePlantFlagDetailEntity

class MallHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_mall_head, this, true)
    }

    var mData: ArrayList<PagePlantFlagDetailEntity> = arrayListOf()

    fun initView() {

    }

    fun categoryView(list: List<CloudMallCategoryEntity>) {
        val view = MallCategoryView(context)
        // initView runs before setData so the grid's adapter is already attached when the data
        // arrives.
        view.initView()
        view.setData(list)
        findViewById<LinearLayout>(R.id.ll_mall_layout).addView(view)
    }

    fun promotionsView(list: MutableList<CloudMallPromotionsEntity>) {
        val view = MallPromotionsView(context)
        view.initView()
        view.setData(list)
        findViewById<LinearLayout>(R.id.ll_mall_layout).addView(view)
    }
}
