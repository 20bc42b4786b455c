/*
 * Shows the cloud-data home screen: a banner carousel plus two item lists, one for newest uploads
 * and one for the download ranking. initData asks the presenter for both data sets, and the
 * results come back through the ICloudDataView callbacks. Those callbacks drop null lists and hand
 * the rest to setbannerData and setSelectByMaterialNormInfo. The field bundle is read from the
 * launching intent and shared by the navigation paths. The "more" links pass it on as it stands,
 * and item clicks write ids into it before opening the details page, so the "more" links carry
 * those keys afterwards.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquiryEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquirySerchEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataDetailsEntiry;
import com.obdatec.zhujianyun.lib.bean.SelectByMaterialNormEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.mvp.presenter.CloudDataPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ICloudDataView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;
import com.obdatec.zhujianyun.lib.widgets.title.OnRightClickListener;
import com.obdatec.zhujianyun.ui.clouddata.adapter.CloudBannerAdapter;
import com.obdatec.zhujianyun.ui.clouddata.adapter.DownLoadAdapter;
import com.obdatec.zhujianyun.ui.clouddata.adapter.NewestAdapter;

import java.util.ArrayList;
import java.util.List;

public class CloudDataActivity extends MVPBaseActivity<CloudDataPresenter> implements ICloudDataView {
    private final String TAG = CloudDataActivity.class.getSimpleName();
    @BindView(R.id.titleView)
    CommonTitleView titleView;
    @BindView(R.id.bn_clouddata_view)
    Banner bnClouddataView;
    @BindView(R.id.ll_clouddata_guobiaotuji)
    LinearLayout llClouddataGuobiaotuji;
    @BindView(R.id.ll_clouddata_guobiaoguifan)
    LinearLayout llClouddataGuobiaoguifan;
    @BindView(R.id.rv_cloyddata_zuixin)
    RecyclerView rvCloyddataZuixin;
    @BindView(R.id.rv_cloyddata_xiazai)
    RecyclerView rvCloyddataXiazai;
    @BindView(R.id.tv_cloyddata_zuixin_text)
    TextView tvCloyddataZuixinText;
    @BindView(R.id.tv_cloyddata_xiazai_text)
    TextView tvCloyddataXiazaiText;
    private String PAGE = "1";
    private String PAGASIZE = "8";
    private NewestAdapter newestAdapter;
    private DownLoadAdapter downLoadAdapter;
    /**
     * Starts as the intent's "activity_bundle_extra" bundle and stays null when the intent or
     * extra is missing. It is created lazily on the first item click and reused by every later
     * navigation.
     */
    private Bundle bundle;


    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        }
        // Only reads the extra; both early returns just leave bundle null, and that case is
        // handled downstream.
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
            return;
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_cloud_data;
    }

    @Override
    protected void initView() {
        //右侧按钮打开搜索页
        titleView.setOnRightClickListener(new OnRightClickListener() {
            @Override
            public void onRightClick() {
                // The search page is opened with no extras, unlike the list and details pages.
                startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_SERCH_PAGE), null);
            }
        });
    }

    @OnClick({R.id.ll_video_jianjie_shengbiao, R.id.ll_clouddata_guobiaotuji, R.id.ll_clouddata_guobiaoguifan, R.id.tv_cloyddata_zuixin_more, R.id.tv_cloyddata_xiazai_more})
    public void onViewClicked(View view) {
        // Only the two "more" ids have a case. The other bound ids reach this method and fall
        // through without doing anything.
        switch (view.getId()) {
            case R.id.tv_cloyddata_zuixin_more:
            case R.id.tv_cloyddata_xiazai_more:
                // Both "more" links open the same list page with the shared bundle. The bundle may
                // be null, or may hold bundle_value keys left by an earlier item click.
                ActionHandler.startActivity(this, Action.getActionName(Action.OPEN_CLOUD_DATA_SELECT_LIST_PAGE), bundle);
                break;
        }
    }

    @Override
    protected void initListener() {
        // Returning false turns off vertical scrolling for this list, so its rows are laid out in
        // full instead of scrolling inside the RecyclerView. The download list below uses the same
        // setup.
        LinearLayoutManager newestLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {  //禁止滚动显示所有
                return false;
            }
        };
        rvCloyddataZuixin.setLayoutManager(newestLayoutManager);

        LinearLayoutManager downloadLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {  //禁止滚动显示所有
                return false;
            }

        };
        rvCloyddataXiazai.setLayoutManager(downloadLayoutManager);
    }

    @Override
    protected void initData() {
        // Both requests are fired independently and in this order. Neither waits for the other,
        // and each fills its own part of the screen when its callback arrives.
        requestSelectByMaterialNormInfo();
        requestAZhuJianYunBnaaerInfo(); //banner
    }

    @Override
    protected CloudDataPresenter providePresenter() {
        return new CloudDataPresenter();
    }

    @Override
    public void getcloudDataClassiFiedEnquiryInfo(CloudDataClassiFiedEnquiryEntity cloudDataClassiFiedEnquiryEntitys) {
    }


    @Override
    public void getcloudDataClassiFiedEnquirySerchInfo(ArrayList<CloudDataClassiFiedEnquirySerchEntity> cloudDataClassiFiedEnquirySerchEntities) {

    }

    @Override
    public void getCloudDataCollectionInfo(int collectionType) {

    }

    @Override
    public void getCloudDataClassIfyInfo(ArrayList<CloudDataClassIfyEntity> cloudDataClassIfyEntities) {

    }

    @Override
    public void getCloudDataKidneyBeanPayInfo(String kidneyBeanPayInfo) {

    }

    @Override
    public void getCloudDataDetailsInfo(CloudDataDetailsEntiry cloudDataDetailsEntiry) {

    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerEntities) {
        // A null list is ignored, so the banner keeps whatever it last showed.
        if (zhuJinyunBannerEntities == null) {
            return;
        }
        setbannerData(zhuJinyunBannerEntities);
    }

    @Override
    public void getSelectByMaterialNormInfo(ArrayList<SelectByMaterialNormEntity> selectByMaterialNormEntities) {
        // Null results leave both lists untouched; empty lists are filtered again in
        // setSelectByMaterialNormInfo.
        if (selectByMaterialNormEntities == null) {
            return;
        }
        setSelectByMaterialNormInfo(selectByMaterialNormEntities);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void faild(Throwable throwable) {
    }

    @Override
    public void failure(Throwable throwable) {
    }

    /**
     * 获取资料板块（最新上传、下载排行）
     */
    private void requestSelectByMaterialNormInfo() {
        // With no network, the request is silently skipped and nothing retries it, so the sections
        // stay empty until this method runs again.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        presenter.getSelectByMaterialNormInfo();
    }

    /**
     * 获取 banner 图
     */
    private void requestAZhuJianYunBnaaerInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // The banner request is keyed by Constant.BANNER_11, passed through to the presenter
        // unchanged.
        presenter.getAZhuJianYunBnaaerInfo(Constant.BANNER_11);
    }

    /**
     * 按板块标题分发到对应列表
     *
     * @param selectByMaterialNormEntities
     */
    private void setSelectByMaterialNormInfo(ArrayList<SelectByMaterialNormEntity> selectByMaterialNormEntities) {
        // Each entry is a section identified only by its title string. Entries whose title matches
        // neither case are skipped.
        if (selectByMaterialNormEntities == null || selectByMaterialNormEntities.size() == 0) {
            return;
        }
        for (SelectByMaterialNormEntity selectByMaterialNormEntity : selectByMaterialNormEntities) {
            // The match must be exact; a title with extra spaces fails here even though it is
            // trimmed below. The trimmed title then replaces the section header text.
            if (TextUtils.equals(selectByMaterialNormEntity.getPlantTitle(), "最新上传")) {
                setNewestAdapter(selectByMaterialNormEntity.getMaterials());
                if (!TextUtils.isEmpty(selectByMaterialNormEntity.getPlantTitle().trim())) {
                    tvCloyddataZuixinText.setText(selectByMaterialNormEntity.getPlantTitle().trim());
                }
            } else if (TextUtils.equals(selectByMaterialNormEntity.getPlantTitle(), "下载排行")) {
                setDownLoadAdapter(selectByMaterialNormEntity.getMaterials());
                if (!TextUtils.isEmpty(selectByMaterialNormEntity.getPlantTitle().trim())) {
                    tvCloyddataXiazaiText.setText(selectByMaterialNormEntity.getPlantTitle().trim());
                }
            }
        }
    }

    /**
     * 最新上传 adapter
     */
    private void setNewestAdapter(final List<SelectByMaterialNormEntity.MaterialsBean> materials) {
        if (materials == null || materials.size() == 0) {
            return;
        }
        // The adapter is built once, from the first non-empty list. Later calls reuse it with the
        // list it was built with, while the click listener below is rebound to the newly passed
        // materials.
        if (newestAdapter == null) {
            newestAdapter = new NewestAdapter(R.layout.rv_clouddata_item_show, materials);
        }
        // The slide-in animation is applied on every call, before the adapter is attached and
        // refreshed.
        newestAdapter.setAnimationEnable(true);
        newestAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        rvCloyddataZuixin.setAdapter(newestAdapter);
        newestAdapter.notifyDataSetChanged();
        // Only the 查阅 child view is made clickable. The listener below ignores any other id.
        newestAdapter.addChildClickViewIds(R.id.tv_clouddata_examine);  //查阅
        newestAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_clouddata_examine) {
                    if (bundle == null) { //避免跳转时空指针
                        bundle = new Bundle();
                    }
                    // Empty ids are stored as explicit nulls rather than left out. For example,
                    // tapping row 2 stores materials.get(2).getId() under "bundle_value" and its
                    // category id under "bundle_value2". If the category object is null or its id
                    // is empty, null is stored instead.
                    if (TextUtils.isEmpty(materials.get(position).getId())) {
                        bundle.putString("bundle_value", null);  //id
                    } else {
                        bundle.putString("bundle_value", materials.get(position).getId());  //id
                    }
                    if (materials.get(position).getMaterialCategoryDto() == null || TextUtils.isEmpty(materials.get(position).getMaterialCategoryDto().getId())) {
                        bundle.putString("bundle_value2", null);  //id
                    } else {
                        bundle.putString("bundle_value2", materials.get(position).getMaterialCategoryDto().getId());  //id
                    }
                    // The details page receives the shared bundle, so keys from the launching
                    // intent travel along with the two ids.
                    startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_DETAILS_PAGE), bundle);
                }
            }
        });
    }

    /**
     * 下载排行 adapter
     */
    private void setDownLoadAdapter(final List<SelectByMaterialNormEntity.MaterialsBean> materials) {
        // Mirrors setNewestAdapter for the download-ranking list, including the lazily built
        // adapter, the clickable 查阅 view and the same two bundle keys.
        if (materials == null || materials.size() == 0) {
            return;
        }
        if (downLoadAdapter == null) {
            downLoadAdapter = new DownLoadAdapter(R.layout.rv_clouddata_item_show, materials);
        }
        downLoadAdapter.setAnimationEnable(true);
        downLoadAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        rvCloyddataXiazai.setAdapter(downLoadAdapter);
        downLoadAdapter.notifyDataSetChanged();
        downLoadAdapter.addChildClickViewIds(R.id.tv_clouddata_examine);  //查阅
        downLoadAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_clouddata_examine) {
                    // This writes into the same shared bundle as the newest list, so whichever
                    // list was tapped last decides the ids.
                    if (bundle == null) { //避免跳转时空指针
                        bundle = new Bundle();
                    }
                    if (TextUtils.isEmpty(materials.get(position).getId())) {
                        bundle.putString("bundle_value", null);  //id
                    } else {
                        bundle.putString("bundle_value", materials.get(position).getId());  //id
                    }
                    // A missing category or empty category id yields a null "bundle_value2", the
                    // same as in the newest list.
                    if (materials.get(position).getMaterialCategoryDto() == null || TextUtils.isEmpty(materials.get(position).getMaterialCategoryDto().getId())) {
                        bundle.putString("bundle_value2", null);  //id
                    } else {
                        bundle.putString("bundle_value2", materials.get(position).getMaterialCategoryDto().getId());  //id
                    }
                    startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_DETAILS_PAGE), bundle);
                }
            }
        });
    }

    /**
     * banner data
     */
    private void setbannerData(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerEntities) {
        // An empty list leaves the banner unchanged rather than clearing it.
        if (zhuJinyunBannerEntities == null || zhuJinyunBannerEntities.size() == 0) {
            return;
        }
        CloudBannerAdapter cloudBannerAdapter = new CloudBannerAdapter(zhuJinyunBannerEntities);
        // A new adapter is built on every call. Registering this activity as the lifecycle
        // observer lets the banner follow the activity's lifecycle, and the circle indicator draws
        // one dot per page.
        bnClouddataView.setAdapter(cloudBannerAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
    }
}
