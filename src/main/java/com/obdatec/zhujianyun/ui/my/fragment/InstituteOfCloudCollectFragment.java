/*
 * Shows the user's collected course rows in a vertical list with no check or delete handling. The
 * first load comes from initData, and event id 15 reloads it. Both go through
 * requestSelectUserCollectCourseInfo, which checks the network and asks the presenter. The rows
 * come back through getSelectUserCollectCourseInfo, which builds the adapter and its tap listener
 * once and reuses them. A tap opens the details page with that row's id.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.MyDeleteByCourseIdEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserApplyCourseEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserCollectCourseEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.MyInstituteOfCloudPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IMyInstituteOfCloudView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.my.adapter.InstituteOfCloudCollectAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstituteOfCloudCollectFragment extends BaseFragment<MyInstituteOfCloudPresenter> implements IMyInstituteOfCloudView {
    private final String TAG = InstituteOfCloudCollectFragment.class.getSimpleName();
    @BindView(R.id.rv_user_yxy_collect_layout)
    RecyclerView rvUserYxyCollectLayout;
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;

    /**
     * Holds the rows the adapter shows. After a non-empty response, this field points to the
     * response list itself, not a copy. The tap listener reads the field on every tap, so it
     * always indexes the list currently assigned.
     */
    private List<MySelectUserCollectCourseEntity> contentDataList = new ArrayList<>();
    private InstituteOfCloudCollectAdapter instituteOfCloudCollectAdapter;

    public static InstituteOfCloudCollectFragment newInstance() {
        Bundle args = new Bundle();
        InstituteOfCloudCollectFragment instituteOfCloudCollectFragment = new InstituteOfCloudCollectFragment();
        instituteOfCloudCollectFragment.setArguments(args);
        return instituteOfCloudCollectFragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_instituteofcloud_collect;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initView(View view) {
        // Vertical list, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvUserYxyCollectLayout.setLayoutManager(linearLayoutManager);
    }


    @Override
    public void initViewListener() {
        super.initViewListener();

    }

    @Override
    protected void initData() {
        requestSelectUserCollectCourseInfo();
    }

    @Override
    protected MyInstituteOfCloudPresenter providePresenter() {
        return new MyInstituteOfCloudPresenter();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void getSelectUserApplyCourseInfo(ArrayList<MySelectUserApplyCourseEntity> mySelectUserApplyCourseEntity) {

    }

    @Override
    public void getSelectUserCollectCourseInfo(ArrayList<MySelectUserCollectCourseEntity> mySelectUserCollectCourseEntity) {
        setSelectUserCollectCourseAdapter(mySelectUserCollectCourseEntity);
    }

    @Override
    public void getdeleteByCourseIdInfo(MyDeleteByCourseIdEntity myDeleteByCourseIdEntity) {

    }

    @Override
    public void getdeleteByCourseIdsInfo(ArrayList arrayList) {

    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public void faild(Throwable throwable) {

    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        // After the base class handles the event, id 15 reloads the list and every other id is
        // ignored.
        switch (event.getEventId()) {
            case 15://刷新数据
                requestSelectUserCollectCourseInfo();
                break;
            default:
                break;
        }
    }

    /**
     * When offline, the no-network view is shown and nothing is sent. When online, the view is
     * hidden and the presenter is asked, if one is set.
     */
    private void requestSelectUserCollectCourseInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(vwNoNetWorkView, true);
            return;
        }
        ViewUtils.setViewVisibility(vwNoNetWorkView, false);

        if (presenter == null) {
            return;
        }

        presenter.getSelectUserCollectCourseInfo();
    }

    /**
     * A null or empty response clears the rows shown before and shows the null-data view.
     */
    public void setSelectUserCollectCourseAdapter(ArrayList<MySelectUserCollectCourseEntity> mySelectUserCollectCourseEntity) {
        if (mySelectUserCollectCourseEntity == null || mySelectUserCollectCourseEntity.size() == 0) {
            contentDataList.clear();
            if (instituteOfCloudCollectAdapter != null) {
                instituteOfCloudCollectAdapter.setList(contentDataList);
            }
            ViewUtils.setViewVisibility(vwNullDataView, true);
            return;
        }

        // clear() empties the list held before, which after an earlier response is that response's
        // own list. The field then switches to the caller's list, so the adapter and listener see
        // its rows.
        contentDataList.clear();
        contentDataList = mySelectUserCollectCourseEntity;

        // Built only on the first non-empty response. Later responses reuse this adapter and its
        // listener.
        if (instituteOfCloudCollectAdapter == null) {
            instituteOfCloudCollectAdapter = new InstituteOfCloudCollectAdapter(R.layout.rv_my_institute_of_cloud_item_show, contentDataList);
            instituteOfCloudCollectAdapter.setOnItemClickListener(new OnItemClickListener() {
                private Bundle bundle;

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // One Bundle is made on the first tap and reused. Each tap overwrites
                    // bundle_value with the row's id, or with null when that id is empty, so no
                    // earlier value carries over.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }

                    if (TextUtils.isEmpty(contentDataList.get(position).getId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", contentDataList.get(position).getId());
                    }
                    startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_DETAILS_PAGE), bundle);
                }
            });
        }

        // Every non-empty response hands the adapter the current list, attaches it again and hides
        // the null-data view.
        instituteOfCloudCollectAdapter.setList(contentDataList);
        rvUserYxyCollectLayout.setAdapter(instituteOfCloudCollectAdapter);
        ViewUtils.setViewVisibility(vwNullDataView, false);
    }

}
