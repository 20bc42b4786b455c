/*
 * Shows three tag groups (cost, safety and reconnaissance), each a TagFlowLayout filled with ten
 * sample TagEntity items, and lets the user pick one tag and confirm it. initData builds the three
 * adapters and their tap listeners. A tap passes its position to its own group's adapter and calls
 * setSelectedList() with no arguments on the other two adapters. On the confirm button,
 * setSelectSingle reads each layout's selected positions, saves the chosen entity in
 * SharedPreferences with an entered flag, hands it on in a Bundle to the cloud main page and
 * closes this screen. When nothing is selected it shows a toast instead.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.activity;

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
import java.util.List;

public class InstituteOfCloudSelectActivity extends MVPBaseActivity {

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
    private final String TAG = InstituteOfCloudSelectActivity.class.getSimpleName();
    private List<String> stringCost;
    private List<String> stringSafety;
    private List<String> stringReconnaissance;
    /**
     * Entities behind the cost group; setSelectSingle maps the layout's selected position back
     * into this list, so its indexes must line up with the adapter's.
     */
    private ArrayList<TagEntity> tagEntities;
    private ArrayList<TagEntity> safeTagEntities;
    private ArrayList<TagEntity> reconnaiTagEntities;
    private FlowCostAdapter flowCostAdapter;
    private FlowSafetyAdapter flowSafetyAdapter;
    private FlowReconnaissanceAdapter flowReconnaissanceAdapter;
    /**
     * Created on the first successful confirm and then reused; it carries the entity to the main
     * page under "bundle_data".
     */
    private Bundle bundle;
    /**
     * Entity picked in setSelectSingle; if it is still null after the three checks, no group had a
     * selection and the toast is shown.
     */
    private TagEntity tagEntity;

    @Override
    public Context context() {
        return InstituteOfCloudSelectActivity.this;
    }

    @Override
    public void failure(Throwable error) {


    }

    @Override
    public void initParams() {
        // Both early returns simply end the method, and nothing is read from the extra bundle even
        // when it exists, so this screen takes no launch arguments.
        if (getIntent() == null) {
            return;
        }
        final Bundle activityBundleExtra = getIntent().getBundleExtra("activity_bundle_extra");
        if (activityBundleExtra == null) {
            return;
        }
    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter is used; this screen builds its data locally in initData.
        return null;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_institute_of_select;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // All three setup calls must finish before any tag is tapped, because each tap listener
        // calls setSelectedList() on the other two adapters.
        setCosttagAdapter();
        setSafetytagAdapter();
        setReconnaissanceAdapter();
    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        // Only delegates to the base handling; this screen adds no reaction of its own.
        super.onEventMainThread(eventBusBean);
    }

    @OnClick({R.id.rl_institute_fnish, R.id.bt_institute_reconnaissance_ok})
    public void onViewClicked(View view) {
        // rl_institute_fnish just closes the screen, while bt_institute_reconnaissance_ok runs
        // setSelectSingle, which either opens the main page or shows a toast.
        switch (view.getId()) {
            case R.id.rl_institute_fnish:
                finish();
                break;
            case R.id.bt_institute_reconnaissance_ok:
                setSelectSingle();
                break;
        }
    }

    /**
     * 成本的数据适配器
     */
    private void setCosttagAdapter() {
        if (stringCost == null) {
            stringCost = new ArrayList();
        }
        // The list is rebuilt on every call: ten entries, each with id 1, whose labels are a fixed
        // prefix followed by 0 through 9.
        tagEntities = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            tagEntities.add(new TagEntity(1, "测试" + i));
        }
        // The adapter and listener are attached only on the first call; later calls replace
        // tagEntities, which the listener and setSelectSingle read, while the adapter keeps the
        // list it was given.
        if (flowCostAdapter == null) {
            flowCostAdapter = new FlowCostAdapter(tagEntities, InstituteOfCloudSelectActivity.this);
            flowInstituteCostLayout.setAdapter(flowCostAdapter);
            flowInstituteCostLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The loop makes at most one call: for a tap at position 3 among 10 entries
                    // only i == 3 matches, so setSelectedList(3) runs once; a position outside
                    // 0..9 makes no call.
                    for (int i = 0; i < tagEntities.size(); i++) {
                        if (position == i) {
                            flowCostAdapter.setSelectedList(position);
                        }
                    }
                    // After every tap in this group, whatever the position, the other two groups'
                    // adapters get setSelectedList() with no arguments.
                    flowSafetyAdapter.setSelectedList();
                    flowReconnaissanceAdapter.setSelectedList();
                    return false;
                }
            });
        }
    }

    /**
     * 安全的数据适配器
     */
    private void setSafetytagAdapter() {
        if (stringSafety == null) {
            stringSafety = new ArrayList();
        }
        safeTagEntities = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            safeTagEntities.add(new TagEntity(1, "测试" + i));
        }
        if (flowSafetyAdapter == null) {
            flowSafetyAdapter = new FlowSafetyAdapter(safeTagEntities, InstituteOfCloudSelectActivity.this);
            flowInstituteSafetyLayout.setAdapter(flowSafetyAdapter);
            flowInstituteSafetyLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Same pattern as the cost listener, using the safety list here.
                    for (int i = 0; i < safeTagEntities.size(); i++) {
                        if (position == i) {
                            flowSafetyAdapter.setSelectedList(position);
                        }
                    }
                    // The cost and reconnaissance adapters get the no-argument call after each
                    // safety tap.
                    flowCostAdapter.setSelectedList();
                    flowReconnaissanceAdapter.setSelectedList();
                    return false;
                }
            });
        }
    }

    /**
     * 查勘的数据适配器
     */
    private void setReconnaissanceAdapter() {
        if (stringReconnaissance == null) {
            stringReconnaissance = new ArrayList();
        }

        reconnaiTagEntities = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            reconnaiTagEntities.add(new TagEntity(1, "测试" + i));
        }

        if (flowReconnaissanceAdapter == null) {
            flowReconnaissanceAdapter = new FlowReconnaissanceAdapter(reconnaiTagEntities, InstituteOfCloudSelectActivity.this);
            flowInstituteReconnaissanceLayout.setAdapter(flowReconnaissanceAdapter);
            flowInstituteReconnaissanceLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Same pattern again, using the reconnaissance list.
                    for (int i = 0; i < reconnaiTagEntities.size(); i++) {
                        if (position == i) {
                            flowReconnaissanceAdapter.setSelectedList(position);
                        }
                    }
                    // The cost and safety adapters get the no-argument call after each
                    // reconnaissance tap.
                    flowCostAdapter.setSelectedList();
                    flowSafetyAdapter.setSelectedList();
                    return false;
                }
            });
        }
    }

    /**
     * 取出选中的标签，保存后打开主页
     */
    private void setSelectSingle() {
        // getSelectedList() is a set of positions, and only its first element is used. The groups
        // are checked in the order cost, safety, reconnaissance, and each non-empty one overwrites
        // tagEntity. So if cost held 2 and reconnaissance held 5, reconnaiTagEntities.get(5) is
        // the entity saved.
        if (flowInstituteCostLayout.getSelectedList().iterator().hasNext()) {
            int position = flowInstituteCostLayout.getSelectedList().iterator().next();
            tagEntity = tagEntities.get(position);
        }
        if (flowInstituteSafetyLayout.getSelectedList().iterator().hasNext()) {
            int position = flowInstituteSafetyLayout.getSelectedList().iterator().next();
            tagEntity = safeTagEntities.get(position);
        }
        if (flowInstituteReconnaissanceLayout.getSelectedList().iterator().hasNext()) {
            int position = flowInstituteReconnaissanceLayout.getSelectedList().iterator().next();
            tagEntity = reconnaiTagEntities.get(position);
        }
        // The entity goes both into the Bundle for the started page and into SharedPreferences
        // under the select-data key, with the isEnterInto flag set to true.
        if (tagEntity != null) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putSerializable("bundle_data", tagEntity);
            SharedPreferencesUtils.putBoolean(this, "shared_instituteofCloudSelect_isEnterInto", true);
            SharedPreferencesUtils.putObject(this, "shared_instituteofCloudSelect_selectData", tagEntity);
            startActivity(Action.getActionName(Action.OPEN_INSTITUTE_OF_CLOUD_MAIN_PAGE), bundle);
            // Removing this screen from the back stack means Back on the main page does not return
            // here.
            finish();
        } else {
            // Reached only when none of the three layouts has a selected position.
            ToastUtil.show(getResources().getString(R.string.txt_instituteofcloud_select_toast_1));
        }
    }


}
