/*
 * Displays a user's profile from the data field in a dialog fragment: name, avatar, fan, follow
 * and video counts, and a follow button whose label depends on followType. The follow button
 * changes nothing by itself. It hands userId and status to the registered OnFollowClickListener,
 * and the host then reports the outcome through updateFollowStatus. data must be set before the
 * view is created, because initView reads it only once.
 */
package com.obdatec.zhujianyun.ui.live.otherview

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.UserInfoByIdEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils
import com.obdatec.zhujianyun.ui.shortvideo.activity.UserHomePageActivity2

import kotlinx.android.synthetic.main.dialog_show_user_info.*

class LiveUserInfoDialog : BaseLiveDialogFragment(), View.OnClickListener {
    var data:UserInfoByIdEntity? = null
    var listener: OnFollowClickListener? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_show_user_info
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        updateView()
    }

    fun updateView() {
        tv_user_name.text = data?.name
        // followType 0 and 1 both mark the button selected, with different labels, while 2 clears
        // it. Any other value, or null data, leaves the button as the layout defines it.
        if (data != null && data?.followType == 0) {
            tv_follow.isSelected = true
            tv_follow.text = "已关注"
        } else if (data != null && data?.followType == 1){
            tv_follow.isSelected = true
            tv_follow.text = "互相关注"
        } else if (data != null && data?.followType == 2) {
            tv_follow.isSelected = false
            tv_follow.text = "+关注"
        }
        GlideImageUtils.getsInstance().loadCornersImage(data?.headImage, iv_user_icon, 1000)
        tv_user_fans.text = "${data?.fansNum}粉丝"
        tv_user_follow.text = "${data?.followNum}关注"
        tv_user_video.text = "${data?.videoNum}作品"
    }

    override fun initListener() {
        super.initListener()
        tv_check_user_page.setOnClickListener(this)
        tv_follow.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_check_user_page -> {
                val bundle = Bundle()
                // The user id goes inside a Bundle stored under activity_bundle_extra rather than
                // directly on the Intent, so the home page has to read it from that nested bundle.
                bundle.putString("bundle_value", data?.userId)
                startActivity(Intent(activity, UserHomePageActivity2::class.java)
                    .putExtra("activity_bundle_extra", bundle))
            }
            R.id.tv_follow -> {
                // Nothing happens when no listener has been registered.
                listener?.onFollowClick(data?.userId, data?.status)
            }
        }
    }

    fun setOnFollowClickListener(listener: OnFollowClickListener) {
        this.listener = listener
    }

    // The host calls this after a follow request: true shows the followed label and false shows
    // the add-follow label, and the mutual label is never restored here. The null check skips the
    // update when the view does not exist.
    fun updateFollowStatus(status:Boolean) {
        if (tv_follow != null) {
            tv_follow.isSelected = status
            if (status) tv_follow.text = "已关注"
            else tv_follow.text = "+关注"
        }
    }

    interface OnFollowClickListener {
        fun onFollowClick(userId:String?, status:Int?)
    }
}
