/*
 * Shows one tab of the user's order list and drives paging, payment, cancellation and receipt
 * confirmation for its rows; the tab is chosen by the title string passed in the arguments.
 * Pull-to-refresh and load-more set PAGE and refreshOrLoad. requestMyOrderInfoList then turns the
 * tab title into a status filter and asks MyOrderPresenter for one page. Presenter results are
 * posted to the HandlerUtils instance as messages, so list updates and the end of the refresh and
 * load animations run from handleMessage. A row's button click copies that row's id, status, pay
 * type and amount into fields, which the later requests and payment callbacks read. Event bus ids
 * 8, 27 and 28 start a payment status check or reload the first page.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusGoodsEntity;
import com.obdatec.zhujianyun.lib.bean.BaseDataBean;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.MyOrderEntity;
import com.obdatec.zhujianyun.lib.bean.PaymentOfAnOrderEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.MyOrderPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IMyOrderView;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.commodity.activity.MyShowCaseActivity;
import com.obdatec.zhujianyun.ui.my.adapter.MyOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IMyOrderView so MyOrderPresenter can call back into it; the presenter field it uses
 * is created through providePresenter.
 */
public class MyOrderPageFragment extends BaseFragment<MyOrderPresenter> implements IMyOrderView {

    private final String TAG = MyOrderPageFragment.class.getSimpleName();

    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView noNeWorkDataView;

    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;

    @BindView(R.id.rv_my_order_page_recy_view)
    RecyclerView rvMyOrderPageRecyView;

    @BindView(R.id.srl_my_order_page_layout)
    SmartRefreshLayout srlMyOrderPageLayout;

    private Bundle bundle;

    /**
     * Tab title read from the "bundle_value" argument; setMyOrderListByStatus compares it against
     * string resources to pick the status filter, so it has to equal one of them exactly for any
     * request to be sent.
     */
    private String plantTitle;

    /**
     * PAGE is the 1-based page number last requested and PAGESIZE the rows per page; refresh
     * resets PAGE to 1, load-more increments it, and finishListRequest steps it back after a
     * failed load-more.
     */
    public int PAGE = 1;
    public int PAGESIZE = 10;
    /**
     * True while the pending request is a refresh whose result replaces the list, false for a
     * load-more whose result is appended; setMyOrderAdapter and finishListRequest branch on it.
     */
    private boolean refreshOrLoad = true;

    /**
     * Handler message ids: 0 re-renders an empty result and then schedules 4, 1 carries a loaded
     * MyOrderEntity, 4 ends both the refresh and load-more animations.
     */
    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_4 = 4;

    /**
     * Values from the last row whose action button was clicked; the request methods, payOrder and
     * skipPaySuccess read them, so they describe that row until another button is clicked.
     */
    private String orderId;
    private int orderStatus;
    private int payType;
    private String totalAmount;
    /**
     * Trade number from the last payOrder response; requestAliPayStatusInfoGoods sends it to check
     * the payment result.
     */
    private String payNum;

