/*
 * Shows the user's wallet as two switchable tabs over the same views: a cash balance, and a
 * kidneybean count with a three-way breakdown. Requests go out through the presenter only when the
 * network is up. The presenter answers through myWallet, getCloudbeans and myCloudBeans, which
 * write the figures into the views and, for the balance, into the balance field. Clicks switch
 * tabs, open recharge, withdrawal or bill pages with the current tab as bundle_intValue, or pop
 * tip dialogs, and returning to the screen refetches all three figures.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.CloudBeanMyCloudBeansEntity;
import com.obdatec.zhujianyun.lib.bean.UserWalletMyWWalletEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.MyWalletPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IMyWalletView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Wallet screen with two tabs, balance and kidneybean, selected by isBalanceChecked. The same
 * views are reused and only their visibility, text size and background change.
 */
public class MyWalletActivity extends MVPBaseActivity<MyWalletPresenter> implements IMyWalletView {

    private final String TAG = MyWalletActivity.class.getSimpleName();
    @BindView(R.id.iv_my_wallet_fnish)
    AppCompatImageView ivMyWalletFnish;
    @BindView(R.id.v_my_wallet_fnish)
    View vMyWalletFnish;
    @BindView(R.id.iv_my_wallet_bg)
    AppCompatImageView ivMyWalletBg;
    @BindView(R.id.tv_my_wallet_balance)
    AppCompatTextView tvMyWalletBalance;
    @BindView(R.id.tv_my_wallet_kidneybean)
    AppCompatTextView tvMyWalletKidneybean;
    @BindView(R.id.tv_my_wallet_balance_number_text)
    AppCompatTextView tvMyWalletBalanceNumberText;
    @BindView(R.id.tv_my_wallet_balance_number)
    AppCompatTextView tvMyWalletBalanceNumber;
    @BindView(R.id.tv_my_wallet_balance_kidneybean_text)
    AppCompatTextView tvMyWalletBalanceKidneybeanText;
    @BindView(R.id.tv_my_wallet_kidneybean_number)
    AppCompatTextView tvMyWalletKidneybeanNumber;
    @BindView(R.id.v_my_wallet_chongzhi)
    View vMyWalletChongzhi;
    @BindView(R.id.tv_my_wallet_chongzhi)
    AppCompatTextView tvMyWalletChongzhi;
    @BindView(R.id.iv_my_wallet_chongzhi)
    AppCompatImageView ivMyWalletChongzhi;
    @BindView(R.id.v_my_wallet_tixian)
    View vMyWalletTixian;
    @BindView(R.id.tv_my_wallet_tixian)
    AppCompatTextView tvMyWalletTixian;
    @BindView(R.id.iv_my_wallet_tixian)
    AppCompatImageView ivMyWalletTixian;
    @BindView(R.id.tv_my_wallet_bill)
    AppCompatTextView tvMyWalletBill;
    @BindView(R.id.v_my_wallet_bottoom_chongzhi)
    View vMyWalletBottoomChongzhi;
    @BindView(R.id.v_my_wallet_bottoom_tixian)
    View vMyWalletBottoomTixian;
    @BindView(R.id.iv_my_wallet_chongzhi_1)
    AppCompatImageView vMyWalletChongzhi1;
    @BindView(R.id.v_my_wallet_tixian_1)
    AppCompatImageView vMyWalletTixian1;
    @BindView(R.id.lv_my_wallet_kidneybean_layout)
    LinearLayout lvMyWalletKidneybeanLayout;
    @BindView(R.id.lv_my_wallet_kxf_layout)
    LinearLayout lvMyWalletKxfLayout;
    @BindView(R.id.lv_my_wallet_dssr_layout)
    LinearLayout lvMyWalletDssrLayout;
    @BindView(R.id.lv_my_wallet_zs_layout)
    LinearLayout lvMyWalletZsLayout;
    @BindView(R.id.tv_my_wallet_kxf)
    AppCompatTextView tvMyWalletKxf;
    @BindView(R.id.tv_my_wallet_kxf_text)
    AppCompatTextView tvMyWalletKxfText;
    @BindView(R.id.tv_my_wallet_dssr)
    AppCompatTextView tvMyWalletDssr;
    @BindView(R.id.tv_my_wallet_dssr_text)
    AppCompatTextView tvMyWalletDssrText;
    @BindView(R.id.tv_my_wallet_zs)
    AppCompatTextView tvMyWalletZs;
    @BindView(R.id.tv_my_wallet_zs_text)
    AppCompatTextView tvMyWalletZsText;
    /**
     * true means the balance tab and false the kidneybean tab. It decides which views
     * showCheckedTab shows and the bundle_intValue sent to other pages (0 or 1).
     */
    private boolean isBalanceChecked = true; //默认看余额

