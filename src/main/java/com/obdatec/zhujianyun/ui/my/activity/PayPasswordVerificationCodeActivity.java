/*
 * Lets the user request a verification code for their phone, check it, then enter a payment
 * password twice before it is saved. Taps call private request methods that guard on network and
 * presenter and then call PaymentPasswordSettingPresenter, whose results come back through the
 * IPaymentPasswordSettingView callbacks setPwdGetCode, checkCaptcha and setPayPwd. After
 * checkCaptcha, two bottom-sheet PayPasswordView dialogs open one after the other and share
 * isFirstEntry, firstPassword, secondPassword and dialogString. App.isPayPwdFlag() picks the
 * prompt and toast texts, and setPayPwd sets that flag and finishes the activity when it was not
 * yet set.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.mvp.presenter.PaymentPasswordSettingPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IPaymentPasswordSettingView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.MD5Utils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsTwo;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;
import com.obdatec.zhujianyun.lib.widgets.PayPasswordView;

public class PayPasswordVerificationCodeActivity extends MVPBaseActivity<PaymentPasswordSettingPresenter> implements IPaymentPasswordSettingView{

    private final String TAG = PayPasswordVerificationCodeActivity.class.getSimpleName();
    @BindView(R.id.rl_public_head_title)
    PageTitleView pageTitleView;
    @BindView(R.id.tv_pay_password_verification_code_text2)
    AppCompatTextView tvPayPasswordVerificationCodeText2;
    @BindView(R.id.et_pay_password_verification_code_code)
    AppCompatEditText etPayPasswordVerificationCodeCode;
    @BindView(R.id.tv_pay_password_verification_code_code)
    AppCompatTextView tvPayPasswordVerificationCodeCode;
    @BindView(R.id.bt_pay_password_verification_code_nextstep)
    AppCompatButton btPayPasswordVerificationCodeNextstep;
    /**
     * Created lazily in setChagePhoneButton; switches the next-step button's background according
     * to whether the code field has content.
     */
    private WorksSizeCheckUtilsTwo.textChangeListener textChangeListenerTwo;

    private PayPasswordView payPasswordView;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Prompt text read by openOnePayPasswordDialog when it builds the PayPasswordView, so it has
     * to be set before each call.
     */
    private String dialogString;
    private String firstPassword;
    private String secondPassword;
    /**
     * True while the dialog on screen is the first of the two entries. It is set in checkCaptcha
     * and cleared once the second dialog has been opened.
     */
    private boolean isFirstEntry;

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_pay_password_verification_code;
    }

    @Override
    protected void initView() {
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.white));
        // substring(7) keeps everything from the eighth character onward: for an 11-digit number
        // such as 13800001234 it shows 1234. The stored phone must be non-null and at least 7
        // characters long, or substring throws.
        tvPayPasswordVerificationCodeText2.setText("验证码将发送至尾号" + App.getUserPhone().substring(7) + "的手机");
    }

    @Override
    protected void initListener() {
        setChagePhoneButton();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_pay_password_verification_code_code, R.id.bt_pay_password_verification_code_nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_password_verification_code_code:
                //获取验证码
                ViewUtils.getUserInfoCode(tvPayPasswordVerificationCodeCode, getResources().getString(R.string.txt_pay_password_verification_code_text_9), getResources().getString(R.string.txt_pay_password_verification_code_text_3), getResources().getColor(R.color.tv_66666), getResources().getColor(R.color.tv_0070EE));
                // The ViewUtils call above runs before any network check, so the code label
                // changes even when requestSetPwdGetCode returns early while offline.
                requestSetPwdGetCode();
                break;
            case R.id.bt_pay_password_verification_code_nextstep:
                // Only submits the typed code; the password dialogs open later, from the
                // checkCaptcha callback.
                requestCheckCaptcha();
                break;
        }
    }
    @Override
    public Context context() {
        return this;
    }
    @Override
    public void openPayPetty() {

    }
    @Override
    public void failure(Throwable throwable) {
    }

    @Override
    protected PaymentPasswordSettingPresenter providePresenter() {
        return new PaymentPasswordSettingPresenter();
    }

    /**
     * A null or empty result shows nothing. The literal string [] selects toast_3, and any other
     * content selects toast_1.
     */
    @Override
    public void setPwdGetCode(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (result.equals("[]")) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_password_verification_code_toast_3));
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_password_verification_code_toast_1));
        }
    }

    @Override
    public void checkCaptcha() {
        // Set before opening, so the first PayPasswordView entry is stored as firstPassword rather
        // than treated as the confirmation.
        isFirstEntry = true;
        if (App.isPayPwdFlag()) {
            dialogString = getResources().getString(R.string.txt_pay_password_verification_code_text_4);
        } else {
            dialogString =getResources().getString(R.string.txt_pay_password_verification_code_text_7);
        }
        openOnePayPasswordDialog();
    }


    @Override
    public void checkOldPayPwd() {

    }

    @Override
    public void setPayPwd() {
        // With the flag already set, only toast_5 is shown and the screen stays open. Otherwise it
        // shows toast_4, sends the JniDataUtils notification, sets the flag and finishes, so a
        // later setPayPwd in the same process takes the first branch.
        if (App.isPayPwdFlag()) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_password_verification_code_toast_5));
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_pay_password_verification_code_toast_4));
            JniDataUtils.sendSetThePaymentPasswordSuccess();
            App.setPayPwdFlag(true);
            finish();
        }
    }

    /**
     * Always builds a fresh view and dialog: the first block drops any old references without
     * dismissing, leaving that to the listener's own dismiss call, and both null checks below then
     * pass.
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
                    // Trace: the first entry stores firstPassword, dismisses, sets the text_5 or
                    // text_8 prompt and reopens. The second entry stores secondPassword, calls
                    // requestsetPayPwd and dismisses, with no reopen because isFirstEntry is false
                    // by then.
                    if (isFirstEntry) {
                        firstPassword = password;
                    } else {
                        secondPassword = password;
                        requestsetPayPwd();
                    }
                    // The field is read when the callback fires, so it refers to the dialog
                    // holding this view; the reopen below replaces it only afterwards.
                    bottomSheetDialog.dismiss();
                    dialogString = "";
                    if (isFirstEntry) {
                        if (App.isPayPwdFlag()) {
                            dialogString = getResources().getString(R.string.txt_pay_password_verification_code_text_5);
                        } else {
                            dialogString = getResources().getString(R.string.txt_pay_password_verification_code_text_8);
                        }
                        openOnePayPasswordDialog();
                        // Clearing this after the reopen still takes effect before the second
                        // entry, because the new view's callback runs only once the user finishes
                        // typing.
                        isFirstEntry = false;
                    }
                }
            }, dialogString);
        }
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(payPasswordView);
            // Tapping outside closes the sheet without any entry, so neither branch of the
            // callback runs and the flow stops until the code is checked again.
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.show();
        }
    }

    private void requestSetPwdGetCode() {
        if (!JniDataUtils.isNetworkAvailable())
            return;
        if (presenter == null) {
            return;
        }
        presenter.setPwdGetCode(App.getUserPhone());
    }

    private void requestCheckCaptcha() {
        // Trimmed, so a code made only of spaces counts as empty and shows the hint toast.
        String captcha = etPayPasswordVerificationCodeCode.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_password_verification_code_hrit_1));
            return;
        }
        // When offline, it returns silently with no toast.
        if (!JniDataUtils.isNetworkAvailable())
            return;
        if (presenter == null) {
            return;
        }
        presenter.checkCaptcha(captcha, App.getUserPhone());
    }

    private void requestsetPayPwd() {
        if (!JniDataUtils.isNetworkAvailable())
            return;
        // On a mismatch, toast_2 is shown and nothing is sent. The dialogs reopen only after
        // another checkCaptcha callback, that is, after tapping next step again.
        if (!firstPassword.equals(secondPassword)) {
            ToastUtil.show(getResources().getString(R.string.txt_pay_password_verification_code_toast_2));
            return;
        }
        if (presenter == null) {
            return;
        }
        // Only the MD5 hash of the confirmed password is handed to the presenter.
        presenter.setPayPwd(MD5Utils.encodeMD5(secondPassword));
    }

    private void setChagePhoneButton() {
        // Lazy creation means a repeated call reuses the same listener object instead of building
        // a new one.
        if (null == textChangeListenerTwo) {
            textChangeListenerTwo = new WorksSizeCheckUtilsTwo.textChangeListener();
        }
        textChangeListenerTwo.chageButton(btPayPasswordVerificationCodeNextstep);
        textChangeListenerTwo.addAllEditText(new WorksSizeCheckUtilsTwo.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                // Only the background drawable changes with the field's content.
                if (isHasContent) {
                    btPayPasswordVerificationCodeNextstep.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btPayPasswordVerificationCodeNextstep.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etPayPasswordVerificationCodeCode);
    }
    @Override
    public void setPayPetty() {

    }
    @Override
    public void closePayPetty() {

    }
}
