/*
 * Loads pages of videos for another user, for the current user and for liked videos, and deletes a
 * video, all through the BaseModel that initModel stores in the lateinit baseMode, so initModel
 * has to run first. Each query hands its page to the IUserVideoView's insertData, and a delete
 * hands back the list position it was given. Failures pass through ExceptionUtils.isSuccess. When
 * it returns true, the query paths insert null and the delete path still reports the position.
 * Otherwise nothing reaches the view.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.IUserVideoView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class UserVideoPresent : BasePresenter<IUserVideoView>() {
    lateinit var baseMode:BaseModel
    override fun initModel() {
        this.baseMode=BaseModel()
    }
//获取关注Ta的视频列表
    fun queryUserVideo(userId:String?,pageNo:Int,pageSize:Int) {
        // A successful response hands data to insertData even when it is null. So insertData(null)
        // can come either from a null body or from a failure that isSuccess accepts.
        baseMode.model(context()).getSelectVideoList(userId, pageNo, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ShortVideoListPageEntity>(context()){
                override fun success(data: ShortVideoListPageEntity?) {
                    getIView().insertData(data)
                }

                override fun failure(exception: Throwable) {
                    // exception.let only scopes the check. A failure that isSuccess rejects
                    // produces no call to the view at all.
                    exception.let {
                        if (ExceptionUtils.isSuccess(exception)) {
                            getIView().insertData(null)
                        }
                    }
                }
            })
    }

    fun queryMyVideoList(pageNo:Int,pageSize:Int) {
        baseMode.model(context()).getUserVideoList(pageNo, pageSize).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ShortVideoListPageEntity>(context()) {
                override fun success(data: ShortVideoListPageEntity?) {
                    getIView().insertData(data)
                }

                override fun failure(exception: Throwable) {
                    exception.let {
                        if (ExceptionUtils.isSuccess(exception)) {
                            getIView().insertData(null)
                        }
                    }
                }
            })
    }

    fun queryUserLikeVideoList(pageNo:Int,pageSize:Int) {
        baseMode.model(context()).getUserPraiseVideoQInfo(pageNo, pageSize).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ShortVideoListPageEntity>(context()) {
                override fun success(data: ShortVideoListPageEntity?) {
                    getIView().insertData(data)
                }

                override fun failure(exception: Throwable) {
                    exception.let {
                        if (ExceptionUtils.isSuccess(exception)) {
                            getIView().insertData(null)
                        }
                    }
                }
            })
    }

    /**
     * 删除视频
     * @param videoId String
     * @param position Int
     */
    fun deleteVideo(videoId:String ,position:Int){
        // position is not checked against the view's list here. It is handed back to delVideo as
        // given, after the server call succeeds or isSuccess accepts the failure.
        baseMode.model(context()).getDeleteByVideoIdInfo(videoId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ArrayList<Any>>(context()) {
                override fun success(data: ArrayList<Any>?) {
                    getIView().delVideo(position)
                }

                override fun failure(exception: Throwable) {
                    exception.let {
                        if (ExceptionUtils.isSuccess(exception)) {
                            getIView().delVideo(position)
                        }
                    }
                }
            })
    }
}
