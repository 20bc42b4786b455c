/*
 * Fetches a HealthReportEntity through BaseModel's queryMyHealth and hands it to
 * IHealthReportView. The request runs on the io scheduler and the result is delivered on the main
 * thread.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.HealthReportEntity
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.IHealthReportView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HealthReportPresent : BasePresenter<IHealthReportView>(){

    var model:BaseModel = BaseModel()

    fun queryMyHealth(){
        model.model(context()).queryMyHealth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<HealthReportEntity>(iView.context()) {
                    override fun success(data: HealthReportEntity?) {
                        iView.queryMyHealth(data)
                    }

                    override fun failure(exception: Throwable) {
                        // APIResponse calls success only with non-null data, so a null reaching
                        // the view means the request failed. A response with null data calls
                        // neither callback.
                        iView.queryMyHealth(null)
                    }
                })
    }

    override fun initModel() {}
}
