/*
 * Search screen for cloud data: the keyboard's search action sends the trimmed query to
 * CloudDataPresenter, which calls getcloudDataClassiFiedEnquirySerchInfo back with the matches.
 * Results live in contentDataList, which the adapter holds by reference, so the screen refreshes
 * by clearing and refilling that list and notifying the adapter. With no network a retry view
 * appears, and its button repeats the search. An empty result shows an empty-data view, and
 * tapping a row opens the details page with the item's id and its category id.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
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
import com.obdatec.zhujianyun.lib.utils.KeyboardUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.clouddata.adapter.CloudDataSerchAdapter;

import java.util.ArrayList;

/**
 * 云数据搜索：键盘搜索键提交关键字，结果列在输入框下方，点击进入资料详情。
 * 与云学院搜索页同一布局。
 */
public class CloudDataSerchActivity extends MVPBaseActivity<CloudDataPresenter> implements ICloudDataView {

    /**
     * These views are null until initView binds them.
     */
    EditText etSerch;
    RecyclerView rvSerch;
    NoNeWorkDataView vwNoNetWorkView;
    NullDataView vwNullDataView;

    /**
     * The adapter holds this same list, so it must be changed in place and never replaced.
     */
    private ArrayList<CloudDataClassiFiedEnquirySerchEntity> contentDataList = new ArrayList<>();
    private CloudDataSerchAdapter cloudDataSerchAdapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_institute_of_cloud_serch;
    }

    @Override
    protected CloudDataPresenter providePresenter() {
        return new CloudDataPresenter();
    }

    @Override
    protected void initView() {
        etSerch = findViewById(R.id.et_institute_of_cloud_serch_serch);
        rvSerch = findViewById(R.id.rv_institute_of_cloud_serch_serch);
        vwNoNetWorkView = findViewById(R.id.vw_no_net_work_view);
        vwNullDataView = findViewById(R.id.vw_null_data_view);
        findViewById(R.id.et_institute_of_cloud_fnish_serch).setOnClickListener(v -> finish());
        rvSerch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cloudDataSerchAdapter = new CloudDataSerchAdapter(R.layout.rv_clouddata_item_show, contentDataList);
        cloudDataSerchAdapter.setOnItemClickListener((adapter, view, position) -> {
            CloudDataClassiFiedEnquirySerchEntity item = contentDataList.get(position);
            Bundle bundle = new Bundle();
            // Blank ids are sent as null, and the category id is also null when the item has no
            // category object.
            bundle.putString("bundle_value", TextUtils.isEmpty(item.getId()) ? null : item.getId());
            bundle.putString("bundle_value2", item.getMaterialCategoryDto() == null || TextUtils.isEmpty(item.getMaterialCategoryDto().getId()) ? null : item.getMaterialCategoryDto().getId());
            // bundle_value carries the item id and bundle_value2 its category id.
            startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_DETAILS_PAGE), bundle);
        });
        rvSerch.setAdapter(cloudDataSerchAdapter);
    }

    @Override
    protected void initListener() {
        KeyboardUtils.showKeyboard(this, etSerch);
        etSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for other actions lets the
                // editor apply its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only query shows a hint toast and consumes the action
                    // without a request, leaving the keyboard open.
                    if (TextUtils.isEmpty(etSerch.getText().toString().trim())) {
                        ToastUtil.show(getResources().getString(R.string.txt_serch_hint_text_2));
                        return true;
                    }
                    requestSerch();
                    KeyboardUtils.hideKeyboard(etSerch);
                    return true;
                }
                return false;
            }
        });
        // The retry button searches again with whatever text is in the box at that moment.
        vwNoNetWorkView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                requestSerch();
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void requestSerch() {
        // Without network only the retry view is shown, and earlier results stay in the list.
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(vwNoNetWorkView, true);
            return;
        }
        ViewUtils.setViewVisibility(vwNoNetWorkView, false);
        if (presenter != null) {
            // The query is trimmed to match the blank check, so " pipe " searches for "pipe".
            presenter.getcloudDataClassiFiedEnquirySerchInfo(etSerch.getText().toString().trim());
        }
    }

    @Override
    public void getcloudDataClassiFiedEnquirySerchInfo(ArrayList<CloudDataClassiFiedEnquirySerchEntity> list) {
        // A null or empty result clears the old rows before showing the empty-data view, so stale
        // matches never remain beneath it.
        if (list == null || list.size() == 0) {
            contentDataList.clear();
            cloudDataSerchAdapter.notifyDataSetChanged();
            ViewUtils.setViewVisibility(vwNullDataView, true);
            return;
        }
        ViewUtils.setViewVisibility(vwNullDataView, false);
        contentDataList.clear();
        contentDataList.addAll(list);
        // The highlight text is read from the box when the results arrive. If the box was edited
        // after submitting, the adapter gets the new text rather than the query that produced
        // these results.
        cloudDataSerchAdapter.setSerchValue(etSerch.getText().toString().trim());
        cloudDataSerchAdapter.notifyDataSetChanged();
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Both failure callbacks have empty bodies, so a failed search leaves the previous list and
     * views as they were.
     */
    @Override
    public void failure(Throwable t) {
    }

    @Override
    public void faild(Throwable throwable) {
    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerList) {
    }

    @Override
    public void getcloudDataClassiFiedEnquiryInfo(CloudDataClassiFiedEnquiryEntity cloudDataClassiFiedEnquiryEntity) {
    }

    @Override
    public void getCloudDataClassIfyInfo(ArrayList<CloudDataClassIfyEntity> cloudDataClassIfyList) {
    }

    @Override
    public void getCloudDataDetailsInfo(CloudDataDetailsEntiry cloudDataDetailsEntiry) {
    }

    @Override
    public void getCloudDataCollectionInfo(int code) {
    }

    @Override
    public void getCloudDataKidneyBeanPayInfo(String code) {
    }

    @Override
    public void getSelectByMaterialNormInfo(ArrayList<SelectByMaterialNormEntity> list) {
    }
}
