/*
 * Fetches a health report and shows it in a web view, with a share button in the title bar.
 * initData calls requestQueryMyHealth, which asks HealthReportPresent for the report. The result
 * comes back through the IHealthReportView callback queryMyHealth. That callback stores fileUrl,
 * swaps the two view groups, turns the title's right button into the share image and loads the
 * URL. A tap on that button reads the stored fileUrl and opens a bottom share dialog. The dialog
 * passes the chosen type to App.getUmengManager().getShareWeb.
 */
package com.obdatec.zhujianyun.ui.my.activity

import android.content.Context
import android.view.Gravity
import android.view.View

import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog
import com.obdatec.zhujianyun.lib.bean.HealthReportEntity
import com.obdatec.zhujianyun.lib.mvp.presenter.HealthReportPresent
import com.obdatec.zhujianyun.lib.mvp.view.IHealthReportView
import com.obdatec.zhujianyun.lib.utils.JniDataUtils
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.lib.widgets.PageTitleView
import kotlinx.android.synthetic.main.activity_my_health_report.*

/**
 * 健康报告
 */
class MyHealthReportActivity : MVPBaseActivity<HealthReportPresent>(), IHealthReportView {

    // Set only in queryMyHealth when the response has a fileUrl. The share handler reads it, so
    // sharing works only after a report has loaded.
    var fileUrl: String? = null

    override fun initParams() {

    }

    override fun setStatusBar() {
        super.setStatusBar()
        setImmersionBar(R.color.colorPrimary)
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_my_health_report
    }

    override fun initView() {
        page_title_view.setBackViewBg(true, true)
        page_title_view.setTitleBackgroundColor(resources.getColor(R.color.tv_0070EE))
        page_title_view.setTitleName(resources.getColor(R.color.white))
        page_title_view.setTitleName(resources.getString(R.string.txt_my_health_report_text2))
    }

    override fun initListener() {
        super.initListener()
        page_title_view.setOnButtonViewClickListener(object : PageTitleView.OnButtonViewClickListener {
            override fun onButtonClick() {
                // With no report loaded yet, a toast is shown and the dialog never opens.
                if (null == fileUrl || 0 == fileUrl!!.length) {
                    ToastUtil.show(resources.getString(R.string.txt_my_health_report_toast1))
                    return
                }
                BaseDialog.shareDialog(this@MyHealthReportActivity, R.layout.dialog_my_share, R.style.dialogStyleByGeneral, true, true, Gravity.BOTTOM, object : BaseDialog.OnClickListener {
                    override fun onDialogClick(type: Int) {
                        // Only types 0 and 1 pass the share title, content and fileUrl. Types 2 to
                        // 4 pass the fixed text "1" and an empty link. Any other type does
                        // nothing.
                        when (type) {
                            0 -> {
                                App.getUmengManager().getShareWeb(this@MyHealthReportActivity, 2,
                                        resources.getString(R.string.txt_prompt_share_title),
                                        resources.getString(R.string.txt_prompt_share_content), fileUrl)
                            }
                            1 -> {
                                App.getUmengManager().getShareWeb(this@MyHealthReportActivity, 1,
                                        resources.getString(R.string.txt_prompt_share_title),
                                        resources.getString(R.string.txt_prompt_share_content), fileUrl)

                            }
                            2 -> {
                                App.getUmengManager().getShareWeb(this@MyHealthReportActivity, 4, "1", "1", "")
                            }
                            3 -> {
                                App.getUmengManager().getShareWeb(this@MyHealthReportActivity, 5, "1", "1", "")
                            }
                            4 -> {
                                App.getUmengManager().getShareWeb(this@MyHealthReportActivity, 7, "1", "1", "")
                            }
                        }
                    }
                })
            }
        })

    }

    override fun initData() {
        requestQueryMyHealth()
    }

    override fun providePresenter(): HealthReportPresent {
        return HealthReportPresent()
    }

    override fun context(): Context {
        return this
    }

    // Returns early on a null entity or a null fileUrl. In that case fileUrl stays unset and the
    // views keep their layout visibility.
    override fun queryMyHealth(healthReportEntity: HealthReportEntity?) {
        if (null == healthReportEntity) {
            return
        }
        if (null != healthReportEntity.fileUrl) {
            this.fileUrl = healthReportEntity.fileUrl
            // Hides the no-report group and shows the report group only once a URL exists.
            gp_health_report_no.visibility = View.GONE
            gp_health_report.visibility = View.VISIBLE
            // Switches the right title button to the image form and sets the share icon, so the
            // button that triggers sharing appears with the report.
            page_title_view.setTitleTextAndImageRightButton(false)
            page_title_view.setTitleImageRightButton(R.mipmap.health_report_fx)
            web_health_report.setHttpUrl(healthReportEntity.fileUrl)
        }
    }

    override fun failure(t: Throwable?) {
    }

    // Returns with no request and no message when the network is unavailable. The presenter null
    // check skips the call if none was created.
    fun requestQueryMyHealth() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return
        }
        if (null != presenter) {
            presenter!!.queryMyHealth()
        }
    }
}
