/*
 * Binds each product row with its name, price and stock. The product image comes from pic through
 * GlideImageUtils, or the default mipmap when pic is empty.
 */
package com.obdatec.zhujianyun.ui.live.otherview.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils

class LiveGoodsListAdapter : BaseQuickAdapter<LiveTopProductsEntity.LiveTopProductsListEntity, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<LiveTopProductsEntity.LiveTopProductsListEntity>) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: LiveTopProductsEntity.LiveTopProductsListEntity) {
        helper.setText(R.id.tv_goods_name, item.name)
                .setText(R.id.tv_goods_money, "¥ "+item.priceLadder)
                .setText(R.id.tv_goods_num, "剩余: " + item.stock)
        val regex = Regex(",")
        val split = item.albumPics.split(regex).toTypedArray()
        // isNotEmpty needs pic to be non-null. An empty pic skips the Glide call and sets the
        // default image directly.
        if (item.pic.isNotEmpty()){
            GlideImageUtils.getsInstance().loadImage(item.pic, helper.getView<ImageView>(R.id.iv_goods_icon), R.mipmap.ic_default)
        }
        else{
            helper.setImageResource(R.id.iv_goods_icon, R.mipmap.ic_default)
        }
    }
}
