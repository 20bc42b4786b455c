/*
 * Shows a refund-application screen that, in the code shown, is only a styled title bar over its
 * layout. It uses no presenter, parameters, listeners or data loading. initView sets the title
 * text, its color, the bar's background and the back view. The status bar is tinted to follow the
 * title view.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.content.Context;

import butterknife.BindView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

/**
 * 申请退款
 */
public class ApplicationForDrawbackActivity extends MVPBaseActivity {

    @BindView(R.id.page_title_view)
    PageTitleView pageTitleView;


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The immersion bar is applied after the base setup, using the title view so the status
        // bar matches it.
        setImmersionBar(pageTitleView);
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {
        pageTitleView.setTitleName(getResources().getString(R.string.txt_application_for_drawback_text1));
        // Uses the int overload of setTitleName with a color value, which is separate from the
        // string overload above it.
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.color_application_for_drawback_text1));
        pageTitleView.setBackViewBg(true,true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter backs this screen, so there is no request or callback path.
        return null;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_application_for_drawback;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void failure(Throwable e) {

    }
}
