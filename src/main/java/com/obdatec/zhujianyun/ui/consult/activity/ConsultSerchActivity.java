/*
 * Runs a paged text search over news items. The query typed into the edit box goes to
 * ConsultPresenter with a page number and a page size of 8, and the results fill a RecyclerView
 * through ConsultSerchAdapter, which also receives the query. Pressing search or pulling to
 * refresh restarts at page 1 and replaces the list; load-more requests the next page and appends
 * it. Results and end-of-refresh signals pass through a HandlerUtils instance keyed by what codes
 * 0, 1 and 4. Tapping a row opens the details screen with that row's id.
 */
package com.obdatec.zhujianyun.ui.consult.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.obdatec.zhujianyun.lib.bean.ConsultDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultItemPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListSerchEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.ConsultPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IConsultView;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.KeyboardUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.consult.adapter.ConsultSerchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 资讯页搜索
 */
public class ConsultSerchActivity extends MVPBaseActivity<ConsultPresenter>
        implements IConsultView {

    @BindView(R.id.rv_consult_serch_serch)
    RecyclerView rvConsultSerchSerch;
    @BindView(R.id.et_consult_serch_serch)
    EditText etConsultSerchSerch;
    @BindView(R.id.srl_consult_page_layout)
    SmartRefreshLayout srlConsultPageLayout;
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;

    /**
     * PAGE is 1-based. Search and refresh reset it to 1, load-more adds one, and a failed
     * load-more takes it back.
     */
    private int PAGE =1;
    private int PAGASIZE = 8;
    private List<ConsultListSerchEntity.ContentBean> contentDataList;
    /**
     * true means the next result replaces the list (search or refresh); false means it is appended
     * (load-more). The flag is set before each request and read when the reply arrives.
     */
    private boolean refreshOrLoad = true;
    private ConsultSerchAdapter consultSerchAdapter;
    /**
     * Message codes: 0 re-applies an empty result, 1 carries a result entity into the adapter, and
     * 4 ends the refresh and load-more animations.
     */
    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_4 = 4;
    private String serchValue;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_consult_serch;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager consultSerchlinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL , false);
        //创建布局管理
        rvConsultSerchSerch.setLayoutManager(consultSerchlinearLayoutManager);
    }

    @OnClick(R.id.iv_consult_serch_fnish)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initListener() {
        // Opens the keyboard on the search box as soon as the listeners are set up.
        KeyboardUtils.showKeyboard(this,etConsultSerchSerch);
        etConsultSerchSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // A blank query only shows a hint toast. Returning true still consumes the
                    // action, so the editor does nothing further.
                    if (TextUtils.isEmpty(etConsultSerchSerch.getText().toString().trim())){
                        ToastUtil.show(getResources().getString(R.string.txt_serch_hint_text_3));
                        return true;
                    }
                    PAGE = 1;
                    refreshOrLoad = true;
                    requestConsultSerchIndustryListPageInfo();
                    KeyboardUtils.hideKeyboard(etConsultSerchSerch);
                    return true;
                }
                // Other editor actions fall through to the default handling.
                return false;
            }
        });
        srlConsultPageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PAGE = 1;
                refreshOrLoad = true;
                requestConsultSerchIndustryListPageInfo();
            }
        });
        srlConsultPageLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is refused until a first page is showing. finishLoadMore stops the
                // spinner without changing PAGE.
                if (contentDataList != null && contentDataList.size() > 0) {
                    PAGE += 1;
                    refreshOrLoad = false;
                    requestConsultSerchIndustryListPageInfo();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        vwNoNetWorkView.setOnOkClickListener(new NoNeWorkDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
               // Retries with the current PAGE and mode. After an offline load-more has already
               // raised PAGE, the retry asks for that same page.
               serchValue =etConsultSerchSerch.getText().toString().trim();
               requestConsultSerchIndustryListPageInfo();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ConsultPresenter providePresenter() {
        return new ConsultPresenter();
    }

    /**
     * 资讯列表
     */
    @Override
    public void getConsultSerchIndustryListPageInfo(ConsultListSerchEntity consultListSerchEntity) {
        if (consultListSerchEntity == null){
            return;
        }
        setConsultIndustryListPageInfo(consultListSerchEntity);
    }

    @Override
    public void getConsultIndustryListPageInfo(ConsultListPageEntity consultListPageEntity) {

    }

    @Override
    public void getConsultIndustryItemPageInfo(ConsultItemPageEntity consultItemPageEntity) {

    }

    @Override
    public void getConsultDetailsInfo(ConsultDetailsEntity res) {

    }

    @Override
    public void faild(Throwable t) {
        // The rollback keeps page numbers aligned with what is shown: if loading page 3 fails,
        // PAGE returns to 2 and the next load-more asks for 3 again. Refresh failures leave PAGE
        // at 1.
        if (!refreshOrLoad && PAGE > 1) {
            PAGE -= 1;
        }
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    @Override
    public void failure(Throwable error) {
        if (!refreshOrLoad && PAGE > 1) {
            PAGE -= 1;
        }
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Moves list and spinner updates onto the handler's thread. After acting, each case calls
     * removeHandlerMessage for its own what code.
     */
    HandlerUtils handler = new HandlerUtils() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_0:
                    // A fresh entity has no content, so applying it goes through the empty-result
                    // branch of setconsultPageFragmentAdapter. Code 4 is then queued with 1000 to
                    // stop the spinners.
                    ConsultListSerchEntity emptyData =new ConsultListSerchEntity();
                    setconsultPageFragmentAdapter(emptyData);
                    handler.sendHandlerMessage(HANDLER_WHAT_4, 1000);

                    removeHandlerMessage(HANDLER_WHAT_0);
                    break;
                case HANDLER_WHAT_1:
                    ConsultListSerchEntity data = (ConsultListSerchEntity) msg.obj;
                    setconsultPageFragmentAdapter(data);
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                case HANDLER_WHAT_4:
                    if (srlConsultPageLayout != null){
                        srlConsultPageLayout.finishRefresh();
                        srlConsultPageLayout.finishLoadMore();
                    }
                    removeHandlerMessage(HANDLER_WHAT_4);
                    break;
            }
        }
    };

    /**
     * 搜索
     */
    private void setConsultIndustryListPageInfo(ConsultListSerchEntity res) {
        // Routes the result through code 1 instead of touching views directly, so adapter changes
        // happen inside handleMessage.
        handler.sendHandlerMessage(HANDLER_WHAT_1, res, 0);
    }

    /**
     * 资讯搜索列表
     */
    private void requestConsultSerchIndustryListPageInfo() {
       // The query is re-read here, so refresh and load-more use whatever text is in the box now,
       // not the text first searched.
       serchValue = etConsultSerchSerch.getText().toString().trim();
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(vwNoNetWorkView,true);
            return;
        }
        ViewUtils.setViewVisibility(vwNoNetWorkView,false);
        if (presenter != null) {
            presenter.getConsultSerchIndustryListPageInfo(serchValue,String.valueOf(PAGE),String.valueOf(PAGASIZE));
        }
    }

    /**
     * Applies one result to the list. In refresh mode, an empty result empties the adapter and
     * shows the null-data view; otherwise the result's content replaces the list. In load mode, an
     * empty result leaves the list as it is; otherwise the content is appended. Either way, the
     * adapter is built on first use and given the list and the current query, and code 4 then ends
     * the refresh.
     */
    public void setconsultPageFragmentAdapter(ConsultListSerchEntity res){
        if (res == null){
            return;
        }
        if (refreshOrLoad) {
            if (contentDataList == null) {
                contentDataList = new ArrayList<>();
            }
            if (res.getContent() == null || res.getContent().size() == 0) {
                if (consultSerchAdapter != null) {
                    consultSerchAdapter.setList(null);
                }

                ViewUtils.setViewVisibility(vwNullDataView,true);
                handler.sendHandlerMessage(HANDLER_WHAT_0,1000);
                return;
            }
            // The old list is cleared before the field points at the result's own list, which
            // later appends then extend.
            contentDataList.clear();
            ViewUtils.setViewVisibility(vwNullDataView,false);
            contentDataList =res.getContent();
        }else {
            if (res.getContent() == null || res.getContent().size() == 0){
                handler.sendHandlerMessage(HANDLER_WHAT_0,1000);
                return;
            }
            ViewUtils.setViewVisibility(vwNullDataView,false);
            // Append mode relies on an earlier refresh having created contentDataList; load-more
            // only requests a page once that list is non-empty.
            contentDataList.addAll(res.getContent());
        }

        if (consultSerchAdapter == null){
            consultSerchAdapter = new ConsultSerchAdapter(R.layout.rv_home_fragment_item_img,contentDataList);

            serchValue = etConsultSerchSerch.getText().toString().trim();
            consultSerchAdapter.setSerchValue(serchValue);

            consultSerchAdapter.setOnItemClickListener(new OnItemClickListener() {
                private Bundle bundle;

                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // One Bundle is created on the first tap and reused afterwards, with
                    // "bundle_value" overwritten on each tap.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    if (TextUtils.isEmpty(contentDataList.get(position).getId())) {
                        // An empty id is passed as null. ConsultDetailsActivity then leaves
                        // industryId unset and sends no details request.
                        bundle.putString("bundle_value", null);
                    } else {
                        bundle.putString("bundle_value", contentDataList.get(position).getId());
                    }
                    startActivity(Action.getActionName(Action.OPEN_CONSULT_DETAILS_PAGE),bundle);
                }
            });
            rvConsultSerchSerch.setAdapter(consultSerchAdapter);
            consultSerchAdapter.setList(contentDataList);
        }else {
            serchValue = etConsultSerchSerch.getText().toString().trim();
            consultSerchAdapter.setSerchValue(serchValue);

            consultSerchAdapter.setList(contentDataList);
        }
        ViewUtils.setViewVisibility(vwNullDataView,false);
        handler.sendHandlerMessage(HANDLER_WHAT_4,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the handler to remove all three what codes this screen uses, so queued list updates
        // and spinner stops are dropped after teardown.
        handler.removeHandlerMessage(HANDLER_WHAT_0);
        handler.removeHandlerMessage(HANDLER_WHAT_1);
        handler.removeHandlerMessage(HANDLER_WHAT_4);
    }
}
