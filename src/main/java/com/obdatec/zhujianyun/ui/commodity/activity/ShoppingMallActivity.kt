/*
 * Shows the mall home page as one vertical list of mixed sections that the presenter fetches.
 * initData asks the presenter for the page content under the mall flag, and pull-to-refresh
 * repeats the same request. The presenter answers through loadSuc, which swaps in the new sections
 * and ends the refresh, or through failure, which ends the refresh marked as failed. mAdapter is
 * built over mList when the object is constructed, so it already exists when initAdapter attaches
 * it.
 */
package com.obdatec.zhujianyun.ui.commodity.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.bean.PagePlantByFlagEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.mvp.presenter.ShoppingMallPresenter
import com.obdatec.zhujianyun.lib.mvp.view.IShoppingMallView
import com.obdatec.zhujianyun.lib.widgets.title.OnRightClickListener
import com.obdatec.zhujianyun.ui.commodity.adapter.ShoppingMallAdapter
import kotlinx.android.synthetic.main.activity_shopping_mall.*

/**
 * @描述 : 商城首页
 */
class ShoppingMallActivity : MVPBaseActivity<ShoppingMallPresenter>(), IShoppingMallView {

    var mList = ArrayList<PagePlantByFlagEntity>()
    // Created before the views exist; it only holds data until initAdapter sets it on the list.
    var mAdapter = ShoppingMallAdapter(mList)

    override fun setStatusBar() {
        super.setStatusBar()
        // Passes the search title view to the immersion setup after the base status-bar handling
        // has run.
        setImmersionBar(search_title)
    }

    override fun initView() {
        search_title.setOnRightClickListener(object : OnRightClickListener {
            override fun onRightClick() {

            }
        })

    }

    override fun initParams() {

    }

    override fun initAdapter() {
        rv_shopping_mall.layoutManager = LinearLayoutManager(this)
        rv_shopping_mall.adapter = mAdapter
    }

    override fun initData() {
        // First load. Refresh sends the same flag, so both calls fetch the whole page rather than
        // a further page.
        presenter.getShoppingMallData(Constant.PAGE_FLAG_MALL)

    }

    override fun initListener() {
        super.initListener()
        sl_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.getShoppingMallData(Constant.PAGE_FLAG_MALL)

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

        })

    }

    override fun loadSuc(data: ArrayList<PagePlantByFlagEntity>) {
        // setList replaces every section instead of appending, so repeated refreshes do not
        // duplicate sections.
        mAdapter.setList(data)
        sl_refresh.finishRefresh()
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_shopping_mall
    }

    override fun providePresenter(): ShoppingMallPresenter {
        return ShoppingMallPresenter()
    }

    override fun failure(t: Throwable) {
        // false ends the refresh as unsuccessful; the sections already shown stay on screen.
        sl_refresh.finishRefresh(false)
    }

    override fun context(): Context {
        return this
    }
}
