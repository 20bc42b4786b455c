/*
 * Shows a course's catalogue in a list and plays the clicked chapter in the host details activity.
 * The host passes the course details object through setData(Object), which must happen before
 * initData runs; initData then reads the purchase flag and the catalogue list and builds the
 * adapter. A click first checks login, then marks only the clicked entry as checked and asks the
 * host activity to play that entry's video. The purchase flag isBuy is shared between these steps:
 * setLoginData sets it, event 16 raises it from 0 to 1, and the list redraws after a click only
 * when it is 1. The presenter callbacks are empty.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.bean.CourseCatalogListEntity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.InstituteOfCloudPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.InstituteOfCloudView;
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudDetailsActivity;
import com.obdatec.zhujianyun.ui.instituteofcloud.adapter.CloudCollegeDirectoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalogueFragment extends BaseFragment<InstituteOfCloudPresenter> implements InstituteOfCloudView {

    private final String TAG = CourseCatalogueFragment.class.getSimpleName();

    /**
     * Holds whatever setData(Object) received; only an InstituteOfCloudDetailsEntity is used, and
     * anything else leaves the catalogue empty.
     */
    private Object data;

    private CloudCollegeDirectoryAdapter cloudCollegeDirectoryAdapter;
    /**
     * The same list object goes into the adapter, so the checked flags set in the click handler
     * are what the adapter draws.
     */
    private List<InstituteOfCloudDetailsEntity.CourseCatalogListBean> courseCatalogList;

    /**
     * 是否购买
     */
    private int isBuy;

    /**
     * Filled by CourseCatalogueFragment_ViewBinding when the view is bound, and set to null by
     * unbind.
     */
    @BindView(R.id.rv_course_catalogue)
    RecyclerView rvCourseCatalogue;


    /**
     * The bundle is empty and no arguments are read back; the data arrives later through
     * setData(Object).
     */
    public static CourseCatalogueFragment newInstance() {
        Bundle args = new Bundle();
        CourseCatalogueFragment fragment = new CourseCatalogueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected InstituteOfCloudPresenter providePresenter() {
        return new InstituteOfCloudPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_course_catalogue;
    }

    @Override
    public void setData() {
        super.setData();

    }


    @Override
    public void initParams() {

    }

    /**
     * Sets the layout manager here so the list can display as soon as initAdatper attaches the
     * adapter.
     */
    @Override
    public void initView(View view) {
        initRecyclerView();


    }


    /**
     * When data is null or of another type nothing is read, isBuy stays at its current value, and
     * no adapter is attached.
     */
    @Override
    protected void initData() {
        if (data instanceof InstituteOfCloudDetailsEntity) {

            isBuy = ((InstituteOfCloudDetailsEntity) data).getIsBuy();
            courseCatalogList = ((InstituteOfCloudDetailsEntity) data).getCourseCatalogList();


            initAdatper();


        }


    }


    @Override
    public Context context() {
        return getActivity();
    }


    @Override
    public void faild(Throwable e) {


    }


    @Override
    public void failure(Throwable e) {


    }


    /**
     * Event id 16 only raises isBuy from 0 to 1; any other value is left alone, and rows already
     * shown are not redrawn here.
     */
    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);

        if (eventBusBean.getEventId() == 16) {

            if (isBuy == 0) {
                isBuy = 1;
            }


        }


    }

    /**
     * Stores the object for initData, so it must be called before initData runs.
     */
    @Override
    public void setData(Object data) {
        super.setData(data);
        this.data = data;

    }

    /**
     * These presenter callbacks are empty; this fragment gets its catalogue only from
     * setData(Object).
     */
    @Override
    public void getCourseCatalogListInfo(ArrayList<CourseCatalogListEntity> data) {

    }


    @Override
    public void getInstituteOfCloudDetailsInfo(InstituteOfCloudDetailsEntity data) {

    }


    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> data) {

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
    public void getInstituteOfCloudKidneyBeanPayInfo(ArrayList<String> data) {

    }

    @Override
    public void getCollegeCollectionInfo(Integer data) {

    }


    @Override
    public void getSelectCollegeCourseInfo(ArrayList<SelectCollegeCourseEntity> data) {

    }

    @Override
    public void getInstituteOfCloudApplyInfo(String data) {

    }


    /**
     * Overwrites isBuy with any value, unlike event 16, which only changes 0 to 1.
     */
    public void setLoginData(int isBuy) {
        this.isBuy = isBuy;
    }


    private void initRecyclerView() {
        rvCourseCatalogue.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * The adapter is built once; a null or empty catalogue returns before any adapter is attached,
     * and later calls reuse the adapter built first.
     */
    private void initAdatper() {

        if (cloudCollegeDirectoryAdapter == null) {


            if (courseCatalogList == null || courseCatalogList.size() == 0) {
                return;
            }
            cloudCollegeDirectoryAdapter = new CloudCollegeDirectoryAdapter(R.layout.rv_instituteofcloud_catalogue_item_show, courseCatalogList);


            cloudCollegeDirectoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    // When isToLoginActivity returns true, the click stops here and no entry is
                    // checked.
                    if (App.getUserManager().isToLoginActivity(activity)) {
                        return;
                    }


                    // 只选中点击的目录项，并播放对应视频
                    if (courseCatalogList != null && courseCatalogList.size() != 0) {
                        // With three entries and position 1, entry 1 is checked and its video
                        // requested once, while entries 0 and 2 are unchecked.
                        for (int i = 0; i < courseCatalogList.size(); i++) {
                            if (i == position) {
                                courseCatalogList.get(position).setChecked(true);
                                // The video call goes only to an InstituteOfCloudDetailsActivity
                                // host; in any other host only the checked flags change.
                                if (activity instanceof InstituteOfCloudDetailsActivity) {
                                    ((InstituteOfCloudDetailsActivity) activity).setCatalogueVideo(courseCatalogList.get(position).getUri(), courseCatalogList.get(position).getTitle());
                                }


                            } else {
                                courseCatalogList.get(i).setChecked(false);
                            }
                        }
                    }


                    if (cloudCollegeDirectoryAdapter != null) {

                        // With isBuy other than 1, the new checked flags are stored but the rows
                        // are not redrawn until something else refreshes the list.
                        if (isBuy == 1) {

                            cloudCollegeDirectoryAdapter.notifyDataSetChanged();


                        }


                    }


                }
            });


        }

        // RecyclerView throws if setHasStableIds is called while the adapter has observers, so the
        // check avoids calling it again on an adapter that is already attached.
        if (!cloudCollegeDirectoryAdapter.hasStableIds()) {
            cloudCollegeDirectoryAdapter.setHasStableIds(true);
        }
        rvCourseCatalogue.setAdapter(cloudCollegeDirectoryAdapter);


    }


}
