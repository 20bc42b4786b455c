/*
 * Shows a dialog, not closable by touching outside, that tells the user a live broadcast is banned
 * or warned. The texts depend on whether the room owner is the current user and on mType. The
 * button action depends on mType alone: "-1" finishes the hosting Activity and "-2" only dismisses
 * the dialog.
 */
package com.obdatec.zhujianyun.ui.live.otherview

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R

/**
 * 禁播弹窗
 */
class LiveBanDialog(context: Activity, liveUserId: String, type: String) : Dialog(context) {

    /**
     * Kept as an Activity so the close button can finish it.
     */
    var mContext: Activity

    var mLiveUserId: String

    var mType: String

    init {
        mContext = context
        mLiveUserId = liveUserId
        mType = type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_live_ban)
        setCanceledOnTouchOutside(false)
        // The owner sees text specific to "-1" or "-2", and any other type leaves the layout's own
        // text. Every other user gets the leave-room text whatever the type.
        if (TextUtils.equals(mLiveUserId, App.getCurrentUserId()) ) {
            if (mType == "-1") {
                findViewById<AppCompatTextView>(R.id.tv_title_live_ban).text =
                    "您涉嫌违反平台规定"
                findViewById<AppCompatTextView>(R.id.tv_close_live).text =
                    "关闭直播间"
            } else if (mType == "-2") {
                findViewById<AppCompatTextView>(R.id.tv_title_live_ban).text =
                    "系统检测到您存在违规行为\n请停止该行为\n否则将进行封停处理"
                findViewById<AppCompatTextView>(R.id.tv_close_live).text =
                    "我知道了"
            }
        } else {
            findViewById<AppCompatTextView>(R.id.tv_title_live_ban).text =
                "该主播涉嫌违反平台规定"
            findViewById<AppCompatTextView>(R.id.tv_close_live).text =
                "离开直播间"
        }
        findViewById<AppCompatTextView>(R.id.tv_close_live).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // For any type other than "-1" or "-2", the button does nothing, for owners and
                // viewers alike.
                if (mType == "-1") {
                    mContext.finish()
                } else if (mType == "-2") {
                    this@LiveBanDialog.dismiss()
                }
            }
        })
    }
}
