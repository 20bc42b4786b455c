/*
 * Binds each PagePlantFlagDetailEntity of a promotions grid to one cell by loading its url into
 * iv_promotions through the shared GlideImageUtils instance; no text is set.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter.provider

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.PagePlantFlagDetailEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils

class PromotionsAdapter(layoutResId: Int, data: MutableList<PagePlantFlagDetailEntity>?) : BaseQuickAdapter<PagePlantFlagDetailEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PagePlantFlagDetailEntity) {
        GlideImageUtils.getsInstance().loadImage(item.url, holder.getView<ImageView>(R.id.iv_promotions))
    }
}
