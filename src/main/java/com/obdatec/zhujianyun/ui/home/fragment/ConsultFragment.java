/*
 * Consult tab of the home screen: a tab strip over a ViewPager, with three fixed category titles,
 * each paired with a ConsultPageFragment built from that title. initData runs setNavData first,
 * which fills menuList and fragmentList. It then runs setViewPagerData, which needs both lists
 * filled. That method creates the adapter and links tabs to pager only on its first call; later
 * calls just hand the rebuilt lists to the adapter. A presenter is provided, but every view
 * callback here is empty. The search icon opens the search page by action name.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.bean.ConsultDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultItemPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.mvp.presenter.ConsultPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IConsultView;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.ui.consult.adapter.ConsultPageAdapter;
import com.obdatec.zhujianyun.ui.consult.fragment.ConsultPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:   首页 咨询界面
 */

public class ConsultFragment extends BaseFragment<ConsultPresenter> implements IConsultView {

    private final String TAG = ConsultFragment.class.getSimpleName();
    @BindView(R.id.tab_consult_nav)
    TabLayout tabConsultNav;
    @BindView(R.id.vp_consult_pager)
    ViewPager vpConsultPager;

    /**
     * Created lazily on the first setViewPagerData call and reused after that.
     */
    private ConsultPageAdapter consultPageAdapter;
    private List<String> menuList; //上方导航栏数据集合
    /**
     * Kept in step with menuList: entry i is the page for title i, so both lists must match in
     * length and order.
     */
    private List<BaseFragment> fragmentList;//下方对应的

    public static ConsultFragment newInstance() {
        // The Bundle is empty, and nothing in this class reads the arguments.
        Bundle args = new Bundle();
        ConsultFragment fragment = new ConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_cousult;
    }

    @Override
    protected ConsultPresenter providePresenter() {
        return new ConsultPresenter();
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        eventBusBean.getEventId();
    }

    @Override
    public void initViewListener() {
        super.initViewListener();
        //设置TAB 标题

        ViewUtils.setTabLayoutConsultSelectSizeBig(tabConsultNav, getActivity());

    }

    @OnClick(R.id.iv_cousult_serch)
    public void onViewClicked() {
        // The search screen is reached through a named action rather than an explicit class.
        startActivity(Action.getActionName(Action.OPEN_CONSULT_SERCH_PAGE), null);
    }

    @Override
    protected void initData() {

        //nav 数据
        setNavData();
        //viewpager 数据
        setViewPagerData();
    }


    @Override
    public void faild(Throwable t) {

    }

    @Override
    public void failure(Throwable t) {

    }

    @Override
    public void getConsultIndustryItemPageInfo(ConsultItemPageEntity entity) {


    }

    @Override
    public void getConsultIndustryListPageInfo(ConsultListPageEntity entity) {

    }

    @Override
    public void getConsultSerchIndustryListPageInfo(ConsultListSerchEntity entity) {

    }

    @Override
    public void getConsultDetailsInfo(ConsultDetailsEntity entity) {


    }
    //**********************************请求数据**************************************

    private void requestConsultIndustryItemPageInfo() {
        if (presenter == null)
            return;
        presenter.getConsultIndustryItemPageInfo();
    }

    //*********************************设置数据*****************************************

    private void setNavData() {
        // The lists are created once and cleared on every call. A repeated initData therefore
        // rebuilds three titles and three fresh pages instead of growing to six.
        if (menuList == null) {
            menuList = new ArrayList<>();
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        menuList.clear();
        fragmentList.clear();

        //自己手动添加
        menuList.add("政策规范");
        menuList.add("行业会议");
        menuList.add("行业新闻");
        // One page per title: with the three titles this yields pages at indices 0 to 2, each
        // built from the title at the same index.
        for (int i = 0; i < menuList.size(); i++) {
            fragmentList.add(ConsultPageFragment.newInstance(menuList.get(i)));
        }
    }

    private void setViewPagerData() {
        // This setup runs only once. The adapter uses the activity's fragment manager, not this
        // fragment's child manager.
        if (consultPageAdapter == null) {
            consultPageAdapter = new ConsultPageAdapter(getActivity(), getActivity().getSupportFragmentManager());
            //关联viewpager
            tabConsultNav.setupWithViewPager(vpConsultPager);
            // The limit is page count plus one, 4 for three pages, so every page stays alive once
            // created and none is torn down while swiping.
            vpConsultPager.setOffscreenPageLimit(fragmentList.size() + 1);
            vpConsultPager.setAdapter(consultPageAdapter);
        }
        // Runs on every call, so the adapter always receives the lists just rebuilt by setNavData.
        consultPageAdapter.setData(menuList, fragmentList);
    }

}
