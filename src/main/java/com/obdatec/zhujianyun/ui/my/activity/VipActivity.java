/*
 * VIP menu screen that only navigates. Each of five rows either closes the screen or opens another
 * page through an Action name. It has no presenter and binds no view fields. It also closes itself
 * when an event with ID 7 arrives on the main thread.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;

public class VipActivity extends MVPBaseActivity {
    private final String TAG = VipActivity.class.getSimpleName();

    /**
     * Lets the base class set up the status bar first, then applies the primary color through
     * setImmersionBar.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar(R.color.colorPrimary);
    }

    @Override
    public void initParams() {
        // Guards the getIntent() call against a null intent.
        if (getIntent() == null) {
            return;
        }

        Bundle bundle = getIntent().getBundleExtra("activity_bundle_extra");

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Returns null as the presenter, since this screen makes no requests.
     */
    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    public void failure(Throwable e) {

    }

    /**
     * Called by VipActivity_ViewBinding for the five row IDs listed here.
     */
    @OnClick({R.id.rl_vip_fnish, R.id.rl_vip_vip, R.id.rl_vip_lishi, R.id.rl_vip_changwulishi, R.id.rl_vip_lishizhang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_vip_fnish:
                finish();
                break;
            case R.id.rl_vip_vip:
                //成为VIP
                Bundle bundleVip = new Bundle();
                // The web page action reads its target from the "bundle_value" key. Here that
                // target is the "/enprise/" path.
                bundleVip.putString("bundle_value", "/enprise/");
                startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundleVip);
                break;
            case R.id.rl_vip_lishi:
                //VIP勋章界面
                startActivity(Action.getActionName(Action.OPEN_VIP_DETAILS_PAGE), null);
                break;
            case R.id.rl_vip_changwulishi:
                //常务单位历史界面
                startActivity(Action.getActionName(Action.OPEN_LISHI_DANWEI_PAGE), null);
                break;
            case R.id.rl_vip_lishizhang:
                //历史长官界面
                startActivity(Action.getActionName(Action.OPEN_CHANGWU_LISHI_PAGE), null);
                break;
        }
    }

    /**
     * Runs the base handling first. Event ID 7 then closes this screen; any other ID gets only the
     * base handling.
     */
    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        int eventId = eventBusBean.getEventId();
        if (eventId == 7) {//finish掉界面
            finish();
        }
    }

    @Override
    public Context context() {
        return this;
    }
}
