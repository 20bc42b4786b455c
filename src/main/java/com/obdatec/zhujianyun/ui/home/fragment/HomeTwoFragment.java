/*
 * Shows a home screen made of a header view (two banner carousels and a latest-news title) above a
 * paged news list that reloads on pull and appends on load-more. initData sends the first
 * requests. The refresh listener resets pageNum to 1 and reloads, while load-more advances pageNum
 * and asks for the next page. The presenter answers through the IHomeView callbacks, which end the
 * indicators and then replace or extend contentBeans before notifying the adapter. When
 * App.isCheckPackage and App.getCheckedStatus() both hold, only the banners are requested and list
 * requests are skipped.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.mvp.presenter.HomePresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IHomeView;
import com.obdatec.zhujianyun.lib.utils.GPSUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.ui.home.adapter.HomeFragmentAdapter;
import com.obdatec.zhujianyun.ui.home.view.HomeContentView;
import com.obdatec.zhujianyun.ui.home.view.HomeTopView;

import java.util.ArrayList;
import java.util.List;

public class HomeTwoFragment extends BaseFragment<HomePresenter> implements IHomeView {
    private final String TAG = HomeTwoFragment.class.getSimpleName();

    /**
     * Created in initAdapter rather than bound by ButterKnife, so it stays null until initView
     * runs; the banner and news callbacks write into it.
     */
    HomeContentView contentHomeView;  //头部内容
    @BindView(R.id.rv_home_recy_view)
    RecyclerView rvHomeRecyView;
    @BindView(R.id.srl_home_layout)
    SmartRefreshLayout srlHomeLayout;

    @BindView(R.id.top_home_view)
    HomeTopView topHomeView; // 顶部布局
    private HomeFragmentAdapter homeFragmentAdapter;

    /**
     * Given to the adapter at construction and afterwards changed in place, followed by
     * notifyDataSetChanged; item clicks read it by position.
     */
    private List<ConsultListPageEntity.ContentBean> contentBeans = new ArrayList<>();

    public HomeTopView getHomeTabView() {
        return topHomeView == null ? null : topHomeView;
    }


    public static HomeTwoFragment newInstance() {
        Bundle args = new Bundle();
        HomeTwoFragment fragment = new HomeTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initView(View view) {

        initAdapter();
    }

    private void initAdapter() {
        contentHomeView = new HomeContentView(getContext());
        rvHomeRecyView.setLayoutManager(new LinearLayoutManager(getContext()));
        homeFragmentAdapter = new HomeFragmentAdapter(R.layout.rv_home_video_two_item_img, contentBeans);
        homeFragmentAdapter.addHeaderView(contentHomeView);
        rvHomeRecyView.setAdapter(homeFragmentAdapter);
        homeFragmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            private Bundle bundle;

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // One Bundle is created on the first click and reused for every later click, so
                // each click overwrites the same key before starting the details page.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // TextUtils.isEmpty covers both null and an empty id, and both cases are stored as
                // null.
                if (TextUtils.isEmpty(contentBeans.get(position).getId())) {
                    bundle.putString("bundle_value", null);
                } else {
                    bundle.putString("bundle_value", contentBeans.get(position).getId());
                }
                startActivity(Action.getActionName(Action.OPEN_CONSULT_DETAILS_PAGE), bundle);
            }
        });
    }

    public void initViewListener() {
        super.initViewListener();
        srlHomeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum moves forward before the request so the presenter asks for the next
                // page; if that request fails, failure() steps it back.
                pageNum++;
                if (App.isCheckPackage && App.getCheckedStatus()) {
                    srlHomeLayout.finishLoadMore();
                    return;
                } else {
                    requestHomeIndustryListPageInfo();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes setHomeIndustryListPageInfo clear contentBeans before
                // adding the new page: after pages 1 to 3 were loaded, a pull leaves only page 1's
                // items.
                pageNum = 1;
                requestAZhuJianYunBnaaerInfo();
                requestBZhuJianYunBnaaerInfo();
                // The banner callbacks never end the indicator and no list request is sent in this
                // state, so the indicator is ended here.
                if (App.isCheckPackage && App.getCheckedStatus()) {
                    srlHomeLayout.finishRefresh();
                    return;
                } else {
                    requestHomeIndustryListPageInfo();
                }
            }
        });
    }

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_home_two;
    }

    @Override
    protected void initData() {
        setImmersionBar(topHomeView, true, true);
        // Both branches load the two banners; only the second also loads the first list page.
        if (App.isCheckPackage && App.getCheckedStatus()) {
            requestAZhuJianYunBnaaerInfo();
            requestBZhuJianYunBnaaerInfo();
        } else {
            requestAZhuJianYunBnaaerInfo();
            requestBZhuJianYunBnaaerInfo();
            requestHomeIndustryListPageInfo();
        }
    }

    @Override
    protected HomePresenter providePresenter() {
        return new HomePresenter();
    }


    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void failure(Throwable e) {
        // Any failure ends both indicators, whichever request caused it. A failed load-more steps
        // pageNum back so the same page is asked for again.
        srlHomeLayout.finishRefresh();
        srlHomeLayout.finishLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void getHomeIndustryListPageInfo(ConsultListPageEntity consultListPageEntity) {
        // The indicators are ended before the null check, so a null result still stops the
        // spinner.
        srlHomeLayout.finishRefresh();
        srlHomeLayout.finishLoadMore();
        if (consultListPageEntity == null) {
            return;
        }
        setHomeIndustryListPageInfo(consultListPageEntity);
    }

    @Override
    public void getShortVideoListPageInfo(ShortVideoListPageEntity shortVideoListPageEntity) {

    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> bannerList) {
        // A null list leaves the banners already shown unchanged.
        if (bannerList == null) {
            return;
        }
        contentHomeView.setbannerData(bannerList);
    }


    @Override
    public void getBZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> bnaaerInfoList) {
        if (bnaaerInfoList == null) {
            return;
        }
        contentHomeView.setBannerContentData(bnaaerInfoList);
    }

    //*最新资讯*
    private void setHomeIndustryListPageInfo(ConsultListPageEntity consultListPageEntity) {

        // A missing or empty page hides the news title and returns before contentBeans is touched,
        // so the old items stay even on a page-1 refresh.
        if (consultListPageEntity == null || consultListPageEntity.getContent() == null || consultListPageEntity.getContent().size() == 0) {
            contentHomeView.setNewsTitleVisibility(View.GONE);
            return;
        } else {
            contentHomeView.setNewsTitleVisibility(View.VISIBLE);
        }

        // The first item of every returned page, later pages included, fills the header's news
        // entry, but only when it has both a title and an id.
        if (!TextUtils.isEmpty(consultListPageEntity.getContent().get(0).getTitle()) && !TextUtils.isEmpty(consultListPageEntity.getContent().get(0).getId())) {
            if (contentHomeView != null) contentHomeView.setData(consultListPageEntity.getContent().get(0).getTitle(), consultListPageEntity.getContent().get(0).getId());
        }

        // Page 1 replaces the list and any higher page appends to it: a 10-item page 2 after a
        // 10-item page 1 gives 20 items.
        if (pageNum == 1) {
            contentBeans.clear();
        }
        contentBeans.addAll(consultListPageEntity.getContent());

        homeFragmentAdapter.notifyDataSetChanged();

    }


    //行业资讯接口
    private void requestHomeIndustryListPageInfo() {
        // With no network, nothing reaches the presenter, so the failure is reported here to end
        // the refresh or load-more.
        if (!JniDataUtils.isNetworkAvailable()) {
            failure(null);
            return;
        }
        if (presenter != null) {
            // The paging values are sent as decimal strings; for example, pageNum 3 goes as "3".
            presenter.getHomeIndustryListPageInfo("", String.valueOf(pageNum), String.valueOf(pageSize));
        }
    }

    //A轮播图
    private void requestAZhuJianYunBnaaerInfo() {
        // Without a network, the banner requests return without calling failure(), so they leave
        // the refresh state alone.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter != null) {
            presenter.getAZhuJianYunBnaaerInfo(Constant.BANNER_10);
        }
    }

    //B轮播图
    private void requestBZhuJianYunBnaaerInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter != null) {
            presenter.getBZhuJianYunBnaaerInfo(Constant.BANNER_22);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The top view's location icon is updated each time the fragment resumes, and any refresh
        // or load-more still showing is ended.
        if (getHomeTabView() != null) {
            getHomeTabView().setIvLocation();
        }
        srlHomeLayout.finishRefresh();
        srlHomeLayout.finishLoadMore();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both orientations do the same thing: reload the list from page 1, which replaces it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {  //横屏
            setonConfigurationChanged();
        } else {  //竖屏
            setonConfigurationChanged();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Going back to page 1 means the result replaces contentBeans instead of being appended.
     */
    private void setonConfigurationChanged() {
        pageNum = 1;
        requestHomeIndustryListPageInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the GPSUtils listener as the fragment is destroyed.
        GPSUtils.getInstance(getActivity()).removeListener();
    }

}
