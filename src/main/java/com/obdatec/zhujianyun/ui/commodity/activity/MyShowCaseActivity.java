/*
 * Shows a two-column grid of one user's showcase goods, or mall goods when opened from the mall
 * source, and loads it page by page through the presenter. Intent extras set the user id, the
 * title and the source. initData reads the search text, sort type and sort direction and calls
 * either getMallData or getShowCaseData. Results come back through showCaseData, which replaces
 * the list on page 1 and appends on later pages. The search box, sort headers, refresh and
 * load-more each set pageNum before calling initData. Flipping an item's publish state goes to the
 * presenter, and the change is applied to mList only when upGoodsStatus is called back.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.LiveGoodsUpper;
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.mvp.presenter.MyShowCasePresent;
import com.obdatec.zhujianyun.lib.mvp.view.IMyShowCaseView;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.widgets.empty.EmptyDataView;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;
import com.obdatec.zhujianyun.lib.widgets.title.OnRightClickListener;
import com.obdatec.zhujianyun.ui.commodity.adapter.MyShowCaseAdapter;
import com.obdatec.zhujianyun.lib.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的橱窗
 */

public class MyShowCaseActivity extends MVPBaseActivity<MyShowCasePresent> implements IMyShowCaseView {

    /**
     * The bound view fields are filled in by MyShowCaseActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.page_title_view)
    CommonTitleView pageTitleView;

    @BindView(R.id.rv_my_show_case)
    RecyclerView rvMyShowCase;

    @BindView(R.id.srl_my_show_case1)
    SmartRefreshLayout srlMyShowCase1;

    @BindView(R.id.iv_banner)
    AppCompatImageView ivBanner;

    @BindView(R.id.tvSearch)
    AppCompatEditText tvSearch;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;

    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    @BindView(R.id.iv_my_show_case_salesvolume)
    AppCompatImageView ivSales;

    @BindView(R.id.iv_my_show_case_price)
    AppCompatImageView ivPrice;

    @BindView(R.id.tv_my_show_case_price)
    AppCompatTextView tvPrice;

    @BindView(R.id.tv_my_show_case_salesvolume)
    AppCompatTextView tvSaleVolume;

    @BindView(R.id.tv_synthesize)
    AppCompatTextView tvSynthesize;

    @BindView(R.id.tv_add_goods)
    AppCompatTextView addGoods;


    /**
     * Built on mList itself, so changing mList and then calling notifyDataSetChanged is how the
     * grid is updated.
     */
    MyShowCaseAdapter mAdapter;

    /**
     * Sort field sent with each request: 0 for the overall tab, 1 for sales volume, 2 for price.
     */
    private int type = 0;
    /**
     * Stays -1 until a sales or price header is tapped, then holds 0 or 1 as worked out in
     * onViewClicked.
     */
    private int sort = -1;

    /**
     * Default title, replaced only by a non-empty bundle_value2 extra.
     */
    String title = "我的橱窗";

    /**
     * Compared with App.getCurrentUserId() to pick the owner view. That choice sets the empty-list
     * note, the adapter flag and the request status (2 for the owner, 1 otherwise).
     */
    String userId;
    /**
     * Recomputed on every initData call and passed only to getShowCaseData.
     */
    private int status;
    /**
     * Taken from bundle_intValue, default 0. Matching Constant.FROM_MALL_SOURCE switches to the
     * mall request, sets the adapter's mall flag and sends BUY_FOR_MALL to the detail page.
     */
    private int from;

    /**
     * Backing list shared with mAdapter; showCaseData fills it and upGoodsStatus edits entries in
     * place.
     */
    List<LiveTopProductsEntity.LiveTopProductsListEntity> mList = new ArrayList<>();

    /**
     * Text for the empty view, set once in initParams from the owner check.
     */
    String note = "";

    /**
     * TextUtils.equals treats two nulls as equal, so a missing bundle_value counts as the owner
     * whenever the current user id is also null.
     */
    @Override
    public void initParams() {
        userId = getIntent().getStringExtra("bundle_value");
        String titleExtra = getIntent().getStringExtra("bundle_value2");
        if (!TextUtils.isEmpty(titleExtra)) {
            title = titleExtra;
        }
        from =  getIntent().getIntExtra("bundle_intValue", 0);

        if(TextUtils.equals(userId, App.getCurrentUserId())){
            note  = "您还没有添加商品，快联系我们";
        }else{
            note  = "暂时还没有商品哦~";
        }

    }

