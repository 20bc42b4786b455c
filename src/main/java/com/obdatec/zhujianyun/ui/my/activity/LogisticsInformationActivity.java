/*
 * Shows a logistics information page that only styles itself: the status bar gets the primary
 * color and, once views are bound, the title bar gets its text, colors and back button. No
 * presenter is created, and no data is loaded.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;

import butterknife.BindView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

/**
 * 我的-标记-物流信息
 */
public class LogisticsInformationActivity extends MVPBaseActivity{

    @BindView(R.id.pageTitleView)
    PageTitleView pageTitleView;

    /**
     * The base status bar setup runs first, and then the immersion color is applied on top of it.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar(R.color.colorPrimary);
    }

    @Override
    public void initParams() {
    }

    @Override
    protected int provideLayoutId() {

        return R.layout.activity_logistics_information;
    }

    @Override
    protected void initView() {
        // pageTitleView is ready here because it has been bound; the text comes from a string
        // resource, and the next call passes an int color to another overload of setTitleName.
        pageTitleView.setTitleName(getResources().getString(R.string.txt_logistics_information_text_1));
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.txt_logistics_information_text_1));
        pageTitleView.setBackViewBg(true, true);
    }

    /**
     * Returning null means this page has no presenter and makes no requests.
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
    public void failure(Throwable e) {

    }

    @Override
    public Context context() {
        return this;
    }
}
