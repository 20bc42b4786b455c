/*
 * Shows one PagePlantByFlagEntity row as a nested three-column promotions grid: convert casts the
 * row's data to a list of PagePlantFlagDetailEntity, wraps it in a new PromotionsAdapter and
 * attaches it to rv_common.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.PagePlantByFlagEntity
import com.obdatec.zhujianyun.lib.bean.PagePlantFlagDetailEntity

class PromotionsProvider(override val itemViewType: Int, override val layoutId: Int): BaseItemProvider<PagePlantByFlagEntity>() {
    var mAdapter: PromotionsAdapter? = null

    override fun convert(helper: BaseViewHolder, item: PagePlantByFlagEntity) {
        // Null or non-ArrayList data throws at this cast, before the !! is reached.
        val list: ArrayList<PagePlantFlagDetailEntity>? = item.data as ArrayList<PagePlantFlagDetailEntity>
        // Cells use the item_mall_category layout, which PromotionsAdapter.convert expects to hold
        // an iv_promotions view.
        mAdapter = PromotionsAdapter(R.layout.item_mall_category, list!!)
        val rvPromotions: RecyclerView = helper.getView(R.id.rv_common)
        // Three promotion cells per row.
        rvPromotions.layoutManager = GridLayoutManager(context, 3)
        rvPromotions.adapter = mAdapter
    }
}
