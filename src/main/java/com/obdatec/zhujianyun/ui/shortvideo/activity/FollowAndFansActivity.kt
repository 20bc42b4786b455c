/*
 * Shows a paged, pull-to-refresh list of either the fans or the follows of a user, and lets the
 * viewer toggle follow state per row. The intent bundle picks the list (mTag), whether the title
 * says it is one's own (mSource) and the user id. initData sends these with the page number to
 * FollowAndFansPresenter. Results come back through selectFansList, which replaces or extends
 * mList, the list the adapter draws. Follow-button taps call addUserFollow or updateUserFollow on
 * the presenter, whose callbacks rewrite that row's type and refresh just that item.
 */
package com.obdatec.zhujianyun.ui.shortvideo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.bean.FollowAndFansEntity
import com.obdatec.zhujianyun.lib.mvp.presenter.FollowAndFansPresenter
import com.obdatec.zhujianyun.lib.mvp.view.FollowAndFansView
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView
import com.obdatec.zhujianyun.ui.shortvideo.adapter.FollowAndFansAdapter

/**
 * @desc 我的关注 / 粉丝
 */
class FollowAndFansActivity : MVPBaseActivity<FollowAndFansPresenter>(), FollowAndFansView {

    var mAdapter: FollowAndFansAdapter? = null

    /**
     *  2 粉丝
     *  其他 关注
     */
    var mTag = 1

    /**
     *  0 自己
     *  其他 他人
     */
    var mSource = 0
    override fun provideLayoutId(): Int {
        return R.layout.activity_follow_and_fans
    }

    override fun context(): Context {
        return this
    }

    override fun setStatusBar() {
        super.setStatusBar()
        setImmersionBar(findViewById<CommonTitleView>(R.id.toolbar))  //设置沉浸   findViewById(R.id.toolbar)设置titlebar区域
    }

    override fun initParams() {
        val bundle = intent.getBundleExtra("activity_bundle_extra")
        // If the key is missing, mTag defaults to 0, which selects the follow list because only 2
        // means fans; mSource also defaults to 0, giving the "my" titles.
        mTag = bundle.getInt("bundle_intValue", 0)
        userId = bundle.getString("bundle_value", "")
        mSource = bundle.getInt("bundle_intValue2", 0)
    }

    override fun initView() {
        initAdapter()
        if (mTag == 2) {
            if (mSource == 0) {
                findViewById<CommonTitleView>(R.id.toolbar).setTitle("我的粉丝")
            } else {
                findViewById<CommonTitleView>(R.id.toolbar).setTitle("ta的粉丝")
            }
        } else {
            if (mSource == 0) {
                findViewById<CommonTitleView>(R.id.toolbar).setTitle("我的关注")
            } else {
                findViewById<CommonTitleView>(R.id.toolbar).setTitle("ta的关注")
            }
        }
        findViewById<SmartRefreshLayout>(R.id.sl_refersh).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Load-more moves to the next page and refresh goes back to page 1. selectFansList
            // relies on pageNum == 1 to clear old rows, and failure undoes the increment.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                initData()
            }

        })
    }

    /**
     * Backing list shared by the adapter and every callback; rows are addressed by adapter
     * position, so its order must match what is displayed.
     */
    var mList = ArrayList<FollowAndFansEntity.ListBean>()

    override fun initAdapter() {
        mAdapter = FollowAndFansAdapter(R.layout.item_follow_fans, mList)
        findViewById<RecyclerView>(R.id.rv_follow_fans).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_follow_fans).adapter = mAdapter
        mAdapter?.addChildClickViewIds(R.id.tv_follow_state)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_follow_state) {
                // Types 2 and 3 go to addUserFollow and every other type to updateUserFollow. On
                // success, addUserFollow maps 3→1 and 2→0, and updateUserFollow maps 1→3 and any
                // other type→2, so each tap flips a row between these pairs.
                if (!App.isLogin()) {
                    ToastUtil.show(resources.getString(R.string.txt_please_login))
                    return@setOnItemChildClickListener
                }
                val type = mList[position].type
                val userId = mList[position].userId
                if (type == 2 || type == 3) {
                    presenter.addUserFollow(type, userId, position)
                } else {
                    presenter.updateUserFollow(type!!, userId, position)
                }
            }
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val mBundle = Bundle()
            mBundle.putString("bundle_value", mList[position].userId)
            // Uses the same activity_bundle_extra/bundle_value keys this screen reads, carrying
            // the tapped row's userId.
            startActivity(Intent(this, UserHomePageActivity2::class.java).putExtra("activity_bundle_extra", mBundle))

        }
    }


    var userId = ""

    override fun initData() {
        presenter.getFollowsData(mTag, pageNum, pageSize, userId)
    }

    override fun initListener() {

    }

    override fun providePresenter(): FollowAndFansPresenter {
        return FollowAndFansPresenter()
    }

    override fun selectFansList(bean: ArrayList<FollowAndFansEntity.ListBean>?) {
        findViewById<SmartRefreshLayout>(R.id.sl_refersh).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.sl_refersh).finishRefresh()
        // Page 1 replaces the list and later pages append; a null result adds nothing but still
        // stops both spinners.
        if (pageNum == 1) {
            mList.clear()
        }
        bean?.let { mList.addAll(it) }
        mAdapter?.notifyDataSetChanged()
    }

    override fun addUserFollow(isFollow: Boolean, position: Int, type: Int?) {
        if (isFollow) {
            if (mList[position].type == 3) {
                mList[position].type = 1
            } else {
                mList[position].type = 0
            }
            // Passing a payload asks RecyclerView for a partial rebind of just this row instead of
            // a full one.
            mAdapter?.notifyItemChanged(position, 0)

        }
    }

    override fun updateUserFollow(isUpdateFollow: Boolean, position: Int, type: Int?) {
        if (isUpdateFollow) {
            if (mList[position].type == 1) {
                mList[position].type = 3
            } else {
                mList[position].type = 2
            }
            mAdapter?.notifyItemChanged(position, 0)
        }
    }


    override fun failure(throwable: Throwable?) {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.sl_refersh)
        // Only a failed load-more (still loading and past page 1) steps pageNum back, so the next
        // pull asks for the same page again; a failed refresh stays on page 1.
        if (refreshLayout.isLoading && pageNum > 1) {
            pageNum--
        }
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

}
