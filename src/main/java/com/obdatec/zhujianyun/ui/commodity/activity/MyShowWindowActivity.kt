/*
 * Shows the user's show-window screen: a list inside a pull-to-refresh container, under a title
 * bar whose right button opens the commodity category screen. The base activity's hooks supply the
 * layout and presenter. This class lays the list out vertically and wires the title and refresh
 * listeners. The activity itself serves as the view's context.
 */
package com.obdatec.zhujianyun.ui.commodity.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity
import com.obdatec.zhujianyun.lib.mvp.presenter.community.MyShowWindowPresent
import com.obdatec.zhujianyun.lib.mvp.view.community.IMyShowWindowView
import com.obdatec.zhujianyun.lib.widgets.title.OnRightClickListener
import com.obdatec.zhujianyun.ui.commodity.view.MyShowWindowHeadView
import kotlinx.android.synthetic.main.activity_my_show_window.*

/**
 * @描述 : 我的橱窗页面
 */
class MyShowWindowActivity : MVPBaseActivity<MyShowWindowPresent>(), IMyShowWindowView {

    var mList: MutableList<LiveTopProductsEntity.LiveTopProductsListEntity> = ArrayList()

    override fun initView() {

    }

     // Created on first use: the view needs the activity's resources, which exist only after attach.
     val headView by lazy { MyShowWindowHeadView(this) }
    override fun initParams() {

    }

    override fun initAdapter() {
        // Only the layout manager is set here, so rows stack vertically once an adapter supplies
        // them.
        rv_my_show_case.layoutManager = LinearLayoutManager(this)
    }

    override fun initListener() {
        // Keeps any listeners the base class registers before this screen adds its own.
        super.initListener()
        title_layout.setOnRightClickListener(object : OnRightClickListener {
            override fun onRightClick() {
                // Explicit intent with no extras; this screen stays on the back stack beneath the
                // category screen.
                startActivity(Intent(this@MyShowWindowActivity,CommodityCategoryActivity::class.java))
            }
        })
        sl_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_my_show_window
    }

    override fun initData() {

    }

    override fun providePresenter(): MyShowWindowPresent {
        return MyShowWindowPresent()
    }

    override fun context(): Context {
        // Returns the activity itself, so any context the presenter takes from the view is tied to
        // this screen's lifetime.
        return this
    }

    override fun failure(t: Throwable) {

    }
}
