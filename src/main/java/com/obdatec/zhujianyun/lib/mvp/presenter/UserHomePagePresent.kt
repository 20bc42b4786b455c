/*
 * Drives a user's home page: it fetches the user's profile and live room and adds or updates a
 * follow, reporting each outcome to an IUserHomePageView. The profile, add-follow and live-room
 * calls build RetrofitApi from RetrofitManager. updateUserFollow goes through
 * baseModel.model(context()) instead, so initModel must run before it, or reading the lateinit
 * field throws. Each request runs on the io scheduler, and its callbacks run on the Android main
 * thread.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.UserInfoByIdEntity
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.IUserHomePageView
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class UserHomePagePresent : BasePresenter<IUserHomePageView>() {
    lateinit var baseModel:BaseModel
    override fun initModel() {
        baseModel= BaseModel()

    }
    /**
     * The profile from the response, null included, is passed to the view as is. A failure is
     * dropped and the view is not told.
     */
    fun getUserInfoById(userId:String?) {
        RetrofitManager.getDefault(getIView().context())
            .create(RetrofitApi::class.java).getVideoUserById(userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<UserInfoByIdEntity>(getIView().context()){
                override fun success(data: UserInfoByIdEntity?) {
                    getIView().getUserInfoById(data)
                }

                override fun failure(exception: Throwable) {
                }

            })
    }
    /**
     * A success reports (true, 0) to the view, while updateUserFollow reports (true, 2), so the
     * two calls reach the view with different numbers.
     */
    fun addUserFollow(type:Int,userId:String?) {
        RetrofitManager.getDefault(getIView().context())
            .create(RetrofitApi::class.java)
            .addUserFollow(type,userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ArrayList<Any>>(getIView().context()){
                override fun success(data: ArrayList<Any>?) {
                    getIView().addUserFollow(true,0)
                }

                override fun failure(exception: Throwable) {
                    // An ApiResultException with errCode 0 counts as success, the same as the
                    // success path. Other codes and any other exception type report false with
                    // null.
                    if (exception is ApiResultException) {
                        if (exception.errCode==0) {
                            getIView().addUserFollow(true,0)
                        } else {
                            getIView().addUserFollow(false,null)
                        }
                    } else {
                        getIView().addUserFollow(false,null)
                    }
                }

            })
    }
    /**
     * A null type returns before any request is made, and the view then hears nothing. A success
     * and an ApiResultException with errCode 0 both report (true, 2), and any other failure
     * reports (false, null). For example, an ApiResultException with errCode 5 gives (false,
     * null), and so does an IOException.
     */
    fun updateUserFollow(type:Int?,userId:String?) {
        if (type == null) return
        baseModel.model(context()).updateUserFollow(type,userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ArrayList<Any>>(getIView().context()) {
                override fun success(data: ArrayList<Any>?) {
                    getIView().updateUserFollow(true,2)
                }

                override fun failure(exception: Throwable) {
                    if (exception is ApiResultException) {
                        if (exception.errCode==0) {
                            getIView().updateUserFollow(true,2)
                        } else {
                            getIView().updateUserFollow(false,null)
                        }
                    } else {
                        getIView().updateUserFollow(false,null)
                    }
                }

            })
    }

//根据用户Id获取直播房间
    fun getLiveRoom(userId:String?) {
        // The room, possibly null, goes to the view's getLivingRoom. Failures are ignored.
        RetrofitManager.getDefault(getIView().context()).create(RetrofitApi::class.java)
            .getLiveRoom(userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<LiveRoom>(getIView().context()){
                override fun success(data: LiveRoom?) {
                    getIView().getLivingRoom(data)
                }

                override fun failure(exception: Throwable) {
                }

            })

    }
}
