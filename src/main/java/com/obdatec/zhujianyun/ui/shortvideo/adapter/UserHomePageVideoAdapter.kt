/*
 * Binds video cover tiles on a user's home page, with load-more support from LoadMoreModule. Each
 * tile shows its cover, a review status badge and, when isMyVideo is true, a delete icon.
 */
package com.obdatec.zhujianyun.ui.shortvideo.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils

class UserHomePageVideoAdapter : BaseQuickAdapter<ShortVideoListPageEntity.ContentBean, BaseViewHolder>, LoadMoreModule {
    /**
     * Adapter-wide switch, false from init; only convert reads it, so set it before rows are bound
     * or refresh them afterwards.
     */
    var isMyVideo: Boolean

    constructor(layoutResId: Int, mList: ArrayList<ShortVideoListPageEntity.ContentBean>) : super(layoutResId, mList) {}

    protected override fun convert(holder: BaseViewHolder, item: ShortVideoListPageEntity.ContentBean) {
        // An empty or null path sets the default cover directly; otherwise Glide loads the path
        // with the same default image passed along.
        if (!TextUtils.isEmpty(item.getPath())) GlideImageUtils.getsInstance().loadImage(item.getPath(), holder.getView<ImageView>(R.id.iv_cover), R.mipmap.ic_default) else holder.setImageResource(R.id.iv_cover, R.mipmap.ic_default)
        // Status 0 shows the pending review badge and 1 the rejected badge; any other status hides
        // the badge.
        if (item.getStatus() == 0) {
            holder.setVisible(R.id.tv_status, true)
            holder.setText(R.id.tv_status, "待审核")
        } else if (item.getStatus() == 1) {
            holder.setVisible(R.id.tv_status, true)
            holder.setText(R.id.tv_status, "审核不通过")
        } else {
            holder.setVisible(R.id.tv_status, false)
        }
        holder.setVisible(R.id.iv_delete_video, isMyVideo)
    }

    init {
        isMyVideo = false
    }
}
