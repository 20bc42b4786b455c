/*
 * Sends an UpdateVideoUserEntity to the server and reports the outcome to IEditorIntroduceView as
 * a single Boolean. The request goes through a RetrofitApi built by RetrofitManager, runs on the
 * io scheduler and is delivered on the main thread.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.UpdateVideoUserEntity
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.IEditorIntroduceView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class EditorIntroducePresenter : BasePresenter<IEditorIntroduceView>() {

    /**
     * initModel sets this, but updateVideoUserById sends its request through RetrofitManager
     * rather than through this model.
     */
    var baseModel: BaseModel? = null

    override fun initModel() {
        baseModel = BaseModel()
    }

    fun updateVideoUserById(text : UpdateVideoUserEntity) {
        // The client is built from the presenter's context(), while APIResponse is given
        // iView.context().
        RetrofitManager.getDefault(context()).create(RetrofitApi::class.java).updateVideoUserById(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<Any>>(iView.context()) {
                    // The list contents are ignored, so any non-null data counts as success. A
                    // response whose data is null reaches neither callback, and the view is then
                    // not told anything.
                    override fun success(data: ArrayList<Any>?) {
                        iView.updateVideoUserById(true)
                    }

                    override fun failure(exception: Throwable) {
                        // An ApiResultException with errCode 0 is reported as success. Any other
                        // Throwable type is reported as failure.
                        if(exception is ApiResultException){
                            if(exception.errCode == 0){
                                iView.updateVideoUserById(true)
                            }else{
                                iView.updateVideoUserById(false)
                            }
                        }else{
                            iView.updateVideoUserById(false)
                        }
                    }
                })
    }
}
