/*
 * Shows one category tab of a paged news list. The title argument picks a category code for the
 * presenter. Pull-to-refresh resets to page 1 and replaces the rows, while load-more advances the
 * page and appends. Presenter results and failures are turned into handler messages, so building
 * the list and stopping the refresh and load-more indicators happen in handleMessage.
 * refreshOrLoad and PAGE are shared by the listeners, the request method and the failure
 * callbacks. A failed or offline load-more moves PAGE back, so a retry asks for the same page
 * again.
 */
package com.obdatec.zhujianyun.ui.consult.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.obdatec.zhujianyun.lib.bean.ConsultDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultItemPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListSerchEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.ConsultPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IConsultView;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.consult.adapter.ConsultPageFragmentAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ConsultPageFragment extends BaseFragment<ConsultPresenter> implements IConsultView {
    private final String TAG = ConsultPageFragment.class.getSimpleName();

    @BindView(R.id.rv_consult_page_recy_view)
    RecyclerView rvConsultPageRecyView;
    @BindView(R.id.srl_consult_page_layout)
    SmartRefreshLayout srlConsultPageLayout;
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView noNeWorkDataView;
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;
    private Bundle bundle;
    private ConsultPageFragmentAdapter consultPageFragmentAdapter;
    private String plantTitle;
    /**
     * Rows held by the adapter after setList: refresh replaces this list and load-more appends to
     * it, and the load-more listener needs it to be non-empty.
     */
    private List<ConsultListPageEntity.ContentBean> contentDataList = new ArrayList<>();
    //定义分页
    private int PAGE = 1;
    /**
     * Each request asks for 8 rows.
     */
    private int PAGASIZE = 8;
    /**
     * true means the next result replaces the rows (refresh), and false means it is appended
     * (load-more); the failure paths also read it to decide whether to step PAGE back.
     */
    private boolean refreshOrLoad = true;

    /**
     * Message codes: 0 renders an empty result and then stops the indicators, 1 carries a loaded
     * entity, and 4 only stops the indicators.
     */
    private final int HANDLER_WHAT_0 = 0x00;
    private final int HANDLER_WHAT_1 = 0x01;
    private final int HANDLER_WHAT_4 = 0x04;

    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_0:
                    // An empty entity takes the no-content branch of
                    // setconsultPageFragmentAdapter, which posts HANDLER_WHAT_0 again after 1000
                    // ms before removeHandlerMessage runs below. In refresh mode that branch also
                    // clears the rows and shows the empty view.
                    setconsultPageFragmentAdapter(new ConsultListPageEntity());
                    ConsultPageFragment.this.handler.sendHandlerMessage(HANDLER_WHAT_4, 1000);
                    removeHandlerMessage(HANDLER_WHAT_0);
                    break;
                case HANDLER_WHAT_1:
                    ConsultListPageEntity consultListPageEntity = (ConsultListPageEntity) msg.obj;
                    setconsultPageFragmentAdapter(consultListPageEntity);
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                case HANDLER_WHAT_4:
                    // The field can already be cleared by the view binding when a delayed message
                    // arrives, so both calls are guarded.
                    if (srlConsultPageLayout != null) {
                        srlConsultPageLayout.finishRefresh();
                        srlConsultPageLayout.finishLoadMore();
                    }
                    removeHandlerMessage(HANDLER_WHAT_4);
                    break;
            }
        }
    };

    /**
     * The title is stored under "bundle_value", and initParams reads it back from there.
     */
    public static ConsultPageFragment newInstance(String plantTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_value", plantTitle);
        ConsultPageFragment fragment = new ConsultPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initParams() {
        // With no arguments plantTitle stays null, and every request returns before reaching the
        // presenter.
        bundle = getArguments();
        if (bundle == null) {
            return;
        }
        plantTitle = bundle.getString("bundle_value");
    }

    @Override
    public void initView(View view) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvConsultPageRecyView.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initViewListener() {
        srlConsultPageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                PAGE = 1;
                refreshOrLoad = true;
                requestConsultIndustryListPageInfo();
            }
        });
        srlConsultPageLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Load-more needs at least one loaded row; otherwise it only ends the indicator,
                // so PAGE does not move past an empty first page.
                if (contentDataList != null && contentDataList.size() > 0) {
                    PAGE++;
                    refreshOrLoad = false;
                    requestConsultIndustryListPageInfo();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        noNeWorkDataView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                // Retry reuses the current replace or append mode; load more asks for the next page again.
                if (!refreshOrLoad) {
                    PAGE++;
                }
                requestConsultIndustryListPageInfo();
            }
        });
        vwNullDataView.setOnOkClickListener(new NullDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                // The retry keeps the current PAGE and mode; after a failed refresh that is page 1
                // again.
                requestConsultIndustryListPageInfo();
            }
        });
    }

    @Override
    protected void initData() {
        requestConsultIndustryListPageInfo();
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_consult_page;
    }

    @Override
    protected ConsultPresenter providePresenter() {
        return new ConsultPresenter();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void getConsultIndustryListPageInfo(ConsultListPageEntity consultListPageEntity) {
        // A null result is dropped here, so nothing stops the indicators on this path.
        if (consultListPageEntity == null) return;
        setConsultIndustryListPageInfo(consultListPageEntity);
    }

    private void setConsultIndustryListPageInfo(ConsultListPageEntity consultSerchIndustryDetailsEntity) {
        // Posted with no delay, so the list is built in handleMessage under HANDLER_WHAT_1.
        handler.sendHandlerMessage(HANDLER_WHAT_1, consultSerchIndustryDetailsEntity, 0);
    }

    @Override
    public void getConsultDetailsInfo(ConsultDetailsEntity consultDetailsEntity) {

    }

    @Override
    public void getConsultIndustryItemPageInfo(ConsultItemPageEntity consultItemPageEntity) {

    }

    @Override
    public void failure(Throwable throwable) {
        // Only a load-more step is undone. For example, a failure at PAGE 3 goes back to 2, so the
        // next load-more asks for page 3 again; a refresh stays at page 1.
        if (!refreshOrLoad && PAGE > 1) PAGE--;
        handler.sendHandlerMessage(HANDLER_WHAT_0, 0);
    }

    @Override
    public void faild(Throwable e) {
        // Same rollback and empty render as failure.
        if (!refreshOrLoad && PAGE > 1) PAGE--;
        handler.sendHandlerMessage(HANDLER_WHAT_0, 0);
    }

    @Override
    public void getConsultSerchIndustryListPageInfo(ConsultListSerchEntity consultListSerchEntity) {

    }

    /**
     * 请求网络
     */
    private void requestConsultIndustryListPageInfo() {
        // Offline: shows the no-network view, undoes a load-more step, and after 1000 ms renders
        // an empty result, which in refresh mode clears the rows.
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(noNeWorkDataView, true);
            if (!refreshOrLoad && PAGE > 1) {
                PAGE--;
            }
            handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
            return;
        }
        ViewUtils.setViewVisibility(noNeWorkDataView, false);
        // With no title no request is made, and the indicators are not finished here.
        if (TextUtils.isEmpty(plantTitle)) return;
        if (presenter != null) {
            // "全部" and any unknown title send an empty category; "政策规范" sends 2, "行业会议" sends 1
            // and "行业新闻" sends 0. Page and size go as strings.
            if (plantTitle.equals("全部")) {
                presenter.getConsultIndustryListPageInfo("", String.valueOf(PAGE), String.valueOf(PAGASIZE));
            } else if (plantTitle.equals("政策规范")) {
                presenter.getConsultIndustryListPageInfo(String.valueOf(2), String.valueOf(PAGE), String.valueOf(PAGASIZE));
            } else if (plantTitle.equals("行业会议")) {
                presenter.getConsultIndustryListPageInfo(String.valueOf(1), String.valueOf(PAGE), String.valueOf(PAGASIZE));
            } else if (plantTitle.equals("行业新闻")) {
                presenter.getConsultIndustryListPageInfo(String.valueOf(0), String.valueOf(PAGE), String.valueOf(PAGASIZE));
            } else {
                presenter.getConsultIndustryListPageInfo("", String.valueOf(PAGE), String.valueOf(PAGASIZE));
            }
        }
    }

    /**
     * 加载数据
     */
    public void setconsultPageFragmentAdapter(ConsultListPageEntity consultListPageEntity) {
        if (consultListPageEntity == null) return;
        if (refreshOrLoad) {
            contentDataList.clear();
            //PAGE=1的没有数据======显示空白页
            if (consultListPageEntity.getContent() == null || consultListPageEntity.getContent().size() == 0) {
                if (consultPageFragmentAdapter != null) {
                    consultPageFragmentAdapter.setList(null);
                }
                ViewUtils.setViewVisibility(vwNullDataView, true);
                handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
                return;
            }
            //存储当前的数据
            ViewUtils.setViewVisibility(vwNullDataView, false);
            // contentDataList becomes the entity's own content list, so later load-more appends go
            // into that same list object.
            contentDataList = consultListPageEntity.getContent();
        } else {
            //PAGE>1的没有数据======走加载更多判断
            if (consultListPageEntity.getContent() == null || consultListPageEntity.getContent().size() == 0) {
                // An empty load-more page keeps the existing rows and does not step PAGE back; the
                // posted HANDLER_WHAT_0 ends the indicator after a second.
                handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
                return;
            }
            ViewUtils.setViewVisibility(vwNullDataView, false);
            contentDataList.addAll(consultListPageEntity.getContent());
        }
        //全部数据
        if (consultPageFragmentAdapter == null) {
            // The adapter is created and attached to the RecyclerView only on the first non-empty
            // result; later results go through setList alone.
            consultPageFragmentAdapter = new ConsultPageFragmentAdapter(R.layout.rv_home_fragment_item_img, consultListPageEntity.getContent());
            consultPageFragmentAdapter.setOnItemClickListener(new OnItemClickListener() {
                private Bundle bundle;

                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    // One Bundle is created on first click and reused for every later click.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    if (TextUtils.isEmpty(consultListPageEntity.getContent().get(position).getId())) {
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", consultListPageEntity.getContent().get(position).getId());
                    }
                    // The detail page receives the item id under "bundle_value", or null when the
                    // id is empty.
                    startActivity(Action.getActionName(Action.OPEN_CONSULT_DETAILS_PAGE), bundle);
                }
            });
            rvConsultPageRecyView.setAdapter(consultPageFragmentAdapter);
            consultPageFragmentAdapter.setList(contentDataList);
        } else {
            consultPageFragmentAdapter.setList(contentDataList);
        }
        ViewUtils.setViewVisibility(vwNullDataView, false);
        // After a successful render the indicators stop at once instead of waiting a second.
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

}
