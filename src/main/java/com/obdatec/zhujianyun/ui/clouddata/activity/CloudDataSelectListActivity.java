/*
 * Shows one category of cloud data as a paged list, eight items per request, with pull-to-refresh,
 * load-more, and no-network and no-data views that retry on tap. initParams copies category ids
 * and a title from the launching bundle into the zjy_yzl preferences according to the stored
 * characteristic mode. requestCloudDataClassiFiedEnquiryInfo reads them back to pick the title and
 * the query filters. Presenter results are posted to the handler, which feeds
 * setCloudDataSelectListAdapter and then stops the indicators. PAGE and refreshOrLoad are shared
 * state: listeners set them before each request, and failed or empty load-mores roll PAGE back.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquiryEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquirySerchEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataDetailsEntiry;
import com.obdatec.zhujianyun.lib.bean.SelectByMaterialNormEntity;
import com.obdatec.zhujianyun.lib.bean.TagEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.CloudDataPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ICloudDataView;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.clouddata.adapter.CloudDataSelectListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择资料界面
 */
public class CloudDataSelectListActivity extends MVPBaseActivity<CloudDataPresenter> implements ICloudDataView {

    @BindView(R.id.iv_cloud_data_select_list_fnish)
    ImageView ivCloudDataSelectListFnish;
    @BindView(R.id.iv_cloud_data_select_list_serch)
    ImageView ivCloudDataSelectListSerch;
    @BindView(R.id.rl_cloud_data_select_list_layout_title)
    RelativeLayout rlCloudDataSelectListLayoutTitle;

