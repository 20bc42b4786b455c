/*
 * Activity that displays the activity_kidneybean_topop_agreement layout and closes when its close
 * control is tapped. It supplies no presenter, its lifecycle hooks are empty, and failure ignores
 * the error it receives, so the close click is its only behaviour.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;

import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;

public class KidneyBeanTopUpAgreeMentActivity extends MVPBaseActivity {
    @Override
    protected int provideLayoutId() {
        return R.layout.activity_kidneybean_topop_agreement;
    }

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
    public Context context() {
        return this;
    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Bound to the close view by the matching binding class below. It ends this screen and returns
     * to whatever started it.
     */
    @OnClick(R.id.rl_user_agreement_fnish)
    public void onViewClicked() {
        this.finish();
    }
}
