/*
 * Builds the four-tab window order page: a styled title bar, a TabLayout and a ViewPager whose
 * pages are MyTheWindowOrderPageFragment instances. initData first fills menuList with four
 * localized titles and fragmentList with one fragment per title. It then hands both lists to a
 * single MyOrderPageAdapter that drives the pager, and the TabLayout is linked to that pager. The
 * two lists are the shared state and must be filled before the adapter step reads them; no
 * presenter is used, so the activity itself makes no request.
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
import com.obdatec.zhujianyun.ui.my.fragment.MyTheWindowOrderPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:  我的橱窗订单页面
 */
public class MyTheWindowOrderActivity extends MVPBaseActivity {

    @BindView(R.id.pageTitleView)
    PageTitleView pageTitleView;
    @BindView(R.id.tab_my_the_window_order_nav)
    TabLayout tabMyTheWindowOrderNav;
    @BindView(R.id.vp_my_the_window_order_pager)
    ViewPager vpMyTheWindowOrderPager;

    /**
     * Tab titles in tab order; index i matches index i of fragmentList.
     */
    private List<String> menuList;           //存放Tab标题的集合
    /**
     * One page fragment per title, so both lists have the same size after setNavData.
     */
    private List<BaseFragment> fragmentList; //存放Fragment的集合
    /**
     * Created on the first setViewPagerData call; later calls only pass new data to it.
     */
    private MyOrderPageAdapter myOrderPageAdapter;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar(R.color.colorPrimary);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_my_the_window_order;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        pageTitleView.setTitleName(getResources().getString(R.string.txt_my_the_window_order_text_1));
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.color_my_the_window_order_text_1));
        pageTitleView.setBackViewBg(true, true);
        pageTitleView.setTitleTextAndImageRightButton(true);

        //所有的Tab选中的时候字体大处理
        ViewUtils.setTabLayoutAllSelectSizeBig(tabMyTheWindowOrderNav, this, 14,
                R.style.MyOrderTabSelectTextStyle, R.color.color_my_order_tab_text_3);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Order matters: setViewPagerData reads fragmentList.size() and passes both lists, so they
        // must be built first.
        setNavData();
        setViewPagerData();
    }

    /**
     * 设置tab导航数据
     */
    private void setNavData() {
        if (menuList == null) {
            menuList = new ArrayList<>();
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // Clearing first makes a repeated call rebuild both lists instead of appending, so they
        // stay at four titles and four fragments.
        menuList.clear();
        fragmentList.clear();

        menuList.add(getResources().getString(R.string.txt_my_the_window_order_text_2));
        menuList.add(getResources().getString(R.string.txt_my_the_window_order_text_3));
        menuList.add(getResources().getString(R.string.txt_my_the_window_order_text_4));
        menuList.add(getResources().getString(R.string.txt_my_the_window_order_text_6));

        // Each fragment receives its own tab title as its argument; for example, the second page
        // gets the text_3 string.
        for (int i = 0; i < menuList.size(); i++) {
            fragmentList.add(MyTheWindowOrderPageFragment.newInstance(menuList.get(i)));
        }
    }

    /**
     * 设置ViewPager数据
     */
    private void setViewPagerData() {
        // The null check makes adapter creation, tab linking and pager setup happen once; later
        // calls go straight to setData.
        if (myOrderPageAdapter == null) {
            myOrderPageAdapter = new MyOrderPageAdapter(this, getSupportFragmentManager());
            // Linking before the adapter is set still works, because TabLayout follows adapter
            // changes on the linked pager and rebuilds its tabs from it.
            tabMyTheWindowOrderNav.setupWithViewPager(vpMyTheWindowOrderPager);
            // With four fragments the limit is 5, more than the three other pages, so every page
            // stays alive while the user switches tabs.
            vpMyTheWindowOrderPager.setOffscreenPageLimit(fragmentList.size() + 1);
            vpMyTheWindowOrderPager.setAdapter(myOrderPageAdapter);
        }
        // Runs on every call, including the first, so the adapter always holds the current lists.
        myOrderPageAdapter.setData(menuList, fragmentList);
    }

    @Override
    public void initParams() {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void failure(Throwable e) {
    }
}
