/*
 * Turns an RxJava Observer of ResponseWrapper into two callbacks that subclasses implement,
 * success and failure. onSubscribe shows a loading dialog only when isShow is set. Both onError
 * and onComplete cancel that dialog.
 */
package com.obdatec.zhujianyun.lib.manager.http

import android.content.Context
import com.obdatec.zhujianyun.lib.bean.ResponseWrapper
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils
import com.obdatec.zhujianyun.lib.widgets.LoadingDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class APIResponse<T>(val context: Context) : Observer<ResponseWrapper<T>> {

    private var isShow: Boolean = false

    /**
     * The single-argument primary constructor and this one's default both leave isShow false, so
     * only an explicit true shows the dialog.
     */
    constructor(context: Context, isShow: Boolean = false) : this(context) {
        this.isShow = isShow
    }

    override fun onSubscribe(d: Disposable) {
        if (isShow) {
            LoadingDialog.show(context)
        }
    }

    override fun onNext(t: ResponseWrapper<T>) {
        // A wrapper whose data is null calls neither success nor failure, so the subclass is never
        // told about it.
        if (t.data != null) {
            success(t.data)
        }
    }

    override fun onError(e: Throwable) {
        LoadingDialog.cancel()
        // The subclass's failure runs first, and ExceptionUtils handles the same error afterwards.
        failure(e)
        ExceptionUtils(context).dispose(e)

    }

    override fun onComplete() {
        LoadingDialog.cancel()
    }

    abstract fun success(data: T?)

    abstract fun failure(exception: Throwable)
}