    /**
     * The title string is stored under "bundle_value" and read back in initParams.
     */
    public static MyOrderPageFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("bundle_value", param1);
        MyOrderPageFragment fragment = new MyOrderPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_my_order_page;
    }

    @Override
    public void initParams() {
        // Without arguments plantTitle stays null.
        bundle = getArguments();
        if(bundle == null)
            return;
        plantTitle = bundle.getString("bundle_value");
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false);
        rvMyOrderPageRecyView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initViewListener() {
        srlMyOrderPageLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and marks the result as a replacement for
                // the current rows.
                PAGE = 1;
                refreshOrLoad = true;
                requestMyOrderInfoList();
            }
        });
        srlMyOrderPageLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only advances the page when rows are already shown; with an empty list
                // it just stops the load animation, so PAGE cannot move past 1 before a first page
                // has arrived.
                if(myorderList != null && myorderList.size() > 0){
                    PAGE++;
                    refreshOrLoad = false;
                    requestMyOrderInfoList();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the field defaults, PAGE 1 and refreshOrLoad true, so it behaves
        // like a refresh.
        requestMyOrderInfoList();
    }

    @Override
    public void onEventMainThread(EventBusBean data) {
        super.onEventMainThread(data);
        // Event 8 checks the status of the payment last started here, using payNum; events 27 and
        // 28 reload the list from page 1 as a refresh.
        switch (data.getEventId()){
            case 8:
                requestAliPayStatusInfoGoods();
                break;
            case 27:
            case 28:
                PAGE = 1;
                refreshOrLoad = true;
                requestMyOrderInfoList();
                break;
        }
    }

    @Override
    protected MyOrderPresenter providePresenter() {
        return new MyOrderPresenter();
    }

    private void requestMyOrderInfoList() {
        // When offline no request is made, but finishListRequest still ends the animations so the
        // refresh or load indicator stops.
        if(!JniDataUtils.isNetworkAvailable()){
            finishListRequest();
            return;
        }
        if(presenter == null)
            return;
        setMyOrderListByStatus();
    }

    private void setMyOrderListByStatus(){
        // Title to status argument: text_2 sends an empty status, text_3 "0", text_10 "9", text_4
        // "1", text_5 "2" and text_6 "3"; a title matching none of them sends no request.
        if(plantTitle.equals(getResources().getString(R.string.txt_my_order_text_2))){
            presenter.getMyOrderInfoList("",PAGE,PAGESIZE);
        }else if(plantTitle.equals(getResources().getString(R.string.txt_my_order_text_3))){
            presenter.getMyOrderInfoList("0",PAGE,PAGESIZE);
        }  else if(plantTitle.equals(getResources().getString(R.string.txt_my_order_text_10))){
            presenter.getMyOrderInfoList("9",PAGE,PAGESIZE);
        } else if(plantTitle.equals(getResources().getString(R.string.txt_my_order_text_4))){
            presenter.getMyOrderInfoList("1",PAGE,PAGESIZE);
        } else if(plantTitle.equals(getResources().getString(R.string.txt_my_order_text_5))){
            presenter.getMyOrderInfoList("2",PAGE,PAGESIZE);
        } else if(plantTitle.equals(getResources().getString(R.string.txt_my_order_text_6))){
            presenter.getMyOrderInfoList("3",PAGE,PAGESIZE);
        }
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void failure(Throwable t) {
        // Any presenter failure only rolls back the page and stops the animations; the rows
        // already shown are kept.
        finishListRequest();
    }

    private void finishListRequest() {
        // PAGE is stepped back only for a load-more still in the Loading state, so the next
        // load-more asks for the same page again. Example: PAGE goes from 2 to 3 on load-more, the
        // request fails, PAGE returns to 2, and the next load-more requests 3 again.
        if(!refreshOrLoad && PAGE > 1 && srlMyOrderPageLayout != null
                && srlMyOrderPageLayout.getState() == RefreshState.Loading){
            PAGE--;
        }
        // Message 4 with no delay ends both the refresh and the load-more animation.
        handler.sendHandlerMessage(HANDLER_WHAT_4,0);
    }

    /**
     * Required by IMyOrderView; this list screen takes no action on a single-order result.
     */
    @Override
    public void getMyOrderInfo(MyOrderEntity t) {

    }

    @Override
    public void payOrder(PaymentOfAnOrderEntity t) {
        // A null response only shows the pay-failed toast; no payment is started.
        if(t == null){
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            return;
        }
        // "ZERO_NEED_NOT_PAY" means nothing is owed, so the success page opens without any payment
        // SDK call.
        if(TextUtils.equals(t.getIfNeedPay(),"ZERO_NEED_NOT_PAY")){
            skipPaySuccess();
        }else{
            // payType 1 takes the trade number from getOutTradeNo and hands getResult to the
            // Alipay manager; payType 2 takes it from getOut_trade_no and passes the whole
            // response to the WeChat manager. A missing trade number only shows a toast, and the
            // SDK call is still made.
            if(payType == 1){
                if(!TextUtils.isEmpty(t.getOutTradeNo())){
                    payNum = t.getOutTradeNo();
                }else{
                    ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
                }
                if(!TextUtils.isEmpty(t.getResult())){
                    App.getAliManager().requestAliPay(getActivity(),t.getResult());
                }else{
                    ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
                }
            }else if(payType == 2){
                if(!TextUtils.isEmpty(t.getOut_trade_no())){
                    payNum = t.getOut_trade_no();
                }else{
                    ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
                }
                App.getWeiXinManager().sendWeiXinPayReq(new BaseDataBean<>(t));
            }
        }
    }

    @Override
    public void cancelOrder() {
        // Shows a toast and notifies through JniDataUtils; the shown rows are not changed here.
        ToastUtil.show("订单已取消！");
        JniDataUtils.sendSetOrderCancelSuccess();
    }

    @Override
    public void updateOrder() {
        ToastUtil.show("收货成功！");
        JniDataUtils.sendSetOrderUpdateSuccess();
    }

    @Override
    public void getMyOrderInfoList(MyOrderEntity myOrderEntity) {
        // The result is not rendered here; it is handed to the handler as message 1, and the list
        // is updated when handleMessage processes it.
        handler.sendHandlerMessage(HANDLER_WHAT_1,myOrderEntity,0);
    }

    @Override
    public void getAliPayStatusInfoGoods(AliPayStatusGoodsEntity t) {
        if(t == null){
            ToastUtil.show("购买失败！");
            return;
        }
        // statusX 0 shows the txt_pay_text_1 toast, 1 opens the success page, and any other value
        // is reported as a failed purchase.
        if(t.getStatusX() == 0){
            ToastUtil.show(getResources().getString(R.string.txt_pay_text_1));
        }else if(t.getStatusX() == 1){
            skipPaySuccess();
        }else{
            ToastUtil.show("购买失败！");
        }
    }

    /**
     * Each case removes queued copies of its own id after running. In case 0, setMyOrderAdapter
     * may queue another message 0 for the empty entity, and the removal right after it drops that
     * message, so case 0 does not repeat; it then ends the animations through message 4 after a
     * delay of 1000.
     */
    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_0:
                    setMyOrderAdapter(new MyOrderEntity());
                    handler.sendHandlerMessage(HANDLER_WHAT_4,1000);
                    removeHandlerMessage(HANDLER_WHAT_0);
                    break;
                case HANDLER_WHAT_1:
                    MyOrderEntity myOrderEntity = (MyOrderEntity) msg.obj;
                    setMyOrderAdapter(myOrderEntity);
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                case HANDLER_WHAT_4:
                    // The views may already be unbound when a delayed message arrives, hence the
                    // null check.
                    if(srlMyOrderPageLayout != null){
                        srlMyOrderPageLayout.finishRefresh();
                        srlMyOrderPageLayout.finishLoadMore();
                    }
                    removeHandlerMessage(HANDLER_WHAT_4);
                    break;
            }
        }
    };

    /**
     * Rows currently shown. A refresh points this field at the response's list and a load-more
     * appends to it; the click listeners index into it by adapter position, so it must stay in
     * step with what the adapter shows.
     */
    private List<MyOrderEntity.ListBean> myorderList = new ArrayList<>();
    /**
     * Created for the first non-empty page and reused for every later page.
     */
    private MyOrderAdapter myorderAdapter = null;

    public void setMyOrderAdapter(MyOrderEntity myOrderEntity) {
        if (myOrderEntity == null) {
            return;
        }
        if (refreshOrLoad) {
            // An empty refresh clears both the adapter and the list, and ends the animations
            // through message 0 and then 4 rather than directly.
            if(myOrderEntity.getList() == null || myOrderEntity.getList().size() == 0){
                if(myorderAdapter != null)
                    myorderAdapter.setList(null);
                myorderList.clear();
                handler.sendHandlerMessage(HANDLER_WHAT_0,1000);
                return;
            }
            myorderList.clear();
            myorderList = myOrderEntity.getList();
        } else {
            // An empty later page keeps the rows already shown and leaves PAGE advanced. Example:
            // 25 orders with PAGESIZE 10 fill 25 rows over pages 1 to 3; page 4 comes back empty
            // and PAGE stays at 4.
            if(myOrderEntity.getList() == null || myOrderEntity.getList().size() == 0){
                handler.sendHandlerMessage(HANDLER_WHAT_0,1000);
                return;
            }
            myorderList.addAll(myOrderEntity.getList());
        }
        if (myorderAdapter == null) {
            myorderAdapter = new MyOrderAdapter(R.layout.rv_my_order_item_show, myorderList);
            // Only these four child views report clicks to the listener below.
            myorderAdapter.addChildClickViewIds(R.id.tv_order_chuchuang_commodity_operation_1,R.id.tv_order_chuchuang_commodity_operation_2,R.id.tv_order_chuchuang_name,R.id.iv_order_img1);
            myorderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    switch (view.getId()){
                        case R.id.tv_order_chuchuang_commodity_operation_1:
                            // Operation 1 records status, id, pay type and amount, then pays or
                            // confirms receipt through onClickState2; operation 2 records status
                            // and id, then offers cancellation through onClickState1.
                            orderStatus = myorderList.get(position).getStatus();
                            orderId = myorderList.get(position).getId();
                            payType = myorderList.get(position).getPayType();
                            totalAmount = myorderList.get(position).getTotalAmount();
                            onClickState2();
                            break;
                        case R.id.tv_order_chuchuang_commodity_operation_2:
                            orderStatus = myorderList.get(position).getStatus();
                            orderId = myorderList.get(position).getId();
                            onClickState1();
                            break;
                        case R.id.tv_order_chuchuang_name:
                        case R.id.iv_order_img1:
                            // The name and the image both open MyShowCaseActivity with the row's
                            // member id.
                            Intent intent = new Intent(getActivity(), MyShowCaseActivity.class);
                            intent.putExtra("bundle_value",myorderList.get(position).getMemberId());
                            startActivity(intent);
                            break;
                        default:break;
                    }
                }
            });
            myorderAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    orderStatus = myorderList.get(position).getStatus();
                    Bundle bundle = new Bundle();
                    // Rows with status 9 or 10 open no detail page.
                    if(orderStatus == 9 || orderStatus == 10){
                        return;
                    }
                    if (!TextUtils.isEmpty(myorderList.get(position).getId())) {
                        // This writes into a local bundle, so the tab title that initParams
                        // read stays in the arguments.
                        bundle.putString("bundle_value", myorderList.get(position).getId());
                    } else {
                        bundle.putString("bundle_value", null);
                    }
                    startActivity(Action.getActionName(Action.OPEN_THE_ORDER_DETAILS_PAGE),bundle);
                }
            });
            // The adapter is attached to the RecyclerView once, when it is first created.
            rvMyOrderPageRecyView.setAdapter(myorderAdapter);
            myorderAdapter.setList(myorderList);
        } else {
            myorderAdapter.setList(myorderList);
        }
        // Each non-empty page ends both animations at once.
        handler.sendHandlerMessage(HANDLER_WHAT_4,0);
    }

    private void onClickState1() {
        // Statuses 0 and 1 show the same confirmation dialog, and only which == 1 sends the
        // cancel; other statuses do nothing.
        if(orderStatus == 0){
            BaseDialog.createDialog(getActivity(), R.layout.dialog_title_all1,
                    R.style.dialogStyleByGeneral, false, true, Gravity.CENTER,
                    getResources().getString(R.string.txt_dialog_text_36), "", new BaseDialog.OnClickListener() {
                        @Override
                        public void onDialogClick(int which) {
                            if(which == 1){
                                requestCancelOrder();
                            }
                        }
                    });
        }else if(orderStatus == 1){
            BaseDialog.createDialog(getActivity(), R.layout.dialog_title_all1,
                    R.style.dialogStyleByGeneral, false, true, Gravity.CENTER,
                    getResources().getString(R.string.txt_dialog_text_36), "", new BaseDialog.OnClickListener() {
                        @Override
                        public void onDialogClick(int which) {
                            if(which == 1){
                                requestCancelOrder();
                            }
                        }
                    });
        }
    }

    private void onClickState2() {
        // Status 0 pays: pay types 1 and 2 go through the presenter, pay type 3 opens the public
        // transfer page with the order id and amount, and other pay types do nothing; status 2
        // confirms receipt.
        if(orderStatus == 0){
            if(payType == 1 || payType == 2){
                requestPayOrder();
            }else if(payType == 3){
                Bundle bundle = new Bundle();
                bundle.putString("bundle_value","commodity");
                bundle.putString("bundle_value3",orderId);
                bundle.putString("bundle_value4",totalAmount);
                startActivity(Action.getActionName(Action.OPEN_PUBLIC_TRANSFER_PAGE),bundle);
            }
        }else if(orderStatus == 2){
            requestupdateOrder();
        }
    }

    private void requestPayOrder() {
        // Offline, or without a presenter, it returns without a toast; pay type 1 or 2 is sent to
        // the presenter as the string "1" or "2".
        if(!JniDataUtils.isNetworkAvailable()){
            return;
        }
        if(presenter == null)
            return;
        if(!TextUtils.isEmpty(orderId)){
            if(payType == 1){
                presenter.payOrder(orderId,"1");
            }else if(payType == 2){
                presenter.payOrder(orderId,"2");
            }
        }else{
            ToastUtil.show(getResources().getString(R.string.txt_the_order_details_toast_2));
        }
    }

    private void requestCancelOrder() {
        if(!JniDataUtils.isNetworkAvailable()){
            return;
        }
        if(presenter == null)
            return;
        if(!TextUtils.isEmpty(orderId)){
            presenter.cancelOrder(orderId);
        }else{
            ToastUtil.show(getResources().getString(R.string.txt_the_order_details_toast_3));
        }
    }

    private void requestupdateOrder() {
        if(!JniDataUtils.isNetworkAvailable()){
            return;
        }
        if(presenter == null)
            return;
        if(!TextUtils.isEmpty(orderId)){
            presenter.updateOrder(orderId);
        }else{
            ToastUtil.show(getResources().getString(R.string.txt_the_order_details_toast_4));
        }
    }

    private void requestAliPayStatusInfoGoods() {
        if(!JniDataUtils.isNetworkAvailable()){
            return;
        }
        if(presenter == null)
            return;
        // payNum is set only in payOrder, so event 8 arriving before any payment from this screen
        // shows a failure toast.
        if(!TextUtils.isEmpty(payNum)){
            presenter.getAliPayStatusInfoGoods(payNum);
        }else{
            ToastUtil.show("支付失败！");
        }
    }

    /**
     * Reached both from a zero-amount order and from a statusX 1 check; it passes the order id, or
     * an empty string if there is none, and totalAmount to the success page, then posts the
     * pay-success event.
     */
    private void skipPaySuccess(){
        ToastUtil.show("购买成功！");
        Bundle bundle = new Bundle();
        if(!TextUtils.isEmpty(orderId)){
            bundle.putString("bundle_value",orderId);
        }else{
            bundle.putString("bundle_value","");
        }
        bundle.putString("bundle_value2",totalAmount);
        startActivity(Action.getActionName(Action.OPEN_PAYMENT_SUCCESS_PAGE),bundle);
        JniDataUtils.sendEventByPaySuccess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so no delayed 0 or 4 runs after the fragment is destroyed.
        handler.removeAllHandlerMessage();
    }
}
