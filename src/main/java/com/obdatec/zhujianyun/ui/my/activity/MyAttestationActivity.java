/*
 * Shows the user's personal and enterprise certification state and opens the matching flow on tap.
 * initView styles the title bar. For each of the two certifications it then shows either the text
 * entry or the success icon, never both. It reads App.getUserCertificationStatus and
 * App.getEnterpriseStatus, and a value of 1 selects the icon. Taps on the two text entries reach
 * onViewClicked through the ButterKnife bindings. That opens the certification page directly, or
 * the common web page with a path in the bundle. No presenter is supplied, and the remaining
 * lifecycle hooks do nothing.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

/**
 * 我的--认证认证
 */
public class MyAttestationActivity extends MVPBaseActivity {

    @BindView(R.id.pageTitleView)
    PageTitleView pageTitleView;
    @BindView(R.id.tv_attestation_shiming_rz)
    AppCompatTextView tvAttestationShimingRz;
    @BindView(R.id.iv_attestation_shiming_rz_success)
    AppCompatImageView ivAttestationShimingRzSuccess;
    @BindView(R.id.tv_attestation_qiye_rz)
    AppCompatTextView tvAttestationQiyeRz;
    @BindView(R.id.iv_attestation_qiye_rz_success)
    AppCompatImageView ivAttestationQiyeRzSuccess;

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {

        return R.layout.activity_attestation;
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
    protected void setStatusBar() {
        super.setStatusBar();
        // Applies the primary color to the immersive status bar after the base setup has run, so
        // the base settings don't override it.
        setImmersionBar(R.color.colorPrimary);
    }

    @Override
    protected void initView() {

        //标题设置
        pageTitleView.setTitleName(getResources().getString(R.string.txt_my_attestation_text1));
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.tv_0070EE));
        pageTitleView.setBackViewBg(true, true);

        //实名认证
        if (App.getUserCertificationStatus() != 1) {
            // Any status other than 1, including unknown codes, leaves the prompt visible and the
            // icon hidden, so the user can still start personal certification.
            tvAttestationShimingRz.setVisibility(View.VISIBLE);
            ivAttestationShimingRzSuccess.setVisibility(View.GONE);
        } else {
            tvAttestationShimingRz.setVisibility(View.GONE);
            ivAttestationShimingRzSuccess.setVisibility(View.VISIBLE);
        }

        //企业认证
        if (App.getEnterpriseStatus() != 1) {
            // Same rule as above for the enterprise status: only 1 counts as done and hides the
            // tappable prompt.
            tvAttestationQiyeRz.setVisibility(View.VISIBLE);
            ivAttestationQiyeRzSuccess.setVisibility(View.GONE);
        } else {
            tvAttestationQiyeRz.setVisibility(View.GONE);
            ivAttestationQiyeRzSuccess.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_attestation_shiming_rz, R.id.tv_attestation_qiye_rz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_attestation_shiming_rz:
                // Personal certification passes no extras; the target page is resolved from an
                // action name rather than a class.
                startActivity(Action.getActionName(Action.OPEN_CERTIFICATION_PAGE), null);
                break;
            case R.id.tv_attestation_qiye_rz:
                Bundle bundle = new Bundle();
                // The enterprise flow is a web page, and its path is handed over as a string under
                // the bundle_value key.
                bundle.putString("bundle_value", "/enprise/");
                startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);

                break;
            default:
                break;
        }
    }


    @Override
    public void failure(Throwable throwable) {

    }
}
