/*
 * Shows the screen that follows a successful invitation. It has no presenter, view setup or data
 * loading, and only reacts to two clicks wired through its view binding: one closes the screen,
 * the other opens the bill page and then closes it.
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

public class InviteTheSuccessfulActivity extends MVPBaseActivity {

    @Override
    public void initParams() {

    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter is supplied, so the base class is given null here.
        return null;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_invite_the_successful;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public Context context() {
        return this;
    }

    @OnClick({R.id.rl_enter_invitation_code_close, R.id.bt_invite_the_successful_examine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_enter_invitation_code_close:
                finish();
                break;
            case R.id.bt_invite_the_successful_examine:
                // The bill page is opened with bundle_intValue set to 1, and finish() then removes
                // this screen so going back does not return to it.
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_intValue", 1);
                startActivity(Action.getActionName(Action.OPEN_MY_BILL_PAGE), bundle);
                finish();
                break;
        }
    }
}
