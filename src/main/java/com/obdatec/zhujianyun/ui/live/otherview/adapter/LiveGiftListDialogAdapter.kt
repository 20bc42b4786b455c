/*
 * Fills each cell of a gift grid from a GiftListBean: the icon comes through GlideImageUtils, or
 * the default mipmap when empty, then the name and bean count are set as text. The cell's selected
 * state mirrors isSelect, so a selection change shows once that row is redrawn.
 */
package com.obdatec.zhujianyun.ui.live.otherview.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils
import com.obdatec.zhujianyun.ui.live.data.model.GiftListBean

/**
 * 礼物列表
 */
class LiveGiftListDialogAdapter : BaseQuickAdapter<GiftListBean, BaseViewHolder> {

    constructor(layoutResId: Int,data:ArrayList<GiftListBean>) : super(layoutResId,data)

    override fun convert(helper: BaseViewHolder, item: GiftListBean) {
        // TextUtils.isEmpty is true for both null and "", so either case gets the default icon
        // without a Glide request.
        if (TextUtils.isEmpty(item.icon)){
            helper!!.setImageResource(R.id.iv_gift_icon, R.mipmap.ic_default)
        }else{
            GlideImageUtils.getsInstance().loadImage(item.icon,helper!!.getView<ImageView>(R.id.iv_gift_icon),R.mipmap.ic_default)
        }
        helper.setText(R.id.tv_gift_name,item.name)
                .setText(R.id.tv_gift_money,item.beanNum.toString())
        // Both branches set isSelected because recycled holders keep the last row's state, and
        // setting only true would leave stale highlights.
        if (item.isSelect){
            helper.getView<LinearLayout>(R.id.ll_gift).isSelected = true
        }else{
            helper.getView<LinearLayout>(R.id.ll_gift).isSelected = false
        }

    }
}
