/*
 * Add-commodity screen that sets its page title and gives a copy-link button, which puts a fixed
 * admin URL on the clipboard as plain text and shows a confirmation toast. The activity has no
 * parameters, data loading or error handling of its own, so failure does nothing. It creates its
 * own AddCommodityPresent through providePresenter.
 */
package com.obdatec.zhujianyun.ui.commodity.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.mvp.presenter.AddCommodityPresent
import com.obdatec.zhujianyun.lib.mvp.view.IAddCommodityView
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.lib.widgets.PageTitleView

/**
 * 添加商品
 */
class AddCommodityActivity : MVPBaseActivity<AddCommodityPresent>(), IAddCommodityView {
    override fun failure(throwable: Throwable?) {
    }

    override fun context(): Context {
        return this
    }

    override fun provideLayoutId(): Int = R.layout.activity_add_commodity

    override fun setStatusBar() {
        super.setStatusBar()
        setImmersionBar(R.color.colorPrimary)
    }

    override fun initParams() {
    }

    override fun initView() {
        findViewById<PageTitleView>(R.id.page_title).setTitleName("添加商品")
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<AppCompatTextView>(R.id.tv_copy_link).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "url" is only the clip's description label; the URL string is the content that
                // gets pasted.
                val mClipData = ClipData.newPlainText("url", "https://m.shop-admin.example/appAdmin/#/")
                // This replaces whatever is currently the primary clip on the system clipboard.
                cmb.setPrimaryClip(mClipData)
                ToastUtil.show("复制成功")
            }
        })
    }

    override fun providePresenter(): AddCommodityPresent {
        // Returns a new presenter instance each time it is called.
        return AddCommodityPresent()
    }

}
