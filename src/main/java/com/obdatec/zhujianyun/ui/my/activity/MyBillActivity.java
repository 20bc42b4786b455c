/*
 * Lists the user's bill entries, either the wallet bill or the cloud-bean bill as chosen by
 * tiXianType, with pull-to-refresh and paged load-more. initParams reads the type, initView sets
 * the title and list layout, and initListener wires refresh and load-more. initData builds the
 * filter option lists and requests the first page. Each request goes through MyBillPresenter,
 * whose callbacks post the result to the handler; handleMessage then replaces or extends listBeans
 * via setMyBillAdapter and ends the indicators. PAGE and refreshOrLoad are shared by the
 * listeners, request methods and failure paths, and must be set before each request.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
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
import com.obdatec.zhujianyun.lib.bean.AllBillEntity;
import com.obdatec.zhujianyun.lib.bean.MyBillEntity;
import com.obdatec.zhujianyun.lib.bean.ProvinceBean;
import com.obdatec.zhujianyun.lib.mvp.presenter.MyBillPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IMyBillView;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.PickerUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;
import com.obdatec.zhujianyun.ui.my.adapter.MyBillAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单
 */
@SuppressLint("NonConstantResourceId")
public class MyBillActivity extends MVPBaseActivity<MyBillPresenter> implements IMyBillView {
    @BindView(R.id.tv_my_bill_title)
    TextView tvMyBillTitle;
    @BindView(R.id.tv_my_bill_quanbu)
    AppCompatTextView tvMyBillQuanbu;
    @BindView(R.id.tv_my_bill_time)
    AppCompatTextView tvMyBillTime;
    @BindView(R.id.tv_my_bill_kidneybeantype)
    AppCompatTextView tvMyBillKidneybeantype;
    @BindView(R.id.rv_my_bill_view_layout)
    RecyclerView rvMyBillViewLayout;
    @BindView(R.id.srl_my_bill_layout)
    SmartRefreshLayout srlMyBillLayout;
    @BindView(R.id.vw_no_net_work_view)
    NoNeWorkDataView vwNoNetWorkView;
    @BindView(R.id.vw_null_data_view)
    NullDataView vwNullDataView;

    private List<ProvinceBean> options1ItemQuanBu;
    private List<ProvinceBean> options1ItemYunDou;
    /**
     * quanBuValue and yunDouValue hold, as a string, the index of the option last picked in each
     * filter list; dataValue holds the picked date and seeds the date picker next time.
     */
    private String quanBuValue;
    private String yunDouValue;
    private String dataValue;

    /**
     * PAGE starts at 1, goes back to 1 on refresh and rises by one on each load-more that does
     * not fail. With PAGASIZE 8, page 3 covers rows 17 to 24.
     */
    private int PAGE = 1;
    private int PAGASIZE = 8;

    /**
     * True while the current request is a refresh, whose first page replaces the list, and false
     * for load-more, whose results are appended; setMyBillAdapter and the page rollback both
     * branch on it.
     */
    private boolean refreshOrLoad = true;

    /**
     * Handler codes: 0 runs the empty-result path, 1 carries a loaded AllBillEntity, and 4 ends
     * the refresh and load-more indicators.
     */
    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_4 = 4;
    /**
     * Rows shown by the adapter: a refresh swaps in the returned list, a load-more appends to it,
     * and the load-more listener checks it to skip loading when nothing is shown.
     */
    private List<AllBillEntity.ListBean> listBeans = new ArrayList<>();

    private MyBillAdapter myBillAdapter;

