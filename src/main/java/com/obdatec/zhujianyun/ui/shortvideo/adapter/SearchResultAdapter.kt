/*
 * Binds user rows in search results: follow button, nickname, fan count and avatar. The isFans
 * flag alone decides both the button's selected state and its label, so the two always agree. The
 * avatar falls back to the default image when headSmallImg is null or empty; otherwise Glide loads
 * it.
 */
package com.obdatec.zhujianyun.ui.shortvideo.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.SearchResultEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils

class SearchResultAdapter : BaseQuickAdapter<SearchResultEntity.UserListEntity, BaseViewHolder> {
    constructor(layoutResId: Int, data: ArrayList<SearchResultEntity.UserListEntity>) : super(layoutResId, data) {}

    protected override fun convert(holder: BaseViewHolder, item: SearchResultEntity.UserListEntity) {
        val tvAttention: AppCompatTextView = holder.getView(R.id.tv_attention_hand)
        // A true isFans gives a selected button with the following label; false gives an
        // unselected button with the follow label.
        tvAttention.setSelected(item.isFans)
        if (item.isFans) {
            holder.setText(R.id.tv_attention_hand, "已关注")
        } else {
            holder.setText(R.id.tv_attention_hand, "关注")
        }
        holder.setText(R.id.tv_name, item.nickName).setText(R.id.tv_fans_num, "粉丝：" + item.fansNum)
        if (item.headSmallImg == null || item.headSmallImg.length == 0) {
            holder.setImageResource(R.id.iv_head, R.mipmap.touxiang0)
        } else {
            GlideImageUtils.getsInstance().loadImage(item.headSmallImg, holder.getView<ImageView>(R.id.iv_head),
                    R.mipmap.touxiang0)
        }
    }
}
