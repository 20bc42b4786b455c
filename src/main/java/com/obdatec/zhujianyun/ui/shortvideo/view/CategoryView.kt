/*
 * Shows a three-column grid of short videos that loads page by page from one of three list
 * requests and lets an item be opened or deleted. setParam picks the source before the first
 * load(): liked videos, a given user's videos, or the current user's own. onUserVisibleChange
 * starts the first fetch, and later pages come from the adapter's load-more callback. The three
 * response handlers share pageNo, loadEnable and the load-more state. Tapping an item hands the
 * loaded list and paging position to ShortVideoFindListActivity; the delete icon asks for
 * confirmation, calls the delete request and drops the item by its id.
 */
package com.obdatec.zhujianyun.ui.shortvideo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.petbanny.app.Shop.test.ChildRecyclerView
import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.ui.home.activity.ShortVideoFindListActivity
import com.obdatec.zhujianyun.ui.shortvideo.adapter.UserHomePageVideoAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChildRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Backing list given to the adapter at construction; item clicks and the delete dialog index
     * into it by adapter position.
     */
    var mDataList = ArrayList<ShortVideoListPageEntity.ContentBean>()

    var mAdapter: UserHomePageVideoAdapter? = null


    var baseModel: RetrofitApi? = BaseModel().model(context)

    /**
     * Next page to request, starting at 1. Page 1 replaces the adapter list and later pages
     * append; it advances only when a response fills pageSize, so two full pages of 10 leave it at
     * 3, and nothing here resets it.
     */
    var pageNo = 1

    var pageSize = 10

    /**
     * Holds the response's recordTotal; the paging decisions below use the page-size check
     * instead.
     */
    var totalPage = 0

    private var recommend: Boolean? = false

    private var cName: String = ""

    var mIsLike = false

    var mUserId: String? = null

    /**
     * Cleared on any failure or empty page, and on a short page in getVideoList; once false,
     * onUserVisibleChange no longer starts a load.
     */
    private var loadEnable = true

    init {
        initRecyclerView()
    }


    /**
     * Must run before the first load(), since load() picks the request from these two values.
     */
    fun setParam(isLike: Boolean, userId: String?) {
        mIsLike =isLike
        mUserId = userId
    }

    private fun initRecyclerView() {
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.isAutoMeasureEnabled = true
        layoutManager = gridLayoutManager

        mAdapter = UserHomePageVideoAdapter(R.layout.item_user_home_page_video, mDataList)
        adapter = mAdapter

        // Load more waits for the footer to be tapped rather than firing on scroll, and is not
        // offered while the items do not fill the view.
        mAdapter?.loadMoreModule?.isAutoLoadMore = false
        mAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false

        // Only the delete icon reports child clicks, so the listener below handles just that view.
        mAdapter?.addChildClickViewIds(R.id.iv_delete_video)

        //删除作品
        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                BaseDialog.createDialog(
                    context,
                    R.layout.dialog_title_all,
                    R.style.dialogStyleByGeneral,
                    false,
                    true,
                    Gravity.CENTER,
                    resources.getString(R.string.txt_dialog_text_21),
                    "",
                    object : BaseDialog.OnClickListener {
                        override fun onDialogClick(buttonID: Int) {
                            // Only the button with id 1 deletes; the video id is read from
                            // mDataList when the dialog is confirmed, using the position captured
                            // at the tap.
                            if (1 == buttonID) {
                                deleteVideo(mDataList[position].id, position)
                            }
                        }
                    }
                )
            }
        })

        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bundle = Bundle()
                // The target screen gets the tapped position and the current pageNo (after two
                // full pages of 10 that is 3), plus a list-type constant that follows the same
                // like/user split as load().
                bundle.putInt("bundle_intValue", position)
                bundle.putInt("bundle_intValue2", pageNo)
                if (mIsLike) {
                    bundle.putInt("bundle_intValue3", Constant.SHORT_VIDEO_MY_LIKE)
                }else {
                    bundle.putInt("bundle_intValue3", Constant.SHORT_VIDEO_USER)
                }

                // Only null falls back to App.getCurrentUserId(). An empty mUserId is put as is,
                // whereas load() treats empty like null.
                if (mUserId != null) {
                    bundle.putString("bundle_value", mUserId)
                } else {
                    bundle.putString("bundle_value", App.getCurrentUserId())
                }
                // The whole loaded list goes along so the target screen can start from the same
                // items.
                bundle.putParcelableArrayList("bundle_data", mDataList)
                val intent =
                    Intent(context, ShortVideoFindListActivity::class.java)
                intent.putExtra("activity_bundle_extra", bundle)
                context?.startActivity(intent)
            }

        })

        mAdapter?.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                load()
            }

        })
    }


    /**
     * Routes by source: mIsLike wins; otherwise a non-empty mUserId fetches that user's list, and
     * a null or empty one fetches the current user's own list and marks the adapter as showing own
     * videos. isMyVideo is never set back to false here.
     */
    fun load() {
        if (mIsLike) {
            getUserLikeVideoList()
        } else {
            if (!TextUtils.isEmpty(mUserId)) {
                getVideoList()
            } else {
                getMyVideoList()
                mAdapter?.isMyVideo = true
            }
        }
    }

    /**
     * Only a visible, still-empty list triggers a fetch; later pages rely on load-more, and a
     * failed or empty first load is not retried here because loadEnable is then false.
     */
    fun onUserVisibleChange(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            if (mDataList.isEmpty() && loadEnable) {
                load()
            }
        }
    }


    /**
     * On success, load more is re-enabled, then page 1 replaces the list and later pages append. A
     * full page advances pageNo; a short page, such as 7 items of 10, ends paging and here also
     * clears loadEnable; a null or empty page ends paging.
     */
    private fun getVideoList() {
        RetrofitManager.getDefault(context)
            .create(RetrofitApi::class.java)
            .getSelectVideoList(mUserId, pageNo, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ShortVideoListPageEntity>(context) {
                override fun success(data: ShortVideoListPageEntity?) {
                    mAdapter?.loadMoreModule?.isEnableLoadMore = true
                    data?.let {
                        totalPage = data.recordTotal
                        if (pageNo == 1) {
                            mAdapter?.setList(data.content)
                        } else {
                            mAdapter?.addData(data.content)
                        }
                    }

                    if (data?.content != null && data.content.isNotEmpty()) {
                        if (data.content.size < pageSize) {
                            loadEnable = false
                            mAdapter?.loadMoreModule?.loadMoreEnd()
                            mAdapter?.loadMoreModule?.isEnableLoadMore = false
                        } else {
                            pageNo++
                            mAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else {
                        loadEnable = false
                        mAdapter?.loadMoreModule?.isEnableLoadMore = false
                        mAdapter?.loadMoreModule?.loadMoreComplete()
                        mAdapter?.loadMoreModule?.loadMoreEnd()
                    }
                }

                // Failure keeps load more enabled but marks it failed; an ApiResultException also
                // ends paging and shows its message.
                override fun failure(exception: Throwable) {
                    loadEnable = false
                    mAdapter?.loadMoreModule?.isEnableLoadMore = true
                    mAdapter?.loadMoreModule?.loadMoreFail()
                    if (exception is ApiResultException) {
                        mAdapter?.loadMoreModule?.loadMoreEnd()
                        ToastUtil.show(exception.errMsg)
                    }
                }
            })
    }

    /**
     * Same paging flow as getVideoList for the current user's own videos, except that a short page
     * leaves loadEnable set.
     */
    private fun getMyVideoList() {
        RetrofitManager.getDefault(context)
            .create(RetrofitApi::class.java)
            .getUserVideoList(pageNo, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ShortVideoListPageEntity>(context) {
                override fun success(data: ShortVideoListPageEntity?) {

                    mAdapter?.loadMoreModule?.isEnableLoadMore = true

                    data?.let {
                        totalPage = data.recordTotal
                        if (pageNo == 1) {
                            mAdapter?.setList(data.content)
                        } else {
                            mAdapter?.addData(data.content)
                        }
                    }

                    if (data?.content != null && data.content.isNotEmpty()) {
                        if (data.content.size < pageSize) {
                            mAdapter?.loadMoreModule?.loadMoreEnd()
                            mAdapter?.loadMoreModule?.isEnableLoadMore = false
                        } else {
                            pageNo++
                            mAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else {
                        loadEnable = false
                        mAdapter?.loadMoreModule?.isEnableLoadMore = false
                        mAdapter?.loadMoreModule?.loadMoreComplete()
                        mAdapter?.loadMoreModule?.loadMoreEnd()
                    }
                }

                override fun failure(exception: Throwable) {
                    loadEnable = false
                    mAdapter?.loadMoreModule?.isEnableLoadMore = true
                    mAdapter?.loadMoreModule?.loadMoreFail()
                    if (exception is ApiResultException) {
                        mAdapter?.loadMoreModule?.loadMoreEnd()
                        ToastUtil.show(exception.errMsg)
                    }
                }
            })
    }


    /**
     * Same flow for the liked-video list; a short page likewise leaves loadEnable set.
     */
    private fun getUserLikeVideoList() {
        RetrofitManager.getDefault(context)
            .create(RetrofitApi::class.java)
            .getUserPraiseVideoQInfo(pageNo, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ShortVideoListPageEntity>(context) {
                override fun success(data: ShortVideoListPageEntity?) {

                    mAdapter?.loadMoreModule?.isEnableLoadMore = true

                    data?.let {
                        totalPage = data.recordTotal
                        if (pageNo == 1) {
                            mAdapter?.setList(data.content)
                        } else {
                            mAdapter?.addData(data.content)
                        }
                    }

                    if (data?.content != null && data.content.isNotEmpty()) {
                        if (data.content.size < pageSize) {
                            mAdapter?.loadMoreModule?.loadMoreEnd()
                            mAdapter?.loadMoreModule?.isEnableLoadMore = false
                        } else {
                            pageNo++
                            mAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else {
                        loadEnable = false
                        mAdapter?.loadMoreModule?.isEnableLoadMore = false
                        mAdapter?.loadMoreModule?.loadMoreComplete()
                        mAdapter?.loadMoreModule?.loadMoreEnd()
                    }
                }

                override fun failure(exception: Throwable) {
                    loadEnable = false
                    mAdapter?.loadMoreModule?.isEnableLoadMore = true
                    mAdapter?.loadMoreModule?.loadMoreFail()
                    if (exception is ApiResultException) {
                        mAdapter?.loadMoreModule?.loadMoreEnd()
                        ToastUtil.show(exception.errMsg)
                    }
                }
            })
    }


    private fun removeVideo(videoId: String) {
        // Searches the adapter's current data by id; a missing id or a null adapter gives -1 and
        // nothing is removed, so removing the same id twice does nothing the second time.
        val index = mAdapter?.data?.indexOfFirst { it.id == videoId } ?: -1
        if (index >= 0) {
            mAdapter?.removeAt(index)
        }
    }

    /**
     * Builds a fresh RetrofitApi through BaseModel for the delete request; a failure that
     * ExceptionUtils.isSuccess accepts still removes the item, the same as success.
     */
    fun deleteVideo(videoId: String, position: Int) {
        BaseModel().model(context).getDeleteByVideoIdInfo(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<java.util.ArrayList<*>>(context) {
                override fun success(t: ArrayList<*>?) {
                    // Removal is by videoId, not by the position captured at click time.
                    removeVideo(videoId)
                }

                override fun failure(exception: Throwable) {
                    if (ExceptionUtils.isSuccess(exception)) {
                        removeVideo(videoId)
                    }
                }
            })
    }
}
