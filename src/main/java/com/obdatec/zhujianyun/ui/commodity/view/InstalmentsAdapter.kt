/*
 * Lists InstalmentsEntity rows, labelling each with its one-based position followed by 期 (position
 * 0 shows "1期") and then handing the item to MyViewHolder.updateView.
 */
package com.obdatec.zhujianyun.ui.commodity.view

import com.chad.library.adapter.base.BaseQuickAdapter

class InstalmentsAdapter(layoutResId: Int, data: ArrayList<InstalmentsEntity>) : BaseQuickAdapter<InstalmentsEntity, MyViewHolder>(layoutResId, data) {
    override fun convert(holder: MyViewHolder, item: InstalmentsEntity) {
            holder.tvItem?.text = "${holder.layoutPosition + 1}期"
            holder.updateView(item)
    }
}
