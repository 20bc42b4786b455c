/*
 * Shows the course category tree (group, second level, third level) in an expandable list and
 * sends the chosen category to the course selection page. initData asks the presenter for the
 * categories, and the presenter's getcourseCategoryListInfo callback stores the list in the data
 * field and builds the adapter. A click at any level first writes, or removes, a "characteristic"
 * marker in the "zjy_yxy" preferences. openSelectListPage then passes the ids and the title in a
 * bundle and closes this screen. The "all categories" text clears those preferences and opens the
 * same page with no bundle.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CourseCatalogListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.InstituteOfCloudPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.InstituteOfCloudView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.ui.instituteofcloud.adapter.InstituteOfCloudClassAdpter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：选择学院课程界面
 */
public class CloudCollegeListActivity extends MVPBaseActivity<InstituteOfCloudPresenter> implements InstituteOfCloudView, ExpandableListView.OnGroupExpandListener,
        InstituteOfCloudClassAdpter.OnChidTreeViewClickListener {

    /**
     * Stays null until the category response arrives; every click handler indexes into it by the
     * positions the list reports, so it must be the same list the adapter was built from.
     */
    private List<InstituteOfCloudClassIfyEntity> data;
    private RelativeLayout rlInstituteClassifyLayoutTitle;
    private RelativeLayout rlInstituteClassifyFnissh;
    private ImageView ivInstituteClassifyFnish;
    private TextView tvInstituteClassifyTitle;
    private View vInstituteClassifyTop;
    private ExpandableListView expandableListViewClassify;
    private Bundle bundle;
    private TextView textInstituteCategories;

    @Override
    protected void initView() {
        rlInstituteClassifyLayoutTitle = findViewById(R.id.rl_institute_classify_layout_title);
        rlInstituteClassifyFnissh = findViewById(R.id.rl_institute_classify_fnissh);
        ivInstituteClassifyFnish = findViewById(R.id.iv_institute_classify_fnish);
        tvInstituteClassifyTitle = findViewById(R.id.tv_institute_classify_title);
        vInstituteClassifyTop = findViewById(R.id.v_institute_classify_top);
        expandableListViewClassify = findViewById(R.id.expandableListView_classify);
        textInstituteCategories = findViewById(R.id.text_institute_categories);
    }

    @Override
    protected void initListener() {
        //  mOnGroupClickListener 按下事件

        expandableListViewClassify.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Only a group with no second-level categories opens the list page from here; a
                // group with children falls through and is just expanded or collapsed.
                if (data.get(groupPosition).getCourselCategories() == null || data.get(groupPosition).getCourselCategories().size() == 0) {
                    SharedPreferences shared = getSharedPreferences("zjy_yxy", MODE_PRIVATE);
                    SharedPreferences.Editor edit = shared.edit();
                    // The stored level marker is 1 for a top-level pick, 3 for a third-level pick,
                    // and is removed for a second-level pick.
                    edit.putInt("characteristic", 1);
                    edit.commit();

                    String groupId = data.get(groupPosition).getId();
                    String name = data.get(groupPosition).getName();
                    // The second id is empty because only a top-level category was chosen.
                    openSelectListPage(groupId, "", name);
                }
                // Returning false keeps the default expand or collapse handling, so groups with
                // children still open normally.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Only the category request happens here; the two click listeners below do not depend on
        // its result.
        requestInstituteOfcloudClassIfyInfo();
        //点击左上方 完成
        rlInstituteClassifyFnissh.setOnClickListener(v -> finish());
        //跳转功能
        textInstituteCategories.setOnClickListener(v -> {
            SharedPreferences zjy_yxy = getSharedPreferences("zjy_yxy", MODE_PRIVATE);
            SharedPreferences.Editor edit = zjy_yxy.edit();
            // Clearing the whole file drops any earlier level marker, so the target page opens
            // with no stored level and no bundle.
            edit.clear();
            edit.commit();
            startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_SELECT_LIST_PAGE), null);
            finish();
        });
    }

    private void requestInstituteOfcloudClassIfyInfo() {
        // When offline, or before a presenter exists, nothing is requested and no message is
        // shown, so the list stays empty and data stays null.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        presenter.getcourseCategoryListInfo();
    }

    @Override
    protected InstituteOfCloudPresenter providePresenter() {
        return new InstituteOfCloudPresenter();
    }

    @Override
    public void initParams() {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_cloud_college_list;
    }

    /**
     * 获取分类列表
     *
     * @param entities
     */
    @Override
    public void getcourseCategoryListInfo(ArrayList<InstituteOfCloudClassIfyEntity> entities) {
        // A null response is ignored; the empty-list case is checked in
        // setInstiteOfCloudClassIfyInfo.
        if (entities == null) {
            return;
        }
        setInstiteOfCloudClassIfyInfo(entities);
    }

    private void setInstiteOfCloudClassIfyInfo(ArrayList<InstituteOfCloudClassIfyEntity> data) {
        // An empty response leaves the current adapter and data unchanged.
        if (data == null || data.size() == 0) {
            return;
        }
        this.data = data;

        InstituteOfCloudClassAdpter instituteOfCloudClassAdpter = new InstituteOfCloudClassAdpter(data, CloudCollegeListActivity.this.getApplicationContext());
        expandableListViewClassify.setAdapter(instituteOfCloudClassAdpter);
        // The adapter reports second- and third-level clicks back through onSecondPosition and
        // onClickPosition.
        instituteOfCloudClassAdpter.setOnChidTreeViewClickListener(this);

        //展开一个分组时收起其他分组
        expandableListViewClassify.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int count = instituteOfCloudClassAdpter.getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {
                        expandableListViewClassify.collapseGroup(i);
                    }
                }
            }
        });

    }

    /**
     * 请求三级到
     *
     * @param groupPosition
     * @param childPosition
     * @param grandChildPosition
     */
    @Override
    public void onClickPosition(int groupPosition, int childPosition, int grandChildPosition) {
        SharedPreferences shared = getSharedPreferences("zjy_yxy", MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        edit.putInt("characteristic", 3);
        edit.commit();

        // Walks from the group to the child to the grandchild. The first-level id is sent empty,
        // and the grandchild's id goes in the second-id slot.
        InstituteOfCloudClassIfyEntity.CourselCategoriesBeanX.CourselCategoriesBean courselCategoriesBean = data.get(groupPosition).getCourselCategories().get(childPosition).getCourselCategories().get(grandChildPosition);
        openSelectListPage("", courselCategoriesBean.getId(), courselCategoriesBean.getName());

    }

    /**
     * 请求二级到
     *
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public void onSecondPosition(int groupPosition, int childPosition) {
        SharedPreferences shared = getSharedPreferences("zjy_yxy", MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();
        // A second-level pick removes the marker instead of storing a value.
        edit.remove("characteristic");
        edit.commit();
        List<InstituteOfCloudClassIfyEntity.CourselCategoriesBeanX.CourselCategoriesBean> courselCategories = data.get(groupPosition).getCourselCategories().get(childPosition).getCourselCategories();
        // The page opens only when this second-level entry has no third-level children; otherwise
        // the method stops after removing the marker.
        if (courselCategories == null || courselCategories.size() == 0) {
            openSelectListPage(data.get(groupPosition).getId(), data.get(groupPosition).getCourselCategories().get(childPosition).getId(), data.
                    get(groupPosition).getCourselCategories().get(childPosition).getName());
        }

    }

    /**
     * The bundle is created once and reused, and each call overwrites all three keys, so values
     * from an earlier pick are never carried over.
     */
    private void openSelectListPage(String stairId, String secondId, String title) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("bundle_value", stairId);
        bundle.putString("bundle_value2", secondId);
        bundle.putString("bundle_value3", title);

        // finish() runs right after the page starts, so pressing back skips this screen.
        startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_SELECT_LIST_PAGE), bundle);
        finish();
    }


    /**
     * The view callbacks from here down serve other screens that share the presenter; this screen
     * leaves them empty.
     */
    @Override
    public void getSelectCollegeCourseInfo(ArrayList<SelectCollegeCourseEntity> entities) {

    }

    @Override
    public void getcourseListByConditionSerchInfo(ArrayList<InstituteOfCloudListSerchEntity> instituteOfCloudListSerchEntity) {

    }

    @Override
    public void getcourseListByConditionInfo(InstituteOfCloudListEntity data) {

    }


    @Override
    public void getInstituteOfCloudApplyInfo(String data) {

    }

    @Override
    public void getInstituteOfCloudDetailsInfo(InstituteOfCloudDetailsEntity data) {

    }

    @Override
    public void getInstituteOfCloudKidneyBeanPayInfo(ArrayList<String> entities) {

    }

    @Override
    public void getCourseCatalogListInfo(ArrayList<CourseCatalogListEntity> data) {

    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> data) {

    }

    /**
     * Both error callbacks are empty, so a failed category request leaves the list exactly as it
     * was.
     */
    @Override
    public void failure(Throwable e) {

    }

    @Override
    public void faild(Throwable e) {

    }

    /**
     * Although this activity implements the expand listener, it never registers itself. The
     * single-open behaviour comes from the anonymous listener set in
     * setInstiteOfCloudClassIfyInfo.
     */
    @Override
    public void onGroupExpand(int groupPosition) {

    }

    @Override
    public void getCollegeCollectionInfo(Integer data) {

    }
}
