/*
 * Loads pages of short videos for a user's home page: another user's videos, the user's own
 * videos, and the videos the user has liked. Each method builds RetrofitApi from RetrofitManager,
 * runs the request on the io scheduler and calls the IUserHomePageVideoView on the main thread.
 * The own and other-user lists go to getShortVideoList, the liked videos go to
 * getUserPraiseVideoList, and every failure goes to the view's failure.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.view.IUserHomePageVideoView
import com.obdatec.zhujianyun.lib.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserHomePageVideoPresenter : BasePresenter<IUserHomePageVideoView>() {
    override fun initModel() {

    }
    /**
     * userId, pageNum and pageSize reach the request unchanged. Nothing here checks or adjusts the
     * page number.
     */
    fun getVideoList(userId:String?,pageNum:Int,pageSize:Int) {
        RetrofitManager.getDefault(getIView().context()).create(RetrofitApi::class.java)
            .getUserHomeVideoPageList(userId, pageNum, pageSize).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ShortVideoListPageEntity>(getIView().context()){
                // Only a non-null page reaches the view. A failure goes to the view's failure and
                // shows nothing.
                override fun success(data: ShortVideoListPageEntity?) {
                    // data.let runs on null too, so the it != null check is what keeps a null page
                    // away from the view.
                    data.let {
                        if (it!=null)
                            getIView().getShortVideoList(it)
                    }
                }

                override fun failure(exception: Throwable) {
                    getIView().failure(exception)
                }

            })
    }

//获取我的视频列表
    fun getMyVideoList(pageNum:Int,pageSize:Int){
        // This follows the same flow as getVideoList but takes no userId. Its pages land in the
        // same getShortVideoList callback, so the callback alone does not say which list a page
        // came from.
        RetrofitManager.getDefault(getIView().context()).create(RetrofitApi::class.java)
            .getUserVideoList(pageNum, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ShortVideoListPageEntity>(getIView().context()) {
                override fun success(data: ShortVideoListPageEntity?) {
                    data.let {
                        if (it!=null)
                            getIView().getShortVideoList(it)
                    }
                }

                override fun failure(exception: Throwable) {
                    getIView().failure(exception)
                }
            })
    }

    fun getUserLikeVideoList(pageNum:Int,pageSize:Int) {
        RetrofitManager.getDefault(getIView().context()).create(RetrofitApi::class.java)
            .getUserPraiseVideoQInfo(pageNum, pageSize).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ShortVideoListPageEntity>(getIView().context()) {
                override fun success(data: ShortVideoListPageEntity?) {
                    data.let {
                        if (it!=null)
                            getIView().getUserPraiseVideoList(it)
                    }
                }

                // An ApiResultException first shows its errMsg as a toast. Every exception, of
                // that type or not, then reaches the view's failure.
                override fun failure(exception: Throwable) {
                    exception.let {
                        if (it is ApiResultException) {
                            ToastUtil.show(it.errMsg)
                        }
                    }
                    getIView().failure(exception)
                }


            })
    }
}
