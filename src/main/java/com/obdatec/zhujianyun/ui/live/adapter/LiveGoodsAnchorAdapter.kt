/*
 * Binds each live product entry to one list row: its name, its price after a yuan sign, its
 * remaining stock, a thumbnail and a shelf-status label. BaseQuickAdapter calls convert once for
 * each row it shows, passing that row's item. Both the image and the label are set on every
 * branch, so a reused holder never keeps another item's content.
 */
package com.obdatec.zhujianyun.ui.live.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils

class LiveGoodsAnchorAdapter(layoutResId: Int, data: MutableList<LiveTopProductsEntity.LiveTopProductsListEntity>) : BaseQuickAdapter<LiveTopProductsEntity.LiveTopProductsListEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: LiveTopProductsEntity.LiveTopProductsListEntity) {
        holder.setText(R.id.tv_goods_name, item.name)
                .setText(R.id.tv_goods_price, "￥ ${item.priceLadder}")
                .setText(R.id.tv_goods_num, "剩余：${item.stock}")
        val imgs = Regex(",").split(item.albumPics).toTypedArray()
        // An empty pic sets the default mipmap directly; otherwise the URL goes to GlideImageUtils
        // along with that same default resource.
        if (item.pic.isNotEmpty()){
            GlideImageUtils.getsInstance().loadImage(item.pic,holder.getView<ImageView>(R.id.iv_goods_icon),R.mipmap.ic_default)
        }else{
            holder.setImageResource(R.id.iv_goods_icon,R.mipmap.ic_default)
        }
        // A publishStatus of 0 gets the first label, and any other value gets the second.
        if (item.publishStatus==0){
            holder.setText(R.id.tv_goods_up_down,"上架")
        }else{
            holder.setText(R.id.tv_goods_up_down,"下架")
        }

    }
}
