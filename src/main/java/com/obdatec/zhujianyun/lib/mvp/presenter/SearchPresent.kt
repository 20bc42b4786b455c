/*
 * Runs the search screen's network calls: a paged user query and two follow-state requests. Each
 * request runs on an IO thread, and its result is delivered on the main thread to the ISearchView
 * callbacks. The query goes through baseMode, which exists only after initModel runs. The follow
 * calls build a RetrofitApi straight from RetrofitManager. Neither follow call reads the response
 * body; each hands back the position it was given unchanged, along with the outcome.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.SearchResultEntity
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.ISearchView
import com.obdatec.zhujianyun.lib.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class SearchPresent : BasePresenter<ISearchView>() {
    /**
     * Null until initModel runs; queryUser uses safe calls, so before then it does nothing and no
     * callback fires.
     */
    var baseMode: BaseModel? = null

    override fun initModel() {
        baseMode = BaseModel()
    }

    fun queryUser(name: String, pageNum: Int, pageSize: Int) {
        baseMode?.apply {
            // Only the list inside the body reaches the view, so a null body yields a null list
            // rather than a failure.
            model(iView.context())?.queryUserList(name, pageNum, pageSize)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : APIResponse<SearchResultEntity>(iView.context()) {
                        override fun success(data: SearchResultEntity?) {
                            iView.getSearchResult(data?.list)
                        }

                        override fun failure(exception: Throwable) {
                            ExceptionUtils.isSuccess(exception)
                            iView.failure(exception)
                        }
                    })
        }
    }

    /**
     * Posts a follow for userId and reports the outcome with the caller's position; a successful
     * outcome always carries 0 as the third argument.
     */
    fun addUserFollow(type: Int, userId: String, position: Int) {
        RetrofitManager.getDefault(iView.context())
                .create(RetrofitApi::class.java)
                .addUserFollow(type, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<*>>(iView.context()) {
                    override fun success(data: ArrayList<*>?) {
                        iView.addUserFollow(true, position, 0)
                    }

                    override fun failure(exception: Throwable) {
                        // Only ApiResultException is handled here, so any other error type reaches
                        // neither the view nor a toast.
                        if (exception is ApiResultException) {
                            // An error code of 0 still counts as success
                            if (exception.errCode == 0) {
                                iView.addUserFollow(true, position, 0)
                            } else {
                                // A real API error reports false with null and shows the server's
                                // errMsg.
                                iView.addUserFollow(false, position, null)
                                ToastUtil.show(exception.errMsg)
                            }
                        }
                    }
                })
    }

    /**
     * Works like addUserFollow, except that success carries 2 and other API errors report false
     * with null but show no toast. Here too errCode 0 counts as success and non-API errors reach
     * no callback.
     */
    fun updateUserFollow(type: Int, userId: String, position: Int) {
        RetrofitManager.getDefault(iView.context())
                .create(RetrofitApi::class.java)
                .updateUserFollow(type, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<*>>(iView.context()) {
                    override fun success(data: ArrayList<*>?) {
                        iView.updateUserFollow(true, position, 2)
                    }

                    override fun failure(exception: Throwable) {
                        if (exception is ApiResultException) {
                            if (exception.errCode == 0) {
                                iView.updateUserFollow(true, position, 2)
                            } else {
                                iView.updateUserFollow(false, position, null)
                            }
                        }
                    }
                })
    }
}