    /**
     * Set once in initParams; it selects the request method, the title and the adapter's display
     * type.
     */
    private int tiXianType;

    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent() == null) {
            return;
        }
        // tiXianType 0 selects the wallet bill and any other value selects the cloud-bean bill. A
        // missing key reads as 0; no bundle (the cloud-bean screen sends none) is the cloud-bean bill.
        Bundle bundle = getIntent().getBundleExtra("activity_bundle_extra");
        tiXianType = bundle == null ? 1 : bundle.getInt("bundle_intValue");
    }

    @Override
    protected int provideLayoutId() {

        return R.layout.activity_my_bill;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected void initView() {
        // Only 0 gets the wallet title; every other value, including the 1 used when no bundle
        // came, gets the cloud-bean title.
        if (tiXianType == 0) {
            tvMyBillTitle.setText(getResources().getString(R.string.txt_my_bill_text_17));
        } else {
            tvMyBillTitle.setText(getResources().getString(R.string.txt_my_bill_text_18));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMyBillViewLayout.setLayoutManager(linearLayoutManager);
    }

    @OnClick({R.id.tv_my_bill_quanbu, R.id.iv_my_bill_quanbu, R.id.tv_my_bill_time, R.id.iv_my_bill_time,
            R.id.tv_my_bill_kidneybeantype, R.id.iv_my_bill_kidneybeantype, R.id.rl_my_bill_fnish})
    public void onViewClicked(View view) {
        int i = 0;
        switch (view.getId()) {
            case R.id.iv_my_bill_quanbu:
            case R.id.tv_my_bill_quanbu:
                // clickType tells the shared picker callback in getPickerData which label and
                // value to update: 0 for the QuanBu filter, 1 for the YunDou filter.
                clickType = 0;
                // Preselects the option whose label matches the text now shown; with no match,
                // selectOption keeps whatever the last picker left, starting from 0.
                for (i = 0; i < options1ItemQuanBu.size(); i++) {
                    if (tvMyBillQuanbu.getText().toString().equals(options1ItemQuanBu.get(i).getGender())) {
                        selectOption = i;
                        break;
                    }
                }
                getPickerData(options1ItemQuanBu);
                break;
            case R.id.iv_my_bill_time:
            case R.id.tv_my_bill_time:
                // The last picked date, or null on first use, seeds the picker in yyyy-MM-dd form;
                // a choice only updates dataValue and the label and does not start a new request.
                PickerUtils.getPickerByTime(this, "", dataValue, "yyyy-MM-dd", new PickerUtils.OnPickerButtonClickListener<String>() {
                    @Override
                    public void onPickerClick(String data) {
                        dataValue = data;
                        tvMyBillTime.setText(data);
                    }
                });
                break;
            case R.id.iv_my_bill_kidneybeantype:
            case R.id.tv_my_bill_kidneybeantype:
                clickType = 1;
                for (i = 0; i < options1ItemYunDou.size(); i++) {
                    if (tvMyBillKidneybeantype.getText().toString().equals(options1ItemYunDou.get(i).getGender())) {
                        selectOption = i;
                        break;
                    }
                }
                getPickerData(options1ItemYunDou);
                break;
            case R.id.rl_my_bill_fnish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        srlMyBillLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and marks the result to replace the list
                // rather than extend it.
                PAGE = 1;
                refreshOrLoad = true;
                if (tiXianType == 0) {
                    requestUserWalletGetBill();
                } else {
                    requestcloudBeanGetBill();
                }
            }
        });
        srlMyBillLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//顺序递增的page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no rows shown there is no page to continue from, so load-more returns
                // without requesting anything.
                if (listBeans == null || listBeans.size() <= 0) {
                    return;
                }
                // Example: after pages 1 and 2 are shown PAGE is 2; this makes it 3 before the
                // request, and a failure or the offline check steps it back to 2.
                PAGE++;
                refreshOrLoad = false;
                if (tiXianType == 0) {
                    requestUserWalletGetBill();
                } else {
                    requestcloudBeanGetBill();
                }
            }
        });
    }

    @Override
    protected void initData() {

        // The option lists must exist before any filter tap, since onViewClicked iterates over
        // both of them.
        pickerData();

        if (tiXianType == 0) {
            requestUserWalletGetBill();
        } else {
            requestcloudBeanGetBill();
        }
    }

    @Override
    protected MyBillPresenter providePresenter() {
        return new MyBillPresenter();
    }

    @Override
    public void failure(Throwable throwable) {
        // A failed load-more steps PAGE back, so the next one asks for the same page again.
        if (!refreshOrLoad && PAGE > 1) PAGE--;
        // Code 4 stops both indicators even though no list update follows.
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    @Override
    public void faild(Throwable throwable) {
        // Unlike failure, this path leaves PAGE as it is and only ends the indicators.
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    @Override
    public void getMyBillInfo(MyBillEntity myBillEntity) {
        if (myBillEntity == null)
            return;

        setConsultIndustryListPageInfo(myBillEntity);
    }

    @Override
    public void userWalletGetBill(AllBillEntity myBillEntity) {

        // The result is not applied here but in handleMessage, so every list update happens in one
        // place, in the order the messages arrive.
        handler.sendHandlerMessage(HANDLER_WHAT_1, myBillEntity, 0);
    }

    @Override
    public void cloudBeanGetBill(AllBillEntity myBillEntity) {

        handler.sendHandlerMessage(HANDLER_WHAT_1, myBillEntity, 0);
    }


    /**
     * 处理web接口回传的数据格式
     */
    private void setConsultIndustryListPageInfo(MyBillEntity myBillEntity) {
        handler.sendHandlerMessage(HANDLER_WHAT_1, myBillEntity, 0);
    }


    private void requestMyBillInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            ViewUtils.setViewVisibility(vwNoNetWorkView, true);
            handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
            return;
        }

        ViewUtils.setViewVisibility(vwNoNetWorkView, false);
        if (presenter != null) {
            presenter.getMyBillInfo(String.valueOf(PAGE), String.valueOf(PAGASIZE));
        }
    }

    private void requestUserWalletGetBill() {
        if (!JniDataUtils.isNetworkAvailable()) {
            // Offline, a load-more undoes its PAGE increment so the next attempt asks for the same
            // page; code 0 then runs the empty-result path, which also ends the indicators.
            if (!refreshOrLoad && PAGE > 1) PAGE--;
            handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
            return;
        }
        if (presenter != null) {
            presenter.userWalletGetBill(String.valueOf(PAGE), String.valueOf(PAGASIZE), "true");
        }
    }

    private void requestcloudBeanGetBill() {
        if (!JniDataUtils.isNetworkAvailable()) {
            if (!refreshOrLoad && PAGE > 1) PAGE--;
            handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
            return;
        }
        if (presenter != null) {
            presenter.cloudBeanGetBill(String.valueOf(PAGE), String.valueOf(PAGASIZE), "true");
        }
    }

    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_0:
                    // Replays setMyBillAdapter with a new AllBillEntity; when it holds no items a
                    // refresh clears the shown rows, and code 4 then ends the indicators.
                    MyBillActivity.this.setMyBillAdapter(new AllBillEntity());
                    handler.sendHandlerMessage(HANDLER_WHAT_4, 1000);
                    // setMyBillAdapter queues code 0 again on an empty list; removing pending code
                    // 0 messages right after that call drops it, so this case runs once instead of
                    // repeating.
                    removeHandlerMessage(HANDLER_WHAT_0);
                    break;
                case HANDLER_WHAT_1:
                    // msg.obj is cast to AllBillEntity, so every code 1 message must carry one.
                    AllBillEntity billEntity = (AllBillEntity) msg.obj;
                    MyBillActivity.this.setMyBillAdapter(billEntity);
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                case HANDLER_WHAT_4:
                    if (srlMyBillLayout != null) {
                        srlMyBillLayout.finishRefresh();
                        srlMyBillLayout.finishLoadMore();
                    }
                    removeHandlerMessage(HANDLER_WHAT_4);
                    break;
            }
        }
    };

    public void setMyBillAdapter(AllBillEntity billentity) {

        // A null entity changes neither the rows nor the indicators.
        if (billentity == null)
            return;

        if (refreshOrLoad) {
            // Refresh with no items: empty both the rows and the adapter, then let code 0 end the
            // indicators.
            if (billentity.getList() == null || billentity.getList().size() == 0) {
                if (refreshOrLoad) {
                    listBeans.clear();
                    if (myBillAdapter != null) {
                        myBillAdapter.setList(null);
                    }
                }
                handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
                return;
            }
            listBeans.clear();
            // From here listBeans refers to the returned list itself, and the adapter is pointed
            // at it below.
            listBeans = billentity.getList();
        } else {
            // Load-more with no items keeps the current rows unchanged and only ends the
            // indicators through code 0.
            if (billentity.getList() == null || billentity.getList().size() == 0) {
                handler.sendHandlerMessage(HANDLER_WHAT_0, 1000);
                return;
            }
            listBeans.addAll(billentity.getList());
        }

        // The first non-empty result creates the adapter, gives it the bill type and click
        // handler, and attaches it; later results only swap its list.
        if (myBillAdapter == null) {
            myBillAdapter = new MyBillAdapter(R.layout.rv_bill_item_show, listBeans);

            myBillAdapter.settiXianType(tiXianType);

            myBillAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    // Only items whose type is 41 open the result page, passing their order number
                    // and the bill type; taps on other items do nothing.
                    if (listBeans.get(position).getType() == 41) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_value", listBeans.get(position).getOrderNum());
                        bundle.putInt("bundle_intValue", tiXianType);
                        startActivity(Action.getActionName(Action.OPEN_SHOW_THE_RESULT_PAGE), bundle);
                    }
                }
            });
            rvMyBillViewLayout.setAdapter(myBillAdapter);
        } else {
            myBillAdapter.setList(listBeans);
        }
        // Rows are in place, so code 4 with 0 ends whichever indicator, refresh or load-more, is
        // running.
        handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private int clickType = 0;
    private int selectOption = 0;

    //条件选择器
    public void getPickerData(List<ProvinceBean> options1Item) {

        // Opens the picker on the given list at selectOption; on a choice, clickType picks which
        // label and value to set. For example, picking the second YunDou entry sets yunDouValue to
        // "1", and a label matching no entry leaves the value unchanged.
        PickerUtils.getPickerInForMation(this, selectOption, options1Item, new PickerUtils.OnPickerClickListeners() {
            @Override
            public void onAllClick(String btnValue) {

                if (clickType == 0) {
                    tvMyBillQuanbu.setText(btnValue);
                    for (int i = 0; i < options1ItemQuanBu.size(); i++) {
                        if (btnValue.equals(options1ItemQuanBu.get(i).getGender())) {
                            quanBuValue = String.valueOf(i);
                            break;
                        }
                    }
                } else if (clickType == 1) {
                    tvMyBillKidneybeantype.setText(btnValue);
                    for (int i = 0; i < options1ItemYunDou.size(); i++) {
                        if (btnValue.equals(options1ItemYunDou.get(i).getGender())) {
                            yunDouValue = String.valueOf(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds both filter lists from string resources: three QuanBu options and four YunDou
     * options, in the order the picker shows them, so the stored indices follow this order.
     */
    public void pickerData() {
        options1ItemQuanBu = new ArrayList<>();
        options1ItemQuanBu.add(new ProvinceBean(getResources().getString(R.string.txt_my_bill_text_10)));
        options1ItemQuanBu.add(new ProvinceBean(getResources().getString(R.string.txt_my_bill_text_11)));
        options1ItemQuanBu.add(new ProvinceBean(getResources().getString(R.string.txt_my_bill_text_12)));
        options1ItemYunDou = new ArrayList<>();
        options1ItemYunDou.add(new ProvinceBean(getResources().getString(R.string.txt_my_bill_text_13)));
        options1ItemYunDou.add(new ProvinceBean(getResources().getString(R.string.txt_my_bill_text_14)));
        options1ItemYunDou.add(new ProvinceBean(getResources().getString(R.string.txt_my_bill_text_15)));
        options1ItemYunDou.add(new ProvinceBean(getResources().getString(R.string.txt_my_bill_text_16)));
    }

}
