/*
 * Runs a withdrawal screen in one of two modes chosen by the intent's "bundle_intValue":
 * tiXianType 0 withdraws a money balance, any other value withdraws beans that are converted to
 * money at 100 beans per unit. Clicks on the bound views update shared fields (isTiXianChecked,
 * channel, yuEPrice, kidneyBeanNumber, yunDouPrice) that the commit path later reads. Submitting
 * validates the amount, opens a pay-password sheet, and sends the MD5 of the password to the
 * presenter. The presenter's checkOldPayPwd callback then sends the withdrawal request. The
 * success callbacks open the result page and finish this activity.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.WithdrawalCanShuEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.RequestWithdrawalPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IRequestWithdrawalView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.MD5Utils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsOne;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsTwo;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;
import com.obdatec.zhujianyun.lib.widgets.PayPasswordView;
import com.obdatec.zhujianyun.ui.my.dialog.WithdrawDepositDialog;

import java.math.BigDecimal;

/**
 * @descprition:申请提现
 */
public class RequestWithdrawalActivity extends MVPBaseActivity<RequestWithdrawalPresenter> implements IRequestWithdrawalView {
    /**
     * Views injected by ButterKnife from the layout; initView decides which of the balance and
     * bean groups are shown.
     */
    @BindView(R.id.page_title_view)
    PageTitleView pageTitleView;
    @BindView(R.id.v_request_withdrawal_view1)
    View vRequestWithdrawalView1;
    @BindView(R.id.v_request_withdrawal_view2)
    View vRequestWithdrawalView2;
    @BindView(R.id.v_request_withdrawal_view3)
    View vRequestWithdrawalView3;
    @BindView(R.id.v_request_withdrawal_view4)
    View vRequestWithdrawalView4;
    @BindView(R.id.v_request_withdrawal_view_zfb)
    View vRequestWithdrawalViewZfb;
    @BindView(R.id.iv_request_withdrawal_zfb)
    AppCompatImageView ivRequestWithdrawalZfb;
    @BindView(R.id.tv_request_withdrawal_zfb)
    AppCompatTextView tvRequestWithdrawalZfb;
    @BindView(R.id.iv_request_withdrawal_zfb_select)
    AppCompatImageView ivRequestWithdrawalZfbSelect;
    @BindView(R.id.v_request_withdrawal_view_leixing)
    View vRequestWithdrawalViewLeixing;
    @BindView(R.id.v_request_withdrawal_view_ye)
    View vRequestWithdrawalViewYe;
    @BindView(R.id.iv_request_withdrawal_ye)
    AppCompatImageView ivRequestWithdrawalYe;
    @BindView(R.id.tv_request_withdrawal_ye)
    AppCompatTextView tvRequestWithdrawalYe;
    @BindView(R.id.iv_request_withdrawal_ye_select)
    AppCompatImageView ivRequestWithdrawalYeSelect;
    @BindView(R.id.tv_request_withdrawal_yd_text1)
    AppCompatTextView tvRequestWithdrawalYdText1;
    @BindView(R.id.tv_request_withdrawal_ye_text1)
    AppCompatTextView tvRequestWithdrawalYeText1;
    @BindView(R.id.tv_request_withdrawal_ye_text2)
    AppCompatTextView tvRequestWithdrawalYeText2;
    @BindView(R.id.et_request_withdrawal_ye_number)
    AppCompatEditText etRequestWithdrawalYeNumber;
    @BindView(R.id.tv_request_withdrawal_ye_all)
    AppCompatTextView tvRequestWithdrawalYeAll;
    @BindView(R.id.bt_request_withdrawal_commit)
    AppCompatButton btRequestWithdrawalCommit;
    @BindView(R.id.cl_request_withdrawal_ye)
    ConstraintLayout clRequestWithdrawalYe;
    @BindView(R.id.cl_request_withdrawal_yd)
    ConstraintLayout clRequestWithdrawalYd;
    @BindView(R.id.et_request_withdrawal_yd_number)
    AppCompatEditText etRequestWithdrawalYdNumber;
    @BindView(R.id.tv_request_withdrawal_yd_all)
    AppCompatTextView tvRequestWithdrawalYdAll;
    @BindView(R.id.iv_request_withdrawal_yd_img1)
    AppCompatImageView ivRequestWithdrawalYdImg1;
    @BindView(R.id.tv_request_withdrawal_yd_rmb)
    AppCompatTextView tvRequestWithdrawalYdRmb;
    @BindView(R.id.tv_request_withdrawal_yd_text2)
    AppCompatTextView tvRequestWithdrawalYdText2;
    @BindView(R.id.tv_request_withdrawal_yd_txgz)
    AppCompatTextView tvRequestWithdrawalYdTxgz;
    @BindView(R.id.iv_request_withdrawal_jg)
    AppCompatImageView ivRequestWithdrawalJg;
    @BindView(R.id.tv_request_withdrawal_jg)
    AppCompatTextView tvRequestWithdrawalJg;
    //提现方式是否选择：TRUE支付宝，FALSE余额
    private boolean isTiXianChecked = false;

