/*
 * Binds each promotion by loading its img into iv_promotions, in the row layout passed to the
 * constructor, through the shared GlideImageUtils instance; only the image is bound.
 */
package com.obdatec.zhujianyun.ui.commodity.view

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.CloudMallPromotionsEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils

class PromotionsAdapter(layoutResId: Int, data: MutableList<CloudMallPromotionsEntity>) :
    BaseQuickAdapter<CloudMallPromotionsEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: CloudMallPromotionsEntity) {
        item?.let {
            GlideImageUtils.getsInstance().loadImage(item.img, holder.getView<ImageView>(R.id.iv_promotions))
        }
    }
}
