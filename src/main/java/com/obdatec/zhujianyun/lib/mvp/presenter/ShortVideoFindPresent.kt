/*
 * Loads one page of short videos through the Retrofit API and hands that page's content list to an
 * IShortVideoFollowView. The request runs on the io scheduler, and its result is delivered on the
 * Android main thread, where the view is touched.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.IShortVideoFollowView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShortVideoFindPresent : BasePresenter<IShortVideoFollowView>() {
    var baseModel:BaseModel?=null
    override fun initModel() {
        baseModel=BaseModel()
    }//关注的视频列表
    /**
     * videoId, pageNum and pageSize go to the request unchanged. A null page and every failure
     * leave the view alone, so the view gets no callback when a load ends without data.
     */
    fun getFollowVideoList(videoId:String?, pageNum:Int, pageSize:Int) {
        RetrofitManager.getDefault(getIView().context()).create(RetrofitApi::class.java)
            .getShortVideoListPageInfo(videoId, pageNum, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ShortVideoListPageEntity>(getIView().context(), false) {
                override fun success(data: ShortVideoListPageEntity?) {
                    if (data != null) {
                        getIView().selectFollowVideo(data.content)
                    }
                }

                override fun failure(exception: Throwable) {
                }
            })
    }
}
