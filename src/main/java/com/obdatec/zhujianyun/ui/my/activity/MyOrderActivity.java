/*
 * Shows the user's orders as six pages under a tab layout, with a coloured title bar. initView
 * styles the title and the tabs. initData first fills the tab labels from string resources and
 * creates one MyOrderPageFragment per label. It then links the tabs to the pager and gives both
 * lists to the adapter.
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
import com.obdatec.zhujianyun.ui.my.fragment.MyOrderPageFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends MVPBaseActivity {


    @BindView(R.id.pageTitleView)
    PageTitleView pageTitleView;
    @BindView(R.id.tab_my_order_nav)
    TabLayout tabMyOrderNav;
    @BindView(R.id.vp_my_order_pager)
    ViewPager vpMyOrderPager;

    private String status = "";


    private MyOrderPageAdapter myOrderPageAdapter;

    private List<BaseFragment> fragmentList;
    private List<String> menuList;

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();

        setImmersionBar(R.color.colorPrimary);
    }


    @Override
    protected void initView() {

        pageTitleView.setTitleName(getResources().getString(R.string.txt_my_order_text_1));


        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.color_my_order_text_1));


        pageTitleView.setBackViewBg(true, true);

        //设置选中需要加粗,点击的时候顺带着字体变大
        ViewUtils.setTabLayoutAllSelectSizeBig(tabMyOrderNav, MyOrderActivity.this, 14, R.style.MyOrderTabSelectTextStyle, R.color.color_my_order_tab_text_3);
    }

    @Override
    protected void initListener() {
        pageTitleView.setOnButtonViewClickListener(new PageTitleView.OnButtonViewClickListener() {
            @Override
            public void onButtonClick() {

            }
        });
    }

    @Override
    protected void initData() {
        // The order matters: setViewPagerData reads fragmentList's size, which setNavData fills.
        setNavData();
        setViewPagerData();

    }

    /**
     * Both lists are cleared and refilled, so repeated calls still give six labels and six
     * fragments.
     */
    private void setNavData() {

        if (menuList == null) {
            menuList = new ArrayList<>();
        }

        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }

        menuList.clear();
        fragmentList.clear();

        menuList.add(getResources().getString(R.string.txt_my_order_text_2));
        menuList.add(getResources().getString(R.string.txt_my_order_text_3));
        menuList.add(getResources().getString(R.string.txt_my_order_text_10));
        menuList.add(getResources().getString(R.string.txt_my_order_text_4));
        menuList.add(getResources().getString(R.string.txt_my_order_text_5));
        menuList.add(getResources().getString(R.string.txt_my_order_text_6));


        // Fragment i is created with label i, so page i and tab i always show the same category.
        for (int i = 0; i < menuList.size(); i++) {

            fragmentList.add(MyOrderPageFragment.newInstance(menuList.get(i)));
        }


    }

    private void setViewPagerData() {

        // Tab wiring and the adapter are set up only on the first call. The offscreen limit of 6 +
        // 1 = 7 covers all six pages, so none is destroyed while switching tabs.
        if (myOrderPageAdapter == null) {
            myOrderPageAdapter = new MyOrderPageAdapter(this, getSupportFragmentManager());
            tabMyOrderNav.setupWithViewPager(vpMyOrderPager);
            vpMyOrderPager.setOffscreenPageLimit(fragmentList.size() + 1);
            vpMyOrderPager.setAdapter(myOrderPageAdapter);
        }

        // Runs on every call and replaces the adapter's labels and pages with the current lists.
        myOrderPageAdapter.setData(menuList, fragmentList);

    }


    @Override
    public Context context() {
        return this;
    }

    @Override
    public void failure(Throwable t) {

    }
}
