/*
 * Lets the user choose or type a number of beans, prices them at 100 beans per yuan rounded to two
 * decimals, and pays by wallet balance, Alipay, WeChat or public transfer. On start the wallet
 * list is fetched through the presenter, and `myWallet` stores the balance. Each edit of the
 * amount field recomputes `payMoney` and switches the default method between balance and Alipay.
 * Submitting checks the agreement box and the amount, then branches by `topUpType`. Balance
 * payment goes through the password dialog, `checkOldPayPwd` and then `rechargeCloudBeans`. Alipay
 * and WeChat create an order whose trade number, `payNum`, is later used to query Alipay status.
 * Public transfer opens another page with a bundle.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.AliPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusEntity;
import com.obdatec.zhujianyun.lib.bean.BaseDataBean;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.RechargeCloudBeansCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.UserWalletMyWWalletEntity;
import com.obdatec.zhujianyun.lib.bean.WXPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.WxPayEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.PayPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IPayView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.MD5Utils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsTwo;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;
import com.obdatec.zhujianyun.lib.widgets.PayPasswordView;

import java.math.BigDecimal;
import java.util.List;

/**
 * Implements `IPayView`, so the presenter from `providePresenter` reports its results through the
 * callback methods below, such as `getAliPayInfo`, `myWallet`, `checkOldPayPwd` and
 * `rechargeCloudBeans`.
 */
