/*
 * Shows a three-column grid of short videos taken from one of three sources: the liked list,
 * another user's list, or the current user's own list. Pull-to-refresh sets pageNum to 1 and
 * load-more increments it, and both then call initData, which picks the presenter request. The
 * results come back through getShortVideoList or getUserPraiseVideoList, which replace mList on
 * page 1 and append to it otherwise. mList is shared by the adapter and the item click handler,
 * which passes the whole loaded list, the tapped position and the current page to
 * ShortVideoFindListActivity.
 */
package com.obdatec.zhujianyun.ui.shortvideo.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.BaseFragment
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.mvp.presenter.UserHomePageVideoPresenter
import com.obdatec.zhujianyun.lib.mvp.view.IUserHomePageVideoView
import com.obdatec.zhujianyun.ui.home.activity.ShortVideoFindListActivity
import com.obdatec.zhujianyun.ui.shortvideo.adapter.UserHomePageVideoAdapter

/**
 * When mIsLike is true, the liked list is loaded and mUserId is not used for the query. Otherwise
 * an empty or null mUserId selects the current user's own list. Both are kept in the arguments, so
 * a fragment the system recreates through the no-argument constructor gets them back.
 */
class UserHomePageVideoFragment(var mUserId: String?,var mIsLike:Boolean) : BaseFragment<UserHomePageVideoPresenter>(), IUserHomePageVideoView {
    /**
     * The adapter wraps this same ArrayList, so changing it and then calling notifyDataSetChanged
     * updates the grid. It has to be initialised before mAdapter, because property initialisers
     * run in the order they are written.
     */
    var mList: ArrayList<ShortVideoListPageEntity.ContentBean> = ArrayList()

    constructor() : this(null, false)

    init {
        // Each request asks for 10 items per page.
        pageSize = 10
        // The keys "bundle_value" and "bundle_value2" must match the keys that initParams reads
        // back.
        arguments = Bundle().apply { putString("bundle_value", mUserId); putBoolean("bundle_value2", mIsLike) }
    }

    var mAdapter: UserHomePageVideoAdapter? = UserHomePageVideoAdapter(R.layout.item_user_home_page_video,mList)
    override fun initParams() {
        mUserId = arguments?.getString("bundle_value")
        // getBoolean returns false when the key is missing, and the elvis operator covers a null
        // arguments bundle.
        mIsLike = arguments?.getBoolean("bundle_value2") ?: false
    }

    override fun provideLayoutId(): Int = R.layout.fragment_user_home_page_video

    override fun initView(view: View?) {
        initAdapter()
    }

    override fun failure(t: Throwable?) {
        // Both indicators are stopped because failure does not know whether a refresh or a
        // load-more started the request.
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).finishLoadMore()
        // A failed load-more returns pageNum to the last loaded page so the next attempt asks again.
        if (pageNum > 1) {
            pageNum--
        }
    }

    override fun initData() {
        // The like flag takes precedence over the user id. TextUtils.isEmpty is true for both null
        // and "", so in either case the current user's own list is requested.
        if (mIsLike){
            presenter.getUserLikeVideoList(pageNum,pageSize)
        }else{
            if (!TextUtils.isEmpty(mUserId)){
                presenter.getVideoList(mUserId, pageNum, pageSize)

            }else
            presenter.getMyVideoList(pageNum, pageSize)
        }

    }

    override fun initViewListener() {
        super.initViewListener()
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: after page 2 has loaded, a load-more sets pageNum to 3 before the
                // request. If that request fails, failure returns it to 2.
                pageNum++

                initData()


            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Because pageNum is back to 1, the result callback clears mList before it adds
                // the new items.
                pageNum = 1


                initData()


            }

        })
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bundle = Bundle()
                bundle.putInt("bundle_intValue", position)
                // The position and pageNum sent here refer to the list as it is loaded at the
                // moment of the tap.
                bundle.putInt("bundle_intValue2", pageNum)
                if(mIsLike){
                    bundle.putInt("bundle_intValue3", Constant.SHORT_VIDEO_MY_LIKE)
                }else {
                    bundle.putInt("bundle_intValue3", Constant.SHORT_VIDEO_USER)
                }
                // When mUserId is null, no "bundle_value" entry is put into the bundle at all.
                if(mUserId!=null) {
                    bundle.putString("bundle_value", mUserId)
                }
                // The whole loaded list is sent, not only the tapped item. This requires
                // ContentBean to be Parcelable.
                bundle.putParcelableArrayList("bundle_data", mList)
                val intent = Intent(activity, ShortVideoFindListActivity::class.java)
                intent.putExtra("activity_bundle_extra", bundle)
                activity?.startActivity(intent)
            }

        })
    }

    override fun providePresenter(): UserHomePageVideoPresenter {
        // The new presenter is stored in the inherited field as well as returned.
        presenter = UserHomePageVideoPresenter()
        return presenter

    }

    override fun context(): FragmentActivity? {
        return getActivity()
    }

    private fun initAdapter() {

        // A GridLayoutManager with span count 3 lays the items out in three columns.
        requireView().findViewById<RecyclerView>(R.id.rv_video_list).layoutManager = GridLayoutManager(context,3)
        requireView().findViewById<RecyclerView>(R.id.rv_video_list).adapter = mAdapter
    }

    override fun getShortVideoList(data: ShortVideoListPageEntity) {
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).finishLoadMore()
        // On page 1 the response replaces the list, and on later pages its content is appended
        // after the items already loaded.
        if (pageNum == 1) {
            mList.clear()
        }
        mList.addAll(data.content)

        mAdapter?.notifyDataSetChanged()

    }

    /**
     * Responses for the liked list get the same replace-or-append handling as getShortVideoList.
     */
    override fun getUserPraiseVideoList(data: ShortVideoListPageEntity) {
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).finishLoadMore()
        if (pageNum == 1) {
            mList.clear()
        }
        mList.addAll(data.content)

        mAdapter?.notifyDataSetChanged()

    }
}
