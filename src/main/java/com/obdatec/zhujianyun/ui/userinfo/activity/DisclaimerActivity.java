/*
 * Shows the activity_disclaimer layout with no presenter, listeners, data loading or view setup;
 * every hook is empty and context() returns null.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;

public class DisclaimerActivity extends MVPBaseActivity {
    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_disclaimer;
    }

    /**
     * Returns no presenter; this screen issues no requests.
     */
    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void failure(Throwable e) {

    }
}
