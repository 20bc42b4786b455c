/*
 * Shows a two-column, paged grid of live rooms. Pull-to-refresh and load-more set pageNum and then
 * call HomeLiveListPresent.queryLiveList, and the presenter hands each page back through
 * getHomeLiveList. mList is passed to the adapter at construction and is only mutated in place.
 * Page 1 replaces its contents, later pages are appended, and the click listeners index it by
 * adapter position. Tapping a cell opens the audience screen, but only for a logged-in user who
 * does not own the room. Tapping the avatar opens the host's home page.
 */
package com.obdatec.zhujianyun.ui.home.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.actions.Action
import com.obdatec.zhujianyun.lib.base.BaseFragment
import com.obdatec.zhujianyun.lib.bean.HomeLiveListEntity
import com.obdatec.zhujianyun.lib.mvp.presenter.HomeLiveListPresent
import com.obdatec.zhujianyun.lib.mvp.view.IHomeLiveListView
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.lib.widgets.empty.EmptyDataView
import com.obdatec.zhujianyun.ui.home.adapter.HomeLiveListAdapter
import com.obdatec.zhujianyun.ui.live.activity.LiveAudienceActivity
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom
import com.obdatec.zhujianyun.ui.shortvideo.activity.UserHomePageActivity2

class HomeLiveListFragment : BaseFragment<HomeLiveListPresent>(), IHomeLiveListView {
    /**
     * Kept as the same instance, because the adapter was built on it and the click handlers read
     * it by position.
     */
    var mList: ArrayList<HomeLiveListEntity.Content> = ArrayList()
    var mAdapter: HomeLiveListAdapter? = HomeLiveListAdapter(R.layout.item_home_live_list, mList)

    /**
     * Returns the hosting activity, which is null while the fragment is detached.
     */
    override fun context(): Context? {
        return getActivity()
    }


    override fun initParams() {
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_live_list
    }

    /**
     * Both helpers find views through requireView(), which throws unless the fragment's view
     * already exists.
     */
    override fun initView(view: View?) {
        initRecyclerView()
        initListener()
    }

    /**
     * The first query uses pageNum and pageSize as they currently stand in BaseFragment.
     * getHomeLiveList clears the list only if pageNum is 1 at that point.
     */
    override fun initData() {
        presenter.queryLiveList(pageNum, pageSize)
    }

    override fun providePresenter(): HomeLiveListPresent = HomeLiveListPresent()

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_live_list).layoutManager =
            GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.rv_live_list).adapter = mAdapter
        // Registers the avatar as a child-click view, so taps on it reach the child listener below
        // instead of the item listener.
        mAdapter?.addChildClickViewIds(R.id.iv_head_icon)
        mAdapter?.setEmptyView(EmptyDataView(activity).getEmptyView("暂无直播哦~"))
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (App.isLogin()) {
                    val content = mList[position]
                    // TextUtils.equals treats two nulls as equal. If both the current user ID and
                    // the room's userId are null, the user is blocked as the owner.
                    if (TextUtils.equals(App.getCurrentUserId(), content.userId)) {
                        ToastUtil.show("不能进入自己的直播间")
                        return
                    }
                    // Copies the fields the audience screen needs from the list entry into a
                    // LiveRoom.
                    val liveRoom = LiveRoom()
                    liveRoom.userName = content.userName
                    liveRoom.chatroomId = content.chatroomId
                    liveRoom.livePullUrl = content.livePullUrl
                    liveRoom.userHead = content.headSmallImg
                    liveRoom.roomCode = content.roomCode
                    liveRoom.userId = content.userId
                    liveRoom.liveCode = content.liveCode
                    LiveAudienceActivity.actionStart(context, liveRoom)
                } else {
                    // A guest is sent to the login page instead of the room.
                    startActivity(Action.getActionName(Action.OPEN_LOGIN_PAGE), null)
                }
            }
        })
        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.iv_head_icon -> {
                        val bundle = Bundle()
                        // The receiving activity must read the user ID under these same two keys:
                        // "bundle_value" inside the "activity_bundle_extra" bundle.
                        bundle.putString("bundle_value", mList[position].userId)
                        startActivity(
                            Intent(context, UserHomePageActivity2::class.java)
                                .putExtra("activity_bundle_extra", bundle)
                        )
                    }
                }
            }
        })
    }

    private fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to 1 makes getHomeLiveList replace the list instead of appending
                    // to it.
                    pageNum = 1
                    mAdapter?.referImg = true
                    presenter.queryLiveList(pageNum, pageSize)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page number is advanced before the query. For example, after page 1 a
                    // pull-up requests page 2, and its rows are added after the existing ones.
                    ++pageNum
                    mAdapter?.referImg = false
                    presenter.queryLiveList(pageNum, pageSize)
                }
            })
    }

    override fun getHomeLiveList(data: ArrayList<HomeLiveListEntity.Content>?) {
        // Both spinners are stopped because the callback does not know whether a refresh or a
        // load-more triggered it.
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).finishRefresh()
        // If data is null, the spinners stop and the grid stays as it was.
        if (data != null) {
            // An empty first page clears the grid, which leaves the empty view set in
            // initRecyclerView. For example, a refresh returning 10 rooms gives exactly 10 rows,
            // and page 2 then appends its rows after them.
            if (pageNum == 1)
                mList.clear()
            mList.addAll(data)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun failure(t: Throwable?) {

    }
}
