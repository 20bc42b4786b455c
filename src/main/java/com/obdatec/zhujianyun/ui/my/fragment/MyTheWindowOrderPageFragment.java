/*
 * Shows one tab of seller window orders as a paged, pull-to-refresh list and lets the seller
 * confirm shipment of a row. newInstance stores the tab title in the arguments, initParams reads
 * it back, and setMyTheWindowOrderListByStatus turns it into a status argument for the presenter
 * request. Presenter results are posted to the handler, whose HANDLER_WHAT_1 case feeds
 * setMyTheWindowOrderAdapter. The refresh, load-more and event listeners set refreshOrLoad and the
 * inherited pageNum before each request, and these decide whether a result replaces or extends
 * myTheWindowOrderList. HANDLER_WHAT_4 closes both indicators after success, failure or no
 * network.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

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
import com.obdatec.zhujianyun.lib.mvp.presenter.MyTheWindowOrderPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IMyTheWindowOrderView;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.my.adapter.MyTheWindowOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTheWindowOrderPageFragment extends BaseFragment<MyTheWindowOrderPresenter> implements IMyTheWindowOrderView {

    private final String TAG = MyTheWindowOrderPageFragment.class.getSimpleName();
    /**
     * These four view fields are filled by MyTheWindowOrderPageFragment_ViewBinding from the
     * inflated layout and set back to null on unbind.
     */
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView noNeWorkDataView;
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;
    @BindView(R.id.rv_my_the_window_order_page_recy_view)
    RecyclerView rvMyTheWindowOrderPageRecyView;
    @BindView(R.id.srl_my_the_window_order_page_layout)
    SmartRefreshLayout srlMyTheWindowOrderPageLayout;

    private Bundle bundle;
    /**
     * Tab title read from the "bundle_value" argument; it must be set before the first request,
     * because setMyTheWindowOrderListByStatus calls equals on it.
     */
    private String plantTitle;
    private MyTheWindowOrderAdapter myTheWindowOrderAdapter;
    /**
     * Backing list for the adapter: a refresh replaces it with the entity's own list, a load-more
     * appends to it, and item clicks index into it by adapter position.
     */
    private List<MyTheWindowOrderEntity.ListBean> myTheWindowOrderList = new ArrayList<>();
    /*刷新或加载*/
    private boolean refreshOrLoad = true;
    /**
     * Id of the last row whose ship button was tapped; requestUpdateSendOrder sends it and shows a
     * failure toast when it is empty.
     */
    String orderId;

    /**
     * The title goes under "bundle_value", the same key initParams reads, so a fragment created
     * without this factory keeps plantTitle null.
     */
    public static MyTheWindowOrderPageFragment newInstance(String plantTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_value", plantTitle);
        MyTheWindowOrderPageFragment fragment = new MyTheWindowOrderPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_my_the_window_order_page;
    }

    @Override
    protected MyTheWindowOrderPresenter providePresenter() {
        return new MyTheWindowOrderPresenter();
    }

    @Override
    public void initParams() {
        // Missing arguments leave plantTitle null.
        bundle = getArguments();
        if (bundle == null) {
            return;
        }
        plantTitle = bundle.getString("bundle_value");
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        rvMyTheWindowOrderPageRecyView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 下拉刷新,上拉加载监听
     */
    @Override
    public void initViewListener() {

        /*下拉刷新监听*/
        srlMyTheWindowOrderPageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from the first page and sets refreshOrLoad so that the result
                // replaces the current list instead of being appended.
                pageNum = 1;
                refreshOrLoad = true;

                requestMyTheWindowOrderInfoList();
            }
        });

        /*加载监听*/
        srlMyTheWindowOrderPageLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging only advances once the list holds items; on an empty list pageNum stays
                // as it is, nothing is requested and the load-more indicator is closed.
                if (myTheWindowOrderList != null && myTheWindowOrderList.size() > 0) {
                    // With refreshOrLoad false the next result is appended, e.g. after page 1 the
                    // request asks for page 2.
                    pageNum = pageNum + 1;
                    refreshOrLoad = false;

                    requestMyTheWindowOrderInfoList();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load relies on refreshOrLoad starting as true, so its result replaces the
        // empty list.
        requestMyTheWindowOrderInfoList();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void failure(Throwable e) {
        // A failed request only closes the refresh and load indicators; the list keeps what it
        // showed before.
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        /*我的 - 窗口订单刷新列表*/
        if (eventBusBean.getEventId() == 29) {
            // Event id 29 reloads the first page in the same way a pull-to-refresh does.
            pageNum = 1;
            refreshOrLoad = true;
            requestMyTheWindowOrderInfoList();
        }
    }

    /**
     * 查询我的订单信息回调
     *
     * @param myTheWindowOrderEntity
     */
    @Override
    public void selectSellMyOrder(MyTheWindowOrderEntity myTheWindowOrderEntity) {

        // The result is posted to the handler rather than applied here, so the list is updated in
        // handleMessage under HANDLER_WHAT_1.
        handler.sendHandlerMessage(HANDLER_WHAT_1, myTheWindowOrderEntity, 0);
    }

    @Override
    public void updateSendOrder() {
        // After a successful shipment only a toast and the JniDataUtils notification follow; this
        // method does not reload the list itself.
        ToastUtil.show("发货成功！");
        /*发送发货成功通知*/
        JniDataUtils.sendSetOrderDeliverGoodsSuccess();
    }

    /**
     * 查询我的订单信息
     */
    private void requestMyTheWindowOrderInfoList() {
        // With no network nothing is requested; only the indicators are stopped.
        if (!JniDataUtils.isNetworkAvailable()) {
            handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
            return;
        }

        if (presenter == null) {
            return;
        }

        /*根据类型加载订单*/
        setMyTheWindowOrderListByStatus();
    }

    /**
     * 根据类型加载订单
     */
    private void setMyTheWindowOrderListByStatus() {
        // The title is compared against string resources, so newInstance must receive exactly one
        // of these four strings; a title matching none of them sends no request.
        if (plantTitle.equals(getResources().getString(R.string.txt_my_the_window_order_text_2))) {
            presenter.selectSellMyOrder("", pageNum, pageSize);
        } else if (plantTitle.equals(getResources().getString(R.string.txt_my_the_window_order_text_3))) {
            presenter.selectSellMyOrder("2", pageNum, pageSize);
        } else if (plantTitle.equals(getResources().getString(R.string.txt_my_the_window_order_text_4))) {
            presenter.selectSellMyOrder("1", pageNum, pageSize);
        } else if (plantTitle.equals(getResources().getString(R.string.txt_my_the_window_order_text_6))) {
            presenter.selectSellMyOrder("3", pageNum, pageSize);
        }
    }

    /**
     * 卖家确认发货
     */
    private void requestUpdateSendOrder() {
        // Unlike the list request, no network here returns without posting any handler message.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }

        if (presenter == null) {
            return;
        }

        if (!TextUtils.isEmpty(orderId)) {
            presenter.updateSendOrder(orderId);
        } else {
            ToastUtil.show("发货失败！");
        }
    }

    /**
     * Merges one page of results into myTheWindowOrderList according to refreshOrLoad, binds the
     * adapter on first use and then closes the indicators through HANDLER_WHAT_4. It is called
     * from handleMessage, both with presenter results and, in the HANDLER_WHAT_0 case, with a
     * newly constructed entity.
     */
    public void setMyTheWindowOrderAdapter(MyTheWindowOrderEntity myTheWindowOrderEntity) {
        if (myTheWindowOrderEntity == null) {
            return;
        }

        if (refreshOrLoad) {//刷新
            // An empty refresh result clears the adapter and posts HANDLER_WHAT_0, so the empty
            // state is handled later inside the handler.
            if (myTheWindowOrderEntity.getList() == null || myTheWindowOrderEntity.getList().size() == 0) {
                if (myTheWindowOrderAdapter != null) {
                    myTheWindowOrderAdapter.setList(null);
                }
                handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
                return;
            }

            /*清除集合*/
            myTheWindowOrderList.clear();
            /*重新添加集合*/
            myTheWindowOrderList = myTheWindowOrderEntity.getList();

        } else {//加载
            // An empty page during load-more leaves the current list untouched and also goes
            // through HANDLER_WHAT_0.
            if (myTheWindowOrderEntity.getList() == null || myTheWindowOrderEntity.getList().size() == 0) {
                handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
                return;
            }

            /*把新的数据添加到集合*/
            myTheWindowOrderList.addAll(myTheWindowOrderEntity.getList());
        }

        // The adapter and its click listener are created once; later calls only hand it the
        // current list, which matters because a refresh swaps the list object rather than
        // refilling it.
        if (myTheWindowOrderAdapter == null) {
            myTheWindowOrderAdapter = new MyTheWindowOrderAdapter(R.layout.rv_my_the_window_order_item_show, myTheWindowOrderList);
            // Only the ship button is registered as a clickable child, so onItemChildClick is
            // reached only for that view.
            myTheWindowOrderAdapter.addChildClickViewIds(R.id.tv_the_window_order_chuchuang_commodity_operation_2);
            myTheWindowOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_the_window_order_chuchuang_commodity_operation_2) {
                        /*确定发货*/
                        orderId = myTheWindowOrderList.get(position).getId();
                        if (myTheWindowOrderList.get(position).getStatus() == 1) {

                            requestUpdateSendOrder();
                        }
                    }
                }
            });
            rvMyTheWindowOrderPageRecyView.setAdapter(myTheWindowOrderAdapter);
            myTheWindowOrderAdapter.setList(myTheWindowOrderList);
        } else {
            myTheWindowOrderAdapter.setList(myTheWindowOrderList);
        }

        // Both indicators are closed once the list has been handed to the adapter.
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    private final int HANDLER_WHAT_0 = 0;//显示空白、没有数据页面

    private final int HANDLER_WHAT_1 = 1;//订单列表回调

    private final int HANDLER_WHAT_4 = 4;//刷新、加载控件消失

    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_0:
                    // The empty state is applied by calling setMyTheWindowOrderAdapter with a new
                    // entity, after which the indicators are closed through HANDLER_WHAT_4.
                    setMyTheWindowOrderAdapter(new MyTheWindowOrderEntity());
                    handler.sendHandlerMessage(HANDLER_WHAT_4, 1000);
                    removeHandlerMessage(HANDLER_WHAT_0);
                    break;

                case HANDLER_WHAT_1:
                    /*按状态获取我的订单信息回调*/
                    MyTheWindowOrderEntity myTheWindowOrderEntity = (MyTheWindowOrderEntity) msg.obj;
                    setMyTheWindowOrderAdapter(myTheWindowOrderEntity);
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;

                case HANDLER_WHAT_4:
                    // A queued message can arrive after unbind has set the refresh layout to null,
                    // hence the check.
                    if (srlMyTheWindowOrderPageLayout != null) {
                        /*结束刷新*/
                        srlMyTheWindowOrderPageLayout.finishRefresh();
                        /*结束加载*/
                        srlMyTheWindowOrderPageLayout.finishLoadMore();
                    }
                    removeHandlerMessage(HANDLER_WHAT_4);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped so none of them runs against a destroyed fragment.
        handler.removeAllHandlerMessage();
    }
}
