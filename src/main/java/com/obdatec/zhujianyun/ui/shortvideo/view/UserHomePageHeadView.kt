/*
 * Shows a user's home-page header as a FrameLayout. It inflates item_home_page_head, fills its
 * text, avatar and badges from a UserInfoByIdEntity in setData, and sends taps on six child views
 * through one onClick. The constructor tag picks the mode: 1 shows the follow button and the "Ta的"
 * store label, while any other value shows the edit button instead. Follow taps are passed to an
 * outside FollowClickListener, and updateFollowStatus writes the result back into the button and
 * the stored bean. Until setData runs, the fans, follows and follow taps send a null id or type.
 */
package com.obdatec.zhujianyun.ui.shortvideo.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.actions.Action
import com.obdatec.zhujianyun.lib.actions.ActionHandler
import com.obdatec.zhujianyun.lib.bean.UserInfoByIdEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils
import com.obdatec.zhujianyun.ui.live.activity.LiveAnchorActivity
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom
import com.obdatec.zhujianyun.ui.shortvideo.activity.EditorIntroduceActivity
import kotlinx.android.synthetic.main.item_home_page_head.view.*

class UserHomePageHeadView : FrameLayout, View.OnClickListener {

    var followListener: FollowClickListener? = null
    private val mContext: Context
    // Declared nullable, but every constructor chain sets it, so the null checks below only guard
    // the type.
    private var mTag: Int? = null
    private var mBean: UserInfoByIdEntity? = null

    constructor(context: Context, tag: Int) : this(context, null, tag)
    // defStyle defaults to 0.
    constructor(context: Context, set: AttributeSet?, tag: Int) : this(context, set, 0, tag)
    constructor(context: Context, set: AttributeSet?, defStyle: Int, tag: Int) : super(
        context, set, defStyle
    ) {
        mContext = context
        mTag = tag
        // Inflating with attachToRoot true must come before initListener: the synthetic accessors
        // look the child views up inside this view, and they would find nothing before inflation.
        LayoutInflater.from(mContext).inflate(R.layout.item_home_page_head, this, true)
        initListener()
    }

    fun setData(bean: UserInfoByIdEntity?) {
        mBean = bean;
        if (mBean != null && mBean!!.flag == 0) {
            tv_store.visibility = View.INVISIBLE
        } else {
            tv_store.visibility = View.VISIBLE
        }
        tv_name.text = mBean?.name
        if (!TextUtils.isEmpty(mBean?.headImage)) {
            GlideImageUtils.getsInstance().loadImage(
                mBean?.headImage,
                iv_head_img,
                R.mipmap.touxiang0
            )
        } else {
            iv_head_img.setImageResource(R.mipmap.touxiang0)
        }
        tv_signature.text = mBean?.introduction
        tv_follow_num.text = "${mBean?.followNum}关注"
        tv_fans_num.text = "${mBean?.fansNum}粉丝"
        tv_works_num.text = "${mBean?.videoNum}作品"
        // 0 means followed, 1 mutual, and 2 or 3 not followed. A null bean or any other value
        // leaves the button's text and selection as they were.
        when (mBean?.followType) {
            0 -> {
                tv_follow.isSelected = true
                tv_follow.text = "已关注"
            }
            1 -> {
                tv_follow.isSelected = true
                tv_follow.text = "互相关注"
            }
            2, 3 -> {
                tv_follow.text = "+关注"
                tv_follow.isSelected = false
            }
        }
        // The live button appears only when the bean has ifLive 1 and the view is not in tag 1
        // mode. For example, ifLive 1 with tag 0 shows it, and ifLive 1 with tag 1 hides it.
        if (mBean != null && mBean!!.ifLive == 1) {
            if (mTag != null && mTag == 1) {
                tv_open_live.visibility = View.INVISIBLE
            } else {
                tv_open_live.visibility = View.VISIBLE
            }
        } else {
            tv_open_live.visibility = View.INVISIBLE
        }
        // This check runs after the flag check above, so ifWindow decides the final store
        // visibility.
        if (mBean != null && mBean!!.ifWindow == 1) {
            tv_store.visibility = View.VISIBLE
        } else {
            tv_store.visibility = View.INVISIBLE
        }
        // Only type 0 hides the tag, so a null bean leaves it visible.
        if (mBean != null && mBean!!.type == 0) {
            tv_live_tag.visibility = View.INVISIBLE
        } else {
            tv_live_tag.visibility = View.VISIBLE
        }
        // Tag 1 is the visiting mode: edit is hidden, follow is shown, and the store label reads
        // "Ta的". Any other tag is the owner's own page.
        if (mTag != null && mTag == 1) {
            tv_edit_info.visibility = View.INVISIBLE
            tv_store.text = "Ta的商品橱窗"
            tv_follow.visibility = View.VISIBLE
        } else {
            tv_edit_info.visibility = View.VISIBLE
            tv_follow.visibility = View.INVISIBLE
            tv_store.text = "我的商品橱窗"
        }
    }

    fun initListener() {
        tv_edit_info.setOnClickListener(this)
        tv_store.setOnClickListener(this)
        tv_fans_num.setOnClickListener(this)
        tv_follow_num.setOnClickListener(this)
        tv_follow.setOnClickListener(this)
        tv_open_live.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_edit_info -> {
                context.startActivity(Intent(context, EditorIntroduceActivity::class.java))
            }
            R.id.tv_open_live -> {
                // Opens the anchor screen with a new, empty LiveRoom, not with data from the bean.
                val liveRoom=LiveRoom()
                LiveAnchorActivity.actionStart(context,liveRoom)
            }
            R.id.tv_store -> {

            }
            R.id.tv_fans_num -> {
                // The fans and follows counts open the same FNAS_AND_FOLLOW_PAGE action with the
                // user id under bundle_value. Fans passes 2 under bundle_intValue and follows
                // passes 1, so the target can tell them apart. The cast needs the view to have
                // been built with an Activity context.
                var bundle = Bundle()
                bundle.putString(
                    "bundle_value",
                    mBean?.userId
                )
                bundle.putInt(
                    "bundle_intValue",
                    2
                )
                ActionHandler.startActivity(
                    mContext as Activity,
                    Action.getActionName(Action.FNAS_AND_FOLLOW_PAGE),
                    bundle
                )
            }
            R.id.tv_follow_num -> {
                var bundle = Bundle()
                bundle.putString("bundle_value", mBean?.userId)
                bundle.putInt(
                    "bundle_intValue",
                    1
                )
                ActionHandler.startActivity(
                    mContext as Activity,
                    Action.getActionName(Action.FNAS_AND_FOLLOW_PAGE),
                    bundle
                )
            }
            R.id.tv_follow -> {
                // Passes the button and the current followType, which is null if setData has not
                // run.
                followListener?.followOnClick(tv_follow, mBean?.followType)
            }
        }
    }

    fun setFollowClick(followClickListener: FollowClickListener) {
        this.followListener = followClickListener
    }

    interface FollowClickListener {
        fun followOnClick(tv_follow: AppCompatTextView, type: Int?)
    }

    // Selection drives the text: true shows "已关注" and false shows "+关注". A mutual follow is
    // therefore shown as plain followed here.
    fun updateFollowStatus(isFollow: Boolean, type: Int?) {
        tv_follow.isSelected = isFollow
        if (tv_follow.isSelected) {
            tv_follow.text = "已关注"
        } else {
            tv_follow.text = "+关注"
        }
        // A null type, or a null bean, leaves the stored followType unchanged, so the next tap
        // still reports the old value.
        if (type != null) {
            mBean?.followType = type
        }
    }
}
