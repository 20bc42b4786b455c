/*
 * Lets a user either change an existing password with an SMS verification code or set a first
 * password, and App.isHasPwd() picks the mode. setisHasPwd lays out the screen for that mode, and
 * initListener adds a text watcher that recolours the submit button based on the fields that mode
 * uses. A submit click runs the matching validator. The validator trims and checks the input,
 * encodes the password with MD5Utils and passes a request entity to ChagePasswordPresenter. The
 * presenter answers through the IChagePasswordView callbacks, which show a toast and close the
 * screen.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.ChangeUserPasswordCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.SendCodeCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.SetPwdCanShuEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.ChagePasswordPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IChagePasswordView;
import com.obdatec.zhujianyun.lib.utils.CheckUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.MD5Utils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsOne;

public class UpdatePasswordActivity extends MVPBaseActivity<ChagePasswordPresenter> implements IChagePasswordView {
    private final String TAG = UpdatePasswordActivity.class.getSimpleName();
    private Bundle bundle;
    @BindView(R.id.iv_update_password_black)
    ImageView ivUpdatePasswordBlack;
    @BindView(R.id.tv_update_password_welcome)
    TextView tvUpdatePasswordWelcome;
    @BindView(R.id.tv_update_password_use_state)
    TextView tvUpdatePasswordUseState;
    @BindView(R.id.rl_update_password_title_layout)
    RelativeLayout rlUpdatePasswordTitleLayout;
    @BindView(R.id.et_update_password_first_password)
    EditText etUpdatePasswordFirstPassword;
    @BindView(R.id.view_et_update_password_line_1)
    View viewEtUpdatePasswordLine1;
    @BindView(R.id.et_update_password_second_password)
    EditText etUpdatePasswordSecondPassword;
    @BindView(R.id.view_et_update_password_line_2)
    View viewEtUpdatePasswordLine2;
    @BindView(R.id.bt_update_password)
    Button btUpdatePassword;
    @BindView(R.id.et_update_password_verification_code)
    EditText etUpdatePasswordVerificationCode;
    @BindView(R.id.tv_update_password_send_verification_code)
    TextView tvUpdatePasswordSendVerificationCode;
    @BindView(R.id.iv_update_password_hidden_display)
    AppCompatImageView ivUpdatePasswordHiddenDisplay;
    /**
     * Filled by setUserPassword and settChangeUserPassword and then read by the request methods.
     * After validation these fields hold the output of MD5Utils.encodeMD5, not the typed text.
     */
    private String userFirstPassword;
    private String userSecondPassword;
    /**
     * The trimmed code from the verification field, sent unchanged in the change request.
     */
    private String phoneCode;
    //验证替换
    private WorksSizeCheckUtilsOne.textChangeListener textChangeListenerOne;
    //是否密文显示
    private boolean isHide = false;

    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        }
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {

        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setisHasPwd();
    }

    @Override
    protected void initListener() {
        // Chooses which two fields control the button's background. They match the fields the
        // submit click validates in onViewClicked, so the button's look follows the input that
        // will actually be checked.
        if (App.isHasPwd()) {
            setChagePasswordButton();
        } else {
            setPasswordButton();
        }
    }

    @OnClick({R.id.iv_update_password_black, R.id.tv_update_password_send_verification_code, R.id.bt_update_password, R.id.iv_update_password_hidden_display})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_update_password_black:
                finish();
                break;
            case R.id.tv_update_password_send_verification_code:
                // ViewUtils.getUserInfoCode receives the send-code view plus two strings and two
                // colours. It runs before requestSendCodeInfo, and the early returns in that
                // method do not undo it.
                ViewUtils.getUserInfoCode(tvUpdatePasswordSendVerificationCode, this.getResources().getString(R.string.txt_register_text_10),
                        this.getResources().getString(R.string.txt_register_text_9), this.getResources().getColor(R.color.color_register_text_3),
                        this.getResources().getColor(R.color.color_register_text_1));
                requestSendCodeInfo();
                break;
            case R.id.bt_update_password:
                // Uses the same App.isHasPwd() test as initListener and setisHasPwd, so the
                // validator reads the fields the layout shows.
                if (App.isHasPwd()) {
                    settChangeUserPassword();
                } else {
                    setUserPassword();
                }
                break;
            case R.id.iv_update_password_hidden_display://明暗文本切换
                // Only the second password field toggles. Because isHide starts false, the first
                // tap switches it to masked input with the hide icon, and the next tap switches it
                // back to visible text with the show icon.
                if (isHide) {//当前显示的是密文
                    etUpdatePasswordSecondPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivUpdatePasswordHiddenDisplay.setImageResource(R.mipmap.iv_update_show);
                    isHide = false;
                } else {//当前显示的是明文
                    etUpdatePasswordSecondPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivUpdatePasswordHiddenDisplay.setImageResource(R.mipmap.iv_update_hide);
                    isHide = true;
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                etUpdatePasswordSecondPassword.setSelection(etUpdatePasswordSecondPassword.getText().length());
                break;
            default:
                break;
        }
    }


    @Override
    protected ChagePasswordPresenter providePresenter() {
        return new ChagePasswordPresenter();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public void getSendCodeCodeInfo(String result) {
        // Runs when the presenter reports that the code was sent. The result string is not read;
        // only a fixed toast is shown.
        ToastUtil.show(this.getResources().getString(R.string.txt_update_password_verification_code_toast_1));
    }

    @Override
    public void getChangeUserPasswordInfo(Integer code) {
        // A successful change signs the user out. Local user info is cleared, a logout event is
        // sent, and the login page opens before this screen finishes.
        ToastUtil.show(this.getResources().getString(R.string.txt_update_password_text_taost_5));
        JniDataUtils.sendEventuUpdatePasswordSuccess(this);//修改密码标记

        App.getUserManager().clearLogOutUserInfo();
        App.getUserManager().sendLoginExitEventInfo();
        startActivity(Action.getActionName(Action.OPEN_LOGIN_PAGE), null);
        finish();
    }

    @Override
    public void getSetPwdInfo(Integer code) {
        ToastUtil.show(this.getResources().getString(R.string.txt_update_password_text_taost_8));
        // Records that a password now exists, so the next time this screen opens it shows the
        // change mode with the code field.
        App.setisHasPwd(true);
        JniDataUtils.sendEventuSetPasswordSuccess(this);
        finish();
    }

    private void requestSendCodeInfo() {
        // Returns without any toast when the network check fails or no presenter exists, even
        // though validation has already passed. The other two request methods behave the same way.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        SendCodeCanShuEntity canshu = new SendCodeCanShuEntity();
        //  验证码类型 9修改密码
        canshu.setType(9);
        presenter.getSendCodeCodeInfo(canshu);
    }

    private void requestChangeUserPasswordInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        ChangeUserPasswordCanShuEntity canshu = new ChangeUserPasswordCanShuEntity();
        // Only the code and the new encoded password are sent; this mode never asks for the old
        // password.
        canshu.setCode(phoneCode);
        canshu.setNewPwd(userSecondPassword);
        presenter.getChangeUserPasswordInfo(canshu);
    }

    private void requestSetPwdInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        SetPwdCanShuEntity canshu = new SetPwdCanShuEntity();
        // Both values are sent. setUserPassword already required the two trimmed inputs to be
        // equal before encoding them, so these two values match.
        canshu.setNewPwd(userFirstPassword);
        canshu.setVerifyPwd(userSecondPassword);
        presenter.getSetPwdInfo(canshu);
    }

    private void settChangeUserPassword() {
        // Change mode reads the new password and the code, then stops at the first failing check
        // with that check's toast. The order is: empty password, empty code, then
        // CheckUtils.isPassword on the plain text.
        userSecondPassword = etUpdatePasswordSecondPassword.getText().toString().trim();
        phoneCode = etUpdatePasswordVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(userSecondPassword)) {
            ToastUtil.show(this.getResources().getString(R.string.txt_update_password_text_taost_1));
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtil.show(this.getResources().getString(R.string.txt_update_password_text_taost_9));
            return;
        }
        if (!CheckUtils.isPassword(userSecondPassword)) {
            ToastUtil.show(this.getResources().getString(R.string.txt_update_password_text_taost_4));
            return;
        }
        // The check runs on the typed text, and only then is the field overwritten with the
        // encoded value that requestChangeUserPasswordInfo sends. For input "  abc123 ", the
        // trimmed "abc123" is both checked and encoded.
        userSecondPassword = MD5Utils.encodeMD5(userSecondPassword);
        requestChangeUserPasswordInfo();
    }

    private void setUserPassword() {
        // Set mode trims both fields, so "pass1 " and "pass1" count as equal. An empty field, a
        // mismatch or a format failure each stops the method with its own toast.
        userFirstPassword = etUpdatePasswordFirstPassword.getText().toString().trim();
        userSecondPassword = etUpdatePasswordSecondPassword.getText().toString().trim();
        if (TextUtils.isEmpty(userFirstPassword) || TextUtils.isEmpty(userSecondPassword)) {
            ToastUtil.show(this.getResources().getString(R.string.txt_update_password_text_taost_1));
            return;
        }
        if (!userFirstPassword.equals(userSecondPassword)) {
            ToastUtil.show(this.getResources().getString(R.string.txt_update_password_text_taost_7));
            return;
        }

        if (!CheckUtils.isPassword(userFirstPassword) || !CheckUtils.isPassword(userSecondPassword)) {
            ToastUtil.show(this.getResources().getString(R.string.txt_update_password_text_taost_4));
            return;
        }
        // Encoding happens only after every check passes. A rejected attempt leaves the plain
        // trimmed text in the fields until the next click overwrites it.
        userFirstPassword = MD5Utils.encodeMD5(userFirstPassword);
        userSecondPassword = MD5Utils.encodeMD5(userSecondPassword);
        requestSetPwdInfo();
    }

    //修改密码验证
    private void setChagePasswordButton() {
        // The watcher is created once and reused. chageButton ties it to the submit button, and
        // addAllEditText registers the code field and the second password field. The callback
        // switches between the selected and unselected backgrounds as isEnabled changes.
        if (textChangeListenerOne == null) {
            textChangeListenerOne = new WorksSizeCheckUtilsOne.textChangeListener();
        }
        textChangeListenerOne.chageButton(btUpdatePassword);
        textChangeListenerOne.addAllEditText(new WorksSizeCheckUtilsOne.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isEnabled) {
                if (isEnabled) {
                    btUpdatePassword.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btUpdatePassword.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etUpdatePasswordVerificationCode, etUpdatePasswordSecondPassword);
    }

    private void setPasswordButton() {
        // Same watcher setup as change mode, but it watches the two password fields because the
        // code field is hidden in this mode.
        if (textChangeListenerOne == null) {
            textChangeListenerOne = new WorksSizeCheckUtilsOne.textChangeListener();
        }
        textChangeListenerOne.chageButton(btUpdatePassword);
        textChangeListenerOne.addAllEditText(new WorksSizeCheckUtilsOne.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isEnabled) {
                if (isEnabled) {
                    btUpdatePassword.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btUpdatePassword.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etUpdatePasswordFirstPassword, etUpdatePasswordSecondPassword);
    }

    private void setisHasPwd() {
        if (App.isHasPwd()) {
            // INVISIBLE keeps the hidden field's space in the layout, unlike GONE, so the other
            // views stay in the same positions in both modes.
            etUpdatePasswordFirstPassword.setVisibility(View.INVISIBLE);
            tvUpdatePasswordWelcome.setText(this.getResources().getString(R.string.txt_update_password_text_1));
            // substring(7) keeps everything from the eighth character on. For an 11-character
            // phone number, that is the last four characters shown in the message.
            tvUpdatePasswordUseState.setText("验证码将发送至尾号" + App.getUserPhone().substring(7) + "的手机");
            etUpdatePasswordSecondPassword.setHint(this.getResources().getString(R.string.txt_update_password_text_5));
        } else {
            // Set mode hides both the code field and its send view, because setting a first
            // password uses no code.
            etUpdatePasswordVerificationCode.setVisibility(View.INVISIBLE);
            tvUpdatePasswordSendVerificationCode.setVisibility(View.INVISIBLE);
            tvUpdatePasswordWelcome.setText(this.getResources().getString(R.string.txt_update_password_text_7));
            tvUpdatePasswordUseState.setText(this.getResources().getString(R.string.txt_update_password_text_8));
            etUpdatePasswordFirstPassword.setHint(this.getResources().getString(R.string.txt_update_password_text_10));
            etUpdatePasswordSecondPassword.setHint(this.getResources().getString(R.string.txt_update_password_text_11));
        }
    }
}
