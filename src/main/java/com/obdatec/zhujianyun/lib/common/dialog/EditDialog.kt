/*
 * Shows a dialog centred on screen and 300 dp wide, with a title, a text input, and cancel and
 * confirm buttons. Its layout and behaviour come from hooks of BaseCustomViewDialog. Confirm
 * passes the typed text to the given OnConfirmClickListener and then closes the dialog, while
 * cancel only closes it.
 */
package com.obdatec.zhujianyun.lib.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.dialog.BaseCustomViewDialog
import com.obdatec.zhujianyun.lib.utils.UIUtils
import com.obdatec.zhujianyun.ui.live.common.OnConfirmClickListener

class EditDialog(context: Context, themeResId: Int, var title: String, var onConfirmClickListener: OnConfirmClickListener) : BaseCustomViewDialog(context, themeResId), View.OnClickListener {
    override fun setLayout() {
        super.setLayout()
        // The `!!` throws if the dialog has no window when this hook runs.
        val window = window!!
        var attributes = window.attributes
        // Converting 300 dp to pixels keeps the dialog the same physical width on every screen
        // density. The height is not changed here.
        attributes.width = UIUtils.dp2px(300f)
        attributes.gravity = Gravity.CENTER
        window.setAttributes(attributes)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit
    }

    override fun initView() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = title
    }

    override fun initListener() {
        super.initListener()
        findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_confirm).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.aliyun.svideo.base.R.id.tv_cancel -> dismissDialog()
            com.aliyun.svideo.base.R.id.tv_confirm -> {
                // The listener runs before dismissDialog, while the input view can still be read.
                // The text is passed as typed, so an empty field gives an empty string.
                onConfirmClickListener.onConfirmClick(v,findViewById<AppCompatEditText>(R.id.et_input).text.toString())
                dismissDialog()
            }
        }
    }


}
