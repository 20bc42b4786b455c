/*
 * Shows the verification-code page from its layout. It supplies no presenter, its view hooks and
 * failure callback are empty, and the only work it does is read an optional bundle from the
 * launching intent.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;
import android.os.Bundle;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;

/**
 * Description: <验证码页><br>
 */
public class VerificationCodeActivity extends MVPBaseActivity {
    private final String TAG = VerificationCodeActivity.class.getSimpleName();
    private Bundle bundle;

    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        }
        // The bundle uses the same "activity_bundle_extra" key as UpdatePasswordActivity. A
        // missing intent or extra leaves the field null.
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {

        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_verification_code;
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
        // Returns the activity itself as the context for the view interface.
        return this;
    }

    @Override
    public void failure(Throwable throwable) {

    }
}
