/*
 * Single callback a dialog fires on confirm with the clicked view and its result.
 */
package com.obdatec.zhujianyun.ui.live.common;

import android.view.View;

/**
 * 对话框确认按钮的回调；bean 是对话框交回的内容（如输入的文字），可能为 null。
 */
public interface OnConfirmClickListener {
    void onConfirmClick(View view, Object bean);
}
