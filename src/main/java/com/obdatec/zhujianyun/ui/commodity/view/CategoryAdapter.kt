/*
 * Binds each CloudMallCategoryEntity to one grid cell: its name fills tv_category_name and its img
 * is loaded into iv_category_img through the shared GlideImageUtils instance. MallCategoryView
 * uses it as the adapter of its category grid.
 */
package com.obdatec.zhujianyun.ui.commodity.view

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.CloudMallCategoryEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils

class CategoryAdapter(layoutResId: Int, data: MutableList<CloudMallCategoryEntity>?) : BaseQuickAdapter<CloudMallCategoryEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: CloudMallCategoryEntity) {
        holder.setText(R.id.tv_category_name, item.name)
        GlideImageUtils.getsInstance().loadImage(item.img, holder.getView<ImageView>(R.id.iv_category_img))
    }
}
