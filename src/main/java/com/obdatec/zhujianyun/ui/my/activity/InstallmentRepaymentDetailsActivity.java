/*
 * Shows only a styled title bar for the installment repayment details page. initView sets the
 * title text, a white text colour and a background colour, and turns on the back view and the
 * right button. The params, data, listener and failure hooks do nothing, and no presenter is
 * created.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;

import butterknife.BindView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class InstallmentRepaymentDetailsActivity extends MVPBaseActivity {

    @BindView(R.id.page_title_view)
    PageTitleView pageTitleView;


    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_installment_repayment_details;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    /**
     * Runs the base status bar setup first, then applies the primary colour to the immersive bar.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar(R.color.colorPrimary);
    }

    @Override
    protected void initView() {
        pageTitleView.setTitleName(getResources().getString(R.string.txt_installment_repayment_details_text_1));
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.tv_0070EE));
        pageTitleView.setBackViewBg(true, true);
        pageTitleView.setTitleTextAndImageRightButton(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public Context context() {
        return this;
    }
}