    /**
     * Created on the first withdrawal or bill click and reused afterwards, so keys put by one
     * click are still present for the next; bundle_intValue is rewritten each time, while
     * bundle_value is only written on the balance tab.
     */
    private Bundle bundle;

    /**
     * Null until myWallet receives a type 0 entry; holds the amount rounded to two places, even
     * when the view shows 0.00 for a non-positive value.
     */
    private BigDecimal balance;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Passes the background image to setImmersionBar after the base status bar setup has run.
        setImmersionBar(ivMyWalletBg);
    }

    @Override
    public void initParams() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Fetches only the balance at first, matching the default isBalanceChecked of true; the
        // kidneybean figures load when that tab is chosen or the activity restarts.
        requestMyWallet();
    }

    @Override
    protected MyWalletPresenter providePresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the user comes back from another activity such as the recharge or
        // withdrawal page, so all three figures are refetched whichever tab is shown.
        requestMyWallet();
        requestGetCloudbeans();
        requestMyCloudBeans();
    }

    @OnClick({R.id.tv_my_wallet_balance, R.id.tv_my_wallet_kidneybean, R.id.v_my_wallet_chongzhi, R.id.v_my_wallet_tixian
            , R.id.tv_my_wallet_bill, R.id.lv_my_wallet_kxf_layout, R.id.lv_my_wallet_dssr_layout, R.id.lv_my_wallet_zs_layout
            , R.id.v_my_wallet_fnish})
    public void onViewClicked(View view) {
        // An id added to @OnClick without a case here is silently ignored.
        switch (view.getId()) {
            case R.id.v_my_wallet_fnish:
                finish();
                break;
            case R.id.tv_my_wallet_balance:
                // The flag must be set before showCheckedTab, which reads it.
                isBalanceChecked = true;
                showCheckedTab();
                // Refetches the balance on every switch back, so the number is fresh even without
                // a restart.
                requestMyWallet();
                break;
            case R.id.tv_my_wallet_kidneybean:
                isBalanceChecked = false;
                showCheckedTab();
                // The kidneybean tab needs both the total for tvMyWalletKidneybeanNumber and the
                // per-type breakdown for the three small layouts.
                requestGetCloudbeans();
                requestMyCloudBeans();
                break;
            case R.id.v_my_wallet_chongzhi:
                startActivity(Action.getActionName(Action.OPEN_YUNDOU_RECHARGE_CUSTOM_PAGE), null);
                break;
            case R.id.v_my_wallet_tixian:
                if (bundle == null) {
                    bundle = new Bundle();
                }
                if (isBalanceChecked) {
                    // On the balance tab the withdrawal page needs the amount. While it has not
                    // arrived, the click only starts a new request and does not navigate, so the
                    // user must tap again after the response.
                    if (balance == null) {
                        requestMyWallet();
                        break;
                    }
                    // The amount goes as text, e.g. a stored balance of 7.50 is sent as "7.50",
                    // with the int 0 marking the balance tab.
                    bundle.putInt("bundle_intValue", 0);
                    bundle.putString("bundle_value",String.valueOf(balance));
                } else {
                    // The kidneybean tab sends only 1; any bundle_value left from an earlier
                    // balance click stays in the reused bundle.
                    bundle.putInt("bundle_intValue", 1);
                }
                startActivity(Action.getActionName(Action.OPEN_REQUEST_WITHDRAWAL_PAGE), bundle);
                break;
            case R.id.tv_my_wallet_bill:
                if (bundle == null) {
                    bundle = new Bundle();
                }
                if (isBalanceChecked) {
                    // The bill page gets the same 0 or 1 tab code and no amount.
                    bundle.putInt("bundle_intValue", 0);
                } else {
                    bundle.putInt("bundle_intValue", 1);
                }
                startActivity(Action.getActionName(Action.OPEN_MY_BILL_PAGE), bundle);
                break;
            case R.id.lv_my_wallet_kxf_layout:
                // The three breakdown rows open the same tip dialog layout, each with its own five
                // strings; the flags and gravity are identical across them.
                BaseDialog.WallDialog(this, R.layout.dialog_wallet_kidney_bean_tip, R.style.dialogStyleByGeneral, false
                        , true, Gravity.CENTER, getResources().getString(R.string.txt_my_wallet_text_11)
                        , getResources().getString(R.string.txt_my_wallet_text_12)
                        , getResources().getString(R.string.txt_my_wallet_text_13)
                        , getResources().getString(R.string.txt_my_wallet_text_14)
                        , getResources().getString(R.string.txt_my_wallet_text_15));
                break;
            case R.id.lv_my_wallet_dssr_layout:
                BaseDialog.WallDialog(this, R.layout.dialog_wallet_kidney_bean_tip, R.style.dialogStyleByGeneral, false
                        , true, Gravity.CENTER, getResources().getString(R.string.txt_my_wallet_text_21)
                        , getResources().getString(R.string.txt_my_wallet_text_22)
                        , getResources().getString(R.string.txt_my_wallet_text_23)
                        , getResources().getString(R.string.txt_my_wallet_text_24)
                        , getResources().getString(R.string.txt_my_wallet_text_25));
                break;
            case R.id.lv_my_wallet_zs_layout:
                BaseDialog.WallDialog(this, R.layout.dialog_wallet_kidney_bean_tip, R.style.dialogStyleByGeneral, false
                        , true, Gravity.CENTER, getResources().getString(R.string.txt_my_wallet_text_16)
                        , getResources().getString(R.string.txt_my_wallet_text_17)
                        , getResources().getString(R.string.txt_my_wallet_text_18)
                        , getResources().getString(R.string.txt_my_wallet_text_19)
                        , getResources().getString(R.string.txt_my_wallet_text_20));
                break;
        }
    }
    /**
     * 切换钱包的方法
     */
    private void showCheckedTab() {
        // Tab state is applied as a full set of visibilities and sizes rather than as toggles, so
        // calling it twice is harmless. The withdrawal views are visible on both tabs, while
        // recharge and the breakdown layout appear only on the kidneybean tab. Text sizes are in
        // scaled pixels, the unit setTextSize(float) uses.
        if (isBalanceChecked) {
            tvMyWalletBalance.setTextSize(22);//余额文字放大
            tvMyWalletKidneybean.setTextSize(18);//肾豆文字缩小
            ivMyWalletBg.setBackgroundResource(R.mipmap.my_wallet_bg);//显示余额背景图
            ViewUtils.setViewVisibility(tvMyWalletBalanceNumber, true);//显示余额数字
            ViewUtils.setViewVisibility(tvMyWalletBalanceNumberText, true);//显示余额文字
            ViewUtils.setViewVisibility(tvMyWalletKidneybeanNumber, false);//隐藏肾豆数字
            ViewUtils.setViewVisibility(tvMyWalletBalanceKidneybeanText, false);//隐藏肾豆文字
            ViewUtils.setViewVisibility(lvMyWalletKidneybeanLayout, false);//隐藏肾豆布局
            ViewUtils.setViewVisibility(ivMyWalletChongzhi, false);//隐藏充值图片
            ViewUtils.setViewVisibility(tvMyWalletChongzhi, false);//隐藏充值文字
            ViewUtils.setViewVisibility(vMyWalletChongzhi, false);//隐藏充值按钮
            ViewUtils.setViewVisibility(vMyWalletChongzhi1, false);//隐藏充值按钮背景图
            ViewUtils.setViewVisibility(vMyWalletBottoomChongzhi, false);//隐藏充值按钮对齐冲值按钮用
            ViewUtils.setViewVisibility(ivMyWalletTixian, true);//显示提现图片
            ViewUtils.setViewVisibility(tvMyWalletTixian, true);//显示提现文字
            ViewUtils.setViewVisibility(vMyWalletTixian, true);//显示提现按钮
            ViewUtils.setViewVisibility(vMyWalletTixian1, true);//显示提现按钮背景图
            ViewUtils.setViewVisibility(vMyWalletBottoomTixian, true);//显示提现按钮对齐提现按钮用
        } else {
            tvMyWalletBalance.setTextSize(18);//余额文字缩小
            tvMyWalletKidneybean.setTextSize(22);//肾豆文字放大
            ivMyWalletBg.setBackgroundResource(R.mipmap.qb_bg_yd);//显示肾豆背景图
            ViewUtils.setViewVisibility(tvMyWalletBalanceNumber, false);//隐藏余额数字
            ViewUtils.setViewVisibility(tvMyWalletBalanceNumberText, false);//隐藏余额文字
            ViewUtils.setViewVisibility(tvMyWalletKidneybeanNumber, true);//显示肾豆数字
            ViewUtils.setViewVisibility(tvMyWalletBalanceKidneybeanText, true);//显示肾豆文字
            ViewUtils.setViewVisibility(lvMyWalletKidneybeanLayout, true);//显示肾豆布局
            ViewUtils.setViewVisibility(ivMyWalletChongzhi, true);//显示充值图片
            ViewUtils.setViewVisibility(tvMyWalletChongzhi, true);//显示充值文字
            ViewUtils.setViewVisibility(vMyWalletChongzhi, true);//显示充值按钮
            ViewUtils.setViewVisibility(vMyWalletChongzhi1, true);//显示充值按钮背景图
            ViewUtils.setViewVisibility(vMyWalletBottoomChongzhi, true);//显示充值按钮对齐冲值按钮用
            ViewUtils.setViewVisibility(ivMyWalletTixian, true);//显示提现图片
            ViewUtils.setViewVisibility(tvMyWalletTixian, true);//显示提现文字
            ViewUtils.setViewVisibility(vMyWalletTixian, true);//显示提现按钮
            ViewUtils.setViewVisibility(vMyWalletTixian1, true);//显示提现按钮背景图
            ViewUtils.setViewVisibility(vMyWalletBottoomTixian, true);//显示提现按钮对齐提现按钮用
        }
    }

    @Override
    public void failure(Throwable e) {
        
    }

    @Override
    public void myWallet(List<UserWalletMyWWalletEntity> entities) {
        // Null and empty lists leave the views and balance unchanged.
        if (entities == null) return;
        if (entities.size() == 0) return;
        for (UserWalletMyWWalletEntity entity : entities) {
            // Only entries of type 0 are read; with several such entries the last one wins.
            if (entity.getType() == 0) {
                // HALF_UP rounding to two places turns 7.5 into 7.50 and 3.456 into 3.46; this
                // rounded value is what the withdrawal page later receives.
                balance = new BigDecimal(entity.getBalance()).setScale(2,BigDecimal.ROUND_HALF_UP);
                // Zero or negative amounts are displayed as 0.00, but balance still keeps the
                // rounded original, for example -1.00.
                if (entity.getBalance() <= 0.00) {
                    tvMyWalletBalanceNumber.setText("0.00");
                } else {
                    tvMyWalletBalanceNumber.setText(balance + "");

                }
            }
        }
    }

    @Override
    public void myCloudBeans(List<CloudBeanMyCloudBeansEntity> entities) {
        if (entities == null) return;
        if (entities.size() == 0) return;
        // Types 0, 1 and 2 fill the kxf, dssr and zs figures in that order; entries of any other
        // type are skipped, and a type missing from the list keeps its previous text.
        for (CloudBeanMyCloudBeansEntity entity : entities) {
            if (entity.getType() == 0) {
                tvMyWalletKxf.setText(entity.getCloudBeans() + "");
            } else if (entity.getType() == 1) {
                tvMyWalletDssr.setText(entity.getCloudBeans() + "");
            } else if (entity.getType() == 2) {
                tvMyWalletZs.setText(entity.getCloudBeans() + "");
            }
        }
    }

    @Override
    public void getCloudbeans(Long cloudBeans) {
        // cloudBeans is unboxed for the comparison, so a null argument throws; zero and negative
        // counts both display as 0.
        if (cloudBeans > 0) {
            tvMyWalletKidneybeanNumber.setText(cloudBeans + "");//肾豆数量
        } else {
            tvMyWalletKidneybeanNumber.setText("0");//肾豆数量
        }
    }

    @Override
    public Context context() {
        // Returns the activity itself as the Context the presenter asks for.
        return this;
    }

    private void requestMyWallet() {
        // Offline, or before the presenter exists, the request is skipped without any retry or
        // message, and the view keeps its last values.
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        presenter.myWallet();
    }

    private void requestMyCloudBeans() {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        // Fetches the per-type breakdown shown in the kxf, dssr and zs rows.
        presenter.myCloudBeans();
    }

    private void requestGetCloudbeans() {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        presenter.getCloudbeans("0");
    }
}
