/*
 * Fetches one page of the live list, chosen by pageNum and pageSize, through BaseModel. Its
 * content is passed to IHomeLiveListView on the main thread.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.HomeLiveListEntity
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.IHomeLiveListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeLiveListPresent : BasePresenter<IHomeLiveListView>() {

    var model: BaseModel = BaseModel()

    fun queryLiveList(pageNum: Int, pageSize: Int) {
        model.model(context()).queryLiveList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<HomeLiveListEntity>(iView.context()) {
                    override fun success(data: HomeLiveListEntity?) {
                        // The view also receives null when content is missing, just as it does on
                        // failure. It cannot tell the two cases apart from the argument alone.
                        iView.getHomeLiveList(data?.content)
                    }

                    override fun failure(exception: Throwable) {
                        iView.getHomeLiveList(null)
                    }

                })
    }

    override fun initModel() {
    }
}
