/*
 * Lets the user pick one tag out of three tag groups and then opens the main page with that
 * choice. initData fills each of the three TagFlowLayouts with ten placeholder entries and
 * attaches a click listener. That listener marks the tapped position in its own adapter and calls
 * the no-argument setSelectedList on the other two adapters. The confirm button runs
 * setSelectSingle, which reads the selected position from each layout and, if one is found, passes
 * the entry on in a bundle and in shared preferences before closing this screen. Each listener
 * refers to all three adapters, so all three setup methods must run before any tag can be tapped.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.TagEntity;
import com.obdatec.zhujianyun.lib.utils.SharedPreferencesUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.ui.instituteofcloud.adapter.FlowCostAdapter;
import com.obdatec.zhujianyun.ui.instituteofcloud.adapter.FlowReconnaissanceAdapter;
import com.obdatec.zhujianyun.ui.instituteofcloud.adapter.FlowSafetyAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CloudDataSelectActivity extends MVPBaseActivity {
    private final String TAG = CloudDataSelectActivity.class.getSimpleName();
    @BindView(R.id.iv_institute_fnish)
    ImageView ivInstituteFnish;
    @BindView(R.id.flow_institute_cost_layout)
    TagFlowLayout flowInstituteCostLayout;

    @BindView(R.id.flow_institute_safety_layout)
    TagFlowLayout flowInstituteSafetyLayout;

    @BindView(R.id.flow_institute_reconnaissance_layout)
    TagFlowLayout flowInstituteReconnaissanceLayout;

    @BindView(R.id.v_institute_top)
    View vInstituteTop;
    @BindView(R.id.tv_institute_cost)
    TextView tvInstituteCost;

    /**
     * Created on first use in setSelectSingle and reused if confirm runs again. It carries the
     * chosen entry to the next screen.
     */
    private Bundle bundle;

    private List<String> stringCost;
    private List<String> stringSafety;
    private List<String> stringReconnaissance;

    private FlowCostAdapter flowCostAdapter;
    private FlowSafetyAdapter flowSafetyAdapter;
    private FlowReconnaissanceAdapter flowReconnaissanceAdapter;

    /**
     * Backing lists for the three layouts. setSelectSingle maps a selected position back to an
     * entry through these, so each must stay in the same order as its adapter's list.
     */
    private ArrayList<TagEntity> tagEntities;
    private ArrayList<TagEntity> safeTagEntities;
    private ArrayList<TagEntity> reconnaiTagEntities;

    /**
     * Holds the last chosen entry and is never reset, so once a confirm sets it, it stays non-null
     * for later confirms.
     */
    private TagEntity tagEntity;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_cloud_data_select;
    }

    @Override
    protected BasePresenter providePresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        } else if (getIntent().getBundleExtra("activity_bundle_extra") == null) {
            return;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The binding class forwards clicks on both ids here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.rl_institute_fnish, R.id.bt_institute_reconnaissance_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_institute_fnish://返回
                finish();
                break;
            case R.id.bt_institute_reconnaissance_ok://确定
                setSelectSingle();
                break;
        }
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected void initData() {
        //流式布局初始化
        setCosttagAdapter();
        setSafetytagAdapter();
        setReconnaissanceAdapter();
    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public void onEventMainThread(EventBusBean aEvent) {
        super.onEventMainThread(aEvent);
    }

    private void setCosttagAdapter() {
        //初始化tag数据
        if (stringCost == null) {
            stringCost = new ArrayList<>();
        }
        // The list is rebuilt on each call, but the adapter below is created only while
        // flowCostAdapter is null, so the adapter keeps the list it was first given.
        tagEntities = new ArrayList<TagEntity>();
        for (int i = 0; i < 10; i++) {
            // Each entry gets id 1 and the label 测试 followed by its index. The ten labels
            // therefore run from 测试0 to 测试9 and all share the same id.
            tagEntities.add(new TagEntity(1, "测试" + i));
        }

        if (flowCostAdapter == null) {
            flowCostAdapter = new FlowCostAdapter(tagEntities, this);
            flowInstituteCostLayout.setAdapter(flowCostAdapter);
            flowInstituteCostLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The loop calls setSelectedList(position) once when position is a valid
                    // index. For example, tapping the fourth tag gives position 3, which matches
                    // index 3 of 10.
                    for (int index = 0; index < tagEntities.size(); index++) {
                        if (position == index) {
                            flowCostAdapter.setSelectedList(position);
                        }
                    }
                    // After the tap is marked in this group, the other two adapters get the
                    // no-argument setSelectedList call. The safety and reconnaissance listeners do
                    // the same for their own pair of other groups.
                    flowSafetyAdapter.setSelectedList();
                    flowReconnaissanceAdapter.setSelectedList();

                    return false;
                }
            });
        }

    }

    private void setSafetytagAdapter() {
        if (stringSafety == null) {
            stringSafety = new ArrayList<>();
        }
        safeTagEntities = new ArrayList<TagEntity>();
        for (int i = 0; i < 10; i++) {
            safeTagEntities.add(new TagEntity(1, "测试" + i));
        }

        if (flowSafetyAdapter == null) {
            flowSafetyAdapter = new FlowSafetyAdapter(safeTagEntities, this);
            flowInstituteSafetyLayout.setAdapter(flowSafetyAdapter);
            flowInstituteSafetyLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    for (int index = 0; index < safeTagEntities.size(); index++) {
                        if (position == index) {
                            flowSafetyAdapter.setSelectedList(position);
                        }
                    }
                    flowCostAdapter.setSelectedList();
                    flowReconnaissanceAdapter.setSelectedList();

                    return false;
                }
            });
        }

    }

    private void setReconnaissanceAdapter() {
        if (stringReconnaissance == null) {
            stringReconnaissance = new ArrayList<>();
        }
        reconnaiTagEntities = new ArrayList<TagEntity>();
        for (int i = 0; i < 10; i++) {
            reconnaiTagEntities.add(new TagEntity(1, "测试" + i));
        }

        if (flowReconnaissanceAdapter == null) {
            flowReconnaissanceAdapter = new FlowReconnaissanceAdapter(reconnaiTagEntities, this);
            flowInstituteReconnaissanceLayout.setAdapter(flowReconnaissanceAdapter);
            flowInstituteReconnaissanceLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    for (int index = 0; index < reconnaiTagEntities.size(); index++) {
                        if (position == index) {
                            flowReconnaissanceAdapter.setSelectedList(position);
                        }
                    }

                    flowCostAdapter.setSelectedList();
                    flowSafetyAdapter.setSelectedList();
                    return false;
                }
            });
        }
    }

    /**
     * 流式布局的单选
     */
    private void setSelectSingle() {
        // Only the first position yielded by each group's selected set is used, even if the set
        // holds more than one.
        Set<Integer> costInteger = flowInstituteCostLayout.getSelectedList();
        Iterator<Integer> costIterator = costInteger.iterator();
        if (costIterator.hasNext()) {
            int position = costIterator.next();
            tagEntity = tagEntities.get(position);
        }

        // Groups are read in the order cost, safety, reconnaissance, and each non-empty one
        // overwrites tagEntity, so the last non-empty group wins. With position 2 selected in cost
        // and 5 in safety, the result is safeTagEntities.get(5).
        Set<Integer> mSafetyInteger = flowInstituteSafetyLayout.getSelectedList();
        Iterator<Integer> mSafetyIterator = mSafetyInteger.iterator();
        if (mSafetyIterator.hasNext()) {
            int position = mSafetyIterator.next();
            tagEntity = safeTagEntities.get(position);
        }

        Set<Integer> mReconnaissanceInteger = flowInstituteReconnaissanceLayout.getSelectedList();
        Iterator<Integer> mReconnaissanceIterator = mReconnaissanceInteger.iterator();
        if (mReconnaissanceIterator.hasNext()) {
            int position = mReconnaissanceIterator.next();
            tagEntity = reconnaiTagEntities.get(position);
        }


        // Null here means no group had a selection on this or any earlier confirm. In that case a
        // toast is shown and the screen stays open.
        if (tagEntity != null) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putSerializable("bundle_data", tagEntity);
            // The entry is stored twice: in the bundle for the screen opened now, and under a
            // fixed shared-preference key alongside a true flag.
            SharedPreferencesUtils.putBoolean(CloudDataSelectActivity.this, "shared_instituteofCloudSelect_isEnterInto", true);
            SharedPreferencesUtils.putObject(CloudDataSelectActivity.this, "shared_instituteofCloudSelect_selectData", tagEntity);
            startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_MAIN_PAGE), bundle);

            // Finishing removes this screen from the back stack, so leaving the opened page does
            // not return to the selector.
            finish();
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_instituteofcloud_select_toast_1));
        }

    }
}
