/*
 * Confirmation dialog configured through a Builder. The Builder holds the title, confirm text,
 * confirm color and listener, and build() attaches it to a new fragment instance. onCreateDialog
 * turns it into an AlertDialog with a cancel button and a confirm button that calls the listener.
 * The Builder lives only in memory and not in the arguments, so a fragment recreated by the system
 * has none and closes itself instead of showing an empty dialog.
 */
package com.obdatec.zhujianyun.ui.live.otherview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.obdatec.zhujianyun.ui.live.common.OnConfirmClickListener;

/**
 * 标题 + 取消/确认 的确认弹窗，由 Builder 配置
 */
public class SimpleDialogFragment extends DialogFragment {

    private Builder builder;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The super dialog is returned to satisfy the non-null contract, while
        // setShowsDialog(false) and the dismissal keep it from appearing.
        if (builder == null) {
            // 被系统重建时没有配置，直接关闭
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context);
        // A title id of 0 means unset, so the dialog has no title.
        if (builder.titleRes != 0) dialogBuilder.setTitle(builder.titleRes);
        AlertDialog dialog = dialogBuilder
                .setNegativeButton("取消", null)
                .setPositiveButton(builder.confirmTxtRes, (DialogInterface d, int which) -> {
                    if (builder.listener != null) {
                        // The listener is called with two nulls; this dialog passes it no view or
                        // data.
                        builder.listener.onConfirmClick(null, null);
                    }
                })
                .create();
        if (builder.confirmColorRes != 0) {
            // The color is applied in a show listener because AlertDialog creates its buttons only
            // when it is shown, so getButton would return null earlier.
            dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(builder.context, builder.confirmColorRes)));
        }
        return dialog;
    }

    public static class Builder {
        private final Context context;
        private int titleRes;
        /**
         * The confirm text defaults to the platform OK string; a color id of 0 keeps the theme's
         * button color.
         */
        private int confirmTxtRes = android.R.string.ok;
        private int confirmColorRes;
        private OnConfirmClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setConfirmButtonTxt(int confirmTxtRes) {
            this.confirmTxtRes = confirmTxtRes;
            return this;
        }

        public Builder setConfirmColor(int confirmColorRes) {
            this.confirmColorRes = confirmColorRes;
            return this;
        }

        public Builder setOnConfirmClickListener(OnConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SimpleDialogFragment build() {
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            fragment.builder = this;
            return fragment;
        }
    }
}
