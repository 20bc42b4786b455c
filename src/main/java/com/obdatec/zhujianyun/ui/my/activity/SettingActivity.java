/*
 * Settings screen that shows the image disk-cache size, clears that cache, opens payment settings
 * and logs the user out. initData asks the app's GlideCacheManager for the disk cache size, and a
 * callback writes it into tvSettingCancle. A clear-cache click overwrites that label with a fixed
 * string. Logout runs in steps: a confirmation dialog, then requestLogoutInfo, which hands the
 * token to SettingPresenter, and finally the presenter's success callback getLogoutInfo, which
 * wipes the local session and returns to the login page.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.manager.GlideCacheManager;
import com.obdatec.zhujianyun.lib.mvp.presenter.SettingPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ISettingView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.StringUtils;

public class SettingActivity extends MVPBaseActivity<SettingPresenter> implements ISettingView {

    private final String TAG = SettingActivity.class.getSimpleName();

    @BindView(R.id.tv_setting_exit)
    TextView tvSettingExit;
    @BindView(R.id.tv_setting_cancle)
    TextView tvSettingCancle;
    /**
     * Holds the extra bundle from the launching intent; stays null when the intent has none.
     */
    private Bundle bundle;


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initParams() {

        if( getIntent() == null ){
            return;
        }
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null){

        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The size arrives through a callback rather than a return value, so the label is filled
        // only when the manager calls getDiskCache; it then shows the size joined with the unit
        // suffix M.
        App.getGlideCacheManager().getDiskCacheSize(new GlideCacheManager.GlideDisCacheSizeCallBack() {
            @Override
            public void getDiskCache(double diskCacheSize) {

                tvSettingCancle.setText(StringUtils.concat(diskCacheSize, "M"));
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected SettingPresenter providePresenter() {
        return new SettingPresenter() ;
    }

    /**
     * One handler serves all three clickable views, and the binding class routes their clicks
     * here, so adding a clickable view means listing its id in this annotation and adding a case
     * below.
     */
    @OnClick({R.id.tv_setting_payment,R.id.ll_clear_catch, R.id.tv_setting_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //支付设置
            case R.id.tv_setting_payment:
                startActivity(Action.getActionName(Action.OPEN_PAYMENT_SETTINGS_PAGE), null);
                break;
            //清除缓存
            case R.id.ll_clear_catch:
                App.getGlideCacheManager().clearDiskCache();
                // The label is replaced right after the clear call, without reading the cache size
                // again.
                tvSettingCancle.setText(getResources().getText(R.string.txt_setting_text_4));
                BaseDialog.createDialog(SettingActivity.this,
                        R.layout.dialog_verification_code_state_all,
                        R.style.dialogStyleState,
                        Gravity.CENTER,
                        getResources().getString(R.string.txt_dialog_text_8));
                break;
            //退出登录
            case R.id.tv_setting_exit:
                BaseDialog.createDialog(SettingActivity.this,
                        R.layout.dialog_title_all,
                        R.style.dialogStyleByGeneral,
                        false,
                        true,
                        Gravity.CENTER,
                        getResources().getString(R.string.txt_dialog_text_2),
                        "",
                        new BaseDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(int type) {
                                // Only a dialog result of 1 starts logout; any other type leaves
                                // the session as it is.
                                if (type == 1) {
                                    requestLogoutInfo();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Each guard returns silently: with no network, an empty or null token, or no presenter, no
     * logout request is sent and the user sees nothing.
     */
    private void requestLogoutInfo() {

        if (JniDataUtils.isNetworkAvailable() == false) {
            return;
        }
        if (TextUtils.isEmpty(App.getUserToken())) {
            return;
        }

        if (presenter == null) {
            return;
        }

        presenter.getLogoutInfo(App.getUserToken());
    }

    @Override
    public void getLogoutInfo() {
        App.getUserManager().clearUserInfo();
        App.getUserManager().sendLoginExitEventInfo();
        ActionHandler.startActivity(SettingActivity.this, Action.getActionName(Action.OPEN_LOGIN_PAGE), null);
        this.finish();
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Errors are dropped, so a failed logout leaves the user signed in on this screen.
     */
    @Override
    public void failure(Throwable throwable) {

    }

}
