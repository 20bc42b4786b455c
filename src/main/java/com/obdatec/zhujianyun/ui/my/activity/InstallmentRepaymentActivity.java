/*
 * Shows a title bar above three tabs backed by a ViewPager, each page an
 * InstallmentRepaymentPageFragment built from its tab title. initView styles the bar and the tabs.
 * initData first fills menuList and fragmentList, then hands both lists to MyOrderPageAdapter. The
 * adapter and pager are set up on the first call only; later calls just replace the data.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;
import com.obdatec.zhujianyun.ui.my.adapter.MyOrderPageAdapter;
import com.obdatec.zhujianyun.ui.my.fragment.InstallmentRepaymentPageFragment;

import java.util.ArrayList;
import java.util.List;

public class InstallmentRepaymentActivity extends MVPBaseActivity {

    @BindView(R.id.page_title_view)
    PageTitleView pageTitleView;
    @BindView(R.id.tab_installment_repayment_nav)
    TabLayout tabInstallmentRepaymentNav;
    @BindView(R.id.vp_installment_repayment_pager)
    ViewPager vpInstallmentRepaymentPager;
    /**
     * Parallel lists: entry i of menuList is the title given to the fragment at index i of
     * fragmentList.
     */
    private List<String> menuList;
    private List<BaseFragment> fragmentList;
    private MyOrderPageAdapter myOrderPageAdapter;

    @Override
    public void initParams() {
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_installment_repayment;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar(R.color.colorPrimary);
    }

    @Override
    protected void initView() {
        // setTitleName is called twice, first with the title string and then with a colour value.
        pageTitleView.setTitleName(getResources().getString(R.string.txt_installment_repayment_text_4));
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.color_my_the_window_order_text_1));
        pageTitleView.setBackViewBg(true, true);
        pageTitleView.setTitleTextAndImageRightButton(true);
        ViewUtils.setTabLayoutAllSelectSizeBig(tabInstallmentRepaymentNav, this, 14, R.style.MyOrderTabSelectTextStyle, R.color.color_my_order_tab_text_3);
    }

    @Override
    protected void initData() {
        // Order matters: setViewPagerData reads fragmentList.size() and passes both lists on, so
        // the lists must be filled first.
        setNavData();
        setViewPagerData();
    }

    private void setNavData() {
        if (menuList == null) {
            menuList = new ArrayList<>();
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // Clearing first means a repeated call rebuilds the three entries instead of appending
        // duplicates.
        menuList.clear();
        fragmentList.clear();
        menuList.add(getResources().getString(R.string.txt_installment_repayment_text_1));
        menuList.add(getResources().getString(R.string.txt_installment_repayment_text_2));
        menuList.add(getResources().getString(R.string.txt_installment_repayment_text_3));
        // One fragment per title: three titles give three fragments, each made by newInstance with
        // its title.
        for (int i = 0; i < menuList.size(); i++) {
            fragmentList.add(InstallmentRepaymentPageFragment.newInstance(menuList.get(i)));
        }
    }


    private void setViewPagerData() {
        // The adapter, the tab link and the pager settings are applied on the first call only;
        // later calls go straight to setData.
        if (myOrderPageAdapter == null) {
            myOrderPageAdapter = new MyOrderPageAdapter(this, getSupportFragmentManager());
            tabInstallmentRepaymentNav.setupWithViewPager(vpInstallmentRepaymentPager);
            // With three fragments the limit is 4, more than the two offscreen pages three tabs
            // can ever have, so every page stays alive once it is created.
            vpInstallmentRepaymentPager.setOffscreenPageLimit(fragmentList.size() + 1);
            vpInstallmentRepaymentPager.setAdapter(myOrderPageAdapter);
        }
        myOrderPageAdapter.setData(menuList, fragmentList);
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
