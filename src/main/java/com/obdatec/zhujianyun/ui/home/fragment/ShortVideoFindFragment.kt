/*
 * Shows short videos in a two-column grid, fetched page by page through the presenter, with
 * pull-to-refresh and load-more driven by pageNum and videoId. On page one, the first three
 * results go into topList and the rest into mList, which backs the adapter. Later pages append to
 * mList only. Grid item clicks and the three header images each build one list, topList followed
 * by mList, and open ShortVideoFindListActivity with a start index in a Bundle. Event 31 flips the
 * collect flag and adjusts praiseNum on matching entries in place.
 */
package com.obdatec.zhujianyun.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.BaseFragment
import com.obdatec.zhujianyun.lib.bean.EventBusBean
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.mvp.presenter.ShortVideoFindPresent
import com.obdatec.zhujianyun.lib.mvp.view.IShortVideoFollowView
import com.obdatec.zhujianyun.lib.widgets.empty.EmptyDataView
import com.obdatec.zhujianyun.ui.home.activity.ShortVideoFindListActivity
import com.obdatec.zhujianyun.ui.home.adapter.ShortVideoFindAdapter
import kotlinx.android.synthetic.main.fragment_short_video_follow.*

class ShortVideoFindFragment : BaseFragment<ShortVideoFindPresent>(), IShortVideoFollowView,
    View.OnClickListener {

    var videoId: String? = null
    // The adapter holds this same list instance, so it is changed in place and followed by
    // notifyDataSetChanged rather than replaced.
    var mList = ArrayList<ShortVideoListPageEntity.ContentBean>()
    // Holds the first three items of page one; this fragment does not show them in the grid, but
    // prepends them to every list passed to the detail screen.
    var topList = ArrayList<ShortVideoListPageEntity.ContentBean>()
    var mAdapter: ShortVideoFindAdapter? =
        ShortVideoFindAdapter(R.layout.item_short_video_find_fragment, mList)

    init {
        // Each request asks for 10 items, so page one puts at most 7 into the grid, because 3 go
        // to topList.
        pageSize = 10
    }

    override fun context(): FragmentActivity? {
        //返回上下文，默认返回Activity的context
        return getActivity()
    }

    override fun failure(t: Throwable) {
        //加载失败
        sl_refresh.finishLoadMore()
        sl_refresh.finishRefresh()
        // Undoes the increment made in onLoadMore, so the next load-more asks for the same page
        // again; page 1 is never decremented.
        if (pageNum != 1) {
            pageNum--
        }
    }

    override fun initParams() {
    }

    override fun initView(view: View) {
        //填充View
        initAdapter()
        sl_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more sends the id of the first grid item as videoId; with an empty grid no
                // request is made and only the footer is stopped.
                if (mList.isNotEmpty()) {
                    pageNum++
                    videoId = mList[0].id
                    presenter.getFollowVideoList(videoId, pageNum, pageSize)
                } else {
                    refreshLayout.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts at page 1 with no videoId, and selectFollowVideo then clears
                // both lists.
                pageNum = 1
                videoId = null
                presenter.getFollowVideoList(videoId, pageNum, pageSize)
                // The refresh header is stopped right after the request is sent rather than when
                // the result arrives; selectFollowVideo and failure stop it again.
                sl_refresh.finishRefresh()
            }
        })
        iv_1.setOnClickListener(this)
        iv_2.setOnClickListener(this)
        iv_3.setOnClickListener(this)
    }

    private fun initAdapter() {
        rv_video_list.layoutManager = GridLayoutManager(getActivity(), 2)
        rv_video_list.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val nowList = ArrayList<ShortVideoListPageEntity.ContentBean>()
            nowList.addAll(topList)
            nowList.addAll(mList)
            var bundle = Bundle()
            // Grid positions exclude topList, so the index is shifted into the combined list: with
            // 3 top items, grid position 2 becomes index 5.
            bundle.putInt("bundle_intValue", topList.size + position)
            bundle.putInt("bundle_intValue2", pageNum)
            bundle.putInt("bundle_intValue3", Constant.SHORT_VIDEO_FIND)
            bundle.putParcelableArrayList("bundle_data", nowList)
            val intent = Intent(getActivity(), ShortVideoFindListActivity::class.java)
            intent.putExtra("activity_bundle_extra", bundle)
            getActivity()?.startActivity(intent)
        }
        mAdapter?.setEmptyView(EmptyDataView(activity).getEmptyView(resources.getString(R.string.no_video_hint)))
    }

    override fun initData() {
        presenter.getFollowVideoList(videoId, pageNum, pageSize)
    }

    override fun providePresenter(): ShortVideoFindPresent {
        presenter = ShortVideoFindPresent()
        return presenter
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_short_video_follow
    }

    override fun selectFollowVideo(data: ArrayList<ShortVideoListPageEntity.ContentBean>) {
        //获取视频列表
        sl_refresh.finishLoadMore()
        sl_refresh.finishRefresh()
        // Page one rebuilds both lists from scratch. With 10 items, indices 0..2 go to topList and
        // 3..9 to mList. With only 1 or 2 items, neither condition holds and both lists stay
        // empty.
        if (pageNum == 1) {
            mList.clear()
            topList.clear()
            if (data.size > 2) {
                for (i in 0..2) {
                    this.topList.add(data[i])
                }
            }
            if (data.size > 3) {
                for (i in 3 until data.size) {
                    this.mList.add(data[i])
                }
            }
        } else {
            // Later pages are appended whole to the grid list.
            mList.addAll(data)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_1 -> {
                val nowList = ArrayList<ShortVideoListPageEntity.ContentBean>()
                nowList.addAll(topList)
                nowList.addAll(mList)
                // The start index defaults to 0 when no top item matches. Because the loop does
                // not break, the last match wins.
                var position = 0
                if (topList.isNotEmpty()) {
                    for (i in topList.indices) {
                        // Each header image picks its own user id to match: iv_1 uses
                        // SHORT_VIP_ID, iv_2 uses getMallID() and iv_3 uses SHORT_VIP_ID_2. The
                        // rest of each branch is the same.
                        if (TextUtils.equals(Constant.SHORT_VIP_ID, topList[i].userId)) {
                            position = i
                        }
                    }
                }
                var bundle = Bundle()
                bundle.putInt("bundle_intValue", position)
                // Header clicks always pass page 1 and set no intValue3, unlike item clicks.
                bundle.putInt("bundle_intValue2", 1)
                bundle.putParcelableArrayList("bundle_data", nowList)
                val intent = Intent(context, ShortVideoFindListActivity::class.java)
                intent.putExtra("activity_bundle_extra", bundle)
                context?.startActivity(intent)
            }
            R.id.iv_2 -> {
                val nowList = ArrayList<ShortVideoListPageEntity.ContentBean>()
                nowList.addAll(topList)
                nowList.addAll(mList)
                var position = 0
                if (topList.isNotEmpty()) {
                    for (i in topList.indices) {
                        if (TextUtils.equals(Constant.getMallID(), topList[i].userId)) {
                            position = i
                        }
                    }
                }
                var bundle = Bundle()
                bundle.putInt("bundle_intValue", position)
                bundle.putInt("bundle_intValue2", 1)
                bundle.putParcelableArrayList("bundle_data", nowList)
                val intent = Intent(context, ShortVideoFindListActivity::class.java)
                intent.putExtra("activity_bundle_extra", bundle)
                context?.startActivity(intent)
            }
            R.id.iv_3 -> {
                val nowList = ArrayList<ShortVideoListPageEntity.ContentBean>()
                nowList.addAll(topList)
                nowList.addAll(mList)
                var position = 0
                if (topList.isNotEmpty()) {
                    for (i in topList.indices) {
                        if (TextUtils.equals(Constant.SHORT_VIP_ID_2, topList[i].userId)) {
                            position = i
                        }
                    }
                }
                var bundle = Bundle()
                bundle.putInt("bundle_intValue", position)
                bundle.putInt("bundle_intValue2", 1)
                bundle.putParcelableArrayList("bundle_data", nowList)
                val intent = Intent(context, ShortVideoFindListActivity::class.java)
                intent.putExtra("activity_bundle_extra", bundle)
                context?.startActivity(intent)
            }
        }
    }

    override fun onEventMainThread(event: EventBusBean<*>?) {
        when (event?.eventId) {
            31 -> {
                // The event content is compared with each entry's id as the id of the video whose
                // collect state changed.
                val videoId = event.eventContent
                for (entity in topList) {
                    if (TextUtils.equals(entity.id, videoId)) {
                        // Toggles the state: collected entries are set to 0 with praiseNum lowered
                        // by one, others are set to 1 with praiseNum raised by one.
                        if (entity.collect == 1) {
                            entity.collect = 0
                            entity.praiseNum -= 1
                        } else {
                            entity.collect = 1
                            entity.praiseNum += 1
                        }
                        // Only the first match in each list is changed. An id present in both
                        // lists is toggled in both, and no adapter notification is made here.
                        break
                    }
                }
                for (entity in mList) {
                    if (TextUtils.equals(entity.id, videoId)) {
                        if (entity.collect == 1) {
                            entity.collect = 0
                            entity.praiseNum -= 1
                        } else {
                            entity.collect = 1
                            entity.praiseNum += 1
                        }
                        break
                    }
                }
            }
        }
    }

}
