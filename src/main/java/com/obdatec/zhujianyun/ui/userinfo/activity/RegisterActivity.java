/*
 * Runs the first registration step: the user enters a phone number, asks for a verification code,
 * and then types that code. A send click validates the number, changes the send label through
 * ViewUtils.getUserInfoCode and asks RegisterPresenter for a code. The getRegisterCodeInfo
 * callback stores the returned string in dataCode. The next-step click accepts the typed code only
 * if it equals dataCode, then saves the phone under "shared_register_phone" for the password page
 * and opens the set-user-name page. Two text watchers drive the clear icon and the button
 * background, and event id 4 closes this page.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.LoginEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.RegisterPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IRegisterView;
import com.obdatec.zhujianyun.lib.utils.CheckUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.SharedPreferencesUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsOne;

/**
 * 用户注册页面
 */
public class RegisterActivity extends MVPBaseActivity<RegisterPresenter> implements IRegisterView {
    private final String TAG = RegisterActivity.class.getSimpleName();

    /**
     * Both click paths re-read this from the phone field, so it always holds the latest trimmed
     * input rather than the number the code was requested for.
     */
    private String userPhone;
    private String userVerificationCode;
    /**
     * Stays null until getRegisterCodeInfo receives a non-empty value, so setRegisterNextStep
     * refuses every code until then. A later non-empty value replaces it, and an empty one keeps
     * the previous value.
     */
    private String dataCode;
    /**
     * Created on first use in setChagePhoneButton and reused afterwards.
     */
    private WorksSizeCheckUtilsOne.textChangeListener textChangeListenerOne;

