/*
 * BaseQuickAdapter over keyword strings; convert writes each keyword into the tv_name view of the
 * row layout passed in as layoutResId.
 */
package com.obdatec.zhujianyun.ui.shortvideo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R

/**
 * 搜索历史：每行一个关键字，删除按钮由调用方通过 addChildClickViewIds 处理
 */
class SearchHistoryAdapter(layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
