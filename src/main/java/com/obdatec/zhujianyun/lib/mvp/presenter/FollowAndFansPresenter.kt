/*
 * Loads a paged list of fans or follows and adds or updates a follow for a user, reporting each
 * result to FollowAndFansView. Each call builds a RetrofitApi through RetrofitManager, runs on the
 * io scheduler and returns on the main thread via APIResponse. APIResponse calls success only for
 * non-null data and runs failure before ExceptionUtils. Both follow calls pass the caller's
 * position back to the view unchanged, and both treat an ApiResultException with errCode 0 the
 * same way as success.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.FollowAndFansEntity
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.FollowAndFansView
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class FollowAndFansPresenter : BasePresenter<FollowAndFansView>() {

    /**
     * initModel sets this, but every request below goes through RetrofitManager rather than this
     * model.
     */
    var baseModel: BaseModel? = null

    override fun initModel() {
        baseModel = BaseModel()
    }

    /**
     * On an API error a toast is shown, and selectFansList is not called. Every failure then
     * goes to the view's failure.
     */
    fun getFollowsData(id: Int, pageNum: Int, pageSize: Int, userId: String) {
        RetrofitManager.getDefault(iView.context()).create(RetrofitApi::class.java).selectFansList(id, pageNum, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<FollowAndFansEntity>(iView.context()) {
                    override fun success(data: FollowAndFansEntity?) {
                        // APIResponse never passes a null data here, but its list may be null, and
                        // the view then receives null.
                        iView.selectFansList(data?.list)
                    }

                    override fun failure(exception: Throwable) {
                        if (exception is ApiResultException) {
                            ToastUtil.show(exception.errMsg)
                        }
                        iView.failure(exception)
                    }
                })
    }

    /**
     * On success, or on an ApiResultException with errCode 0, the view gets true, the position and
     * 0. Any other outcome gives false, the position and null. Only an ApiResultException with a
     * nonzero code also shows its errMsg as a toast, and that happens after the view has been
     * called.
     */
    fun addUserFollow(type: Int, userId: String, position: Int) {
        RetrofitManager.getDefault(iView.context()).create(RetrofitApi::class.java).addUserFollow(type, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<Any>>(iView.context()) {
                    override fun success(data: ArrayList<Any>?) {
                        iView.addUserFollow(true, position, 0)
                    }

                    override fun failure(exception: Throwable) {
                        if (exception is ApiResultException) {
                            if (exception.errCode == 0) {
                                iView.addUserFollow(true, position, 0)
                            } else {
                                iView.addUserFollow(false, position, null)
                                ToastUtil.show(exception.errMsg)
                            }
                        } else {
                            iView.addUserFollow(false, position, null)
                        }
                    }
                })
    }

    /**
     * Works like addUserFollow, except that it passes 2 instead of 0 on success and shows no toast
     * for any error.
     */
    fun updateUserFollow(type: Int, userId: String, position: Int) {
        RetrofitManager.getDefault(iView.context()).create(RetrofitApi::class.java).updateUserFollow(type, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<Any>>(iView.context()) {
                    override fun success(data: ArrayList<Any>?) {
                        iView.updateUserFollow(true, position, 2)
                    }

                    override fun failure(exception: Throwable) {
                        // Errors that are not ApiResultException are reported to the view as a failure.
                        if (exception is ApiResultException) {
                            if (exception.errCode == 0) {
                                iView.updateUserFollow(true, position, 2)
                            } else {
                                iView.updateUserFollow(false, position, null)
                            }
                        } else {
                            iView.updateUserFollow(false, position, null)
                        }
                    }
                })
    }
}
