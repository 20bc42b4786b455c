/*
 * Shows the outcome of one withdrawal. initParams reads a type and an order number from the launch
 * bundle. initData uses the type to pick the wallet status query (type 0) or the other status
 * query, and both go through ShowTheResultPresenter with the order number. The presenter answers
 * through getWalletPayStatus or getPayStatus, which scan the returned list for records with the
 * same order number and write the amount, the submit time, a status image and text, and a further
 * time into the bound views. If the list is null or empty, or no record matches, the views keep
 * their layout values.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.GetPayStatusEntity;
import com.obdatec.zhujianyun.lib.bean.GetPayWalletStatusEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.ShowTheResultPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IShowTheResultView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

import java.util.ArrayList;

/**
 * Shows the result of a withdrawal: finds the record whose order number matches orderNum and fills
 * in amount, times and status.
 */
public class ShowTheResultActivity extends MVPBaseActivity<ShowTheResultPresenter> implements IShowTheResultView {

    @BindView(R.id.pageTitleView)
    PageTitleView pageTitleView;
    @BindView(R.id.tv_show_the_result_state_1)
    AppCompatTextView tvShowTheResultState1;
    @BindView(R.id.tv_show_the_result_state_2)
    AppCompatTextView tvShowTheResultState2;
    @BindView(R.id.iv_show_the_result_duigou3)
    AppCompatImageView ivShowTheResultDuigou3;
    @BindView(R.id.tv_show_the_result_state_5)
    AppCompatTextView tvShowTheResultState5;
    @BindView(R.id.tv_show_the_result_state_6)
    AppCompatTextView tvShowTheResultState6;
    @BindView(R.id.tv_show_the_result_state_7)
    AppCompatTextView tvShowTheResultState7;
    @BindView(R.id.tv_show_the_result_state_8)
    AppCompatTextView tvShowTheResultState8;

    private Bundle bundle;
    //提现的类型
    private int tiXianType;