    /**
     * 用来区分余额提现还是云豆提现：0是余额  否则是云豆
     */
    private int tiXianType;
    //余额提现最大金额
    private BigDecimal yuEPriceMax;
    //余额提现金额
    private BigDecimal yuEPrice;
    //云豆提现数量
    private String kidneyBeanNumber = null;
    //云豆金额
    private BigDecimal yunDouPrice;
    //云豆提现最大数量
    private long yunDouMax = 0;
    /*--------------下面这三个参数是提现到支付宝使用--*/
    //提现方式：1支付宝
    private int channel = 2;
    //姓名
    private String nameValue;
    //账号
    private String zxbZhValue;
    /**
     * Holds the launching intent's bundle and is reused, with keys overwritten, as the extras for
     * the result page.
     */
    private Bundle bundle;
    /**
     * Recreated on every password prompt by openOnePayPasswordDialog; the password callback
     * dismisses whichever dialog this field holds at that moment.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Content view of the bottom sheet; it is discarded and rebuilt alongside the dialog.
     */
    private PayPasswordView payPasswordView;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar(R.color.colorPrimary);
    }

    @Override
    public void initParams() {
        // With no intent, tiXianType stays 0 and yuEPriceMax stays null, so the screen falls into
        // balance mode.
        if (getIntent() == null) {
            return;
        }
        // The extra is read without a null check, so a caller is expected to always supply
        // "activity_bundle_extra".
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        tiXianType = bundle.getInt("bundle_intValue");
        if (tiXianType == 0) {
            String moneyValue = bundle.getString("bundle_value");
            if (!TextUtils.isEmpty(moneyValue)) {
                // Rounds the passed balance half-up to cents, e.g. "12.345" becomes 12.35; an
                // empty value leaves yuEPriceMax null.
                yuEPriceMax = new BigDecimal(moneyValue).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_request_withdrawal;
    }

    @Override
    protected RequestWithdrawalPresenter providePresenter() {
        return new RequestWithdrawalPresenter();
    }

    @Override
    protected void initView() {
        pageTitleView.setTitleName(getResources().getString(R.string.txt_request_withdrawal_text_1));
        // This overload takes a colour int rather than a string, so it sets the title colour and
        // does not replace the title text set above.
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.tv_0070EE));
        pageTitleView.setBackViewBg(true, true);

        // Relies on initParams having already set tiXianType; balance mode shows only the
        // channel-1 option, bean mode only the other option.
        if (tiXianType == 0) {
            ViewUtils.setViewVisibility(clRequestWithdrawalYe, true);
            ViewUtils.setViewVisibility(clRequestWithdrawalYd, false);
            ViewUtils.setViewVisibility(vRequestWithdrawalViewYe, false);
            ViewUtils.setViewVisibility(ivRequestWithdrawalYe, false);
            ViewUtils.setViewVisibility(ivRequestWithdrawalYeSelect, false);
            ViewUtils.setViewVisibility(tvRequestWithdrawalYe, false);

            ViewUtils.setViewVisibility(vRequestWithdrawalViewZfb, true);
            ViewUtils.setViewVisibility(ivRequestWithdrawalZfb, true);
            ViewUtils.setViewVisibility(ivRequestWithdrawalZfbSelect, true);
            ViewUtils.setViewVisibility(tvRequestWithdrawalZfb, true);

            etRequestWithdrawalYeNumber.setHint("可提现金额" + yuEPriceMax + "元");
            isTiXianChecked = true;
            // Balance mode preselects channel 1, matching isTiXianChecked true, so tiXianSelect
            // below draws that option as chosen.
            channel = 1;
        } else {
            ViewUtils.setViewVisibility(clRequestWithdrawalYe, false);
            ViewUtils.setViewVisibility(clRequestWithdrawalYd, true);
            ViewUtils.setViewVisibility(vRequestWithdrawalViewYe, true);
            ViewUtils.setViewVisibility(ivRequestWithdrawalYe, true);
            ViewUtils.setViewVisibility(ivRequestWithdrawalYeSelect, true);
            ViewUtils.setViewVisibility(tvRequestWithdrawalYe, true);

            ViewUtils.setViewVisibility(vRequestWithdrawalViewZfb, false);
            ViewUtils.setViewVisibility(ivRequestWithdrawalZfb, false);
            ViewUtils.setViewVisibility(ivRequestWithdrawalZfbSelect, false);
            ViewUtils.setViewVisibility(tvRequestWithdrawalZfb, false);

            isTiXianChecked = false;
            // Bean mode starts on channel 2, so requestCloudBeanWithdrawal sends no name or
            // account unless channel is later switched to 1.
            channel = 2;
        }
        tiXianSelect();
    }

    @OnClick({R.id.bt_request_withdrawal_commit, R.id.tv_request_withdrawal_yd_all, R.id.tv_request_withdrawal_yd_txgz,
            R.id.tv_request_withdrawal_ye_all, R.id.v_request_withdrawal_view_ye, R.id.v_request_withdrawal_view_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_request_withdrawal_commit:
                tiXianCommit();
                break;
            case R.id.tv_request_withdrawal_yd_all:
                // Converts the whole bean balance to money at 100 beans per unit, e.g. 12345 beans
                // gives 123.45.
                double parseDouble = Double.parseDouble(String.valueOf(yunDouMax)) / 100;
                BigDecimal yunDou = new BigDecimal(parseDouble);
                yunDouPrice = yunDou.setScale(2, BigDecimal.ROUND_HALF_UP);
                tvRequestWithdrawalYdRmb.setText("¥" + yunDouPrice);
                kidneyBeanNumber = yunDouMax + "";
                // Setting the text also fires the bean field's TextWatcher added in initListener,
                // which recomputes the same price and bean count and sets the label to the normal
                // amount text.
                etRequestWithdrawalYdNumber.setText(yunDouMax + "");
                break;
            case R.id.tv_request_withdrawal_yd_txgz://提现规则
                BaseDialog.WallDialog(this, R.layout.dialog_tixianguize, R.style.dialogStyleByGeneral, false, true,
                        Gravity.CENTER, getResources().getString(R.string.txt_request_withdrawal_text_9), getResources().getString(R.string.txt_request_withdrawal_text_14),
                        "", "", "");
                break;
            case R.id.tv_request_withdrawal_ye_all:
                // Fills in the full balance; it can be null if no balance was passed, and
                // tiXianCommit re-reads and re-parses the field text anyway.
                yuEPrice = yuEPriceMax;
                etRequestWithdrawalYeNumber.setText(yuEPrice + "");
                break;
            // The two option rows act as a radio pair: each sets isTiXianChecked and channel
            // together, and tiXianSelect redraws both indicators.
            case R.id.v_request_withdrawal_view_ye:
                isTiXianChecked = false;
                channel = 2;
                tiXianSelect();
                break;
            case R.id.v_request_withdrawal_view_zfb:
                isTiXianChecked = true;
                channel = 1;
                tiXianSelect();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        // Balance mode only tracks whether its field has content; bean mode also tracks the typed
        // number to update the money preview.
        if (tiXianType == 0) {
            setChageYeButton();
        } else {
            setChageYdButton();
            etRequestWithdrawalYdNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String beansText = editable.toString().trim();
                    // Clearing the field resets only the preview text; kidneyBeanNumber keeps its
                    // last value.
                    if (TextUtils.isEmpty(beansText)) {
                        tvRequestWithdrawalYdRmb.setText(getResources().getString(R.string.txt_request_withdrawal_text_7));
                        return;
                    }
                    // A count above yunDouMax is capped: the preview and kidneyBeanNumber use
                    // yunDouMax and the label switches to the maximum-amount text, while the field
                    // still shows what was typed.
                    if (Long.valueOf(beansText) > yunDouMax) {
                        double parseDouble = Double.parseDouble(String.valueOf(yunDouMax)) / 100;
                        BigDecimal yunDou = new BigDecimal(parseDouble);
                        yunDouPrice = yunDou.setScale(2, BigDecimal.ROUND_HALF_UP);
                        tvRequestWithdrawalYdText1.setText("最高提现金额");
                        tvRequestWithdrawalYdRmb.setText("¥" + String.valueOf(yunDouPrice));
                        kidneyBeanNumber = String.valueOf(yunDouMax);
                    } else {
                        // In-range counts convert at 100 beans per unit, e.g. 1500 beans gives
                        // 15.00, and the typed text becomes kidneyBeanNumber.
                        double parseDouble = Double.parseDouble(beansText) / 100;
                        BigDecimal yunDou = new BigDecimal(parseDouble);
                        yunDouPrice = yunDou.setScale(2, BigDecimal.ROUND_HALF_UP);
                        tvRequestWithdrawalYdText1.setText("提现金额");
                        tvRequestWithdrawalYdRmb.setText("¥" + String.valueOf(yunDouPrice));
                        kidneyBeanNumber = beansText;
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Only bean mode needs a server lookup, because the balance-mode limit comes in with the
        // intent.
        if (tiXianType != 0) {
            requestGetCloudbeans();
        }
    }

    private WorksSizeCheckUtilsOne.textChangeListener textChangeListenerOne;

    /**
     * 余额提现：判断金额是选中背景还是未选中背景
     */
    private void setChageYeButton() {
        // The listener is created once and reused, so repeated calls rebind the same instance to
        // the commit button and the balance field.
        if (textChangeListenerOne == null) {
            textChangeListenerOne = new WorksSizeCheckUtilsOne.textChangeListener();
        }
        textChangeListenerOne.chageButton(btRequestWithdrawalCommit);
        textChangeListenerOne.addAllEditText(new WorksSizeCheckUtilsOne.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHaveContent) {
                if (isHaveContent) {
                    // The commit button's background follows whether the watched field has
                    // content.
                    btRequestWithdrawalCommit.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btRequestWithdrawalCommit.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etRequestWithdrawalYeNumber);
    }

    private WorksSizeCheckUtilsTwo.textChangeListener textChangeListenerTwo;

    /**
     * 云豆提现：判断金额是选中背景还是未选中背景
     */
    private void setChageYdButton() {
        // Same pattern as setChageYeButton, but it uses the WorksSizeCheckUtilsTwo listener and
        // watches the bean field.
        if (textChangeListenerTwo == null) {
            textChangeListenerTwo = new WorksSizeCheckUtilsTwo.textChangeListener();
        }
        textChangeListenerTwo.chageButton(btRequestWithdrawalCommit);
        textChangeListenerTwo.addAllEditText(new WorksSizeCheckUtilsTwo.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHaveContent) {
                if (isHaveContent) {
                    btRequestWithdrawalCommit.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btRequestWithdrawalCommit.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etRequestWithdrawalYdNumber);
    }

    /**
     * 打开支付密码的输入框
     */
    private void openOnePayPasswordDialog() {
        // Dropping both references makes the null checks below always pass, so each call builds a
        // new password view and a new sheet.
        if (payPasswordView != null || bottomSheetDialog != null) {
            payPasswordView = null;
            bottomSheetDialog = null;
        }
        if (payPasswordView == null) {
            payPasswordView = new PayPasswordView(this, new PayPasswordView.setOnOneListener() {
                @Override
                public void OnOneListener(String pwd) {
                    // The sheet is closed before the check is sent; a wrong password leaves no
                    // sheet open.
                    bottomSheetDialog.dismiss();
                    //验证支付密码
                    requestCheckOldPayPwd(pwd);
                }
            }, getResources().getString(R.string.txt_kidney_beans_Fromclose_setting_text_5));
        }
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(payPasswordView);
            // Touching outside closes the sheet without calling the password callback, so the
            // withdrawal is abandoned.
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.show();
        }
    }

    /**
     * 选择的是哪种提现方式
     */
    private void tiXianSelect() {
        // True draws the channel-1 indicator with dz_dsp and the other with kq_qrdd; false swaps
        // the two drawables.
        if (isTiXianChecked) {
            ivRequestWithdrawalZfbSelect.setBackgroundResource(R.drawable.dz_dsp);
            ivRequestWithdrawalYeSelect.setBackgroundResource(R.drawable.kq_qrdd);
        } else {
            ivRequestWithdrawalZfbSelect.setBackgroundResource(R.drawable.kq_qrdd);
            ivRequestWithdrawalYeSelect.setBackgroundResource(R.drawable.dz_dsp);
        }
    }

    /**
     * 检查用户支付密码是否正确表示成功
     */
    @Override
    public void checkOldPayPwd() {
        // Reached only after the presenter accepts the password. Balance mode first asks for a
        // name and account in WithdrawDepositDialog, while bean mode submits at once using the
        // values already stored.
        if (tiXianType == 0) {
            new WithdrawDepositDialog(this, new WithdrawDepositDialog.OnWithdrawClickListener() {
                @Override
                public void onDialogClick(String name, String account) {
                    // Stored in fields because requestUserWalletWithdrawal and
                    // requestCloudBeanWithdrawal read them there rather than taking parameters.
                    nameValue = name;
                    zxbZhValue = account;
                    //用户请求提现
                    requestUserWalletWithdrawal();
                }
            }).show();
        } else {
            //请求云豆提现
            requestCloudBeanWithdrawal();
        }
    }

    /**
     * 发起提现申请成功，打开结果页并关闭此页面
     */
    @Override
    public void userWalletWithdrawal(String userWalletChange) {
        // Clears the amount field before leaving, then passes the server's returned value and the
        // mode to the result page under the same keys this screen reads.
        ToastUtil.show("提现成功！");
        etRequestWithdrawalYeNumber.setText("");
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("bundle_value", userWalletChange);
        bundle.putInt("bundle_intValue", tiXianType);
        startActivity(Action.getActionName(Action.OPEN_SHOW_THE_RESULT_PAGE), bundle);
        finish();
    }

    //云豆提现
    @Override
    public void cloudBeanWithdrawal(String orderNo) {
        // Mirrors userWalletWithdrawal, but passes the returned order number to the result page.
        ToastUtil.show("提现成功！");
        etRequestWithdrawalYdNumber.setText("");
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("bundle_value", orderNo);
        bundle.putInt("bundle_intValue", tiXianType);
        startActivity(Action.getActionName(Action.OPEN_SHOW_THE_RESULT_PAGE), bundle);
        finish();
    }

    @Override
    public void getCloudbeans(Long cloudbeans) {
        // A null, zero or negative count leaves yunDouMax at its previous value, 0 on first load,
        // so the hint shows zero and the "all" button fills in 0.
        if (cloudbeans != null && cloudbeans > 0) {
            yunDouMax = cloudbeans;
            etRequestWithdrawalYdNumber.setHint("可提现" + cloudbeans + "云豆");
        } else {
            etRequestWithdrawalYdNumber.setHint("可提现0云豆");
        }
    }

    /**
     * 用户支付密码验证
     */
    private void requestCheckOldPayPwd(String pwd) {
        //判断网络是否连接
        if (!JniDataUtils.isNetworkAvailable()) {
            // With no network the request is dropped silently, with no toast, so the user sees
            // nothing happen after entering the password.
            return;
        }
        if (presenter == null) {
            return;
        }
        // Only the MD5 hash of the entered password goes to the presenter; the raw text is not
        // stored in a field.
        presenter.checkOldPayPwd(MD5Utils.encodeMD5(pwd));
    }

    /**
     * 用户请求提现
     */
    private void requestUserWalletWithdrawal() {
        //判断网络是否连接
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // Sends account, name and amount in that order. yuEPrice was set by tiXianCommit just
        // before the password prompt, and channel is 1 in balance mode.
        presenter.userWalletWithdrawal(zxbZhValue, nameValue, yuEPrice,
                "0", channel + "", "余额提现", "41");
    }

    /**
     * 用户请求提现云豆
     */
    private void requestCloudBeanWithdrawal() {
        //判断网络是否连接
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        WithdrawalCanShuEntity entity = new WithdrawalCanShuEntity();
        // Account and name are attached only for channel 1; the default bean channel 2 sends
        // neither.
        if (channel == 1) {
            entity.setAccount(zxbZhValue);
            entity.setName(nameValue);
        }
        // Uses the bean count and price from the TextWatcher or the "all" button, so they match
        // what the preview last showed.
        entity.setBeansNum(Long.valueOf(kidneyBeanNumber));
        entity.setPrice(yunDouPrice);
        entity.setFlag(0);
        entity.setChannel(channel);
        entity.setGoodsName("云豆提现");
        // Uses the same type 41 that requestGetCloudbeans passes as a string.
        entity.setType(41);
        presenter.cloudBeanWithdrawal(entity);
    }

    /**
     * 查询用户可提现云豆
     */
    private void requestGetCloudbeans() {
        //判断网络是否连接
        if (!JniDataUtils.isNetworkAvailable()) {
            // A dropped lookup leaves yunDouMax at 0 and the hint at its layout default.
            return;
        }
        if (presenter == null) {
            return;
        }
        presenter.getCloudbeans("41");
    }

    /**
     * 申请提现
     */
    private void tiXianCommit() {
        // Both branches need a positive, large enough amount and a pay password set in App before
        // the password sheet opens; otherwise the user is sent to the payment settings page.
        if (tiXianType == 0) {
            String yueMoney = etRequestWithdrawalYeNumber.getText().toString();
            if (TextUtils.isEmpty(yueMoney)) {
                ToastUtil.show("请您输入您要提现的金额!");
                return;
            }
            // yuEPrice is stored before the minimum check, and the check uses the unrounded text.
            // For example, "9.999" rounds to 10.00 but is still rejected because 9.999 is below
            // 10.
            yuEPrice = new BigDecimal(yueMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
            // The balance minimum is 10.00 in money.
            if (Double.valueOf(yueMoney) < 10) {
                ToastUtil.show("最低提现10.00元!");
                return;
            }
            if (App.isPayPwdFlag()) {
                openOnePayPasswordDialog();
            } else {
                ToastUtil.show("请您先设置支付密码！");
                //打开设置支付密码
                startActivity(Action.getActionName(Action.OPEN_PAYMENT_SETTINGS_PAGE), null);
            }
        } else {
            // Bean mode validates the stored kidneyBeanNumber rather than re-reading the field, so
            // a count above the limit has already been capped to yunDouMax here.
            if (TextUtils.isEmpty(kidneyBeanNumber)) {
                ToastUtil.show("请您输入您要提现的云豆!");
                return;
            }
            if (Integer.valueOf(kidneyBeanNumber) <= 0) {
                ToastUtil.show("您没有提现的云豆!");
                return;
            }
            // 1000 beans is the minimum, which converts to 10.00, the same as the balance minimum;
            // for example, 999 beans is rejected.
            if (Integer.valueOf(kidneyBeanNumber) < 1000) {
                ToastUtil.show("最低提现1000云豆！");
                return;
            }
            if (App.isPayPwdFlag()) {
                openOnePayPasswordDialog();
            } else {
                ToastUtil.show("请您先设置支付密码！");
                //打开设置支付密码
                startActivity(Action.getActionName(Action.OPEN_PAYMENT_SETTINGS_PAGE), null);
            }
        }
    }

    /**
     * Request errors get no handling here, so a failed check or withdrawal leaves the screen as it
     * was.
     */
    @Override
    public void failure(Throwable e) {

    }

    @Override
    public Context context() {
        // Gives the presenter this activity as its Context.
        return this;
    }
}
