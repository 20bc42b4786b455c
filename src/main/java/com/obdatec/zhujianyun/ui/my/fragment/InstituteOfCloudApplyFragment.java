/*
 * Shows the user's applied course rows in a vertical list where each row can be checked, and
 * deletes the checked rows. The first load from initData, a reload on event id 16 and the retry
 * button on the no-network view all go through requestSelectUserApplyCourseInfo, which checks the
 * network and then asks the presenter. The rows come back through getSelectUserApplyCourseInfo,
 * which fills contentDataList and builds the adapter and its listeners only once. Callers use
 * isCheckHiddenDisplay, isCheckAll and requestDeleteByCourseIdsInfo to drive the list.
 * OnDeleteClickListener receives the checked count after toggles, check-all and a non-null delete
 * reply. A delete takes the checked rows out of the shown list before the request is sent.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.my.adapter.InstituteOfCloudApplyAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InstituteOfCloudApplyFragment  extends BaseFragment<MyInstituteOfCloudPresenter> implements IMyInstituteOfCloudView {
    private final String TAG = InstituteOfCloudApplyFragment.class.getSimpleName();
    @BindView(R.id.rv_user_yxy_apply_layout)
    RecyclerView rvUserYxyApplyLayout;
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;

    /**
     * Each non-empty response copies its rows into this list, which the adapter shows. The click
     * listeners read this field on every click, so they always index the list currently shown.
     */
    private List<MySelectUserApplyCourseEntity> contentDataList = new ArrayList<>();
    /**
     * Created on the first non-empty response and kept after that. While it is null, the hide and
     * check methods skip redrawing, and isCheckAll also skips reporting the count.
     */
    private InstituteOfCloudApplyAdapter instituteOfCloudApplyAdapter;

    /**
     * The argument Bundle carries no values.
     */
    public static InstituteOfCloudApplyFragment newInstance() {
        Bundle args = new Bundle();
        InstituteOfCloudApplyFragment instituteOfCloudApplyFragment = new InstituteOfCloudApplyFragment();
        instituteOfCloudApplyFragment.setArguments(args);
        return instituteOfCloudApplyFragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_instituteofcloud_apply;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initView(View view) {
        // Vertical list, not reversed, so rows appear top to bottom in response order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvUserYxyApplyLayout.setLayoutManager(linearLayoutManager);

        // The retry button repeats the same load, so a user who was offline can reload once the
        // network is back.
        vwNoNetWorkView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                requestSelectUserApplyCourseInfo();
            }
        });
    }


    @Override
    public void initViewListener() {
        super.initViewListener();

    }

    @Override
    protected void initData() {
        requestSelectUserApplyCourseInfo();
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
        setSelectUserDownLoadMaterialAdapter(mySelectUserApplyCourseEntity);
    }

    @Override
    public void getSelectUserCollectCourseInfo(ArrayList<MySelectUserCollectCourseEntity> mySelectUserCollectCourseEntity) {

    }

    @Override
    public void getdeleteByCourseIdInfo(MyDeleteByCourseIdEntity myDeleteByCourseIdEntity) {

    }

    /**
     * A null reply is ignored, with no toast and no count refresh. Otherwise the checked count is
     * reported again. Because setIsCheckList already removed the checked rows before the request,
     * this count covers only rows checked since then.
     */
    @Override
    public void getdeleteByCourseIdsInfo(ArrayList arrayList) {
        if (arrayList == null) {
            return;
        }
        ToastUtil.show("删除成功");
        setisLenth();
    }

    @Override
    public void failure(Throwable throwable) {
    }

    @Override
    public void faild(Throwable throwable) {

    }

    /**
     * After the base class handles the event, id 16 reloads the list from the presenter and every
     * other id is ignored here.
     */
    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        switch (event.getEventId()) {
            case 16://刷新数据
                requestSelectUserApplyCourseInfo();
                break;
            default:
                break;
        }
    }

    /**
     * When offline, the no-network view is shown and nothing is sent. When online, the view is
     * hidden and the presenter is asked, unless it is null.
     */
    private void requestSelectUserApplyCourseInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(vwNoNetWorkView, true);
            return;
        }
        ViewUtils.setViewVisibility(vwNoNetWorkView, false);

        if (presenter == null) {
            return;
        }

        presenter.getSelectUserApplyCourseInfo();
    }

    /**
     * A null or empty response clears the current list and shows the null-data view.
     */
    public void setSelectUserDownLoadMaterialAdapter(ArrayList<MySelectUserApplyCourseEntity> mySelectUserApplyCourseEntity) {
        if (mySelectUserApplyCourseEntity == null || mySelectUserApplyCourseEntity.size() == 0) {
            contentDataList.clear();
            if (instituteOfCloudApplyAdapter != null) {
                instituteOfCloudApplyAdapter.setList(contentDataList);
            }
            ViewUtils.setViewVisibility(vwNullDataView, true);
            return;
        }

        // The list is emptied and refilled with the caller's rows. Later check toggles and
        // removals act on this same list, not on the caller's list.
        contentDataList.clear();
        contentDataList.addAll(mySelectUserApplyCourseEntity);

        if (instituteOfCloudApplyAdapter == null) {
            instituteOfCloudApplyAdapter = new InstituteOfCloudApplyAdapter(R.layout.rv_my_institute_of_cloud_item_show, contentDataList);
            instituteOfCloudApplyAdapter.addChildClickViewIds(R.id.rl_my_instituteofcloud_ischeck);
            instituteOfCloudApplyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes contentDataList, the list the adapter shows. A tap on the
                    // check area flips that row's flag, redraws every row and reports the new
                    // checked count.
                    if (view.getId() == R.id.rl_my_instituteofcloud_ischeck) {
                        if (contentDataList.get(position).isChecked()) {
                            contentDataList.get(position).setChecked(false);
                        } else {
                            contentDataList.get(position).setChecked(true);
                        }
                        instituteOfCloudApplyAdapter.notifyDataSetChanged();
                        setisLenth();
                    }
                }
            });

            instituteOfCloudApplyAdapter.setOnItemClickListener(new OnItemClickListener() {
                // One Bundle is created on the first tap and reused. Each tap overwrites
                // bundle_value, so a row with an empty course id sends null rather than the
                // previous row's id.
                private Bundle bundle;

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }

                    if (TextUtils.isEmpty(contentDataList.get(position).getCourseId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", contentDataList.get(position).getCourseId());
                    }

                    startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_DETAILS_PAGE), bundle);
                }
            });


        }

        // Runs for every non-empty response, first or later: the adapter gets the refreshed list,
        // is attached again, and the null-data view is hidden.
        instituteOfCloudApplyAdapter.setList(contentDataList);
        rvUserYxyApplyLayout.setAdapter(instituteOfCloudApplyAdapter);
        ViewUtils.setViewVisibility(vwNullDataView, false);
    }


    /**
     * Sets the hidden-display flag on every row now in the list to the given value. Rows brought
     * in by a later response are not changed. Redraws only when the adapter exists.
     */
    public void isCheckHiddenDisplay(boolean isCheckHiddenDisplay) {
        if (isCheckHiddenDisplay) {
            for (int i = 0; i < contentDataList.size(); i++) {
                contentDataList.get(i).setHiddenDisplay(true);
            }
        } else {
            for (int i = 0; i < contentDataList.size(); i++) {
                contentDataList.get(i).setHiddenDisplay(false);
            }
        }

        if (instituteOfCloudApplyAdapter == null) {
            return;
        }

        instituteOfCloudApplyAdapter.notifyDataSetChanged();
    }

    /**
     * Checks or unchecks every current row. With no adapter yet, the method returns before
     * redrawing, so the listener is not told the count in that case.
     */
    public void isCheckAll(boolean isCheckAll) {
        if (isCheckAll) {
            for (int i = 0; i < contentDataList.size(); i++) {
                contentDataList.get(i).setChecked(true);
            }
        } else {
            for (int i = 0; i < contentDataList.size(); i++) {
                contentDataList.get(i).setChecked(false);
            }
        }

        if (instituteOfCloudApplyAdapter == null) {
            return;
        }

        instituteOfCloudApplyAdapter.notifyDataSetChanged();
        setisLenth();

    }

    /**
     * Moves every checked row out of contentDataList and joins their ids with commas in list
     * order. Example: rows with ids 3, 7 and 9, with 3 and 9 checked, give 3,9 and leave only row
     * 7 in the list. The view is then redrawn if the adapter exists.
     */
    private String setIsCheckList() {
        List<MySelectUserApplyCourseEntity> mySelectUserApplyCourseEntity = new ArrayList<>();
        for (int i = 0; i < contentDataList.size(); i++) {
            // Iterator.remove drops rows during the walk without skipping the next one. Once one
            // pass has removed the checked rows, later passes of the outer loop find none left.
            Iterator<MySelectUserApplyCourseEntity> iterator = contentDataList.iterator();
            while (iterator.hasNext()) {
                MySelectUserApplyCourseEntity bean = iterator.next();
                if (bean.isChecked()) {
                    mySelectUserApplyCourseEntity.add(bean);
                    iterator.remove();
                }
            }
        }

        String idString = "";
        // The first id starts the string and each later id is preceded by a comma, so there is no
        // trailing comma. With nothing checked, no id is added.
        for (int i = 0; i < mySelectUserApplyCourseEntity.size(); i++) {
            if (i == 0) {
                idString = String.valueOf(mySelectUserApplyCourseEntity.get(i).getId());
            } else {
                idString = idString + "," + mySelectUserApplyCourseEntity.get(i).getId();
            }
        }

        if (instituteOfCloudApplyAdapter != null) {
            instituteOfCloudApplyAdapter.notifyDataSetChanged();
        }
        return idString;
    }

    /**
     * Counts the rows whose checked flag is set and passes that number to the listener. With no
     * listener set, nothing is reported.
     */
    private void setisLenth() {
        List<MySelectUserApplyCourseEntity> mySelectUserApplyCourseEntity = new ArrayList<>();
        for (int i = 0; i < contentDataList.size(); i++) {
            if (contentDataList.get(i).isChecked()) {
                mySelectUserApplyCourseEntity.add(contentDataList.get(i));
            }
        }

        if (onDeleteClickListener != null) {
            onDeleteClickListener.onDeleteClick(mySelectUserApplyCourseEntity.size());
        }
    }

    /**
     * When offline or without a presenter, the method returns before setIsCheckList runs, so no
     * row is removed. Otherwise setIsCheckList runs first, taking the checked rows out of the
     * shown list, and its id string goes to the presenter.
     */
    public void requestDeleteByCourseIdsInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }

        presenter.getdeleteByCourseIdsInfo(setIsCheckList());
    }

    /**
     * Receives the number of checked rows each time setisLenth runs.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(int lenth);
    }

    private OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
}