public class YunDouRechargeCustomActivity extends MVPBaseActivity<PayPresenter> implements IPayView {
    //标题栏
    @BindView(R.id.pageTitleView)
    PageTitleView pageTitleView;
    //选择100
    @BindView(R.id.tv_kidneybean_100)
    AppCompatTextView tvKidneybean100;
    //选择5000
    @BindView(R.id.tv_kidneybean_5000)
    AppCompatTextView tvKidneybean5000;
    //选择1000
    @BindView(R.id.tv_kidneybean_1000)
    AppCompatTextView tvKidneybean1000;
    //选择20000
    @BindView(R.id.tv_kidneybean_20000)
    AppCompatTextView tvKidneybean20000;
    //输入肾豆数量
    @BindView(R.id.et_kidneybean_number)
    AppCompatEditText etKidneybeanNumber;
    //立即清除X
    @BindView(R.id.iv_kidneybean_eliminate)
    AppCompatImageView ivKidneybeanEliminate;
    //余额
    @BindView(R.id.tv_kidneybean_ye)
    AppCompatTextView tvKidneybeanYe;
    //余额选择
    @BindView(R.id.iv_kidneybean_ye_selsct)
    AppCompatImageView ivKidneybeanYeSelsct;
    //余额提示
    @BindView(R.id.iv_kidneybean_icon)
    AppCompatImageView ivKidneybeanIcon;
    //微信选择
    @BindView(R.id.iv_kidneybean_wx_selsct)
    AppCompatImageView ivKidneybeanWxSelsct;
    //支付宝选择
    @BindView(R.id.iv_kidneybean_ali_selsct)
    AppCompatImageView ivKidneybeanAliSelsct;
    //对公选择
    @BindView(R.id.iv_kidneybean_dg_selsct)
    AppCompatImageView ivKidneybeanDgSelsct;
    //价钱
    @BindView(R.id.tv_kidneybean_rmb)
    AppCompatTextView tvKidneybeanRmb;
    //同意协议选择
    @BindView(R.id.iv_xieyi_select)
    AppCompatImageView ivXieyiSelect;
    //提交
    @BindView(R.id.bt_kidneybean_commit)
    AppCompatButton btKidneybeanCommit;
    //分割线
    @BindView(R.id.v_kidneybean_view1)
    View vKidneybeanView1;
    //1:余额 2:支付宝 3:微信4:对公
    private int topUpType = 1;
    //是否选择协议
    private boolean isSelectAgreement = false;
    //最小值
    private int MINIMUM = 100;
    //云豆的数量
    private String beans;
    //人民币价格
    private BigDecimal payMoney;
    //输入的文字
    private String text;
    //用户余额
    private BigDecimal balance;
    //支付密码弹出框
    private PayPasswordView payPasswordView;
    //dialog选择框
    private BottomSheetDialog bottomSheetDialog;
    //对公转账下个界面需要的参数
    private Bundle bundle;
    /**
     * Created lazily in `setChageButton`; watches the amount field and swaps the commit button's
     * background between the selected and unselected shapes.
     */
    private WorksSizeCheckUtilsTwo.textChangeListener textChangeListenerTwo;
    /**
     * Trade number from the most recent Alipay or WeChat order callback. It stays null until one
     * arrives, and it keeps its old value when a later callback carries an empty number.
     */
    private String payNum;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_yundou_recharge_custom;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar(R.color.colorPrimary);
    }

    @Override
    protected void initView() {
        pageTitleView.setTitleName(getResources().getString(R.string.txt_yundou_recharge_custom_text1));
        // `getColor` returns an int, so this call resolves to a different `setTitleName` overload
        // from the String one above.
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.tv_0070EE));
        pageTitleView.setBackViewBg(true, true);
    }

    @OnClick({R.id.tv_kidneybean_100, R.id.tv_kidneybean_5000, R.id.tv_kidneybean_1000, R.id.tv_kidneybean_20000,
            R.id.iv_kidneybean_eliminate, R.id.iv_kidneybean_ye, R.id.tv_kidneybean_ye, R.id.iv_kidneybean_ye_selsct,
            R.id.iv_kidneybean_wx, R.id.tv_kidneybean_wx, R.id.iv_kidneybean_wx_selsct, R.id.iv_kidneybean_ali_selsct,
            R.id.iv_kidneybean_ali, R.id.tv_kidneybean_ali, R.id.iv_kidneybean_dg_selsct, R.id.iv_kidneybean_dg,
            R.id.tv_kidneybean_dg, R.id.tv_xieyi_text2, R.id.iv_xieyi_select, R.id.bt_kidneybean_commit})
    public void onViewClicked(View view) {
        // For each payment row, the icon, the label and the selector image all set the same
        // `topUpType` code: 1 balance, 2 Alipay, 3 WeChat, 4 public transfer.
        switch (view.getId()) {
            case R.id.tv_kidneybean_100:
                setAssignment(tvKidneybean100);
                break;
            case R.id.tv_kidneybean_5000:
                setAssignment(tvKidneybean5000);
                break;
            case R.id.tv_kidneybean_1000:
                setAssignment(tvKidneybean1000);
                break;
            case R.id.tv_kidneybean_20000:
                setAssignment(tvKidneybean20000);
                break;
            case R.id.iv_kidneybean_eliminate:
                // Clearing the field runs the watcher's empty branch, which leaves the balance
                // label and `topUpType` alone. So these lines restore the plain balance label and
                // reselect balance themselves.
                ViewUtils.setViewVisibility(ivKidneybeanEliminate, false);
                etKidneybeanNumber.setText("");
                tvKidneybeanYe.setText("余额￥" + balance);
                tvKidneybeanYe.setTextColor(getResources().getColor(R.color.tv_333333));
                topUpType = 1;
                setTopUpType();
                break;
            case R.id.iv_kidneybean_ye:
            case R.id.tv_kidneybean_ye:
            case R.id.iv_kidneybean_ye_selsct:
                // Balance can only be picked when the field is empty, or when the balance is known
                // and covers the price. Example: balance 30.00 and "5000" typed gives 50.00 >
                // 30.00, so a toast shows and `topUpType` stays unchanged.
                if (!TextUtils.isEmpty(text) && (balance == null || payMoney.doubleValue() > balance.doubleValue())) {
                    ToastUtil.show(getResources().getString(R.string.txt_yundou_recharge_custom_toast2));
                    return;
                }
                topUpType = 1;
                setTopUpType();
                break;
            case R.id.iv_kidneybean_wx:
            case R.id.tv_kidneybean_wx:
            case R.id.iv_kidneybean_wx_selsct:
                topUpType = 3;
                setTopUpType();
                break;
            case R.id.iv_kidneybean_ali_selsct:
            case R.id.tv_kidneybean_ali:
            case R.id.iv_kidneybean_ali:
                topUpType = 2;
                setTopUpType();
                break;
            case R.id.iv_kidneybean_dg:
            case R.id.tv_kidneybean_dg:
            case R.id.iv_kidneybean_dg_selsct:
                topUpType = 4;
                setTopUpType();
                break;
            case R.id.tv_xieyi_text2:
                //协议
                startActivity(Action.getActionName(Action.OPEN_KIDNEY_BEAN_TOPUP_AGREEMENT_PAGE), null);
                break;
            case R.id.iv_xieyi_select:
                //勾选协议
                setXieYiCheckedUi();
                break;
            case R.id.bt_kidneybean_commit:
                setTopUpCommit();
                break;
        }
    }

    /**
     * Both listeners are attached to the same amount field. The watcher drives price and payment
     * choice, and the helper drives the button's look.
     */
    @Override
    protected void initListener() {
        setMonitorEt();
        setChageButton();
    }

    @Override
    protected void initData() {
        // Until `myWallet` answers, `balance` is null, and the watcher treats any typed amount as
        // not covered by the balance.
        requestMyWallet();
    }

    @Override
    protected PayPresenter providePresenter() {
        return new PayPresenter();
    }

    @Override
    public void onEventMainThread(EventBusBean bean) {
        super.onEventMainThread(bean);
        // Event 8 triggers an Alipay status query for the stored `payNum`; event 33 closes the
        // screen. Other ids are left to the superclass.
        switch (bean.getEventId()) {
            case 8:
                requestAliPayStatusInfo();
                break;
            case 33:
                finish();
                break;
        }
    }

    /**
     * Errors reported through these two callbacks produce no feedback on this screen.
     */
    @Override
    public void failure(Throwable t) {

    }

    @Override
    public void faild(Throwable t) {

    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * A non-empty result string is passed to the app's Alipay manager even when the trade number
     * is missing. In that case a failure toast shows, and `payNum` keeps any earlier value.
     */
    @Override
    public void getAliPayInfo(AliPayEntity entity) {
        if (entity == null) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            return;
        }
        if (!TextUtils.isEmpty(entity.getOutTradeNo())) {
            payNum = entity.getOutTradeNo();
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }
        if (!TextUtils.isEmpty(entity.getResult())) {
            App.getAliManager().requestAliPay(this, entity.getResult());
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }
    }

    /**
     * The whole entity is wrapped in `BaseDataBean` and sent to the WeChat manager, whether or not
     * a trade number came back.
     */
    @Override
    public void getWxAppInsertPayOrderInfo(WxPayEntity entity) {
        if (entity == null) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
            return;
        }
        if (!TextUtils.isEmpty(entity.getOut_trade_no())) {
            payNum = entity.getOut_trade_no();
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }
        App.getWeiXinManager().sendWeiXinPayReq(new BaseDataBean<>(entity));
    }

    @Override
    public void getAliPayStatusInfo(AliPayStatusEntity entity) {
        if (entity == null) {
            return;
        }
        // Status 0 only informs the user, and 1 posts the success event and closes. Any other
        // value shows the failure toast and leaves the screen open.
        if (entity.getStatusX() == 0) {
            //等待用户支付
            ToastUtil.show(getResources().getString(R.string.txt_pay_text_1));
        } else if (entity.getStatusX() == 1) {
            //表示交易成功
            JniDataUtils.sendEventTopUpKidneyBeanSuccess(this);
            ToastUtil.show(getResources().getString(R.string.txt_pay_ok));
            finish();
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_failed));
        }
    }

    /**
     * Only entries with type 0 set the balance. If several match, the last one wins. The value is
     * rounded half-up to two decimals, e.g. 30 becomes 30.00.
     */
    @Override
    public void myWallet(List<UserWalletMyWWalletEntity> entity) {
        if (entity == null || entity.size() == 0) {
            return;
        }
        for (UserWalletMyWWalletEntity wallet : entity) {
            if (wallet.getType() == 0) {
                balance = new BigDecimal(wallet.getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP);
                // A zero or negative balance is still stored in `balance`, but the label shows a
                // fixed string instead of the amount.
                if (wallet.getBalance() <= 0) {
                    tvKidneybeanYe.setText(getResources().getString(R.string.txt_yundou_recharge_custom_text13));
                } else {
                    tvKidneybeanYe.setText("余额￥" + balance);
                }
            }
        }
    }

    /**
     * The presenter calls this after it accepts the password, so the balance recharge is only
     * requested once the password check succeeds.
     */
    @Override
    public void checkOldPayPwd() {
        //支付密码验证通过后充值
        requestRechargeCloudBeans();
    }

    /**
     * The final step of balance payment: it posts the same success event as a successful Alipay
     * status, shows a toast and closes.
     */
    @Override
    public void rechargeCloudBeans() {
        JniDataUtils.sendEventTopUpKidneyBeanSuccess(this);
        ToastUtil.show(getResources().getString(R.string.txt_yundou_recharge_custom_toast4));
        finish();
    }

    /**
     * 请求支付宝信息
     */
    private void requestAliPayInfo() {
        // All request helpers return silently when the network is unavailable or no presenter
        // exists, so no feedback is shown in those cases.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter != null) {
            AliPayCanShuEntity entity = new AliPayCanShuEntity();
            // `beans` is the field text captured in `setTopUpCommit`. `payMoney` goes through its
            // string form, e.g. 50.00 becomes the double 50.0.
            entity.setBeans(Long.valueOf(beans));
            entity.setPayMoney(Double.parseDouble(String.valueOf(payMoney)));
            entity.setSubject("云豆充值");
            entity.setType(0);
            presenter.getAliPayInfo(entity);
        }
    }

    /**
     * 微信支付
     */
    private void requestWxAppInsertPayOrderInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        WXPayCanShuEntity entity = new WXPayCanShuEntity();
        entity.setBeans(Long.valueOf(beans));
        entity.setPayMoney(Double.parseDouble(String.valueOf(payMoney)));
        entity.setSubject("云豆充值");
        entity.setType(0);
        presenter.getWxAppInsertPayOrderInfo(entity);
    }

    /**
     * 请求状态
     */
    private void requestAliPayStatusInfo() {
        // Relies on `payNum` set by an earlier order callback; a null value is passed through to
        // the presenter unchanged.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter != null) {
            presenter.getAliPayStatusInfo(payNum);
        }
    }

    /**
     * 我的钱包全部
     */
    private void requestMyWallet() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter != null) {
            presenter.myWallet();
        }
    }

    /**
     * 验证原密码是否输入正确
     */
    private void requestCheckOldPayPwd(String oldPwd) {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // The presenter receives the `MD5Utils.encodeMD5` output of the typed password rather than
        // the password as typed.
        presenter.checkOldPayPwd(MD5Utils.encodeMD5(oldPwd));
    }

    /**
     * 云豆充值
     */
    private void requestRechargeCloudBeans() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // Unlike the Alipay and WeChat parameter objects, this one sets no type.
        RechargeCloudBeansCanShuEntity entity = new RechargeCloudBeansCanShuEntity();
        entity.setBeans(Long.valueOf(beans));
        entity.setPayMoney(Double.parseDouble(String.valueOf(payMoney)));
        entity.setSubject("云豆充值");
        presenter.rechargeCloudBeans(entity);
    }

    /**
     * 做一个赋值操作
     *
     * @param tv
     */
    private void setAssignment(TextView tv) {
        // Setting the text fires the watcher, so a preset is priced and gets its payment default
        // in the same way as typed input.
        etKidneybeanNumber.setText(tv.getText().toString());
    }

    /**
     * 支付类型的判断
     */
    private void setTopUpType() {
        // Exactly one selector gets the `dz_dsp` image and the other three get `kq_qrdd`. A code
        // outside 1–4 leaves every image unchanged.
        if (topUpType == 1) {
            ivKidneybeanYeSelsct.setImageResource(R.drawable.dz_dsp);
            ivKidneybeanAliSelsct.setImageResource(R.drawable.kq_qrdd);
            ivKidneybeanWxSelsct.setImageResource(R.drawable.kq_qrdd);
            ivKidneybeanDgSelsct.setImageResource(R.drawable.kq_qrdd);
        } else if (topUpType == 2) {
            ivKidneybeanYeSelsct.setImageResource(R.drawable.kq_qrdd);
            ivKidneybeanAliSelsct.setImageResource(R.drawable.dz_dsp);
            ivKidneybeanWxSelsct.setImageResource(R.drawable.kq_qrdd);
            ivKidneybeanDgSelsct.setImageResource(R.drawable.kq_qrdd);
        } else if (topUpType == 3) {
            ivKidneybeanYeSelsct.setImageResource(R.drawable.kq_qrdd);
            ivKidneybeanAliSelsct.setImageResource(R.drawable.kq_qrdd);
            ivKidneybeanWxSelsct.setImageResource(R.drawable.dz_dsp);
            ivKidneybeanDgSelsct.setImageResource(R.drawable.kq_qrdd);
        } else if (topUpType == 4) {
            ivKidneybeanYeSelsct.setImageResource(R.drawable.kq_qrdd);
            ivKidneybeanAliSelsct.setImageResource(R.drawable.kq_qrdd);
            ivKidneybeanWxSelsct.setImageResource(R.drawable.kq_qrdd);
            ivKidneybeanDgSelsct.setImageResource(R.drawable.dz_dsp);
        }
    }

    /**
     * 协议是否选中的ui变化
     */
    private void setXieYiCheckedUi() {
        // Flips the flag and keeps the check image in step with it; `setTopUpCommit` reads only
        // the flag.
        if (!isSelectAgreement) {
            isSelectAgreement = true;
            ivXieyiSelect.setImageResource(R.drawable.queren);
        } else {
            isSelectAgreement = false;
            ivXieyiSelect.setImageResource(R.drawable.unqueren);
        }
    }

    /**
     * 提交判断给定值
     */
    private void setTopUpCommit() {
        // Checks run in order: agreement, then a leading zero, then the minimum. "0100" fails the
        // zero check, "99" fails because 99 < `MINIMUM` (100), and "100" passes. An empty field
        // skips both amount checks.
        if (!isSelectAgreement) {
            ToastUtil.show(getResources().getString(R.string.txt_yundou_recharge_custom_toast1));
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            if (text.startsWith("0")) {
                //不能以零开头
                ToastUtil.show(getResources().getString(R.string.txt_yundou_recharge_custom_toast3));
                return;
            }
            if (Long.valueOf(text) < MINIMUM) {
                //充值最低100云豆
                ToastUtil.show(getResources().getString(R.string.txt_yundou_recharge_custom_toast5));
                return;
            }
        }
        // The bean count is read from the field at submit time and is the string later parsed by
        // each payment branch.
        beans = etKidneybeanNumber.getText().toString();//云豆数量
        if (topUpType == 1) {
            //余额支付
            if (App.isPayPwdFlag()) {
                openOnePayPasswordDialog();
            } else {
                ToastUtil.show("请您先设置支付密码！");
                startActivity(Action.getActionName(Action.OPEN_PAYMENT_SETTINGS_PAGE), null);
            }
        } else if (topUpType == 2) {
            //支付宝支付
            requestAliPayInfo();
        } else if (topUpType == 3) {
            //微信支付
            requestWxAppInsertPayOrderInfo();
        } else if (topUpType == 4) {
            //对公
            if (bundle == null) {
                // The bundle is created once and reused, and each public-transfer submit
                // overwrites its three keys. The price goes in as a string, e.g. "50.00".
                bundle = new Bundle();
            }
            bundle.putString("bundle_value", "云豆充值");
            bundle.putLong("bundle_intValue", Long.valueOf(beans));
            bundle.putString("bundle_value5", String.valueOf(payMoney));
            startActivity(Action.getActionName(Action.OPEN_PUBLIC_TRANSFER_PAGE), bundle);
        }
    }

    /**
     * 监听输入
     */
    private void setMonitorEt() {
        etKidneybeanNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is cached in `text` so that the click handler and `setTopUpCommit` can
                // check it without reading the field again.
                text = etKidneybeanNumber.getText().toString();
                //充值换算成人民币的价格
                if (!TextUtils.isEmpty(text)) {
                    // Price is beans / 100 rounded half-up to two decimals. Example: "2550" gives
                    // 25.5, which becomes 25.50.
                    double num = Double.parseDouble(text) / 100;
                    BigDecimal bigDecimal = new BigDecimal(num);
                    payMoney = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                    //当充值金额大于余额时拉起其他充值方式
                    if (balance == null || payMoney.doubleValue() > balance.doubleValue()) {
                        tvKidneybeanYe.setText("余额￥" + String.valueOf(balance) + "(余额不足)");
                        tvKidneybeanYe.setTextColor(getResources().getColor(R.color.color_D0D0D0));
                        topUpType = 2;
                        setTopUpType();
                    } else {
                        tvKidneybeanYe.setText("余额￥" + String.valueOf(balance));
                        tvKidneybeanYe.setTextColor(getResources().getColor(R.color.tv_333333));
                        topUpType = 1;
                        setTopUpType();
                    }
                    tvKidneybeanRmb.setText("￥" + String.valueOf(payMoney));
                    btKidneybeanCommit.setText("应付" + String.valueOf(payMoney) + "元" + getResources().getString(R.string.txt_yundou_recharge_custom_text17));
                } else {
                    // On an empty field only the labels reset. `payMoney` and `topUpType` keep
                    // their last values.
                    tvKidneybeanRmb.setText("￥0.00");
                    btKidneybeanCommit.setText(getResources().getString(R.string.txt_yundou_recharge_custom_text17));
                }
                // The clear icon shows only while the field has text.
                if (s.length() > 0) {
                    //清除按钮
                    ViewUtils.setViewVisibility(ivKidneybeanEliminate, true);
                } else {
                    ViewUtils.setViewVisibility(ivKidneybeanEliminate, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 按钮的切换
     */
    private void setChageButton() {
        // The helper is told which button to manage and which field to watch. The callback only
        // swaps the button background according to `canBeClick`.
        if (textChangeListenerTwo == null) {
            textChangeListenerTwo = new WorksSizeCheckUtilsTwo.textChangeListener();
        }
        textChangeListenerTwo.chageButton(btKidneybeanCommit);
        textChangeListenerTwo.addAllEditText(new WorksSizeCheckUtilsTwo.IEditTextChangeListener() {
            @Override
            public void textChange(boolean canBeClick) {
                if (canBeClick) {
                    btKidneybeanCommit.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btKidneybeanCommit.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etKidneybeanNumber);
    }

    /**
     * 支付密码输入框
     */
    private void openOnePayPasswordDialog() {
        // Both references are dropped whenever either is set, so the null checks below always
        // pass. Every call therefore builds and shows a new password view and dialog.
        if (payPasswordView != null || bottomSheetDialog != null) {
            payPasswordView = null;
            bottomSheetDialog = null;
        }
        if (payPasswordView == null) {
            payPasswordView = new PayPasswordView(this, new PayPasswordView.setOnOneListener() {
                @Override
                public void OnOneListener(String passWord) {
                    // The dialog is dismissed before the password check is requested. Success
                    // continues in `checkOldPayPwd`.
                    bottomSheetDialog.dismiss();
                    requestCheckOldPayPwd(passWord);
                }
            }, getResources().getString(R.string.txt_kidney_beans_Fromclose_setting_text_5));
        }
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(payPasswordView);
            // Touching outside the sheet cancels it, and then no password check is sent.
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.show();
        }
    }
}