    /**
     * Order number from the launch bundle, used both as the query argument and as the key that
     * picks which returned record to show.
     */
    private String orderNum;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_show_the_result;
    }

    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        }
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        // A missing key yields 0 for the type (wallet query) and null for orderNum. A null
        // orderNum matches only records whose order number is also null.
        tiXianType = bundle.getInt("bundle_intValue");
        orderNum = bundle.getString("bundle_value");
    }

    @Override
    protected void initView() {
        pageTitleView.setTitleName(getResources().getString(R.string.txt_show_the_result_text_1));
        // setTitleName is called twice with different argument types: first with the title text,
        // here with a colour value.
        pageTitleView.setTitleName(getResources().getColor(R.color.color_333333));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.white));
        pageTitleView.setBackViewBg(true, false);
    }

    @Override
    protected void initData() {
        // Example: a bundle with bundle_intValue 2 calls requestPayStatus, and a bundle without
        // that key gives 0 and calls requestWalletPayStatus.
        if (tiXianType == 0) {
            requestWalletPayStatus();
        } else {
            requestPayStatus();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected ShowTheResultPresenter providePresenter() {
        return new ShowTheResultPresenter();
    }

    @Override
    public void getPayStatus(ArrayList<GetPayStatusEntity> bean) {

        if (bean == null) {
            return;
        }
        if (bean.size() == 0) {
            return;
        }

        // Every matching record writes into the same views, so when several records share the
        // order number the last one in the list decides what is shown.
        for (GetPayStatusEntity getPayStatusEntity : bean) {

            //此交易记录ID和转入传过来的id不一致
            if (TextUtils.equals(orderNum, getPayStatusEntity.getOrderNum()) == false) {
                continue;
            }

            //提交时间
            if (TextUtils.isEmpty(String.valueOf(getPayStatusEntity.getCreateTime())) == false) {
                String longToDate = LongToDateUtils.longToDateSS(getPayStatusEntity.getCreateTime());
                tvShowTheResultState2.setText(longToDate);
            }
            //提现金额 remark
            if (TextUtils.isEmpty(getPayStatusEntity.getRemark()) == false) {
                tvShowTheResultState1.setText(getPayStatusEntity.getRemark() + getResources().getString(R.string.txt_show_the_result_text_5));
            }
            //  status
            if (getPayStatusEntity.getStatus() == 2) {

                ivShowTheResultDuigou3.setImageResource(R.drawable.dz_dsp);
                tvShowTheResultState5.setText(getResources().getString(R.string.txt_show_the_result_text_4));

                //交易时间
                if (TextUtils.isEmpty(String.valueOf(getPayStatusEntity.getCreateTime())) == false) {
                    String longToDate = LongToDateUtils.longToDateSS(getPayStatusEntity.getCreateTime());
                    tvShowTheResultState7.setText(longToDate);
                }
                continue;

            }

            // Any status other than 2 ends here: the tx_sb image, text 6, and the update time in
            // tvShowTheResultState7, or that view hidden otherwise.
            ivShowTheResultDuigou3.setImageResource(R.mipmap.tx_sb);
            tvShowTheResultState5.setText(getResources().getString(R.string.txt_show_the_result_text_6));
            //到账时间 updateTime
            if (TextUtils.isEmpty(String.valueOf(getPayStatusEntity.getUpdateTime())) == false) {
                String longToDate = LongToDateUtils.longToDateSS(getPayStatusEntity.getUpdateTime());
                tvShowTheResultState7.setText(longToDate);
            } else {
                tvShowTheResultState7.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getWalletPayStatus(ArrayList<GetPayWalletStatusEntity> bean) {

        if (bean == null) {
            return;
        }
        if (bean.size() == 0) {
            return;
        }

        for (GetPayWalletStatusEntity getPayWalletStatusEntity : bean) {

            //此交易记录ID和转入传过来的id不一致
            if (TextUtils.equals(orderNum, getPayWalletStatusEntity.getOrderNum()) == false) {
                continue;
            }
            //提现金额
            if (TextUtils.isEmpty(getPayWalletStatusEntity.getPrice()) == false) {
                tvShowTheResultState1.setText(getPayWalletStatusEntity.getPrice() + getResources().getString(R.string.txt_show_the_result_text_5));
            }
            //提交时间
            if (TextUtils.isEmpty(String.valueOf(getPayWalletStatusEntity.getCreateTime())) == false) {
                String longToDate = LongToDateUtils.longToDateSS(getPayWalletStatusEntity.getCreateTime());
                tvShowTheResultState2.setText(longToDate);
                // 交易时间
                tvShowTheResultState6.setText(longToDate);
            }

            //  status
            if (getPayWalletStatusEntity.getStatus() == 1) {

                ivShowTheResultDuigou3.setImageResource(R.mipmap.txjg_wu);
                tvShowTheResultState5.setText(getResources().getString(R.string.txt_show_the_result_text_4));

                //交易时间
                if (TextUtils.isEmpty(String.valueOf(getPayWalletStatusEntity.getCreateTime())) == false) {
                    String longToDate = LongToDateUtils.longToDateSS(getPayWalletStatusEntity.getCreateTime());
                    tvShowTheResultState7.setText(longToDate);
                }
                continue;
            } else if (getPayWalletStatusEntity.getStatus() == 2) {

                ivShowTheResultDuigou3.setImageResource(R.drawable.dz_dsp);
                tvShowTheResultState5.setText(getResources().getString(R.string.txt_show_the_result_text_4));

                //交易时间
                if (TextUtils.isEmpty(String.valueOf(getPayWalletStatusEntity.getCreateTime())) == false) {
                    String longToDate = LongToDateUtils.longToDateSS(getPayWalletStatusEntity.getCreateTime());
                    tvShowTheResultState7.setText(longToDate);
                }
                continue;
            } else if (getPayWalletStatusEntity.getStatus() == 3) {
                ivShowTheResultDuigou3.setImageResource(R.mipmap.tx_sb);
                tvShowTheResultState8.setVisibility(View.VISIBLE);
                tvShowTheResultState5.setText(getResources().getString(R.string.txt_show_the_result_text_6));
                tvShowTheResultState8.setText(getResources().getString(R.string.txt_show_the_result_text_7));
                //到账时间 updateTime
                if (TextUtils.isEmpty(String.valueOf(getPayWalletStatusEntity.getUpdateTime())) == false) {
                    String longToDate = LongToDateUtils.longToDateSS(getPayWalletStatusEntity.getUpdateTime());
                    tvShowTheResultState7.setText(longToDate);
                } else {
                    tvShowTheResultState7.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 查询余额提现处理状态
     */
    private void requestPayStatus() {
        if (JniDataUtils.isNetworkAvailable() == false) {
            return;
        }

        if (presenter == null) {
            return;
        }

        // Sends the order number with the fixed value "41"; the result comes back through
        // getPayStatus.
        presenter.getPayStatus(orderNum, "41");
    }


    /**
     * 查询钱包提现处理状态
     */
    private void requestWalletPayStatus() {
        // Without network or a presenter the query is skipped and the screen keeps its layout
        // values.
        if (JniDataUtils.isNetworkAvailable() == false) {
            return;
        }

        if (presenter == null) {
            return;
        }

        // Same arguments as requestPayStatus; the result comes back through getWalletPayStatus.
        presenter.getWalletPayStatus(orderNum,"41");
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void failure(Throwable throwable) {

    }
}
