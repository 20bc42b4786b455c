/*
 * Binds each PagePlantFlagDetailEntity to one grid cell: the entity's name fills tv_category_name
 * and its url is loaded into iv_category_img through the shared GlideImageUtils instance.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter.provider

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.PagePlantFlagDetailEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils

class CategoryAdapter(layoutResId: Int, data: MutableList<PagePlantFlagDetailEntity>?) : BaseQuickAdapter<PagePlantFlagDetailEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PagePlantFlagDetailEntity) {
        holder.setText(R.id.tv_category_name, item.name)
        // No placeholder image is passed here, unlike the goods picture in ConfirmParametersView.
        GlideImageUtils.getsInstance().loadImage(item.url, holder.getView<ImageView>(R.id.iv_category_img))
    }
}
