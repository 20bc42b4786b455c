/*
 * Base for live-room activities that adds short and long toast helpers; the live fragments reach
 * them through their mContext field.
 */
package com.obdatec.zhujianyun.ui.live.base;

import android.widget.Toast;

import com.obdatec.zhujianyun.lib.base.BaseActivity;

/**
 * 直播间 Activity 的基类；直播 fragment 通过 mContext 使用它的提示方法
 */
public abstract class BaseLiveActivity extends BaseActivity {

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
