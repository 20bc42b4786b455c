/*
 * Common base for activities that do not use the presenter lifecycle. It registers with EventBus
 * on create and unregisters on destroy, and reports app start to the Umeng push agent. An event
 * with id -9000 shows one reusable sign-on dialog carrying the event's text. Back presses hide the
 * soft keyboard when a view has focus and then still fall through to the default back handling. On
 * destroy it also dismisses that dialog, clears the WebView cache and releases the Umeng share
 * API.
 */
package com.obdatec.zhujianyun.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.utils.WebViewUtils;
import com.obdatec.zhujianyun.ui.userinfo.dialog.SingleSignOnDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first -9000 event and reused afterwards, so repeated events update one dialog
     * instead of stacking new ones.
     */
    SingleSignOnDialog singleSignOnDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        PushAgent.getInstance(this).onAppStart();//友盟启用统计分析 应用打开
    }

    //APP,手机软键盘 回退键监听
    @Override
    public void onBackPressed() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //获取当前键盘的显示状态
        boolean state = getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        // Every branch ends in super.onBackPressed, so hiding the keyboard never consumes the back
        // press.
        if (inputMethodManager != null && state) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean eventBusBean) {
        // Null events are ignored, and any id other than -9000 passes through with no effect.
        if (null == eventBusBean) return;
        // 异地登录
        if (eventBusBean.getEventId() == -9000) {
            showDialog(eventBusBean.getEventContent());
        }
    }

    public void showDialog(String message){
        if (null==singleSignOnDialog){
            singleSignOnDialog = new SingleSignOnDialog(this, 0);
        }
        singleSignOnDialog.updateMsg(message);
        singleSignOnDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if a -9000 event arrived during this activity's life.
        if (null!=singleSignOnDialog){
            singleSignOnDialog.dismissDialog();
        }
        EventBus.getDefault().unregister(this);
        WebViewUtils.clearWebViewCache(this);
        //友盟Umeng第三方登录退出
        UMShareAPI.get(this).release();
    }
}
