/*
 * Shows a paged, pull-to-refresh list of cloud-data entries for one category id passed in the
 * arguments, and opens a details page when an entry is tapped. Requests go to the presenter with
 * the current page and size. The presenter answers through the view callbacks, which post the
 * result to a handler, so the list is rebuilt inside handleMessage. The page counter and the
 * refreshOrLoad flag are shared by the listeners, the request and the result handling: a refresh
 * resets to page 1 and replaces the list, while a load-more advances the page and appends to it.
 * The handled result paths end by posting a message that stops the refresh and load-more
 * animations.
 */
package com.obdatec.zhujianyun.ui.clouddata.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquiryEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquirySerchEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataDetailsEntiry;
import com.obdatec.zhujianyun.lib.bean.SelectByMaterialNormEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.CloudDataPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ICloudDataView;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.ui.clouddata.adapter.CloudDataClassIfyAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * describe:分类控制器
 */
public class CloudDataClassIfyFragment extends BaseFragment<CloudDataPresenter> implements ICloudDataView {

    private final String TAG = CloudDataClassIfyFragment.class.getSimpleName();
    //cloudData分类
    @BindView(R.id.rv_cloud_classify_recy_view)
    RecyclerView rvCloudClassifyRecyView;
    @BindView(R.id.srl_cloud_classify_layout)
    SmartRefreshLayout srlCloudClassifyLayout;
    private NoNeWorkDataView noNeWorkDataView;
    private Bundle bundle;
    private String id;
    private CloudDataClassIfyAdapter cloudDataClassIfyAdapter;
    //contenListt数据
    private List<CloudDataClassiFiedEnquiryEntity.ContentBean> contentDataList = new ArrayList<>();
    /**
     * PAGE is the 1-based page requested next; PAGASIZE is the fixed page size of 8 sent with
     * every request.
     */
    private int PAGE = 1, PAGASIZE = 8;
    /**
     * True when the pending request is a refresh, so results replace the list. False for a
     * load-more, so results are appended and a failure rolls PAGE back.
     */
    private boolean refreshOrLoad = true;
    //handler
    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_4 = 4;
    /**
     * Message codes: 0 shows an empty entity and schedules code 4 after 1000 ms; 1 carries the
     * entity, possibly null, in obj and rebuilds the list; 4 ends the refresh and load-more
     * states. Each case also removes any pending messages with its own code.
     */
    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case HANDLER_WHAT_0:
                    setCloudDataClassIfyAdapter(new CloudDataClassiFiedEnquiryEntity());
                    handler.sendHandlerMessage(HANDLER_WHAT_4, 1000);
                    removeHandlerMessage(HANDLER_WHAT_0);
                    break;
                case HANDLER_WHAT_1:
                    CloudDataClassiFiedEnquiryEntity cloudDataClassiFiedEnquiryEntity = (CloudDataClassiFiedEnquiryEntity) message.obj;
                    setCloudDataClassIfyAdapter(cloudDataClassiFiedEnquiryEntity);
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                case HANDLER_WHAT_4:
                    // The layout field is set to null by unbind in the view binding, and a delayed
                    // code-4 message can still arrive after that.
                    if (srlCloudClassifyLayout != null) {
                        srlCloudClassifyLayout.finishRefresh();
                        srlCloudClassifyLayout.finishLoadMore();
                    }
                    removeHandlerMessage(HANDLER_WHAT_4);
                    break;
            }
        }
    };

    /**
     * Stores the category id under "bundle_value", the key initParams reads back.
     */
    public static CloudDataClassIfyFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_value", id);
        CloudDataClassIfyFragment cloudData = new CloudDataClassIfyFragment();
        cloudData.setArguments(bundle);
        return cloudData;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_clouddata_classify;
    }

    @Override
    public void initParams() {
        bundle = getArguments();
        // Without arguments id stays null, and no request ever reaches the presenter.
        if (bundle == null) return;
        id = bundle.getString("bundle_value");
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvCloudClassifyRecyView.setLayoutManager(linearLayout);

        noNeWorkDataView = view.findViewById(R.id.vw_null_data_view);
    }

    @Override
    public void initViewListener() {
        srlCloudClassifyLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PAGE = 1;
                refreshOrLoad = true;
                requestCloudDataClassiFiedEnquiryInfo();
            }
        });

        srlCloudClassifyLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only advances when entries are already shown. With an empty list the
                // footer is closed at once and PAGE stays unchanged.
                if (contentDataList != null && contentDataList.size() > 0) {
                    PAGE++;
                    refreshOrLoad = false;
                    requestCloudDataClassiFiedEnquiryInfo();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        // A retry keeps the current PAGE and refreshOrLoad, so it repeats the last kind of
        // request.
        noNeWorkDataView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                //请求数据失败后，点击再次加载数据
                requestCloudDataClassiFiedEnquiryInfo();
            }
        });
    }

    @Override
    public void initData() {
        //进入界面请求数据
        requestCloudDataClassiFiedEnquiryInfo();
    }

    @Override
    protected CloudDataPresenter providePresenter() {
        return new CloudDataPresenter();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    /**
     * A failed request becomes a null result, which setCloudDataClassIfyAdapter treats as empty on
     * refresh and as a page to roll back on load-more.
     */
    @Override
    public void faild(Throwable throwable) {
        setCloudDataClassiFiedEnquiryInfo(null);
    }

    @Override
    public void failure(Throwable throwable) {
    }

    @Override
    public void getCloudDataClassIfyInfo(ArrayList<CloudDataClassIfyEntity> cloudDataClassIfyEntities) {
    }

    @Override
    public void getcloudDataClassiFiedEnquiryInfo(CloudDataClassiFiedEnquiryEntity cloudDataClassiFiedEnquiryEntity) {
        // Null results are dropped here, so only faild leads into the null branch of the list
        // update.
        if (cloudDataClassiFiedEnquiryEntity == null) return;
        setCloudDataClassiFiedEnquiryInfo(cloudDataClassiFiedEnquiryEntity);
    }

    @Override
    public void getcloudDataClassiFiedEnquirySerchInfo(ArrayList<CloudDataClassiFiedEnquirySerchEntity> entityArrayList) {
    }

    @Override
    public void getCloudDataCollectionInfo(int code) {
    }

    /**
     * 分类目录内容
     */
    private void requestCloudDataClassiFiedEnquiryInfo() {
        // When offline, nothing is requested; the spinners are only stopped after 1000 ms.
        if (!JniDataUtils.isNetworkAvailable()) {//没有网络
            handler.sendHandlerMessage(HANDLER_WHAT_4, 1000);
            return;
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The presenter gets the category, two empty strings, then page and size, all passed as
        // strings.
        if (presenter == null) return;
        // For this fixed literal the category argument is sent empty. For any other id, the id
        // itself is the category.
        if (id.equals("\u5168\u90e8")) {
            presenter.getcloudDataClassiFiedEnquiryInfo("", "", "", String.valueOf(PAGE), String.valueOf(PAGASIZE));
        } else {
            presenter.getcloudDataClassiFiedEnquiryInfo(id, "", "", String.valueOf(PAGE), String.valueOf(PAGASIZE));
        }
    }

    /**
     * 发送消息
     *
     * @param entity
     */
    private void setCloudDataClassiFiedEnquiryInfo(CloudDataClassiFiedEnquiryEntity entity) {
        // Posts with a delay of 0, so the list is updated from the handler and not directly inside
        // the presenter callback.
        handler.sendHandlerMessage(HANDLER_WHAT_1, entity, 0);
    }

    /**
     * 加载数据
     *
     * @param contentData
     */
    public void setCloudDataClassIfyAdapter(CloudDataClassiFiedEnquiryEntity contentData) {
        // Null result on refresh: the list and adapter are emptied and the no-data view is shown.
        // On load-more, PAGE is decremented but never below 1, so the next load-more asks for the
        // same page again. Example: the request for page 3 fails, PAGE becomes 2, and the next
        // load-more requests page 3 again.
        if (contentData == null) {
            if (refreshOrLoad) {
                contentDataList.clear();
                if (cloudDataClassIfyAdapter != null) cloudDataClassIfyAdapter.setList(null);
                ViewUtils.setViewVisibility(noNeWorkDataView, true);
            } else {
                if (PAGE > 1) {
                    PAGE = PAGE - 1;
                }
            }
            handler.sendHandlerMessage(HANDLER_WHAT_4, 1000);
            return;
        } else {//刷新加载
            // A refresh replaces the list with the new page's content, and a load-more appends it.
            // After pages 1 and 2 of size 8, the list holds up to 16 entries.
            if (refreshOrLoad) {
                contentDataList.clear();
                contentDataList = contentData.getContent();
            } else {
                contentDataList.addAll(contentData.getContent());
            }
        }

        // The adapter and its click listener are created once, on the first non-null result. Later
        // results only hand it the current list.
        if (cloudDataClassIfyAdapter == null) {//等于null，太增加数据
            cloudDataClassIfyAdapter = new CloudDataClassIfyAdapter(R.layout.rv_clouddata_ify_item, contentData.getContent());
            cloudDataClassIfyAdapter.setOnItemClickListener(new OnItemClickListener() {
                // One bundle is reused across clicks. Both keys are written on every click, so no
                // value from an earlier item is left behind.
                private Bundle bundle;

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (bundle == null) bundle = new Bundle();
                    // The tapped entry is read from contentDataList by adapter position. An empty
                    // id is stored as null rather than as an empty string.
                    if (TextUtils.isEmpty(contentDataList.get(position).getId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", contentDataList.get(position).getId());
                    }
                    // bundle_value2 gets the entry's material category id when the category and
                    // its id are present, otherwise null.
                    if (contentDataList.get(position).getMaterialCategoryDto() != null &&
                            !TextUtils.isEmpty(contentDataList.get(position).getMaterialCategoryDto().getId())) {
                        bundle.putString("bundle_value2", contentDataList.get(position).getMaterialCategoryDto().getId());
                    } else {
                        bundle.putString("bundle_value2", null);
                    }
                    startActivity(Action.getActionName(Action.OPEN_CLOUD_DATA_DETAILS_PAGE), bundle);
                }
            });
            rvCloudClassifyRecyView.setAdapter(cloudDataClassIfyAdapter);
            cloudDataClassIfyAdapter.setList(contentDataList);
        } else {
            cloudDataClassIfyAdapter.setList(contentDataList);
        }
        // Data arrived, so the no-data view is hidden and the spinners are stopped with no delay.
        ViewUtils.setViewVisibility(noNeWorkDataView, false);
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The entries are dropped along with the view; PAGE, refreshOrLoad and the adapter field
        // keep their values.
        if (contentDataList != null) {
            contentDataList.clear();
        }
    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerEntities) {
    }

    @Override
    public void getSelectByMaterialNormInfo(ArrayList<SelectByMaterialNormEntity> selectByMaterialNormEntityArrayList) {
    }

    @Override
    public void getCloudDataDetailsInfo(CloudDataDetailsEntiry cloudDataDetailsEntiry) {

    }

    @Override
    public void getCloudDataKidneyBeanPayInfo(String kidneyBeanPayResult) {
    }
}
