/*
 * Short video home tab: a tabbed ViewPager holding a find page, a follow page and, unless both of
 * App's check flags are set, a live list page. initView builds the pages once and hands them to a
 * state pager adapter that resumes only the current page. A page change listener recolours the
 * tabs and swaps the header icons: page 1 gets white text and icons, every other page gets dark
 * ones. The two header icons open the user's own home page, which requires login, or the search
 * screen.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.mvp.presenter.HomeShortPresent;
import com.obdatec.zhujianyun.lib.mvp.view.HomeShortView;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.ui.home.adapter.HomeShortVideoPageAdapter;
import com.obdatec.zhujianyun.ui.shortvideo.SearchActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.UserHomePageActivity2;

import java.util.ArrayList;
import java.util.List;

public class HomeShortVideoFragment extends BaseFragment<HomeShortPresent> implements HomeShortView {
    @BindView(R.id.vp_short_video)
    ViewPager mViewPager;
    @BindView(R.id.iv_my_detail)
    AppCompatImageView mDetail;
    @BindView(R.id.tl_title)
    TabLayout mTabLayout;
    @BindView(R.id.iv_search)
    AppCompatImageView mSearch;
    @BindView(R.id.cl_title)
    ConstraintLayout title;

    /**
     * Page order is fixed: find at 0, follow at 1, and live at 2 when present. onPageSelected
     * relies on index 1 being the follow page.
     */
    private List<Fragment> mList = new ArrayList<>();
    private ShortVideoFollowsFragment mFollowFragment;
    private ShortVideoFindFragment mFindFragment;
    /**
     * Always created, but added to the pager only when the check flags allow, so it can exist
     * without being shown.
     */
    private HomeLiveListFragment mLiveListFragment;
    private HomeShortVideoPageAdapter mAdapter;

    public static HomeShortVideoFragment newInstance() {
        Bundle args = new Bundle();
        HomeShortVideoFragment fragment = new HomeShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View view) {
        initViewPager();
    }

    /**
     * mList is never cleared here, so this relies on running once per fragment instance; each call
     * appends pages.
     */
    private void initViewPager() {
        mFindFragment = new ShortVideoFindFragment();
        mFollowFragment = new ShortVideoFollowsFragment();
        mLiveListFragment = new HomeLiveListFragment();
        mList.add(mFindFragment);
        mList.add(mFollowFragment);
        // The live page is left out when isCheckPackage and getCheckedStatus are both true, which
        // leaves two tabs.
        if (!App.isCheckPackage || !App.getCheckedStatus()) {
            mList.add(mLiveListFragment);
        }
        // With this behaviour only the visible page reaches the resumed state and neighbouring
        // pages stop at started, so a page's onResume means it is on screen.
        mAdapter = new HomeShortVideoPageAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mList);
        mViewPager.setAdapter(mAdapter);
        // Called after setAdapter, so the tabs are filled from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 2 keeps every page attached once created, since no page is more than two away
        // from the current one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Not fired for the starting page, so the look before the first page change is
                // whatever the layout sets.
                if (position == 1) {
                    mTabLayout.setTabTextColors(getResources().getColor(R.color.white30), getResources().getColor(R.color.white));
                    mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
                    mDetail.setImageResource(R.mipmap.ic_short_video_my);//我的
                    mSearch.setImageResource(R.mipmap.ic_search_white);//搜索
                } else {
                    mTabLayout.setTabTextColors(getResources().getColor(R.color.tv_999999), getResources().getColor(R.color.tv_333333));
                    mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.tv_333333));
                    mDetail.setImageResource(R.mipmap.ic_short_video_my_black);//我的
                    mSearch.setImageResource(R.mipmap.ic_search_black);//搜索
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_home_short_video;
    }

    @Override
    public void initParams() {


    }

    @Override
    protected void initData() {
        // Applies the immersive status bar handling to the title bar.
        setImmersionBar(title, true, true);
    }

    @Override
    protected HomeShortPresent providePresenter() {
        return new HomeShortPresent();
    }

    @Override
    public void failure(Throwable t) {

    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_my_detail, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_detail:
                // Own home page: a bundle holding 0 and the current user id is wrapped under
                // activity_bundle_extra. Without login only a toast appears.
                if (App.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_intValue", 0);
                    bundle.putString("bundle_value", App.getCurrentUserId());
                    startActivity(new Intent(getActivity(),
                            UserHomePageActivity2.class)
                            .putExtra("activity_bundle_extra", bundle));
                } else {
                    ToastUtil.show("请先登录");
                }
                break;
            case R.id.iv_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
        }
    }


}
