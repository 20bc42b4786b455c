/*
 * Compound view showing CloudMallCategoryEntity items in a four-column grid whose cells open
 * CommodityCategoryActivity when tapped. init inflates the layout and creates the adapter over
 * mList; initView must then be called to attach the layout manager, adapter and click handler
 * before the list appears.
 */
package com.obdatec.zhujianyun.ui.commodity.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.CloudMallCategoryEntity
import com.obdatec.zhujianyun.ui.commodity.activity.CommodityCategoryActivity

class MallCategoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var mList: MutableList<CloudMallCategoryEntity> = arrayListOf()
    var mAdapter: CategoryAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_recyclerview, this, true)
        mAdapter = CategoryAdapter(R.layout.item_mall_category, mList)
    }

    fun initView() {
        findViewById<RecyclerView>(R.id.rv_common).layoutManager = GridLayoutManager(context, 4)
        findViewById<RecyclerView>(R.id.rv_common).adapter = mAdapter
        // Every cell starts the same activity with no extras; the clicked position is not passed
        // on.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            context.startActivity(Intent(context, CommodityCategoryActivity::class.java))
        }
    }

    fun setData(data: List<CloudMallCategoryEntity>?) {
        // setList replaces the adapter's contents with data rather than appending to them.
        mAdapter?.setList(data)
    }
}
