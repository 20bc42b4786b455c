/*
 * Binds rows in a follow or fan list, showing each user's avatar, name, introduction and a
 * follow-state button. The button's label and selected state come from the entry's type code. The
 * full bind fills every view. The payload bind runs on a partial item refresh carrying payload 0
 * and rewrites only the button, so the avatar is not reloaded. Both binds map type codes the same
 * way, so a change to one mapping needs the same change in the other.
 */
package com.obdatec.zhujianyun.ui.shortvideo.adapter

import android.text.TextUtils
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.FollowAndFansEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils
import com.obdatec.zhujianyun.lib.widgets.rclayout.RCImageView

class FollowAndFansAdapter : BaseQuickAdapter<FollowAndFansEntity.ListBean, BaseViewHolder> {
    /**
     * Passes the row layout and the optional initial list straight to the base adapter.
     */
    constructor(layoutResId: Int, data: MutableList<FollowAndFansEntity.ListBean>?) : super(layoutResId, data) {}

    protected override fun convert(holder: BaseViewHolder, item: FollowAndFansEntity.ListBean) {
        // An empty or null headImage skips Glide and sets the default avatar directly; otherwise
        // Glide loads the URL, with the same default image passed along.
        if (!TextUtils.isEmpty(item.headImage)) {
            GlideImageUtils.getsInstance().loadImage(item.headImage, holder.getView<ImageView>(R.id.iv_head),
                    R.mipmap.touxiang0)
        } else {
            holder.getView<RCImageView>(R.id.iv_head).setImageResource(R.mipmap.touxiang0)
        }
        // A null or empty introduction is replaced by a fixed placeholder sentence, so the content
        // line is never blank.
        holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_content,
                        if (item.introduction == null || item.introduction.length == 0) "这个人很懒，什么都没有写" else item.introduction)
        val tvState = holder.getView<AppCompatTextView>(R.id.tv_follow_state)
        // Codes 0 and 1 mark the button selected with the following or mutual label, 2 and 3
        // unselected with the follow label; a null or any other code leaves the recycled view's
        // previous text and selection as they were.
        if (item.type != null) {
            when (item.type) {
                0 -> {
                    tvState.setSelected(true)
                    tvState.setText("已关注")
                }
                1 -> {
                    tvState.setSelected(true)
                    tvState.setText("互相关注")
                }
                2 -> {
                    tvState.setText("+关注")
                    tvState.setSelected(false)
                }
                3 -> {
                    tvState.setText("+关注")
                    tvState.setSelected(false)
                }
            }
        }
    }

    /**
     * Used for partial refreshes; the cast expects the first payload to be an Int, and any value
     * other than 0 makes this bind do nothing, leaving the row as it is.
     */
    protected override fun convert(holder: BaseViewHolder, item: FollowAndFansEntity.ListBean, payloads: List<Any>) {
        // payload 0 refreshes only the follow state
        val newItem = payloads[0] as Int
        if (newItem == 0) {
            val tvState = holder.getView<AppCompatTextView>(R.id.tv_follow_state)
            // Same code-to-label mapping as the full bind above, applied to the item's current
            // type.
            if (item.type != null) {
                when (item.type) {
                    0 -> {
                        tvState.setSelected(true)
                        tvState.setText("已关注")
                    }
                    1 -> {
                        tvState.setSelected(true)
                        tvState.setText("互相关注")
                    }
                    2 -> {
                        tvState.setText("+关注")
                        tvState.setSelected(false)
                    }
                    3 -> {
                        tvState.setText("+关注")
                        tvState.setSelected(false)
                    }
                }
            }
        }
    }
}
