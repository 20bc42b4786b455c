/*
 * Turns the mall page sections into a multi-type list. getItemType maps each section's type
 * constant to a view-type number, and the provider registered under that number inflates and binds
 * the row. Header sections return 0. Category and promotion sections go to providers built with
 * their own type numbers and a shared recycler layout. Recommended products and any unrecognised
 * type go to a provider that binds nothing.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.PagePlantByFlagEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.ui.commodity.adapter.provider.BannerProvider
import com.obdatec.zhujianyun.ui.commodity.adapter.provider.CategoryProvider
import com.obdatec.zhujianyun.ui.commodity.adapter.provider.PromotionsProvider

class ShoppingMallAdapter(data: MutableList<PagePlantByFlagEntity>) :
    BaseProviderMultiAdapter<PagePlantByFlagEntity>(data) {
    init {
        // The provider type numbers 0 to 3 must match the values getItemType returns.
        addItemProvider(BannerProvider())
        // The type number passed here must equal what getItemType returns for category sections.
        addItemProvider(CategoryProvider(1, R.layout.layout_common_recyclerview))
        addItemProvider(PromotionsProvider(2, R.layout.layout_common_recyclerview))
        // Recommended products (and unknown types) have no view here: they bind nothing, as the banner does.
        addItemProvider(object : BaseItemProvider<PagePlantByFlagEntity>() {
            // Must differ from the other providers' numbers; 3 is what getItemType returns for
            // recommended and unknown sections.
            override val itemViewType = 3
            override val layoutId = R.layout.layout_common_recyclerview
            override fun convert(helper: BaseViewHolder, item: PagePlantByFlagEntity) {}
        })
    }

    /**
     * Example: a section whose type equals Constant.PAGE_Promotion returns 2 and is drawn by
     * PromotionsProvider.
     */
    override fun getItemType(data: List<PagePlantByFlagEntity>, position: Int): Int {
        val type = data[position].type
        if (type == Constant.PAGE_Header) {
            return 0
        } else if (type == Constant.PAGE_Category) {
            return 1
        } else if (type == Constant.PAGE_Promotion) {
            return 2
        } else if (type == Constant.PAGE_RecommendProduct) {
            return 3
        }
        // Fallback for every other type, so each section maps to one of the numbers registered in
        // init.
        return 3
    }


}
