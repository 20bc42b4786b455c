/*
 * Shows the college home screen: a banner and two non-scrolling course lists, all filled from
 * presenter responses. initData sends two requests, each skipped when the network check fails or
 * no presenter exists, and the presenter answers through getSelectCollegeCourseInfo and
 * getAZhuJianYunBnaaerInfo. Course groups reach the two lists by exact title match. Tapping an
 * item's apply view opens the details page with that course's id in the shared bundle, the title
 * bar's right button opens search, and both "more" links open the selection list.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CourseCatalogListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.bean.TagEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.mvp.presenter.InstituteOfCloudPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.InstituteOfCloudView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;
import com.obdatec.zhujianyun.lib.widgets.title.OnRightClickListener;
import com.obdatec.zhujianyun.ui.clouddata.adapter.CloudBannerAdapter;
import com.obdatec.zhujianyun.ui.instituteofcloud.adapter.HotAdapter;
import com.obdatec.zhujianyun.ui.instituteofcloud.adapter.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstituteOfCloudMainActivity extends MVPBaseActivity<InstituteOfCloudPresenter> implements InstituteOfCloudView {

    private final String TAG = InstituteOfCloudMainActivity.class.getSimpleName();
    @BindView(R.id.bn_institute_of_cloid_main_view)
    Banner bnInstituteOfCloidMainView;
    @BindView(R.id.rv_institute_of_cloid_main_remen)
    RecyclerView rvInstituteOfCloidMainRemen;
    @BindView(R.id.rv_institute_of_cloid_main_tuijian)
    RecyclerView rvInstituteOfCloidMainTuijian;
    @BindView(R.id.tv_institute_of_cloid_main_remen_text)
    TextView tvInstituteOfCloidMainRemenText;
    @BindView(R.id.tv_institute_of_cloid_main_tuijian_text)
    TextView tvInstituteOfCloidMainTuijianText;
    @BindView(R.id.title_view)
    CommonTitleView titleView;
    @BindView(R.id.srl_institute_of_cloid_main_layout)
    SmartRefreshLayout srlInstituteOfCloidMainLayout;

    /**
     * Starts as the nested bundle from the launching intent, if any, and is then reused and
     * overwritten by the item click handlers to carry the chosen course id to the details page.
     */
    private Bundle bundle;
    private TagEntity tagEntity;
    private String PAGE = "1";
    private String PAGASIZE = "8";
    private HotAdapter hotAdapter;
    private RecommendAdapter recommendAdapter;

    @Override
    public void initParams() {
        // With no intent the bundle stays null; the click handlers create one lazily in that case.
        if (getIntent() == null) {
            return;
        }
        // Returns null when the launcher put no bundle under this key, which the click handlers
        // also handle.
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_institute_of_cloud_main;
    }

    @Override
    protected void initView() {
        // Vertical scrolling is turned off in the manager, so this list never scrolls on its own;
        // a second manager is built below because each manager instance can serve only one
        // RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvInstituteOfCloidMainRemen.setLayoutManager(layoutManager);


        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvInstituteOfCloidMainTuijian.setLayoutManager(manager);
        titleView.setOnRightClickListener(new OnRightClickListener() {
            @Override
            public void onRightClick() {
                // Opens the search page with no extras.
                startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_SERCH_PAGE), null);
            }
        });
    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.tv__institute_of_cloid_main_tuijian_more, R.id.tv_institute_of_cloid_main_remen_more})
    public void onViewClicked(View view) {
        // Both "more" links share one destination, so the first case falls through to the second
        // and they make the same start call.
        switch (view.getId()) {
            case R.id.tv__institute_of_cloid_main_tuijian_more:
            case R.id.tv_institute_of_cloid_main_remen_more:
                startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_SELECT_LIST_PAGE), null);
                break;
        }
    }

    @Override
    protected void initData() {
        // Two independent requests; each result arrives through its own view callback, and neither
        // callback depends on the other having run.
        requestSelectCollegeCourseInfo();
        requestAZhuJianYunBnaaerInfo();
    }

    @Override
    public void getInstituteOfCloudKidneyBeanPayInfo(ArrayList<String> data) {

    }

    @Override
    public void getcourseCategoryListInfo(ArrayList<InstituteOfCloudClassIfyEntity> data) {

    }

    @Override
    public void getcourseListByConditionInfo(InstituteOfCloudListEntity data) {

    }

    @Override
    public void getcourseListByConditionSerchInfo(ArrayList<InstituteOfCloudListSerchEntity> data) {

    }

    @Override
    public void getCourseCatalogListInfo(ArrayList<CourseCatalogListEntity> data) {

    }

    @Override
    public void getInstituteOfCloudApplyInfo(String data) {

    }

    @Override
    public void getInstituteOfCloudDetailsInfo(InstituteOfCloudDetailsEntity data) {

    }

    @Override
    public void getCollegeCollectionInfo(Integer data) {

    }


    @Override
    public void getSelectCollegeCourseInfo(ArrayList<SelectCollegeCourseEntity> data) {
        // A null result leaves the lists exactly as they were.
        if (data == null) {
            return;
        }
        setSelectCollegeCourseInfo(data);
    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> data) {
        if (data == null) {
            return;
        }
        setbannerData(data);
    }

    /**
     * Both failure callbacks do nothing, so after a failed request the screen keeps whatever it
     * was already showing.
     */
    @Override
    public void faild(Throwable e) {

    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public Context context() {
        // Supplies the activity itself as the Context for this view.
        return this;
    }

    @Override
    protected InstituteOfCloudPresenter providePresenter() {
        return new InstituteOfCloudPresenter();
    }


    /**
     * Walks every group; a group whose title matches neither fixed string is ignored, and if two
     * groups share a title the later one's list replaces the earlier one.
     */
    private void setSelectCollegeCourseInfo(ArrayList<SelectCollegeCourseEntity> contentData) {
        if (contentData == null) {
            return;
        }
        for (SelectCollegeCourseEntity entity : contentData) {
            // TextUtils.equals is null-safe, so a group without a title matches nothing; a match
            // also proves the title is non-null for the trim calls below.
            if (TextUtils.equals(entity.getPlantTitle(), "热门好课")) {
                setHotAdapter(entity.getCourseList());
                // Because the title already equals the literal, the heading is set to that same
                // literal text.
                if (!TextUtils.isEmpty(entity.getPlantTitle().trim())) {
                    tvInstituteOfCloidMainRemenText.setText(entity.getPlantTitle().trim());
                }
            } else if (TextUtils.equals(entity.getPlantTitle(), "推荐好课")) {
                setRecommenddAdapter(entity.getCourseList());
                if (!TextUtils.isEmpty(entity.getPlantTitle().trim())) {
                    tvInstituteOfCloidMainTuijianText.setText(entity.getPlantTitle().trim());
                }
            }
        }
    }

    private void requestSelectCollegeCourseInfo() {
        // Without network the request is not sent and nothing here retries it, so the lists stay
        // empty until initData runs again.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        presenter.getSelectCollegeCourseInfo();
    }

    private void requestAZhuJianYunBnaaerInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        presenter.getAZhuJianYunBnaaerInfo(Constant.BANNER_12);
    }

    /**
     * A null or empty list returns early, leaving the current adapter and its rows unchanged.
     */
    private void setHotAdapter(List<SelectCollegeCourseEntity.CourseListBean> contentData) {
        if (contentData == null || contentData.size() == 0) {
            return;
        }
        // The adapter is built once, from the first non-empty list. Later calls reuse it with
        // the new list, re-attach it and refresh it.
        if (hotAdapter == null) {
            hotAdapter = new HotAdapter(R.layout.rv_instituteofcloudmain_item_show, contentData);
        } else {
            hotAdapter.setNewInstance(contentData);
        }
        // Animation, attachment and refresh run on every call, so a later response replaces the
        // rows already shown.
        hotAdapter.setAnimationEnable(true);
        hotAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        rvInstituteOfCloidMainRemen.setAdapter(hotAdapter);
        hotAdapter.notifyDataSetChanged();
        // Registers the apply view as a child click target, so taps on it reach the listener
        // below.
        hotAdapter.addChildClickViewIds(R.id.tv_instituteofcloudmain_apply);
        // The listener is replaced on each call, so the contentData it captures is always the list
        // passed by the most recent non-empty call, matching the rows the adapter shows.
        hotAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_instituteofcloudmain_apply) {
                    // The bundle is created only when the intent supplied none; the same object is
                    // reused on every tap, and each tap overwrites bundle_value.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // An empty id is stored as null, so the details page receives null rather than
                    // an empty string.
                    if (TextUtils.isEmpty(contentData.get(position).getId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", contentData.get(position).getId());
                    }

                    // Passes the whole bundle, including any other keys the launching intent put
                    // into it.
                    startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_DETAILS_PAGE), bundle);
                }
            }
        });
    }

    /**
     * Mirrors setHotAdapter for the other list, with the same early return on empty input, adapter
     * reuse and apply-click handling; position indexes into the list captured by this call.
     */
    private void setRecommenddAdapter(List<SelectCollegeCourseEntity.CourseListBean> contentData) {
        if (contentData == null || contentData.size() == 0) {
            return;
        }
        if (recommendAdapter == null) {
            recommendAdapter = new RecommendAdapter(R.layout.rv_instituteofcloudmain_item_show, contentData);
        } else {
            recommendAdapter.setNewInstance(contentData);
        }
        recommendAdapter.setAnimationEnable(true);
        recommendAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        rvInstituteOfCloidMainTuijian.setAdapter(recommendAdapter);
        recommendAdapter.notifyDataSetChanged();
        recommendAdapter.addChildClickViewIds(R.id.tv_instituteofcloudmain_apply);
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_instituteofcloudmain_apply) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    if (TextUtils.isEmpty(contentData.get(position).getId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", contentData.get(position).getId());
                    }
                    startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_DETAILS_PAGE), bundle);
                }
            }
        });
    }


    private void setbannerData(ArrayList<ZhuJinyunBannerEntity> data) {

        // An empty or null result leaves the banner untouched.
        if (data == null || data.size() == 0) return;

        // A fresh adapter is built for each response; the lifecycle observer ties the banner to
        // this activity's lifecycle, and a circle indicator marks the current page.
        bnInstituteOfCloidMainView.setAdapter(new CloudBannerAdapter(data)).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tagEntity != null) {
            tagEntity = null;
        }
    }
}