    @BindView(R.id.iv_register_close)
    ImageView ivRegisterClose;
    @BindView(R.id.tv_register_login)
    TextView tvRegisterLogin;
    @BindView(R.id.tv_register_welcome)
    TextView tvRegisterWelcome;
    @BindView(R.id.tv_register_use_state)
    TextView tvRegisterUseState;
    @BindView(R.id.rl_register_title_layout)
    RelativeLayout rlRegisterTitleLayout;
    @BindView(R.id.tv_register_86)
    TextView tvRegister86;
    @BindView(R.id.iv_register_yjt)
    ImageView ivRegisterYjt;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.iv_register_phone_colse)
    ImageView ivRegisterPhoneColse;
    @BindView(R.id.view_register_line_phone)
    View viewRegisterLinePhone;
    @BindView(R.id.rl_register_et_phone_layout)
    RelativeLayout rlRegisterEtPhoneLayout;
    @BindView(R.id.et_register_verification_code)
    EditText etRegisterVerificationCode;
    @BindView(R.id.tv_register_send_verification_code)
    TextView tvRegisterSendVerificationCode;
    @BindView(R.id.view_register_line_verification_code)
    View viewRegisterLineVerificationCode;
    @BindView(R.id.bt_register_phone)
    Button btRegisterPhone;

    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        }
        Bundle bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
            return;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The first watcher acts only on the phone field, while the second watches both the phone
        // and the code fields.
        setMonitorPhone();
        setChagePhoneButton();
    }

    /**
     * The view binding routes clicks on all five ids here. rl_register_close has no bound field;
     * that view exists here only to take clicks.
     */
    @OnClick({R.id.iv_register_phone_colse, R.id.rl_register_close, R.id.tv_register_login, R.id.tv_register_send_verification_code, R.id.bt_register_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_register_phone_colse:
                ViewUtils.setViewVisibility(ivRegisterPhoneColse, false);
                // Clearing the text also fires the watcher from setMonitorPhone, which sees length
                // 0 and hides the icon as well.
                etRegisterPhone.setText("");
                break;
            case R.id.rl_register_close:
                finish();
                break;
            case R.id.tv_register_login:
                // The login page is opened without finishing this one, unlike the close case just
                // above.
                startActivity(Action.getActionName(Action.OPEN_LOGIN_PAGE), null);
                break;
            case R.id.tv_register_send_verification_code:
                requestRegisterCodeInfo();
                break;
            case R.id.bt_register_phone:
                setRegisterNextStep();
                break;
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter providePresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void getRegisterCodeInfo(String data) {
        // The toast is shown before data is checked, so it also appears for an empty result, which
        // leaves dataCode unchanged.
        ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_4));
        if (TextUtils.isEmpty(data)) {
            return;
        }
        dataCode = data;
    }

    @Override
    public void getRegisterInfo(String data) {

    }

    @Override
    public void getLoginInfo(LoginEntity data) {

    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        // The base handler runs first; only event id 4 closes this page.
        if (eventBusBean.getEventId() == 4) {
            finish();
        }
    }

    @Override
    public void faild(Throwable throwable) {

    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public Context context() {
        return this;
    }


    /**
     * The checks run in a fixed order: network, then empty number (toast 3), then format (toast
     * 2). A network failure returns without any toast of its own here. The number is trimmed
     * first, so "  123 " is checked as "123".
     */
    private void requestRegisterCodeInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }

        userPhone = etRegisterPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_3));
            return;
        }

        if (!CheckUtils.isMobile(userPhone)) {
            ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_2));
            return;
        }
        // The send label is changed before the presenter check, so it changes even when no request
        // follows.
        ViewUtils.getUserInfoCode(tvRegisterSendVerificationCode, getResources().getString(R.string.txt_register_text_10), getResources().getString(R.string.txt_register_text_9), getResources().getColor(R.color.color_register_text_3), getResources().getColor(R.color.color_register_text_1));
        if (presenter == null) {
            return;
        }
        presenter.getRegisterCodeInfo(userPhone);
    }

    /**
     * Both fields must be non-empty, or toast 1 is shown, the same message used for a wrong code.
     * The phone format is checked before the code. The typed code is trimmed but dataCode is not,
     * so "1234" does not match a stored "1234 ". The match is exact and case-sensitive.
     */
    private void setRegisterNextStep() {
        userPhone = etRegisterPhone.getText().toString().trim();
        userVerificationCode = etRegisterVerificationCode.getText().toString().trim();
        if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userVerificationCode)) {
            if (!CheckUtils.isMobile(userPhone)) {
                ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_2));
                return;
            }
            if (TextUtils.isEmpty(dataCode) || !TextUtils.equals(userVerificationCode, dataCode)) {
                ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_1));
                return;
            }
            // RegisterSetAPasswordActivity reads this key in its initParams. The page stays open
            // afterwards and closes only on event id 4 or the close click.
            SharedPreferencesUtils.putString(this, "shared_register_phone", userPhone);
            startActivity(Action.getActionName(Action.OPEN_SET_USER_NAME_PAGE), null);
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_1));
        }
    }

    /**
     * 监听手机号输入框
     */
    private void setMonitorPhone() {
        etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so after each edit the clear icon is shown exactly
                // when the field is non-empty.
                if (s.length() > 0) {
                    ViewUtils.setViewVisibility(ivRegisterPhoneColse, true);
                } else {
                    ViewUtils.setViewVisibility(ivRegisterPhoneColse, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置按钮改变状态
     */
    private void setChagePhoneButton() {
        if (textChangeListenerOne == null) {
            textChangeListenerOne = new WorksSizeCheckUtilsOne.textChangeListener();
        }

        // Only the flag reported for the two fields passed below is used here. It selects the
        // selected or unselected drawable and has no effect on click handling.
        textChangeListenerOne.chageButton(btRegisterPhone);
        textChangeListenerOne.addAllEditText(new WorksSizeCheckUtilsOne.IEditTextChangeListener() {
            @Override
            public void textChange(boolean onclik) {
                if (onclik) {
                    btRegisterPhone.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btRegisterPhone.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etRegisterPhone, etRegisterVerificationCode);
    }

}
