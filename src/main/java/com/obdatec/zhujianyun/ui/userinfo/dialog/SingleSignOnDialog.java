/*
 * Shows a dialog that cannot be cancelled and tells the user their session has ended, with two
 * ways out. OK opens the login page with an int extra of 2, and cancel opens the home page. Both
 * buttons close through dismissDialog, which clears the logged-out user's stored info when a phone
 * number is recorded. The title comes from errMsg, or from a fixed string resource when errMsg is
 * empty. updateMsg can change the title later. initView must run before initData and updateMsg,
 * since both write to titleView.
 */
package com.obdatec.zhujianyun.ui.userinfo.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.base.dialog.BaseCustomViewDialog;

public class SingleSignOnDialog extends BaseCustomViewDialog {
    private TextView titleView;
    private String errMsg;

    public SingleSignOnDialog(Context mContext, int type) {
        super(mContext, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_token_failure;
    }

    @Override
    public void initView() {
        // Blocking outside touches and the back key leaves the two buttons as the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        titleView = (TextView) getView(R.id.tv_dialog_title_view);

    }

    @Override
    public void initListener() {
        getView(R.id.btn_dialog_ok_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The login page receives this int under the key "bundle_intValue"; how it is read
                // there is up to that page.
                bundle.putInt("bundle_intValue", 2);
                // The cast means the dialog must be built with an Activity context, or this click
                // throws ClassCastException.
                ActionHandler.startActivity((Activity) getMContext(), Action.getActionName(Action.OPEN_LOGIN_PAGE), bundle);
                // This goes through the overridden dismissDialog, so closing also clears user
                // info.
                dismissDialog();
            }
        });

        getView(R.id.btn_dialog_cancel_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionHandler.startActivity((Activity)getMContext(), Action.getActionName(Action.OPEN_HOME_PAGE), null);
                dismissDialog();
            }
        });
    }

    @Override
    public void initData() {

        // TextUtils.isEmpty is true for both null and "", so either one falls back to the default
        // text.
        if (!TextUtils.isEmpty(errMsg)) {
            titleView.setText(errMsg);
        } else {
            titleView.setText(getMContext().getResources().getString(R.string.txt_dialog_text_33));
        }

    }

    /**
     * A null or empty msg restores the default text. Before initView has set titleView, the call
     * does nothing.
     */
    public void updateMsg(String msg) {
        if (!TextUtils.isEmpty(msg) && titleView != null) {
            titleView.setText(msg);
        } else if (titleView != null) {
            titleView.setText(getMContext().getResources().getString(R.string.txt_dialog_text_33));
        }
    }


    @Override
    public void setLayout() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The base class supplies getMScreenWidth, and the dialog is centred at that width.
        layoutParams.width = getMScreenWidth();
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);

    }


    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // The clear runs only when a user phone is stored, so closing with no recorded user leaves
        // the user manager alone.
        if (!TextUtils.isEmpty(App.getUserPhone())) {
            App.getUserManager().clearLogOutUserInfo();
        }
    }
}