    @Override
    protected void initView() {
        pageTitleView.setTitle(title);
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvMyShowCase.setLayoutManager(manager);
        mAdapter = new MyShowCaseAdapter(R.layout.rv_my_show_case_item, mList);
        // Owner and mall flags are fixed here; later changes to userId or from would not reach the
        // adapter.
        mAdapter.setIsUserId(TextUtils.equals(userId, App.getCurrentUserId()));
        mAdapter.setIsMall(from == Constant.FROM_MALL_SOURCE);

        // Only these two child views produce onItemChildClick calls.
        mAdapter.addChildClickViewIds(R.id.iv_my_show_case_more, R.id.iv_my_show_case_sj_xj_state);
        mAdapter.setOnItemChildClickListener(
                new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_my_show_case_more:
                                // The more button opens an item dialog anchored at the bottom of
                                // the screen.
                                BaseDialog.myShowCaseItemDialog(MyShowCaseActivity.this, R.layout.dialog_show_case_item, R.style.dialogStyleByGeneral, true, true, Gravity.BOTTOM, new BaseDialog.OnClickListener() {
                                    @Override
                                    public void onDialogClick(int id) {

                                    }
                                });
                                break;
                            case R.id.iv_my_show_case_sj_xj_state:
                                // Sends a one-id list with the flipped state: publishStatus 0
                                // becomes 1, and any other value becomes 0. mList is not changed
                                // here; it waits for upGoodsStatus.
                                ArrayList<String> list = new ArrayList<>();
                                list.add(mList.get(position).getId());
                                int state = mList.get(position).publishStatus == 0 ? 1 : 0;
                                LiveGoodsUpper liveGoodsUpper = new LiveGoodsUpper(list, state);
                                presenter.upGoodsStatus(liveGoodsUpper);
                                break;
                        }
                    }
                });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                //跳转到商品详情
                int buyForMall = from == Constant.FROM_MALL_SOURCE ?   Constant.BUY_FOR_MALL: Constant.BUY_FOR_CASE;
                startActivity(new Intent(MyShowCaseActivity.this, CommodityDetailsActivity.class)
                        .putExtra("bundle_value",mList.get(position).getId())
                        .putExtra("bundle_intValue",buyForMall)
                );
            }
        });

        rvMyShowCase.setAdapter(mAdapter);
        /**
         * 搜索商品
         */
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    // A blank or whitespace-only query shows a toast and does not reload.
                    if (TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                        ToastUtil.show("请输入搜索内容");
                    } else {
                        //  搜索返回结果
                        pageNum = 1;
                        initData();
                        // Drops focus and hides the keyboard once the query has been sent.
                        tvSearch.clearFocus();
                        KeyboardUtils.hideKeyboard(MyShowCaseActivity.this);
                    }
                    return true;
                }
                return false;
            }

        });

        /**
         * 点击editext叉号时也走这个方法
         */
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every keystroke, including clearing with the X. Both branches
                // restart at page 1.
                if (TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                    pageNum = 1;
                    initData();
                } else {
                    //  搜索返回结果
                    pageNum = 1;
                    initData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The overall tab starts selected, to match the initial type 0.
        tvSynthesize.setSelected(true);
    }

    /**
     * Each sort header sets pageNum to 1, so its result replaces the list instead of appending to
     * it.
     */
    @OnClick({R.id.tv_synthesize, R.id.ll_sale, R.id.ll_price, R.id.iv_banner, R.id.tv_add_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_synthesize:
                // sort keeps whatever value the last sales or price tap left.
                type = 0;
                pageNum = 1;
                tvSynthesize.setSelected(true);
                tvPrice.setSelected(false);
                tvSaleVolume.setSelected(false);
                initData();
                break;
            case R.id.ll_sale:
                type = 1;
                // The tapped header gets the filter drawable and the other header goes back to the
                // normal icon.
                ivSales.setImageDrawable(getResources().getDrawable(R.drawable.shop_filtrate));
                ivPrice.setImageResource(R.mipmap.ic_select_normal);
                //重置点击效果
                ivSales.setSelected(!ivSales.isSelected());
                sort = ivSales.isSelected() ? 0 : 1;

                pageNum = 1;
                tvPrice.setSelected(false);
                tvSynthesize.setSelected(false);
                tvSaleVolume.setSelected(true);
                initData();
                break;
            case R.id.ll_price:
                type = 2;
                ivPrice.setImageDrawable(getResources().getDrawable(R.drawable.shop_filtrate));
                ivSales.setImageResource(R.mipmap.ic_select_normal);
                ivPrice.setSelected(!ivPrice.isSelected());
                // Price uses the opposite mapping: selected sends 1, so the first tap sends sort 1
                // and the second sends 0.
                sort = ivPrice.isSelected() ? 1 : 0;

                pageNum = 1;
                tvPrice.setSelected(true);
                tvSaleVolume.setSelected(false);
                tvSynthesize.setSelected(false);
                initData();
                break;
            case R.id.iv_banner:
                Bundle bundle = new Bundle();
                // Passes a fixed path in bundle_value to the common web page action.
                bundle.putString("bundle_value", "/enprise/");
                startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
                break;
            case R.id.tv_add_goods:
                //添加商品
                startActivity(new Intent(MyShowCaseActivity.this, AddCommodityActivity.class));
                break;
        }
    }


    /**
     * The title's right button opens the category page, passing from and userId inside a nested
     * bundle under activity_bundle_extra.
     */
    @Override
    protected void initListener() {
        pageTitleView.setOnRightClickListener(new OnRightClickListener() {
            @Override
            public void onRightClick() {
                //商品分类
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_intValue", from);
                bundle.putString("bundle_value", userId);
                startActivity(new Intent(MyShowCaseActivity.this, CommodityCategoryActivity.class).putExtra(
                        "activity_bundle_extra", bundle));
            }
        });
        //      下拉刷新上拉加载
        srlMyShowCase1.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request; showCaseData steps back if that page
                // returns null.
                pageNum++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh starts again at page 1, so the result replaces the list.
                pageNum = 1;
                initData();
            }
        });
    }

    /**
     * product is null only when the box is truly empty. Text made only of spaces is not empty, so
     * it is sent trimmed as an empty string instead of null.
     */
    @Override
    protected void initData() {
        //获取橱窗数据
        String product = !TextUtils.isEmpty(tvSearch.getText().toString()) ? tvSearch
                .getText().toString()
                .trim() : null;

        if(TextUtils.equals(userId, App.getCurrentUserId())){
            status = 2;
        }else{
            status = 1;
        }

        if(from == Constant.FROM_MALL_SOURCE){
            // The mall request carries no user or status, and its argument order differs from
            // getShowCaseData: page, size, sort, type here against type, sort, page, size there.
            presenter.getMallData(pageNum,pageSize,sort,type,product,null,null ,null);
        }else{
            presenter.getShowCaseData(userId,status,type,sort,pageNum,pageSize,product,null,null,null);
        }
    }

    @Override
    protected MyShowCasePresent providePresenter() {
        return new MyShowCasePresent();
    }

    /**
     * Only ends the refresh and load indicators; the list and pageNum are left as they are.
     */
    @Override
    public void failure(Throwable ex) {
        finishLoad(srlMyShowCase1);
    }

    @Override
    public void showCaseData(LiveTopProductsEntity list) {
        finishLoad(srlMyShowCase1);
        // Clearing comes before the null check, so on page 1 even a null response empties mList.
        if(pageNum == 1){
            mList.clear();
        }

        // A null response (a failed load) leaves the list unchanged and skips the notify. A failed
        // load-more steps pageNum back so the same page is asked for again.
        if(list == null && pageNum > 1){
            pageNum--;
        }
        if(list!=null){
            // Appends the page's entries behind earlier pages.
            mList.addAll(list.getList());
            mAdapter.notifyDataSetChanged();
        }

        // The empty view is set only when nothing at all is loaded, showing the owner or visitor
        // note.
        if (mList.isEmpty()) {
            mAdapter.setEmptyView(new EmptyDataView(this).getEmptyView(note));
        }
    }

    /**
     * Patches only the first entry whose id matches. The grid is refreshed even when no entry
     * matches.
     */
    @Override
    public void upGoodsStatus(int state,String id) {
        for (LiveTopProductsEntity.LiveTopProductsListEntity listEntity : mList) {
            if (TextUtils.equals(listEntity.getId(), id)) {
                listEntity.publishStatus = state;
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public Context context() {
        // The activity itself serves as the presenter's context.
        return this;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_my_show_case;
    }


}
