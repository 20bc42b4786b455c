/*
 * Shows a dialog that asks for a real name and an account, checks that neither is blank, and
 * passes both to an OnWithdrawClickListener. The listener constructor first reads the screen
 * metrics through init. onCreate then inflates the layout, wires the two buttons in initView and
 * sizes the window in setLayout. initListener and initData are empty hooks in that call order.
 */
package com.obdatec.zhujianyun.ui.my.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

public class WithdrawDepositDialog extends Dialog {
    public View mCreateView;
    public int mScreenWidth;
    public int mScreenHeight;
    public int mDensity;
    public Context mContext;
    private OnWithdrawClickListener onWithdrawClickListener;
    /**
     * Only this constructor calls init, so only dialogs built here have the screen width that
     * setLayout applies. Through the other constructors the metric fields stay 0.
     */
    public WithdrawDepositDialog(Context context, OnWithdrawClickListener onWithdrawClickListener) {
        super(context);
        init(context);
        this.onWithdrawClickListener = onWithdrawClickListener;
    }
    public WithdrawDepositDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    protected WithdrawDepositDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, since
        // Android rejects window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_withdraw_deposit);
        initView();
        initListener();
        initData();
        setLayout();
    }
    public void initView(){
        AppCompatEditText etName = (AppCompatEditText) findViewById(R.id.et_name);
        AppCompatEditText etZfb = (AppCompatEditText) findViewById(R.id.et_zfb);

        findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realName = etName.getText().toString().trim();
                String zfbName = etZfb.getText().toString().trim();
                // Both inputs are trimmed, and the name is checked before the account. With both
                // blank, only the name prompt shows. A failed check keeps the dialog open.
                if (TextUtils.isEmpty(realName)) {
                    ToastUtil.show("请输入您的真实姓名！");
                    return;
                }
                if (TextUtils.isEmpty(zfbName)) {
                    ToastUtil.show("请输入您的支付宝账号！");
                    return;
                }
                // The dialog dismisses itself only after the listener has the values. With no
                // listener, confirming leaves it open.
                if (onWithdrawClickListener!=null) {
                    onWithdrawClickListener.onDialogClick(realName,zfbName);
                    dismiss();
                }
            }
        });
        findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });



    }

    public void initData(){}

    public void initListener() {
    }

    /**
     * The window takes the full screen width captured by init and is centered. Its height stays as
     * in the window's existing attributes.
     */
    private void setLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = mScreenWidth;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
    private void init(Context context) {
        mContext = context;
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mScreenHeight = metrics.heightPixels;
        mScreenWidth = metrics.widthPixels;
        // The density is truncated to an int, so a density of 2.75 is stored as 2.
        mDensity = (int) metrics.density;
    }

    public interface OnWithdrawClickListener {
        void onDialogClick(String name,String zfbAccount);
    }

}
