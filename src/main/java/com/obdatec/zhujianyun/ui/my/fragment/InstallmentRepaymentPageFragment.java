/*
 * Shows a pageable, pull-to-refresh list of installment repayment orders, filtered by the title
 * passed to newInstance. initData, refresh, load-more and event 29 all go through
 * requestSelectInstallmentOrder, which maps the title to a status code and asks the presenter for
 * pageNum. The presenter's reply or failure comes back through IInstallmentView and is posted to
 * the handler. The list update and the end of the refresh or load indicators then run in
 * handleMessage. refreshOrLoad decides whether a reply replaces or extends the list. pageNum is
 * rolled back when a load-more cannot be sent or fails.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.MyTheWindowOrderEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.InstallmentPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IInstallmentView;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.my.adapter.InstallmentRepaymentAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstallmentRepaymentPageFragment extends BaseFragment<InstallmentPresenter> implements IInstallmentView {

    private final String TAG = InstallmentRepaymentPageFragment.class.getSimpleName();
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView noNeWorkDataView;
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;
    @BindView(R.id.rv_installment_repayment_recy_view)
    RecyclerView rvInstallmentRepaymentPageRecyView;
    @BindView(R.id.srl_my_installment_repayment_page_layout)
    SmartRefreshLayout srlInstallmentRepaymentPageLayout;

    private List<MyTheWindowOrderEntity.ListBean> myTheWindowOrderList = new ArrayList<>();
    private InstallmentRepaymentAdapter installmentRepaymentAdapter;
    private Bundle bundle;
    private String plantTitle;
    /**
     * True means the next reply replaces the list, as on the first load, refresh or event 29.
     * False means the reply is appended, as on load-more.
     */
    private boolean refreshOrLoad = true;
    /**
     * Id of the row whose operation button was last clicked.
     */
    String orderId;
    /**
     * The title is the only argument and is stored under bundle_value. initParams reads it back
     * into plantTitle.
     */
    public static InstallmentRepaymentPageFragment newInstance(String plantTitle) {
        Bundle args = new Bundle();
        args.putString("bundle_value", plantTitle);
        InstallmentRepaymentPageFragment fragment = new InstallmentRepaymentPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParams() {
        bundle = this.getArguments();
        if (bundle == null) {
            return;
        }
        plantTitle = bundle.getString("bundle_value");
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_installment_repayment_page;
    }

    @Override
    public void initView(View view) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvInstallmentRepaymentPageRecyView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initViewListener() {
        srlInstallmentRepaymentPageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshOrLoad = true;
                requestSelectInstallmentOrder();
            }
        });
        srlInstallmentRepaymentPageLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is tried only once some rows exist. On an empty list it just stops the
                // loading indicator and leaves pageNum as it is.
                if (myTheWindowOrderList != null && myTheWindowOrderList.size() > 0) {
                    pageNum++;
                    refreshOrLoad = false;
                    requestSelectInstallmentOrder();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        requestSelectInstallmentOrder();

    }

    @Override
    public void onEventMainThread(EventBusBean t) {
        super.onEventMainThread(t);
        // Only event 29 triggers a reload. It restarts from page 1 in replace mode.
        if (29 != t.getEventId()){
            return;
        }
        pageNum = 1;
        refreshOrLoad = true;
        requestSelectInstallmentOrder();
    }
    @Override
    protected InstallmentPresenter providePresenter() {
        return new InstallmentPresenter();
    }

    @Override
    public void selectInstallmentOrder(MyTheWindowOrderEntity t) {
        // The reply is not applied here. It is posted to the handler as HANDLER_WHAT_1 with the
        // entity as its object, so the list update runs in handleMessage.
        handler.sendHandlerMessage(HANDLER_WHAT_1, t, 0);
    }

    @Override
    public void selectInstallmentOrderInfo(Integer t) {

    }

    @Override
    public void failure(Throwable t) {
        undoPendingLoad();
    }

    /**
     * Undoes a load-more that did not complete. For example, a load-more from page 3 set pageNum
     * to 4; this puts it back to 3, so the next attempt asks for page 4 again. A refresh stays at
     * page 1. Either way, the refresh and load indicators are stopped through HANDLER_WHAT_4.
     */
    private void undoPendingLoad() {
        if (!refreshOrLoad && pageNum > 1) pageNum--;
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    @Override
    public Context context() {
        return getActivity();
    }

    private void requestSelectInstallmentOrder() {
        if (!JniDataUtils.isNetworkAvailable()){
            undoPendingLoad();
            return;
        }
        // Without a presenter, no request is sent and the indicators are not finished here.
        if (presenter==null)return;
        setSelectInstallmentOrder();
    }

    private void setSelectInstallmentOrder() {
        // The title picks the status sent to the presenter: text_1 sends 0, text_2 sends 1 and
        // text_3 sends 2. Any other title sends no request.
        if (plantTitle.equals(getResources().getString(R.string.txt_installment_repayment_text_1))) {
            //待办
            presenter.selectInstallmentOrder(pageNum, pageSize, "0");

        } else if (plantTitle.equals(getResources().getString(R.string.txt_installment_repayment_text_2))) {
            //已还清
            presenter.selectInstallmentOrder(pageNum, pageSize, "1");

         } else if (plantTitle.equals(getResources().getString(R.string.txt_installment_repayment_text_3))) {
            //逾期待办
            presenter.selectInstallmentOrder(pageNum, pageSize, "2");

        }
    }




    /**
     * Applies a reply according to refreshOrLoad, ignoring a null entity. In replace mode, an
     * empty reply clears both the list and the adapter. In append mode, an empty reply leaves the
     * list as it is. Both empty cases post HANDLER_WHAT_0 and return. A non-empty reply ends by
     * posting HANDLER_WHAT_4.
     */
    public void setInstallmentRepaymentAdapter(MyTheWindowOrderEntity entity) {
        if (entity == null) {
            return;
        }
        if (refreshOrLoad) {
            if (entity.getList() == null || entity.getList().size() == 0) {
                myTheWindowOrderList.clear();
                if (installmentRepaymentAdapter!=null)
                    installmentRepaymentAdapter.setList(null);
                handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
                return;
            }
            myTheWindowOrderList.clear();
            // From here the field holds the reply's own list object, so later pages are appended
            // to that same list.
            myTheWindowOrderList = entity.getList();
        } else {
            if (entity.getList() == null || entity.getList().size() == 0) {
                handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
                return;
            }
            myTheWindowOrderList.addAll(entity.getList());
        }
        // The adapter is created on the first non-empty reply, gets its child click registered and
        // is attached to the RecyclerView. Later replies only hand it the current list.
        if (installmentRepaymentAdapter == null) {
            installmentRepaymentAdapter = new InstallmentRepaymentAdapter(R.layout.rv_my_the_window_order_item_show, myTheWindowOrderList);
            // Only this child id is registered, so it is the only view whose clicks reach the item
            // child listener.
            installmentRepaymentAdapter.addChildClickViewIds(R.id.tv_the_window_order_chuchuang_commodity_operation_2);
            installmentRepaymentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                    int viewId = view.getId();
                    if (viewId == R.id.tv_the_window_order_chuchuang_commodity_operation_2) {
                        orderId = myTheWindowOrderList.get(position).getId();
                        myTheWindowOrderList.get(position).getStatus();
                    }

                }
            });
            rvInstallmentRepaymentPageRecyView.setAdapter(installmentRepaymentAdapter);
            installmentRepaymentAdapter.setList(myTheWindowOrderList);
        } else {
            installmentRepaymentAdapter.setList(myTheWindowOrderList);
        }
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);

    }

    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_4 = 4;
    /**
     * WHAT_0 handles an empty reply, WHAT_1 applies a presenter reply, and WHAT_4 stops both the
     * refresh and load-more indicators. Each case removes pending messages of its own what when
     * done.
     */
    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_0:
                    // The empty entity goes back through setInstallmentRepaymentAdapter, which in
                    // replace mode can post HANDLER_WHAT_0 again. The removeHandlerMessage for
                    // HANDLER_WHAT_0 comes after that call.
                    setInstallmentRepaymentAdapter(new MyTheWindowOrderEntity());
                    handler.sendHandlerMessage(HANDLER_WHAT_4, 1000);
                    removeHandlerMessage(HANDLER_WHAT_0);
                    break;
                case HANDLER_WHAT_1:
                    MyTheWindowOrderEntity entity = (MyTheWindowOrderEntity) msg.obj;
                    setInstallmentRepaymentAdapter(entity);
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                case HANDLER_WHAT_4:
                    // The layout field is checked for null because unbind can set it to null
                    // before a pending message is handled.
                    if (srlInstallmentRepaymentPageLayout != null) {
                        srlInstallmentRepaymentPageLayout.finishRefresh();
                        srlInstallmentRepaymentPageLayout.finishLoadMore();
                    }
                    removeHandlerMessage(HANDLER_WHAT_4);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so that no list update or indicator call runs after the
        // fragment is destroyed.
        handler.removeAllHandlerMessage();
    }
}
