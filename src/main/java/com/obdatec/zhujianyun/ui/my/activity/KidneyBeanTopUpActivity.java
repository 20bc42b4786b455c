/*
 * A screen that sells 云豆 in four fixed packages and starts payment for the chosen one. Tapping a
 * tile calls setTopUpType, which sets the shared beans and payMoney fields and redraws the tiles.
 * The commit button opens a dialog that offers three routes: an Alipay order request, a
 * bank-transfer page, or a WeChat order request. The presenter answers with order data, which is
 * stored in payNum and passed to the Alipay or WeChat manager. When event 8 arrives, the screen
 * queries the order status by payNum and reports the result with a toast.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.AliPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusEntity;
import com.obdatec.zhujianyun.lib.bean.BaseDataBean;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.UserWalletMyWWalletEntity;
import com.obdatec.zhujianyun.lib.bean.WXPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.WxPayEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.PayPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IPayView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;

import java.util.List;

public class KidneyBeanTopUpActivity extends MVPBaseActivity<PayPresenter> implements IPayView {

    @BindView(R.id.rl_kidney_bean_topup_layout_title)
    RelativeLayout rlKidneyBeanTopupLayoutTitle;
    @BindView(R.id.iv_kidney_bean_topup_warning)
    ImageView ivKidneyBeanTopupWarning;
    @BindView(R.id.tl_kidney_bean_topup_text_1)
    TextView tlKidneyBeanTopupText1;
    @BindView(R.id.tl_kidney_bean_topup_text_2)
    TextView tlKidneyBeanTopupText2;
    @BindView(R.id.tl_kidney_bean_topup_text_3)
    TextView tlKidneyBeanTopupText3;

    @BindView(R.id.rl_kidney_bean_topup_select)
    RelativeLayout rlKidneyBeanTopupSelect;

    @BindView(R.id.rl_kidney_bean_topup_select_one)
    RelativeLayout rlKidneyBeanTopupSelectOne;
    @BindView(R.id.tv_kidney_bean_topup_select_one_number)
    TextView tvKidneyBeanTopupSelectOneNumber;
    @BindView(R.id.Iv_kidney_bean_topup_select_one_sel)
    ImageView IvKidneyBeanTopupSelectOneSel;
    @BindView(R.id.tv_kidney_bean_topup_select_one_price)
    TextView tvKidneyBeanTopupSelectOnePrice;

    @BindView(R.id.rl_kidney_bean_topup_select_two)
    RelativeLayout rlKidneyBeanTopupSelectTwo;
    @BindView(R.id.tv_kidney_bean_topup_select_two_number)
    TextView tvKidneyBeanTopupSelectTwoNumber;
    @BindView(R.id.Iv_kidney_bean_topup_select_two_sel)
    ImageView IvKidneyBeanTopupSelectTwoSel;
    @BindView(R.id.tv_kidney_bean_topup_select_two_price)
    TextView tvKidneyBeanTopupSelectTwoPrice;

    @BindView(R.id.rl_kidney_bean_topup_select_three)
    RelativeLayout rlKidneyBeanTopupSelectThree;
    @BindView(R.id.tv_kidney_bean_topup_select_three_number)
    TextView tvKidneyBeanTopupSelectThreeNumber;
    @BindView(R.id.Iv_kidney_bean_topup_select_three_sel)
    ImageView IvKidneyBeanTopupSelectThreeSel;
    @BindView(R.id.tv_kidney_bean_topup_select_three_price)
    TextView tvKidneyBeanTopupSelectThreePrice;

    @BindView(R.id.rl_kidney_bean_topup_select_four)
    RelativeLayout rlKidneyBeanTopupSelectFour;
    @BindView(R.id.tv_kidney_bean_topup_select_four_number)
    TextView tvKidneyBeanTopupSelectFourNumber;
    @BindView(R.id.Iv_kidney_bean_topup_select_four_sel)
    ImageView IvKidneyBeanTopupSelectFourSel;
    @BindView(R.id.tv_kidney_bean_topup_select_four_price)
    TextView tvKidneyBeanTopupSelectFourPrice;

    @BindView(R.id.tl_kidney_bean_topup_commit)
    TextView tlKidneyBeanTopupCommit;

    @BindView(R.id.tv_kidney_bean_topup_balance)
    TextView tvKidneyBeanTopupBalance;
    @BindView(R.id.tv_kidney_bean_topup_balance_number)
    TextView tvKidneyBeanTopupBalanceNumber;

    @BindView(R.id.tv_kidney_bean_topup_title)
    TextView tvKidneyBeanTopupTitle;

    /**
     * Only the values 1 to 4 are set here; setTopUpType ignores any other value, which would leave
     * beans and payMoney unchanged.
     */
    private int topUpType = 1; //充值方式（1、100云豆，2、5000云豆，3、10000云豆，4、50000云豆）

    /**
     * Trade number from the most recent order response, or null until one arrives;
     * requestAliPayStatusInfo sends whatever it holds at that moment.
     */
    private String payNum;
    /**
     * The defaults for beans and payMoney equal package 1, so submitting before tapping any tile
     * charges 1.0 for 100 beans.
     */
    private int beans = 100;
    private double payMoney = 1.0;
    /**
     * Kept across dialog taps and created lazily; each transfer tap overwrites the same three
     * keys, so the values always reflect the current package.
     */
    private Bundle bundle;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_kidney_bean_top_up;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {
        // payMoney is a double, so the label shows "1.0", not "1"; setTopUpType rebuilds the label
        // with the same pattern.
        tlKidneyBeanTopupCommit.setText("应付" + payMoney + "元，立即充值");
    }

    @Override
    protected void initData() {
        // Only a positive balance is shown; -1, zero and negative values all display "0".
        if (App.getUserRccpBeans() != -1 && App.getUserRccpBeans() > 0) {
            tvKidneyBeanTopupBalanceNumber.setText(App.getUserRccpBeans() + "");
        } else {
            tvKidneyBeanTopupBalanceNumber.setText("0");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected PayPresenter providePresenter() {
        return new PayPresenter();
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        // Event id 8 starts a status query, which relies on payNum having been set by an earlier
        // order response.
        if (event.getEventId() == 8) {//支付宝支付结果回调
            requestAliPayStatusInfo();
        }
    }

    @OnClick({R.id.rl_kidney_bean_topup_fnish, R.id.rl_kidney_bean_topup_select_one,
            R.id.rl_kidney_bean_topup_select_two, R.id.rl_kidney_bean_topup_select_three,
            R.id.rl_kidney_bean_topup_select_four, R.id.tl_kidney_bean_topup_commit, R.id.tl_kidney_bean_topup_text_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_kidney_bean_topup_fnish://关闭
                finish();
                break;
            case R.id.rl_kidney_bean_topup_select_one://方式1
                topUpType = 1;
                setTopUpType();
                break;
            case R.id.rl_kidney_bean_topup_select_two://方式2
                topUpType = 2;
                setTopUpType();
                break;
            case R.id.rl_kidney_bean_topup_select_three://方式3
                topUpType = 3;
                setTopUpType();
                break;
            case R.id.rl_kidney_bean_topup_select_four://方式4
                topUpType = 4;
                setTopUpType();
                break;
            case R.id.tl_kidney_bean_topup_text_2://充值协议
                // The agreement page opens with no bundle.
                startActivity(Action.getActionName(Action.OPEN_KIDNEY_BEAN_TOPUP_AGREEMENT_PAGE), null);
                break;
            case R.id.tl_kidney_bean_topup_commit:
                //弹出支付方式
                BaseDialog.topupWayDialog(this, R.layout.dialog_topup_way, R.style.dialogStyleByGeneral,
                        true, true, Gravity.BOTTOM, new BaseDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(int position) {
                                // 1：支付宝，2：对公转账，3：微信
                                if (position == 1) {
                                    // Alipay: the presenter answers asynchronously through
                                    // getAliPayInfo.
                                    requestAliPayInfo();
                                } else if (position == 2) {
                                    if (bundle == null) {
                                        bundle = new Bundle();
                                    }
                                    bundle.putString("bundle_value", "云豆充值");
                                    // The bean count is stored as a long, and the amount as its
                                    // string form, e.g. "50.0" for package 2.
                                    bundle.putLong("bundle_intValue", beans);
                                    bundle.putString("bundle_value5", String.valueOf(payMoney));
                                    startActivity(Action.getActionName(Action.OPEN_PUBLIC_TRANSFER_PAGE), bundle);
                                } else if (position == 3) {
                                    // WeChat: the presenter answers asynchronously through
                                    // getWxAppInsertPayOrderInfo.
                                    requestWxAppInsertPayOrderInfo();
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Returns with no message when the network check fails. Otherwise it sends the current beans
     * and payMoney with type 0 and the fixed subject, so the package chosen at tap time is what
     * gets ordered.
     */
    private void requestAliPayInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }

        if (presenter != null) {
            AliPayCanShuEntity aliPayCanShuEntity = new AliPayCanShuEntity();
            aliPayCanShuEntity.setBeans(beans);
            aliPayCanShuEntity.setPayMoney(payMoney);
            aliPayCanShuEntity.setSubject("云豆充值");
            aliPayCanShuEntity.setType(0);

            presenter.getAliPayInfo(aliPayCanShuEntity);
        }
    }

    /**
     * Same network and presenter guards as the Alipay request. The parameters carry the amount,
     * subject and type 0, but no bean count.
     */
    private void requestWxAppInsertPayOrderInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }

        if (presenter == null) {
            return;
        }

        WXPayCanShuEntity wXPayCanShuEntity = new WXPayCanShuEntity();
        wXPayCanShuEntity.setPayMoney(payMoney);
        wXPayCanShuEntity.setSubject("云豆充值");
        wXPayCanShuEntity.setType(0);

        presenter.getWxAppInsertPayOrderInfo(wXPayCanShuEntity);
    }

    /**
     * Queries by the stored trade number; if no order response has arrived yet, payNum is still
     * null when this call is made.
     */
    private void requestAliPayStatusInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }

        if (presenter != null) {
            presenter.getAliPayStatusInfo(payNum);
        }
    }

    @Override
    public void checkOldPayPwd() {

    }

    /**
     * Alipay order callback from the presenter. A null response shows the failure toast and stops.
     */
    @Override
    public void getAliPayInfo(AliPayEntity data) {
        if (data == null) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            return;
        }

        // The trade-number check and the order-string check are independent. A missing trade
        // number shows a toast but still lets payment launch, and payNum keeps its previous value.
        if (!TextUtils.isEmpty(data.getOutTradeNo())) {
            payNum = data.getOutTradeNo();
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }


        if (!TextUtils.isEmpty(data.getResult())) {
            // The order string from the response goes unchanged to the app-wide Alipay manager,
            // which starts the payment.
            App.getAliManager().requestAliPay(this, data.getResult());
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }
    }

    /**
     * WeChat order callback. After the null check, the whole response is wrapped and sent to the
     * WeChat manager even when the trade number is empty.
     */
    @Override
    public void getWxAppInsertPayOrderInfo(WxPayEntity data) {
        if (data == null) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            return;
        }

        if (!TextUtils.isEmpty(data.getOut_trade_no())) {
            payNum = data.getOut_trade_no();
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }

        App.getWeiXinManager().sendWeiXinPayReq(new BaseDataBean<>(data));
    }

    @Override
    public void rechargeCloudBeans() {

    }

    @Override
    public void myWallet(List<UserWalletMyWWalletEntity> data) {

    }

    /**
     * Status 0 shows the txt_pay_text_1 message, status 1 counts as success, and any other value
     * shows the failure toast. A null response is ignored without any message.
     */
    @Override
    public void getAliPayStatusInfo(AliPayStatusEntity data) {
        if (data == null) {
            return;
        }

        if (data.getStatusX() == 0) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_text_1));
        } else if (data.getStatusX() == 1) {
            // Raises the top-up success event so other screens can react; it fires only on status
            // 1.
            JniDataUtils.sendEventTopUpKidneyBeanSuccess(this);
            ToastUtil.show(getResources().getString(R.string.txt_pay_ok));
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }
    }

    /**
     * Empty, so presenter errors reported here give the user no feedback from this screen.
     */
    @Override
    public void faild(Throwable e) {

    }

    /**
     * Empty as well; failures arriving here are ignored too.
     */
    @Override
    public void failure(Throwable e) {

    }

    /**
     * Hands the activity itself to the presenter as its Context.
     */
    @Override
    public Context context() {
        return this;
    }

    /**
     * 设置充值方式
     */
    private void setTopUpType() {
        // Each branch sets the price and redraws all four tiles and all four check marks, so the
        // previous selection is always cleared. For example, type 3 gives 10000 beans, payMoney
        // 100.0 and the label "应付100.0元，立即充值".
        if (topUpType == 1) {
            // Package 1 costs 1 for 100 beans; packages 2 to 4 follow the same rate of 100 beans
            // per unit of money.
            beans = 100;
            payMoney = 1;
            rlKidneyBeanTopupSelectOne.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_selelt));
            rlKidneyBeanTopupSelectTwo.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            rlKidneyBeanTopupSelectThree.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            rlKidneyBeanTopupSelectFour.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectOneSel, true);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectTwoSel, false);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectThreeSel, false);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectFourSel, false);
            // The label is rebuilt after payMoney is assigned, so it shows the new amount.
            tlKidneyBeanTopupCommit.setText("应付" + payMoney + "元，立即充值");
        } else if (topUpType == 2) {
            // 5000 beans for 50.
            beans = 5000;
            payMoney = 50;
            rlKidneyBeanTopupSelectOne.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            rlKidneyBeanTopupSelectTwo.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_selelt));
            rlKidneyBeanTopupSelectThree.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            rlKidneyBeanTopupSelectFour.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectOneSel, false);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectTwoSel, true);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectThreeSel, false);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectFourSel, false);
            tlKidneyBeanTopupCommit.setText("应付" + payMoney + "元，立即充值");
        } else if (topUpType == 3) {
            // 10000 beans for 100.
            beans = 10000;
            payMoney = 100;
            rlKidneyBeanTopupSelectOne.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            rlKidneyBeanTopupSelectTwo.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            rlKidneyBeanTopupSelectThree.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_selelt));
            rlKidneyBeanTopupSelectFour.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectOneSel, false);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectTwoSel, false);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectThreeSel, true);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectFourSel, false);
            tlKidneyBeanTopupCommit.setText("应付" + payMoney + "元，立即充值");
        } else if (topUpType == 4) {
            // 50000 beans for 500.
            beans = 50000;
            payMoney = 500;
            rlKidneyBeanTopupSelectOne.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            rlKidneyBeanTopupSelectTwo.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            rlKidneyBeanTopupSelectThree.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_unselelt));
            rlKidneyBeanTopupSelectFour.setBackground(getResources().getDrawable(R.drawable.shape_kidney_bean_top_up_selelt));
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectOneSel, false);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectTwoSel, false);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectThreeSel, false);
            ViewUtils.setViewVisibility(IvKidneyBeanTopupSelectFourSel, true);
            tlKidneyBeanTopupCommit.setText("应付" + payMoney + "元，立即充值");
        }
    }
}
