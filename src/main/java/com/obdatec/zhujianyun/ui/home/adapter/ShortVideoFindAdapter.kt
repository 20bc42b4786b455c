/*
 * Binds each short-video entry by loading its path into the cell's image view, with ic_default as
 * the placeholder. It sets no text and registers no clicks.
 */
package com.obdatec.zhujianyun.ui.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils

class ShortVideoFindAdapter(layoutResId: Int, data: MutableList<ShortVideoListPageEntity.ContentBean>) :
    BaseQuickAdapter<ShortVideoListPageEntity.ContentBean, BaseViewHolder>(layoutResId, data){

    override fun convert(holder: BaseViewHolder, item: ShortVideoListPageEntity.ContentBean) {
        // There is no empty-path check here, unlike the live-list adapter, so every item goes
        // through the loader.
        GlideImageUtils.getsInstance().loadImage(
            item.path,holder.getView<ImageView>(R.id.iv_short_video_find),
            R.mipmap.ic_default
        )
    }

}
