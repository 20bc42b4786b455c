/*
 * Fills one grid cell for a live room with a cover image, the host's avatar and the host's name.
 * When the cover URL is empty or null, the cell shows the bundled default image and Glide is not
 * called. Otherwise, the referImg flag picks which GlideImageUtils loader draws the cover. The
 * owning fragment sets the flag before each query, so the loader depends on whether the last
 * request was a refresh or a load-more.
 */
package com.obdatec.zhujianyun.ui.home.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.HomeLiveListEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils

class HomeLiveListAdapter(layoutResId: Int, data: ArrayList<HomeLiveListEntity.Content>) :
    BaseQuickAdapter<HomeLiveListEntity.Content, BaseViewHolder>(layoutResId, data) {
    /**
     * The flag is read on every bind, not stored per item. A change therefore also affects rows
     * re-bound later while scrolling, not only the rows from the next page.
     */
    var referImg = false
    override fun convert(holder: BaseViewHolder, item: HomeLiveListEntity.Content) {
        // TextUtils.isEmpty returns true for both null and "", so either case skips the image
        // loaders.
        if (TextUtils.isEmpty(item.backgroundImage)) {
            holder.setImageResource(R.id.iv_short_video_find, R.mipmap.ic_live_default)
        } else {
            when {
                // The fragment sets this branch before a pull-to-refresh and the other branch
                // before a load-more.
                referImg -> {
                    GlideImageUtils.getsInstance().loadImageNoCatch(
                        item.backgroundImage, holder.getView<ImageView>(R.id.iv_short_video_find),
                        R.mipmap.ic_live_default
                    )
                }
                else -> {
                    GlideImageUtils.getsInstance().loadImage(
                        item.backgroundImage, holder.getView<ImageView>(R.id.iv_short_video_find),
                        R.mipmap.ic_live_default
                    )
                }
            }
        }
        // Unlike the cover, the avatar has no empty check, so headSmallImg goes straight to the
        // loader with its own placeholder.
        GlideImageUtils.getsInstance().loadImage(
            item.headSmallImg,
            holder.getView<ImageView>(R.id.iv_head_icon),
            R.mipmap.touxiang0
        )
        holder.setText(R.id.tv_live_user_name, item.userName)
    }
}
