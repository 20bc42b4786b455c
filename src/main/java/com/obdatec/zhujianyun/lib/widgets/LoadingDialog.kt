/*
 * Process-wide holder for one blocking loading dialog, kept in a single nullable field. show
 * builds a new dialog, and cancel dismisses it and clears the field.
 */
package com.obdatec.zhujianyun.lib.widgets

import android.app.Dialog
import android.content.Context

import com.obdatec.zhujianyun.R

object LoadingDialog {
    private var dialog: Dialog? = null
    fun show(context: Context) {
        // Dismissing any earlier dialog first means repeated show calls replace it, so only one is
        // held at a time.
        cancel()
        dialog = Dialog(context, R.style.NobackDialog)
        dialog?.setContentView(R.layout.dialog_loading)
        // Back and outside taps cannot close it, so cancel must be called, or the dialog stays up.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    fun cancel() {
        dialog?.dismiss()
        dialog = null
    }

//注意，kotlin中声明该方法仍然需要有@JvmStatic 注解
    @JvmStatic
    fun show2(){
    }

    fun show1() {
    }
}
