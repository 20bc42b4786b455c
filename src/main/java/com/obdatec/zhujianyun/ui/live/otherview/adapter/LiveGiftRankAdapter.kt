/*
 * Binds each LiveGiftRankEntity to a ranking row: the rank number, nickname and bean total, plus
 * an avatar from GlideImageUtils or touxiang0 when the head image is empty.
 */
package com.obdatec.zhujianyun.ui.live.otherview.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.LiveGiftRankEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils

class LiveGiftRankAdapter : BaseQuickAdapter<LiveGiftRankEntity, BaseViewHolder> {

    constructor(layoutResId: Int, data: MutableList<LiveGiftRankEntity>) : super(layoutResId,data)

    override fun convert(helper: BaseViewHolder, item: LiveGiftRankEntity) {
        // The rank shown comes from the holder's position, not from the entity, so the list order
        // decides it: position 0 shows 1, position 4 shows 5.
        helper.setText(R.id.tv_rank_number, (helper.layoutPosition + 1).toString())
                .setText(R.id.tv_user_nick_name, item.name)
                .setText(R.id.tv_gift_money, item.sumBeansNum.toString()+"云豆")
        // Null and empty headImage both fall back to touxiang0.
        if (TextUtils.isEmpty(item.headImage)){
            helper.setImageResource(R.id.iv_user_head,R.mipmap.touxiang0)
        }else{
            GlideImageUtils.getsInstance().loadImage(item.headImage, helper.getView<ImageView>(R.id.iv_user_head),R.mipmap.touxiang0 )
        }
    }
}
