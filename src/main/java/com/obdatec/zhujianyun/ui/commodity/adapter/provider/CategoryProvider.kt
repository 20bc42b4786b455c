/*
 * Shows one PagePlantByFlagEntity row as a nested four-column grid: convert casts the row's data
 * to a list of PagePlantFlagDetailEntity, wraps it in a new CategoryAdapter and attaches that
 * adapter with a GridLayoutManager to rv_category.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.PagePlantByFlagEntity
import com.obdatec.zhujianyun.lib.bean.PagePlantFlagDetailEntity

class CategoryProvider(override val itemViewType: Int, override val layoutId: Int): BaseItemProvider<PagePlantByFlagEntity>() {
    var mAdapter: CategoryAdapter? = null

    override fun convert(helper: BaseViewHolder, item: PagePlantByFlagEntity) {
        // The cast needs item.data to be a non-null ArrayList; null or any other list type throws
        // here.
        val list: ArrayList<PagePlantFlagDetailEntity>? = item.data as ArrayList<PagePlantFlagDetailEntity>
        mAdapter = CategoryAdapter(R.layout.item_mall_category, list!!)
        val rvCategory: RecyclerView = helper.getView(R.id.rv_category)
        rvCategory.layoutManager = GridLayoutManager(context, 4)
        rvCategory.adapter = mAdapter
    }
}
