/*
 * Drives the short-video screens: paged video lists, likes, follows, shares and a lookup of the
 * author's live room, all reported through IShortVideoFindListView. Every request runs on an IO
 * thread and calls back on the main thread. Most requests are built straight from RetrofitManager
 * and RetrofitApi; only getLiveRoom goes through baseModel, which it dereferences with !! and so
 * needs initModel to have run. Write-style calls ignore the response body and echo back the id and
 * type they were given, while list calls forward the parsed page only when it is non-null.
 * APIResponse gets a second argument of false in getFindVideoList and addFollow and only the
 * context elsewhere.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.IShortVideoFindListView
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class ShortVideoFindListPresenter : BasePresenter<IShortVideoFindListView>() {
    /**
     * Set by initModel; getLiveRoom throws a NullPointerException if called before that.
     */
    var baseModel: BaseModel? = null
    override fun initModel() {
        baseModel = BaseModel()
    }

    fun getFindVideoList(videoId: String?, pageNum: Int, pageSize: Int) {
        RetrofitManager.getDefault(iView.context())
                .create(RetrofitApi::class.java)
                .getShortVideoListPageInfo(videoId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ShortVideoListPageEntity>(iView.context(), false) {
                    override fun success(data: ShortVideoListPageEntity?) {
                        // A null body or a null view means no callback at all.
                        if (data != null && iView != null) {
                            iView.getShortVideoListPageInfo(data)
                        }
                    }

                    // Every failure, API or otherwise, goes to the view unchanged.
                    override fun failure(exception: Throwable) {
                        iView.failure(exception)
                    }
                })
    }

    /**
     * Sends a praise for videoId and echoes videoId and type back. ExceptionUtils.isSuccess
     * decides whether a failure still counts as success, so every outcome reaches priceVideoInfo
     * with true or false.
     */
    fun priceVideo(videoId: String?, type: Int) {
        // Builds the client from context() rather than from iView.context(), which the other
        // requests use.
        RetrofitManager.getDefault(context())
                .create(RetrofitApi::class.java)
                .getPraiseVideoInfo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<Any>>(iView.context()) {
                    override fun success(data: ArrayList<Any>?) {
                        iView.priceVideoInfo(true, videoId, type)
                    }

                    override fun failure(exception: Throwable) {
                        if (ExceptionUtils.isSuccess(exception)) {
                            iView.priceVideoInfo(true, videoId, type)
                        } else {
                            // Any failure that isSuccess rejects reports false with the same
                            // videoId and type.
                            iView.priceVideoInfo(false, videoId, type)
                        }
                    }
                })
    }

    fun getLiveRoom(contentBean: ShortVideoListPageEntity.ContentBean) {
        baseModel!!.model(context())
                .getLiveRoom(contentBean.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<LiveRoom>(iView.context()) {
                    override fun success(data: LiveRoom?) {
                        // The list item's nickname and small head image overwrite the room's
                        // userName and userHead. A null body still reaches the view, as null with
                        // true.
                        data?.apply {
                            userName = contentBean.nickname
                        }
                        data?.apply {
                            userHead = contentBean.headSmallImg
                        }
                        // true goes with a returned room, while the failure branch passes false.
                        iView.getLivingRoom(data, true)
                    }
                    override fun failure(exception: Throwable) {
                        // Error 11015: hand over a room for this user marked as not living
                        if (ExceptionUtils.isEquals(exception, 11015)) {
                            // Only userId, taken from the list item, is set on this room; any
                            // other failure reaches no view callback.
                            val room = LiveRoom().apply {
                                userId = contentBean.userId
                            }
                            iView.getLivingRoom(room, false)
                        }
                    }
                })
    }

    fun addFollow(type: Int, userId: String?) {
        RetrofitManager.getDefault(iView.context())
                .create(RetrofitApi::class.java)
                .addUserFollow(type, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<*>>(iView.context(), false) {
                    // The body is ignored: success reports the given userId with
                    // SHORT_VIDEO_FOLLOW.
                    override fun success(data: ArrayList<*>?) {
                        iView.addFollowStatus(true, userId, Constant.SHORT_VIDEO_FOLLOW)
                    }

                    override fun failure(exception: Throwable) {
                        // errCode 0 counts as success, and any other failure, of any type,
                        // reports false with null.
                        if (exception is ApiResultException) {
                            if (exception.errCode == 0) {
                                iView.addFollowStatus(true, userId, Constant.SHORT_VIDEO_FOLLOW)
                            } else {
                                iView.addFollowStatus(false, userId, null)
                            }
                        } else {
                            iView.addFollowStatus(false, userId, null)
                        }
                    }
                })
    }

    /**
     * Unlike addFollow, this method leaves the errCode check to ExceptionUtils.isSuccess. A pass
     * reports SHORT_VIDEO_UN_FOLLOW and anything else reports false with null, so every outcome
     * reaches updateUserFollow.
     */
    fun updateUserFollow(type: Int, userId: String?) {
        RetrofitManager.getDefault(iView.context())
                .create(RetrofitApi::class.java)
                .updateUserFollow(type, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<*>>(iView.context()) {
                    override fun success(data: ArrayList<*>?) {
                        iView.updateUserFollow(true, userId, Constant.SHORT_VIDEO_UN_FOLLOW)
                    }

                    override fun failure(exception: Throwable) {
                        if (ExceptionUtils.isSuccess(exception)) {
                            iView.updateUserFollow(true, userId, Constant.SHORT_VIDEO_UN_FOLLOW)
                        } else {
                            iView.updateUserFollow(false, userId, null)
                        }
                    }
                })
    }

    /**
     * Pages the videos of the given userId. A null body produces no callback, and failures reach
     * the view only when iView is non-null.
     */
    fun getVideoList(userId: String?, pageNum: Int, pageSize: Int) {
        RetrofitManager.getDefault(iView.context())
                .create(RetrofitApi::class.java)
                .getSelectVideoList(userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ShortVideoListPageEntity>(iView.context()) {
                    override fun success(data: ShortVideoListPageEntity?) {
                        if (data != null) {
                            iView.getShortVideoList(data)
                        }
                    }

                    override fun failure(exception: Throwable) {
                        if (iView != null) {
                            iView.failure(exception)
                        }
                    }
                })
    }

    /**
     * Failures go to the view's failure, and a null body is dropped.
     */
    fun getMyVideoList(pageNum: Int, pageSize: Int) {
        RetrofitManager.getDefault(iView.context())
                .create(RetrofitApi::class.java)
                .getUserVideoList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ShortVideoListPageEntity>(iView.context()) {
                    // Delivers through the same getShortVideoList callback as getVideoList, so
                    // which list arrived is known only from which method was called.
                    override fun success(data: ShortVideoListPageEntity?) {
                        if (data != null) {
                            iView.getShortVideoList(data)
                        }
                    }

                    override fun failure(exception: Throwable) {
                        iView.failure(exception)
                    }
                })
    }

    /**
     * An ApiResultException shows its errMsg; every failure then goes to the view's failure.
     */
    fun getUserLikeVideoList(pageNum: Int, pageSize: Int) {
        RetrofitManager.getDefault(iView.context())
                .create(RetrofitApi::class.java)
                .getUserPraiseVideoQInfo(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ShortVideoListPageEntity>(iView.context()) {
                    // Liked videos go to their own callback, getUserPraiseVideoList, and a null
                    // body produces no callback.
                    override fun success(data: ShortVideoListPageEntity?) {
                        if (data != null) {
                            iView.getUserPraiseVideoList(data)
                        }
                    }

                    override fun failure(exception: Throwable) {
                        if (exception is ApiResultException) {
                            // The toast comes before the view's failure call, and non-API errors
                            // show no toast.
                            ToastUtil.show(exception.errMsg)
                        }
                        iView.failure(exception)
                    }
                })
    }

    /**
     * Reports share success with the given videoId. A failure counts as success only when
     * ExceptionUtils.isSuccess passes; otherwise shareSuc is never called.
     */
    fun shareSucVideo(videoId: String?) {
        RetrofitManager.getDefault(iView.context())
                .create(RetrofitApi::class.java)
                .shareVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<*>>(iView.context()) {
                    override fun success(data: ArrayList<*>?) {
                        iView.shareSuc(true, videoId)
                    }

                    override fun failure(exception: Throwable) {
                        if (ExceptionUtils.isSuccess(exception)) {
                            iView.shareSuc(true, videoId)
                        }
                    }
                })
    }
}
