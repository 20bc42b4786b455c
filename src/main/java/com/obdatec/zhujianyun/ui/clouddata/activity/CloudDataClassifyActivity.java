/*
 * Shows cloud-data categories as swipeable tabs, with one leading tab for all items followed by
 * one tab per category the server returns. The page to open comes from the launching intent and is
 * read by initParams. initData asks the presenter for the category list. The presenter answers
 * through the getCloudDataClassIfyInfo callback, which builds the tab titles and fragments and
 * then wires them into the pager and tab strip. The other view callbacks serve other screens and
 * have empty bodies here.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquiryEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquirySerchEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataDetailsEntiry;
import com.obdatec.zhujianyun.lib.bean.SelectByMaterialNormEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.CloudDataPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ICloudDataView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.ui.clouddata.adapter.CloudDataClassIfyPageAdapter;
import com.obdatec.zhujianyun.ui.clouddata.fragment.CloudDataClassIfyFragment;

import java.util.ArrayList;
import java.util.List;

public class CloudDataClassifyActivity extends MVPBaseActivity<CloudDataPresenter> implements ICloudDataView {
    private final String TAG = CloudDataClassifyActivity.class.getSimpleName();

    @BindView(R.id.iv_clouddata_classify_fnish)
    ImageView ivClouddataClassifyFnish;
    @BindView(R.id.tab_cloud_data_classify_nav)
    TabLayout tabCloudDataClassifyNav;
    @BindView(R.id.vp_cloud_data_classify_pager)
    ViewPager vpCloudDataClassifyPager;

    private List<String> menuList;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private CloudDataClassIfyPageAdapter cloudDataClassIfyPageAdapter;
    /**
     * Index of the tab to select once the pager is filled, taken from the intent extras; it stays
     * 0 when no bundle is supplied.
     */
    private int pagePosition = 0;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_cloud_data_classify;
    }

    @Override
    public void initParams() {
        if (null == getIntent()) {
            return;
        }
        Bundle bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (null == bundle) {
            return;
        }
        // Bundle.getInt yields 0 when the key is absent, so a bundle without the key opens the
        // first (all) tab.
        pagePosition = bundle.getInt("bundle_intValue");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Run here so the tab strip's selection styling is in place before tabs are added from the
        // server data.
        ViewUtils.setTabLayoutSelectSizeBig(tabCloudDataClassifyNav, this);
    }

    @Override
    protected void initData() {
        // The category request is the only data loaded on start; every tab built later depends on
        // its reply.
        requestgetCloudDataClassIfyInfo();
    }

    @Override
    protected CloudDataPresenter providePresenter() {
        return new CloudDataPresenter();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void getCloudDataDetailsInfo(CloudDataDetailsEntiry cloudDataDetailsEntiry) {

    }

    @Override
    public void getcloudDataClassiFiedEnquiryInfo(CloudDataClassiFiedEnquiryEntity cloudDataClassiFiedEnquiryEntity) {

    }

    @Override
    public void getcloudDataClassiFiedEnquirySerchInfo(ArrayList<CloudDataClassiFiedEnquirySerchEntity> cloudDataClassiFiedEnquirySerchEntity) {

    }

    @Override
    public void getCloudDataKidneyBeanPayInfo(String message) {

    }

    @Override
    public void getCloudDataClassIfyInfo(ArrayList<CloudDataClassIfyEntity> models) {
        if (null == models) return;
        // This presenter callback is the only caller of setCloudDataClassIfyInfo, so the tabs
        // appear only after the category request succeeds.
        setCloudDataClassIfyInfo(models);
    }

    @Override
    public void getCloudDataCollectionInfo(int isShouCang) {

    }

    @Override
    public void getSelectByMaterialNormInfo(ArrayList<SelectByMaterialNormEntity> dataList) {

    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> bannerEntityList) {

    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public void faild(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.rl_clouddata_classify_fnish, R.id.rl_clouddata_classify_layout_title_nei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clouddata_classify_fnish:
                // Closing the activity is the only action here; a click on the title area falls
                // through and does nothing.
                CloudDataClassifyActivity.this.finish();
                break;
            case R.id.rl_clouddata_classify_layout_title_nei:
                break;
            default:
                break;
        }
    }

    private void requestgetCloudDataClassIfyInfo() {
        // With no network, or before a presenter exists, nothing is requested and the screen keeps
        // an empty pager with no tabs.
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter != null) presenter.getCloudDataClassIfyInfo();
    }

    private void setCloudDataClassIfyInfo(ArrayList<CloudDataClassIfyEntity> models) {
        // An empty list builds no tabs, so there is nothing to show in the pager
        if (null == models || models.isEmpty()) {
            return;
        }
        // The titles and fragments must be filled before the pager step, because the adapter is
        // handed these same two lists.
        setNavData(models);
        setViewPagerData();
    }

    /**
     * Builds two parallel lists of equal length, menuList.size() == models.size() + 1, so that tab
     * i shows fragment i. For example, models [A, B] give titles [all-label, A, B] and fragments
     * for "全部", A.id and B.id. Both lists are appended to on each call and are not reset.
     */
    private void setNavData(ArrayList<CloudDataClassIfyEntity> models) {
        if (models == null || models.size() == 0) return;
        if (menuList == null) menuList = new ArrayList<>();
        menuList.add(getResources().getString(R.string.txt_cloudData_classify_text_1));
        for (int i = 0; i < models.size(); i++) {
            menuList.add(models.get(i).getName());
        }

        for (int i = 0; i < menuList.size(); i++) {
            if (i == 0) {
                fragmentList.add(CloudDataClassIfyFragment.newInstance("全部"));
            } else {
                // The offset of one skips the fixed leading tab, so tab i maps to model i - 1.
                fragmentList.add(CloudDataClassIfyFragment.newInstance(models.get(i - 1).getId()));
            }
        }
    }

    private void setViewPagerData() {
        // The adapter is created and attached only once; later calls hand the same lists to the
        // existing adapter through setData.
        if (cloudDataClassIfyPageAdapter == null) {
            cloudDataClassIfyPageAdapter = new CloudDataClassIfyPageAdapter(this, getSupportFragmentManager());
            cloudDataClassIfyPageAdapter.setData(menuList, fragmentList);
            vpCloudDataClassifyPager.setAdapter(cloudDataClassIfyPageAdapter);

        } else {
            cloudDataClassIfyPageAdapter.setData(menuList, fragmentList);
        }
        // Called after the adapter is set, so the TabLayout builds its tabs from the adapter's
        // pages.
        tabCloudDataClassifyNav.setupWithViewPager(vpCloudDataClassifyPager);
        // Keeps every page alive off screen, so tab fragments are not destroyed and recreated
        // while swiping.
        vpCloudDataClassifyPager.setOffscreenPageLimit(menuList.size());
        // ViewPager clamps an out-of-range index to the last page, so a pagePosition beyond the
        // tab count selects the final tab.
        vpCloudDataClassifyPager.setCurrentItem(pagePosition);
    }


}
