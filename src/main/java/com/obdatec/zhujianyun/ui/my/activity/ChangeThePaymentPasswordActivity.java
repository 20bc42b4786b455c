/*
 * Lets the user change the payment password, either by verifying the old one in this page or by
 * opening a separate phone verification-code page. The in-page path runs three bottom-sheet
 * password prompts: the old password is hashed with MD5 and checked by the presenter, then the new
 * password is entered and confirmed, and only a matching pair is hashed and sent to the presenter.
 * The flags isNumber and isVerifyOldPassword decide what each entry means, and the presenter
 * callback checkOldPayPwd moves the flow from the first prompt to the second. A fresh dialog is
 * built for every prompt.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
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

public class ChangeThePaymentPasswordActivity extends MVPBaseActivity<PaymentPasswordSettingPresenter> implements IPaymentPasswordSettingView {

    private final String TAG = ChangeThePaymentPasswordActivity.class.getSimpleName();
    @BindView(R.id.page_title_view)
    PageTitleView pageTitleView;
    private int startType = 1;

    private BottomSheetDialog bottomSheetDialog;
    private PayPasswordView payPasswordView;
    /**
     * Prompt text read when the next PayPasswordView is built, so it must be set before
     * openOnePayPasswordDialog is called.
     */
    private String dialogString;
    /**
     * Holds the old password after the first prompt and is later overwritten by the confirmation
     * entry; dialogTwoStringValue holds the new password.
     */
    private String dialogOneStringValue;
    private String dialogTwoStringValue;
    /**
     * Example for old 111111, new 222222: first entry has both flags false, so it is checked as
     * old; second has isNumber true, so it is stored as new; third has isNumber false and verified
     * true, so it is compared and saved.
     */
    private boolean isNumber;//下一次输入是否为新支付密码
    private boolean isVerifyOldPassword;//是否已经验证旧支付密码

    @Override
    protected void initView() {
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.white));

        pageTitleView.setTitleName(getResources().getString(R.string.txt_changeThe_payment_password_text_3));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_change_the_payment_password_jmm, R.id.rl_change_the_payment_password_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Resets both flags so the flow always restarts at the old-password prompt, even after
            // an earlier attempt was abandoned.
            case R.id.rl_change_the_payment_password_jmm://输入旧密码
                isNumber = false;
                isVerifyOldPassword = false;
                dialogString = getResources().getString(R.string.txt_changeThe_payment_password_text_4);
                openOnePayPasswordDialog();
                break;
            case R.id.rl_change_the_payment_password_phone://通过手机验证修改支付密码
                startActivity(Action.getActionName(Action.OPEN_PAY_PASSWORD_VERIFICATION_CODE_PAGE), null);
                break;
        }
    }

    @Override
    public void initParams() {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_change_the_payment_password;
    }

    @Override
    protected PaymentPasswordSettingPresenter providePresenter() {
        return new PaymentPasswordSettingPresenter();
    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public void checkCaptcha() {

    }

    @Override
    public void setPayPwd() {
        // Success callback for the final save; its only effect is a toast.
        ToastUtil.show(getResources().getString(R.string.txt_changeThe_payment_password_toast_2));
    }

    @Override
    public void setPwdGetCode(String res) {

    }

    @Override
    public void openPayPetty() {

    }

    @Override
    public void closePayPetty() {

    }

    @Override
    public void setPayPetty() {

    }

    @Override
    public void checkOldPayPwd() {
        // Reached only after the presenter accepts the old password; the next entry is treated as
        // the new password.
        isVerifyOldPassword = true;
        isNumber = true;
        dialogString = getResources().getString(R.string.txt_changeThe_payment_password_text_5);
        openOnePayPasswordDialog();
    }

    /**
     * 旧密码校检接口，判断密码是否正确
     */
    private void requeftCheckOldPayPwd(String pwd) {
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (presenter == null) return;
        // Only the MD5 hash of the entered password is sent.
        presenter.checkOldPayPwd(MD5Utils.encodeMD5(pwd));
    }

    /**
     * 旧密码校检通过后重新设置支付密码
     */
    private void requeftSetPayPwd(String pwd) {
        if (!JniDataUtils.isNetworkAvailable()) return;
        // A confirmation of 333333 against 222222 fails here: verification is reset, a toast is
        // shown, and no new prompt opens, so the user has to start again from the old-password
        // prompt.
        if (!dialogOneStringValue.equals(dialogTwoStringValue)) {
            isVerifyOldPassword = false;
            ToastUtil.show(getResources().getString(R.string.txt_changeThe_payment_password_toast_1));
            return;
        }
        if (presenter == null) return;
        // The value hashed here is the new password, which equals the confirmation at this point.
        presenter.setPayPwd(MD5Utils.encodeMD5(pwd));
    }

    /**
     * 弹出支付密码输入框
     */
    private void openOnePayPasswordDialog() {
        // Dropping the old references makes both null checks below pass, so every call builds a
        // new view and a new sheet with the current dialogString; the previous sheet is dismissed
        // by the entry callback, not here.
        if (payPasswordView != null || bottomSheetDialog != null) {
            payPasswordView = null;
            bottomSheetDialog = null;
        }

        if (payPasswordView == null) {
            payPasswordView = new PayPasswordView(this, new PayPasswordView.setOnOneListener() {
                @Override
                public void OnOneListener(String s) {
                    // isNumber is read when the user finishes an entry, not when the dialog is
                    // built.
                    if (isNumber) {
                        dialogTwoStringValue = s;
                    } else {
                        dialogOneStringValue = s;
                        if (!isVerifyOldPassword) {
                            requeftCheckOldPayPwd(dialogOneStringValue);
                        } else {
                            requeftSetPayPwd(dialogTwoStringValue);
                        }
                    }
                    //关闭弹窗
                    bottomSheetDialog.dismiss();
                    // By this point bottomSheetDialog is the sheet that took this entry, because
                    // the next one is opened only afterwards.
                    dialogString = "";
                    // After the new password is stored, the confirmation prompt opens.
                    if (isNumber) {
                        dialogString = getResources().getString(R.string.txt_changeThe_payment_password_text_6);
                        openOnePayPasswordDialog();
                        // Cleared after opening so that the confirmation entry goes to the
                        // comparison branch.
                        isNumber = false;
                    }
                }
            }, dialogString);
        }
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(payPasswordView);
            // A tap outside closes the sheet without calling the entry callback, so the flow just
            // stops at that step.
            bottomSheetDialog.setCanceledOnTouchOutside(true);//点击窗口外部关闭弹窗
            bottomSheetDialog.show();
        }
    }
}
