// Stand-in for Android-PickerView's BasePickerView: a dialog with a cancel / title / submit bar above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Dialog dialog;
    protected final LinearLayout wheels;
    protected final Button btnSubmit;
    protected final Button btnCancel;
    protected final TextView tvTitle;

    protected BasePickerView(Context context, String title, String submitText, String cancelText, boolean outSideCancelable) {
        // Every picker is a Dialog in this stub. Android-PickerView by default adds its view to
        // the bottom of the activity's content instead.
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        btnCancel = new Button(context);
        btnCancel.setText(cancelText == null ? "取消" : cancelText);
        btnCancel.setOnClickListener(v -> dismiss());
        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = new Button(context);
        btnSubmit.setText(submitText == null ? "确定" : submitText);
        btnSubmit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    /** Hands the current wheel values to the select listener (what the submit button does). */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Never null here. Android-PickerView returns null unless the picker was built with
     * isDialog(true).
     */
    public Dialog getDialog() {
        return dialog;
    }
}
