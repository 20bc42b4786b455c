/*
 * Displays a screen made of a layout resource and a configured title bar, with a title text and
 * colour from resources, a white background and back-view settings. It has no presenter,
 * listeners, parameters, data loading or failure handling.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;

import butterknife.BindView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class LogoutOfUserAgreementActivity extends MVPBaseActivity {
    /**
     * Filled in by LogoutOfUserAgreementActivity_ViewBinding, which throws if the layout has no
     * page_title_view of this type. It must therefore be bound before initView uses it.
     */
    @BindView(R.id.page_title_view)
    PageTitleView pageTitleView;

    @Override
    protected int provideLayoutId() {
        // This layout must contain page_title_view for binding to succeed.
        return R.layout.activity_log_out_of_user_agreement;
    }

    @Override
    protected void initView() {
        pageTitleView.setTitleName(getResources().getString(R.string.txt_logout_of_user_agreement_text1));
        pageTitleView.setTitleName(getResources().getColor(R.color.color_333333));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.white));
        pageTitleView.setBackViewBg(true,false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public Context context() {
        return null;
    }
}
