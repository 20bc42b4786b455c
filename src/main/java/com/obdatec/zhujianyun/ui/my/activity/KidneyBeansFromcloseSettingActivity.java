/*
 * Settings screen for a small-payment switch and for an entry into the maximum-amount page, both
 * gated by the payment password. The switch mirrors App.isOpenPayPetty(). A tap on it either
 * closes the feature at once, if it is on, or first asks for the password, if it is off. The
 * password row always asks for the password. The entered password is MD5-hashed and sent to the
 * presenter's check. When the view's checkOldPayPwd() callback then runs, isverification decides
 * whether to request opening the feature or to open the maximum page. The open, close and failure
 * callbacks all end in isSwitch, which resets the switch from App's flag.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.mvp.presenter.PaymentPasswordSettingPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IPaymentPasswordSettingView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.MD5Utils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;
import com.obdatec.zhujianyun.lib.widgets.PayPasswordView;

public class KidneyBeansFromcloseSettingActivity extends MVPBaseActivity<PaymentPasswordSettingPresenter> implements IPaymentPasswordSettingView {
    private final String TAG = KidneyBeansFromcloseSettingActivity.class.getSimpleName();
    @BindView(R.id.rl_Kidney_beans_fromclose_setting_smallamount)
    RelativeLayout rlKidneyBeansFromcloseSettingSmallamount;
    @BindView(R.id.v_Kidney_beans_fromclose_setting_view_2)
    View vKidneyBeansFromcloseSettingView2;
    @BindView(R.id.rl_Kidney_beans_fromclose_setting_max)
    RelativeLayout rlKidneyBeansFromcloseSettingMax;
    @BindView(R.id.sw_sKidney_beans_fromclose_setting_smallamount)
    Switch swSKidneyBeansFromcloseSettingSmallamount;
    @BindView(R.id.pageTitleView)
    PageTitleView pageTitleView;
    private PayPasswordView payPasswordView;  //支付密码
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Records why the password sheet was opened. true means a successful check turns the feature
     * on; false means it opens the maximum-amount page.
     */
    private boolean isverification;


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_kidney_beans_from_close_settings;
    }


    @Override
    protected void initListener() {
        // Consuming ACTION_MOVE stops a drag on the thumb from toggling the switch, so only taps
        // reach onViewClicked.
        swSKidneyBeansFromcloseSettingSmallamount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void failure(Throwable throwable) {
        // A null throwable or message gives no toast, but the switch is still resynced, so a
        // failed request leaves it showing App's stored state.
        String message = throwable == null ? null : throwable.getMessage();
        if (message != null) {
            ToastUtil.show(message);
        }
        isSwitch();
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.white));
        pageTitleView.setTitleName(getResources().getString(R.string.txt_kidney_beans_Fromclose_setting_text_3));
        // The initial switch position comes from App's flag, not from the layout.
        isSwitch();
    }

    @Override
    protected PaymentPasswordSettingPresenter providePresenter() {
        return new PaymentPasswordSettingPresenter();
    }


    @OnClick({R.id.rl_Kidney_beans_fromclose_setting_max, R.id.sw_sKidney_beans_fromclose_setting_smallamount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_Kidney_beans_fromclose_setting_max:
                isverification = false;
                openOnePayPasswordDialog();
                break;
            case R.id.sw_sKidney_beans_fromclose_setting_smallamount:
                // 不自动开启
                swSKidneyBeansFromcloseSettingSmallamount.setChecked(false);
                // Turning the feature off needs no password; only turning it on goes through the
                // password sheet.
                if (App.isOpenPayPetty()) {
                    requestClosePayPetty();
                } else {
                    isverification = true;
                    openOnePayPasswordDialog();
                }
                break;
        }
    }

    @Override
    public void checkCaptcha() {

    }

    @Override
    public void setPwdGetCode(String mobileNumber) {

    }

    @Override
    public void checkOldPayPwd() {
        // Reached after the password check triggered by openOnePayPasswordDialog. The flag set
        // just before that sheet opened chooses the follow-up.
        if (isverification) {
            requestOpenPayPetty();
        } else {
            startActivity(Action.getActionName(Action.OPEN_SET_THE_MAXIMUM_PAGE), null);
        }
    }

    @Override
    public void setPayPwd() {
    }

    @Override
    public void setPayPetty() {

    }

    @Override
    public void openPayPetty() {
        // 开启
        swSKidneyBeansFromcloseSettingSmallamount.setChecked(true);
        //开启小额
        ToastUtil.show(getResources().getString(R.string.txt_kidney_beans_Fromclose_setting_toast_1));
        // App's flag is updated after the switch, and isSwitch then re-reads that flag, so both
        // agree.
        App.setOpenPayPetty(true);
        isSwitch();
    }

    @Override
    public void closePayPetty() {
        // 关闭
        swSKidneyBeansFromcloseSettingSmallamount.setChecked(false);
        //关闭小额
        ToastUtil.show(getResources().getString(R.string.txt_kidney_beans_Fromclose_setting_toast_2));
        App.setOpenPayPetty(false);
        isSwitch();
    }

    /**
     * With no network or no presenter the method returns without a request or a message. The sheet
     * has already been dismissed by then.
     */
    private void requeftCheckOldPayPwd(String payPwd) {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        // Only the MD5 hash of the entered password is passed to the presenter.
        presenter.checkOldPayPwd(MD5Utils.encodeMD5(payPwd));
    }

    private void requestOpenPayPetty() {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        presenter.openPayPetty();
    }

    private void requestClosePayPetty() {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        presenter.closePayPetty();
    }

    /**
     * Builds a new password view and bottom sheet on each call. Earlier references are dropped
     * first, so both null checks below always pass.
     */
    private void openOnePayPasswordDialog() {
        if (payPasswordView != null || bottomSheetDialog != null) {
            payPasswordView = null;
            bottomSheetDialog = null;
        }
        if (payPasswordView == null) {
            payPasswordView = new PayPasswordView(this, new PayPasswordView.setOnOneListener() {
                @Override
                public void OnOneListener(String password) {
                    // Dismisses the sheet held in the field when the password is complete, then
                    // starts the hashed check.
                    bottomSheetDialog.dismiss();
                    requeftCheckOldPayPwd(password);
                }
            }, getResources().getString(R.string.txt_kidney_beans_Fromclose_setting_text_5));
        }
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(payPasswordView);
            // Tapping outside cancels the sheet, and no request is sent.
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.show();
        }
    }


    /**
     * Sets the switch from App's stored flag. Called on start, after open and close succeed, and
     * after any failure.
     */
    private void isSwitch() {
        if (App.isOpenPayPetty()) {
            swSKidneyBeansFromcloseSettingSmallamount.setChecked(true);
        } else {
            swSKidneyBeansFromcloseSettingSmallamount.setChecked(false);
        }
    }
}
