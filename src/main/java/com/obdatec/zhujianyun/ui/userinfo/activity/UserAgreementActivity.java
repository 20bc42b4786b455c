/*
 * Shows the user agreement page from its layout alone. It supplies no presenter, reads no
 * parameters, and its init hooks and failure callback do nothing, so everything displayed comes
 * from activity_user_agreement.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;

/**
 * Description: <用户协议 ><br>
 */
public class UserAgreementActivity extends MVPBaseActivity {


    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void failure(Throwable throwable) {

    }
}
