/*
 * Shows a three-column grid of short videos for the liked list, the current user's own list, or
 * another user's list, with load-more paging and no refresh listener. initParams reads the user id
 * and the like flag from the arguments, and sets isMyVideo on the adapter when the id equals the
 * current user's and the list is not the liked one. initData picks the presenter query, and
 * insertData handles the result: it replaces the list on page 1, appends on later pages, and steps
 * pageNum back when the data is null. Tapping the delete view asks for confirmation and then calls
 * the presenter, and delVideo removes the row by position.
 */
package com.obdatec.zhujianyun.ui.shortvideo.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.BaseFragment
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.mvp.presenter.UserVideoPresent
import com.obdatec.zhujianyun.lib.mvp.view.IUserVideoView
import com.obdatec.zhujianyun.ui.home.activity.ShortVideoFindListActivity
import com.obdatec.zhujianyun.ui.shortvideo.adapter.UserHomePageVideoAdapter

class UserVideoFragment : BaseFragment<UserVideoPresent>(), IUserVideoView {
    private var userId: String? = null
    private var mIsLike: Boolean = false

    override fun insertData(data: ShortVideoListPageEntity?) {
        if (data != null) {
            if (pageNum == 1) {
                // Page 1 goes through the adapter's setList. Later pages append to mDataList, the
                // list the adapter was built with, and then redraw the grid.
                mAdapter?.setList(data.content)
            } else {
                mDataList.addAll(data.content)
                mAdapter?.notifyDataSetChanged()
            }
        } else {
            // Null data makes a load-more undo its increment. Example: pageNum goes from 3 back to
            // 2, so the next load-more asks for page 3 again.
            if (pageNum > 1) {
                pageNum--
            }
        }

        // Only load-more is finished here, because this fragment registers no refresh listener.
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).finishLoadMore()


    }

    //删除
    override fun delVideo(position: Int) {
        // removeAt removes the row at the position that was carried through the deleteVideo call.
        mAdapter?.removeAt(position)
    }

    override fun context(): Context? {
        return context
    }

    override fun initParams() {
        val args = arguments
        if (args != null) {
            userId = args.getString("bundle_value")
            // getBoolean returns false when "bundle_value2" is missing.
            mIsLike = args.getBoolean("bundle_value2")

            // TextUtils.equals also returns true when both values are null.
            if (TextUtils.equals(App.getCurrentUserId(), userId)) {
                if (!mIsLike) {
                    mAdapter?.isMyVideo =  true
                }
            }
        }
    }

    override fun initView(view: View?) {
        requireView().findViewById<RecyclerView>(R.id.rv_video_list).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_video_list).adapter = mAdapter

        // setOnItemChildClickListener only receives clicks from views registered through
        // addChildClickViewIds.
        mAdapter?.addChildClickViewIds(R.id.iv_delete_video)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->

            BaseDialog.createDialog(context, R.layout.dialog_title_all, R.style.dialogStyleByGeneral, false, true, Gravity.CENTER, resources.getString(R.string.txt_dialog_text_21), "", object : BaseDialog.OnClickListener {
                override fun onDialogClick(buttonID: Int) {
                    // Only button ID 1 starts the deletion, and any other button just closes the
                    // dialog.
                    if (buttonID == 1) {
                        // The row position is passed along with the video id, and delVideo later
                        // removes the row by that position.
                        presenter.deleteVideo(mDataList[position].id, position)
                    }
                }
            })


        }

        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bundle = Bundle()
                bundle.putInt("bundle_intValue", position)
                bundle.putInt("bundle_intValue2", pageNum)
                if (mIsLike) {
                    bundle.putInt("bundle_intValue3", Constant.SHORT_VIDEO_MY_LIKE)
                } else {
                    bundle.putInt("bundle_intValue3", Constant.SHORT_VIDEO_USER)
                }
                // When userId is null, the current user's id is used, so "bundle_value" is always
                // put into the bundle.
                if (userId != null) {
                    bundle.putString("bundle_value", userId)
                } else {
                    bundle.putString("bundle_value", App.getCurrentUserId())
                }
                bundle.putParcelableArrayList("bundle_data", mDataList)
                val intent = Intent(context, ShortVideoFindListActivity::class.java)
                intent.putExtra("activity_bundle_extra", bundle)
                context?.startActivity(intent)
            }

        })
    }

    override fun initData() {
        // The like flag is checked first. Next, an id equal to the current user's selects the own
        // list, and any other id, including null when the current id is not null, queries that
        // user's list.
        if (mIsLike) {

            presenter.queryUserLikeVideoList(pageNum, pageSize)
        } else if (TextUtils.equals(App.getCurrentUserId(), userId)) {
            //查自己的
            presenter.queryMyVideoList(pageNum, pageSize)
        } else {
            //查用户的 或者对方主页
            presenter.queryUserVideo(userId, pageNum, pageSize)
        }
    }

    /**
     * mDataList is written after the methods, but it is still initialised before mAdapter on the
     * next line wraps it. The adapter therefore already exists when initParams sets isMyVideo.
     */
    var mDataList: ArrayList<ShortVideoListPageEntity.ContentBean> = ArrayList()
    var mAdapter: UserHomePageVideoAdapter? = UserHomePageVideoAdapter(R.layout.item_user_home_page_video, mDataList)

    override fun providePresenter(): UserVideoPresent = UserVideoPresent()

    override fun failure(t: Throwable?) {

    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_user_video2
    }

    override fun initViewListener() {
        super.initViewListener()
        requireView().findViewById<SmartRefreshLayout>(R.id.sl_refresh).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // pageNum is incremented before the query, and insertData takes it back if the
                // result is null.
                pageNum++

                initData()
            }
        })
    }
}
