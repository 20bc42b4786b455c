/*
 * A dialog that lists two requirements, certification (flag) and a fan count reaching minFansNum,
 * and shows a check mark or a pending marker for each. The tag picks its mode: 2 means live
 * streaming, and any other value means the showcase. initView fills in the shared requirement
 * rows, then the text for the chosen mode. onClick repeats the same flag, fans and examine checks
 * to decide whether the dismiss button closes the dialog or submits through applyLive. The data
 * object is shared with the caller, and applyLive can change its examine value.
 */
package com.obdatec.zhujianyun.ui.shortvideo

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.UserInfoByIdEntity
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.ui.h5.activity.CommonWebViewActivity
import com.obdatec.zhujianyun.ui.live.otherview.BaseDialogFragment
import com.obdatec.zhujianyun.ui.my.activity.CertificationActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The JvmName gives the Int getter a distinct JVM name, so it does not clash with Fragment's own
 * getTag() that returns a String.
 */
class OpenLiveDialog(var data: UserInfoByIdEntity?, @get:JvmName("getTag_2") var tag: Int) :
    BaseDialogFragment(), View.OnClickListener {
    /**
     * Every lookup uses view!!, so this only works once the fragment's view has been created.
     */
    override fun initListener() {
        super.initListener()
        view!!.findViewById<AppCompatTextView>(R.id.tv_dismiss).setOnClickListener(this)
        view!!.findViewById<FrameLayout>(R.id.fl_suc_1).setOnClickListener(this)
        view!!.findViewById<FrameLayout>(R.id.fl_suc_2).setOnClickListener(this)
        view!!.findViewById<View>(R.id.tv_go_attestation).setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        updateCommonView()
        if (tag == 2) {
            updateLiveView()
        } else {
            updateCaseView()
        }

    }

    /**
     * When the user is certified (flag 1) and fansNum >= minFansNum, examine picks the state. 0
     * shows the waiting text, 2 or 3 offers submission, and 1 keeps the layout defaults. If either
     * requirement is unmet, the button reads "我知道了". Null data leaves everything as inflated.
     */
    private fun updateLiveView() {
        view!!.findViewById<Group>(R.id.group_case).visibility = View.GONE
        view!!.findViewById<AppCompatTextView>(R.id.tv_title).text = "开启直播"
        view!!.findViewById<AppCompatTextView>(R.id.tv_tip).text = "*完成以上条件可申请开启直播"
        data?.let {
            if (it.flag == 1 && it.fansNum >= it.minFansNum) {
                when (it.examine) {
                    0 -> {
                        view!!.findViewById<Group>(R.id.group).visibility = View.INVISIBLE
                        view!!.findViewById<AppCompatTextView>(R.id.tv_wait).visibility =
                            View.VISIBLE
                        view!!.findViewById<AppCompatTextView>(R.id.tv_dismiss).text = "再等等"
                    }
                    1 -> {

                    }
                    2, 3 -> {
                        view!!.findViewById<AppCompatTextView>(R.id.tv_dismiss).text = "提交申请"
                    }
                }
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.tv_dismiss).text = "我知道了"
            }
        }
    }

    private fun updateCaseView() {
        view!!.findViewById<Group>(R.id.group_case).visibility = View.VISIBLE
        view!!.findViewById<AppCompatTextView>(R.id.tv_title).text = "开启橱窗"
        view!!.findViewById<AppCompatTextView>(R.id.tv_dismiss).text = "我知道了"
        view!!.findViewById<AppCompatTextView>(R.id.tv_tip).text = "*完成以上条件可申请开通橱窗"
    }


    /**
     * Each call adds one more child to each frame, so calling it twice stacks the markers.
     */
    fun updateCommonView() {
        data?.let {
            view!!.findViewById<AppCompatTextView>(R.id.tv_fans_num).text =
                ("2.粉丝数量达到" + it.minFansNum + "人")
            // Only flag 0 counts as uncertified here. Live submission, however, needs flag exactly
            // 1.
            if (it.flag == 0) {
                //未认证
                view!!.findViewById<FrameLayout>(R.id.fl_suc_1).addView(unAttestationView())
            } else {
                view!!.findViewById<FrameLayout>(R.id.fl_suc_1).addView(attestationViewSuc())
            }


            // For example, fansNum 99 with minFansNum 100 shows "未完成", while fansNum 100 shows the
            // check mark.
            if (it.fansNum >= it.minFansNum) {
                view!!.findViewById<FrameLayout>(R.id.fl_suc_2).addView(attestationViewSuc())
            } else {
                view!!.findViewById<FrameLayout>(R.id.fl_suc_2).addView(unfinished())
            }
        }
    }

    /**
     * The request runs on the io scheduler, and its callbacks run on the main thread. A failure
     * that ExceptionUtils.isSuccess accepts sets examine to 0, so the same data later shows the
     * waiting state. Other failures leave the dialog open.
     */
    private fun applyLive() {
        context?.let {
            BaseModel().model(it).applyLive()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<Any?>?>(it) {
                    override fun success(value: ArrayList<Any?>?) {
                        dismiss()
                    }

                    override fun failure(throwable: Throwable) {
                        if (ExceptionUtils.isSuccess(throwable)) {
                            data?.examine = 0
                            dismiss()
                        }
                    }
                })
        }
    }

    /**
     * This needs the view to exist. initView also overwrites tv_title, so a call made before it is
     * lost.
     */
    fun setTitle(txt: String) {
        view!!.findViewById<AppCompatTextView>(R.id.tv_title).text = txt
    }

    /**
     * Returns null when the fragment has no context.
     */
    private fun attestationViewSuc(): AppCompatImageView? {
        val imageView = context?.let { AppCompatImageView(it) }
        imageView?.setImageResource(R.mipmap.attestatation_duigou)
        return imageView
    }

    private fun unfinished() = context?.let {
        AppCompatTextView(it).apply {
            text = "未完成"
            gravity = Gravity.CENTER
            textSize = 12f
        }
    }

    /**
     * Inflating with a null parent means the layout's root layout params are not applied before
     * addView.
     */
    private fun unAttestationView(): AppCompatTextView {
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_attestation_textview, null) as AppCompatTextView
    }

    /**
     * The fl_suc_1 row opens certification only while the user is uncertified.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_suc_1 -> {
                if (data?.flag == 0)
                    startActivity(Intent(context, CertificationActivity::class.java))
            }
            R.id.tv_go_attestation -> {
                var bundle = Bundle()
                bundle.putString("bundle_value", "/enprise/")
                startActivity(
                    Intent(
                        context,
                        CommonWebViewActivity::class.java
                    ).putExtra("activity_bundle_extra", bundle)
                )
            }
            // In live mode this follows the same branches as updateLiveView. Examine 0 closes the
            // dialog, 1 does nothing, and 2 or 3 submits. With null data, a tap does nothing.
            R.id.tv_dismiss -> {
                if (tag == 2) {
                    data?.let {
                        if (it.flag == 1 && it.fansNum >= it.minFansNum) {
                            when (it.examine) {
                                0 -> dismiss()
                                1 -> {
                                }
                                2, 3 -> applyLive()
                            }
                        } else {
                            dismiss()
                        }
                    }
                } else {
                    dismiss()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_open_live
    }


}