    @BindView(R.id.rv_cloud_data_select_list_recy_view)
    RecyclerView rvCloudDataSelectListRecyView;
    @BindView(R.id.srl_cloud_data_select_list_layout)
    SmartRefreshLayout srlCloudDataSelectListLayout;
    /**
     * Shown when the network check fails; its OK button sends the request again.
     */
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView noNeWorkDataView;
    /**
     * Shown when a response or failure leaves the list empty; tapping OK sends the request again.
     */
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;
    /**
     * Shows the stored category name, or 全部资料 when the stored ids are incomplete; tapping it opens
     * the select page.
     */
    @BindView(R.id.tv_cloud_data_select_list_title)
    TextView tvCloudDataSelectListTitle;
    /**
     * One-based page number sent with each request. Refresh resets it to 1, load-more increments
     * it, and failed or empty load-mores step it back, never below 1.
     */
    private int PAGE = 1;
    /**
     * Items requested per page, sent as a string alongside PAGE.
     */
    private int PAGASIZE = 8;
    /**
     * True while the pending request is a refresh, whose result replaces the list; false for
     * load-more, whose result is appended.
     */
    private boolean refreshOrLoad = true;//刷新还是加载更多
    private TagEntity tagEntity;
    private CloudDataSelectListAdapter cloudDataSelectListAdapter;
    /**
     * Backs the adapter and is indexed by item clicks; after a refresh it refers to the response's
     * own content list rather than a copy.
     */
    private List<CloudDataClassiFiedEnquiryEntity.ContentBean> contentDataList = new ArrayList<>();
    /**
     * Extras the page was launched with, read only in initParams.
     */
    private Bundle bundle;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_cloud_data_select_list;
    }

    @Override
    public void initParams() {
        // Without an intent or the activity_bundle_extra bundle nothing is saved, so the request
        // falls back to whatever ids the preferences already hold.
        if (getIntent() == null)
            return;
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null)
            return;

        SharedPreferences sharedPreferences = getSharedPreferences("zjy_yzl", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();

        // characteristic defaults to 0, which takes the final branch needing all three values;
        // mode 1 keeps the stair id and name, mode 3 the second id and name.
        int characteristic = sharedPreferences.getInt("characteristic", 0);
        String stairId = bundle.getString("yzl_stair_id");
        String secondId = bundle.getString("yzl_second_id");
        String secondName = bundle.getString("yzl_second_name");

        // A missing required value returns before anything is committed, leaving the earlier
        // stored ids untouched rather than half-updated.
        if (characteristic == 1) {
            //一阶
            if (TextUtils.isEmpty(stairId))
                return;
            if (TextUtils.isEmpty(secondName))
                return;
            // requestCloudDataClassiFiedEnquiryInfo reads these same keys back, so the names must
            // match the strings used there.
            edit.putString("yzl_stair_id", stairId);
            edit.putString("yzl_second_name", secondName);
            // commit writes synchronously, so the values are in place for any later read of these
            // preferences.
            edit.commit();
        } else if (characteristic == 3) {
            if (TextUtils.isEmpty(secondId))
                return;
            if (TextUtils.isEmpty(secondName))
                return;
            edit.putString("yzl_second_id", secondId);
            edit.putString("yzl_second_name", secondName);
            edit.commit();

        } else {
            if (TextUtils.isEmpty(stairId))
                return;
            if (TextUtils.isEmpty(secondId))
                return;
            if (TextUtils.isEmpty(secondName))
                return;
            //二阶
            edit.putString("yzl_stair_id", stairId);
            edit.putString("yzl_second_id", secondId);
            edit.putString("yzl_second_name", secondName);
            edit.commit();

        }


    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCloudDataSelectListRecyView.setLayoutManager(manager);
    }

    /**
     * Listeners come from the generated binding and are debounced. The title reopens the select
     * page and the search icon opens the search page, both passing a null bundle, while the finish
     * layout closes this page.
     */
    @OnClick({R.id.iv_cloud_data_select_list_serch, R.id.rl_cloud_data_select_list_fnish, R.id.tv_cloud_data_select_list_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cloud_data_select_list_title:
                startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_SELECT_PAGE), null);
                break;
            case R.id.iv_cloud_data_select_list_serch:
                //打开搜索页面
                startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_SERCH_PAGE), null);
                break;
            case R.id.rl_cloud_data_select_list_fnish:
                finish();
                break;
        }
    }


    @Override
    protected void initListener() {
        //刷新监听
        srlCloudDataSelectListLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull  RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and marks the result to replace the list.
                PAGE = 1;
                refreshOrLoad = true;
                requestCloudDataClassiFiedEnquiryInfo();
            }
        });
        //加载更多监听
        srlCloudDataSelectListLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull  RefreshLayout refreshLayout) {
                // Load-more only advances when something is already listed; with an empty list it
                // just stops the footer and PAGE stays put.
                if (contentDataList != null && contentDataList.size() > 0) {
                    PAGE++;
                    // Example: with PAGE at 2, a load-more sends page 3 and its items are
                    // appended.
                    refreshOrLoad = false;
                    requestCloudDataClassiFiedEnquiryInfo();
                } else {
                    refreshLayout.finishLoadMore();
                }

            }
        });
        //无网络控件点击监听
        noNeWorkDataView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                // Retries reuse the current PAGE and refreshOrLoad unchanged.
                requestCloudDataClassiFiedEnquiryInfo();

            }
        });
        //无数据控件点击监听
        vwNullDataView.setOnOkClickListener(new NullDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                requestCloudDataClassiFiedEnquiryInfo();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses PAGE 1 and refreshOrLoad true from the field initialisers.
        requestCloudDataClassiFiedEnquiryInfo();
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
    public void failure(Throwable throwable) {
        // A failed load-more takes PAGE back so that the next load-more asks for the same page
        // again: PAGE 3 failing becomes 2, and the next scroll increments it back to 3.
        if (!refreshOrLoad && PAGE > 1)
            PAGE--;
        // The no-data view appears only when nothing is listed, so earlier pages stay visible
        // after a failed load-more.
        ViewUtils.setViewVisibility(vwNullDataView, contentDataList == null || contentDataList.isEmpty());
        // HANDLER_WHAT_4 stops both the refresh and the load-more indicators.
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerEntities) {

    }

    @Override
    public void getcloudDataClassiFiedEnquiryInfo(CloudDataClassiFiedEnquiryEntity entity) {
        // A null result ends here and sends no handler message, so the indicators are not stopped
        // by this path.
        if (entity == null) {
            return;
        } else {
            setCloudDataClassiFiedEnquiryInfo(entity);
        }
    }

    @Override
    public void getcloudDataClassiFiedEnquirySerchInfo(ArrayList<CloudDataClassiFiedEnquirySerchEntity> entities) {

    }

    @Override
    public void getSelectByMaterialNormInfo(ArrayList<SelectByMaterialNormEntity> selectByMaterialNormEntities) {
    }

    @Override
    public void getCloudDataCollectionInfo(int collectionInfo) {

    }

    @Override
    public void getCloudDataDetailsInfo(CloudDataDetailsEntiry data) {

    }

    @Override
    public void getCloudDataClassIfyInfo(ArrayList<CloudDataClassIfyEntity> classIfyInfo) {

    }

    @Override
    public void getCloudDataKidneyBeanPayInfo(String payInfo) {

    }

    @Override
    public void faild(Throwable throwable) {

    }

    private void setCloudDataClassiFiedEnquiryInfo(CloudDataClassiFiedEnquiryEntity entity) {
        // The entity travels in msg.obj and is applied by the handler's HANDLER_WHAT_1 case.
        handler.sendHandlerMessage(HANDLER_WHAT_1, entity, 0);
    }

    /**
     * 基本资料分类细查询接口
     */
    private void requestCloudDataClassiFiedEnquiryInfo() {
        // Without network, the no-network view shows and HANDLER_WHAT_0 goes through the
        // empty-result path, which also ends the indicators; no request is sent.
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(noNeWorkDataView, true);
            handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
            return;
        } else {
            ViewUtils.setViewVisibility(noNeWorkDataView, false);
        }

        // With no presenter nothing is requested and no handler message follows.
        if (presenter != null) {
            SharedPreferences sharedPreferences = getSharedPreferences("zjy_yzl", MODE_PRIVATE);
            int characteristic = sharedPreferences.getInt("characteristic", 0);
            // Each mode needs its stored ids and name. If any is empty, the title becomes 全部资料 and
            // all three filter arguments are sent empty.
            if (characteristic == 1) {
                String stairId = sharedPreferences.getString("yzl_stair_id", "");
                String secondName = sharedPreferences.getString("yzl_second_name", "");
                if (!TextUtils.isEmpty(stairId) && !TextUtils.isEmpty(secondName)) {
                    tvCloudDataSelectListTitle.setText(secondName);
                    // length counts the characters of the text just set, so a seven-character name
                    // gets size 18 and fake bold while six or fewer keep the layout's style; the
                    // change is never undone on later requests.
                    if (tvCloudDataSelectListTitle.length() > 6) {
                        tvCloudDataSelectListTitle.setTextSize(18);
                        TextPaint tp = tvCloudDataSelectListTitle.getPaint();
                        tp.setFakeBoldText(true);
                    }
                    // Mode 1 filters by the stair id, passed as the first argument.
                    presenter.getcloudDataClassiFiedEnquiryInfo(stairId, "", "", String.valueOf(PAGE), String.valueOf(PAGASIZE));
                } else {
                    tvCloudDataSelectListTitle.setText("全部资料");
                    presenter.getcloudDataClassiFiedEnquiryInfo("", "", "", String.valueOf(PAGE), String.valueOf(PAGASIZE));
                }
            } else if (characteristic == 3) {
                String yzl_second_id = sharedPreferences.getString("yzl_second_id", "");
                String secondName = sharedPreferences.getString("yzl_second_name", "");
                if (!TextUtils.isEmpty(yzl_second_id) && !TextUtils.isEmpty(secondName)) {
                    tvCloudDataSelectListTitle.setText(secondName);
                    if (tvCloudDataSelectListTitle.length() > 6) {
                        tvCloudDataSelectListTitle.setTextSize(18);
                        TextPaint tp = tvCloudDataSelectListTitle.getPaint();
                        tp.setFakeBoldText(true);
                    }
                    // Mode 3 sends the second id as the third argument and leaves the first two
                    // empty.
                    presenter.getcloudDataClassiFiedEnquiryInfo("", "", yzl_second_id, String.valueOf(PAGE), String.valueOf(PAGASIZE));
                } else {
                    tvCloudDataSelectListTitle.setText("全部资料");
                    presenter.getcloudDataClassiFiedEnquiryInfo("", "", "", String.valueOf(PAGE), String.valueOf(PAGASIZE));
                }
            } else {
                // Any other mode, including the default 0, needs the stair id, second id and name,
                // and sends both ids as the first two arguments.
                String stairId = sharedPreferences.getString("yzl_stair_id", "");
                String yzl_second_id = sharedPreferences.getString("yzl_second_id", "");
                String secondName = sharedPreferences.getString("yzl_second_name", "");
                if (!TextUtils.isEmpty(stairId) && !TextUtils.isEmpty(yzl_second_id) && !TextUtils.isEmpty(secondName)) {
                    tvCloudDataSelectListTitle.setText(secondName);
                    if (tvCloudDataSelectListTitle.length() > 6) {
                        tvCloudDataSelectListTitle.setTextSize(18);
                        TextPaint tp = tvCloudDataSelectListTitle.getPaint();
                        tp.setFakeBoldText(true);
                    }
                    presenter.getcloudDataClassiFiedEnquiryInfo(stairId, yzl_second_id, "", String.valueOf(PAGE), String.valueOf(PAGASIZE));
                } else {
                    tvCloudDataSelectListTitle.setText("全部资料");
                    presenter.getcloudDataClassiFiedEnquiryInfo("", "", "", String.valueOf(PAGE), String.valueOf(PAGASIZE));
                }
            }

        }
    }

    /**
     * 读取标题名称
     */
    private void setTitleValue() {
        if (tagEntity != null) {
            tagEntity.getName();
        }
    }

    /**
     * 设置基本资料列表数据
     *
     * @param contentData
     */
    public void setCloudDataSelectListAdapter(CloudDataClassiFiedEnquiryEntity contentData) {
        // A null entity clears the backing list in both modes; a refresh also empties the adapter,
        // while a load-more steps PAGE back.
        if (contentData == null) {
            if (contentData == null || contentData.getContent() == null || contentData.getContent().size() == 0) {
                contentDataList.clear();
                if (refreshOrLoad) {
                    if (cloudDataSelectListAdapter != null)
                        cloudDataSelectListAdapter.setList(null);
                } else {
                    if (PAGE > 1)
                        PAGE--;
                }
                // The no-data view shows and HANDLER_WHAT_0 is queued; handling it calls this
                // method again with a new, non-null entity.
                ViewUtils.setViewVisibility(vwNullDataView, true);
                handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
            }
            return;
        }
        // Empty content empties the list on refresh, queues HANDLER_WHAT_0 and shows the no-data
        // view when nothing is left to show; a load-more past the last page keeps the list.
        if (contentData.getContent() == null || contentData.getContent().size() == 0) {
            if (refreshOrLoad) {
                contentDataList.clear();
                if (cloudDataSelectListAdapter != null)
                    cloudDataSelectListAdapter.setList(null);
            }
            handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
            ViewUtils.setViewVisibility(vwNullDataView, contentDataList.isEmpty());
            return;
        }
        // Refresh replaces the list with the response's content list itself, and load-more appends
        // to the current list. Example: two pages of 8 give 16 rows.
        if (refreshOrLoad) {
            contentDataList.clear();
            contentDataList = contentData.getContent();
        } else {
            contentDataList.addAll(contentData.getContent());
        }

        if (cloudDataSelectListAdapter == null) {
            // The adapter is built once, on the first non-empty response; later responses only
            // hand it the list again.
            cloudDataSelectListAdapter = new CloudDataSelectListAdapter(R.layout.rv_clouddata_ify_item, contentData.getContent());
            cloudDataSelectListAdapter.setOnItemClickListener(new OnItemClickListener() {
                // One bundle per listener is reused across clicks. Both keys are rewritten on
                // every click, so nothing carries over from the previous item.
                private Bundle bundle;

                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // Position indexes contentDataList, which is the list last given to the
                    // adapter, so rows and data line up.
                    if (TextUtils.isEmpty(contentDataList.get(position).getId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", contentDataList.get(position).getId());
                    }
                    // An empty or missing id is passed as null under bundle_value or
                    // bundle_value2.
                    if (contentDataList.get(position).getMaterialCategoryDto() == null || TextUtils.isEmpty(contentDataList.get(position).getMaterialCategoryDto().getId())) {
                        bundle.putString("bundle_value2", null);
                    } else {
                        bundle.putString("bundle_value2", contentDataList.get(position).getMaterialCategoryDto().getId());
                    }

                    startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_DETAILS_PAGE), bundle);
                }
            });
            rvCloudDataSelectListRecyView.setAdapter(cloudDataSelectListAdapter);

            cloudDataSelectListAdapter.setList(contentDataList);
        } else {
            cloudDataSelectListAdapter.setList(contentDataList);
        }


        // Any non-empty response ends by hiding the no-data view and ending both indicators through
        // HANDLER_WHAT_4.
        ViewUtils.setViewVisibility(vwNullDataView, false);
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the backing list on teardown; after a refresh this is the response's own list.
        contentDataList.clear();
    }

    /**
     * Message kinds: 0 runs the empty-result path, 1 carries a response in msg.obj, and 4 stops
     * both indicators.
     */
    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_4 = 4;
    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_0:
                    // A fresh entity is not null, so it skips the null branch and is judged by its
                    // content, which respects refreshOrLoad.
                    setCloudDataSelectListAdapter(new CloudDataClassiFiedEnquiryEntity());
                    handler.sendHandlerMessage(HANDLER_WHAT_4, 1000);
                    removeHandlerMessage(HANDLER_WHAT_0);

                    break;
                case HANDLER_WHAT_1: {
                    // In this class HANDLER_WHAT_1 is only sent with an entity in msg.obj, and the
                    // cast relies on that.
                    CloudDataClassiFiedEnquiryEntity object = (CloudDataClassiFiedEnquiryEntity) msg.obj;
                    setCloudDataSelectListAdapter(object);
                    removeHandlerMessage(HANDLER_WHAT_1);
                }
                break;
                case HANDLER_WHAT_4: {
                    // The null check covers messages handled after unbind has cleared the view
                    // fields.
                    if (srlCloudDataSelectListLayout != null) {
                        srlCloudDataSelectListLayout.finishRefresh();
                        srlCloudDataSelectListLayout.finishLoadMore();
                    }
                    removeHandlerMessage(HANDLER_WHAT_4);
                }
                break;
            }
        }
    };
}
