/*
 * Runs the password step of registration and then logs the new user in. Two matching, valid
 * passwords are MD5-hashed and sent to RegisterPresenter together with the user name from the
 * "bundle_value" extra and the phone saved under "shared_register_phone". When getRegisterInfo is
 * called back, the page sends a register-success event and starts a login with the same name and
 * password. A getLoginInfo result with a token and user id is written into App, after which the
 * page closes.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.LoginCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.LoginEntity;
import com.obdatec.zhujianyun.lib.bean.RegisterCanShuentity;
import com.obdatec.zhujianyun.lib.mvp.presenter.RegisterPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IRegisterView;
import com.obdatec.zhujianyun.lib.utils.CheckUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.MD5Utils;
import com.obdatec.zhujianyun.lib.utils.SharedPreferencesUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsOne;

/**
 * 设置用户密码页面
 */
public class RegisterSetAPasswordActivity extends MVPBaseActivity<RegisterPresenter> implements IRegisterView {
    private final String TAG = RegisterSetAPasswordActivity.class.getSimpleName();

    private Bundle bundle;
    /**
     * This name is used both as the registration user name and as the login name.
     */
    private String userName;
    /**
     * RegisterActivity writes this value in its next-step handler before the user reaches this
     * page.
     */
    private String registerPhone;
    private String userFirstPassword;
    /**
     * Holds plain text first and then the MD5 hash. setRegisterNextStep and requestLoginInfo each
     * overwrite it from the field and hash it again.
     */
    private String userSecondPassword;
    private WorksSizeCheckUtilsOne.textChangeListener textChangeListenerOne;

    @BindView(R.id.iv_set_a_password_black)
    ImageView ivSetAPasswordBlack;
    @BindView(R.id.tv_set_a_password_welcome)
    TextView tvSetAPasswordWelcome;
    @BindView(R.id.tv_set_a_password_use_state)
    TextView tvSetAPasswordUseState;
    @BindView(R.id.rl_set_a_password_title_layout)
    RelativeLayout rlSetAPasswordTitleLayout;
    @BindView(R.id.et_set_a_password_first_password)
    EditText etSetAPasswordFirstPassword;
    @BindView(R.id.view_et_set_a_password_line_1)
    View viewEtSetAPasswordLine1;
    @BindView(R.id.et_set_a_password_second_password)
    EditText etSetAPasswordSecondPassword;
    @BindView(R.id.view_et_set_a_password_line_2)
    View viewEtSetAPasswordLine2;
    @BindView(R.id.bt_set_a_password)
    Button btSetAPassword;

    @Override
    public void initParams() {
        // With no intent or no bundle, both userName and registerPhone stay null. The phone is
        // read from preferences only when a bundle is present.
        if (getIntent() == null) {
            return;
        }
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
            return;
        }
        userName = bundle.getString("bundle_value");
        registerPhone = SharedPreferencesUtils.getString(this, "shared_register_phone");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        setChagePasswordButton();
    }

    @OnClick({R.id.iv_set_a_password_black, R.id.bt_set_a_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set_a_password_black:
                finish();
                break;
            case R.id.bt_set_a_password:
                setRegisterNextStep();
                break;
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_register_set_a_password;
    }

    @Override
    protected RegisterPresenter providePresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void getRegisterCodeInfo(String data) {

    }

    @Override
    public void getRegisterInfo(String data) {
        // The data argument is ignored, so any call to this method sends the event and starts the
        // login.
        JniDataUtils.sendEventRegisterSuccess(this);
        requestLoginInfo();
    }

    @Override
    public void getLoginInfo(LoginEntity data) {
        String access_token = data.getAccessToken();
        String id = data.getUserInfo().getId();
        // If either the token or the id is empty, toast 22 is shown, App is left unchanged and the
        // page stays open.
        if (TextUtils.isEmpty(access_token) || TextUtils.isEmpty(id)) {
            ToastUtil.show(getResources().getString(R.string.txt_login_text_22));
            return;
        }
        // The payment flags are stored before the token, the id and the login state are set.
        App.setPayPwdFlag(data.isPAY_PWD_FLAG());
        App.setOpenPayPetty(data.isOPEN_PAY_PETTY());
        ToastUtil.show(getResources().getString(R.string.txt_login_text_23));
        App.setUserToken(access_token);
        App.setUserId(id);
        App.setLogin(true);
        // The login-success event is sent only after the token, the id and the login flag are in
        // App.
        App.getUserManager().sendLoginSuccessEventInfo();
        finish();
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
     * 注册请求
     */
    private void requestRegisterInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }

        RegisterCanShuentity data = new RegisterCanShuentity();
        data.setPassword(userSecondPassword);
        data.setTelephone(registerPhone);
        data.setUsername(userName);
        presenter.getRegisterInfo(data);
    }

    /**
     * 登录请求
     */
    private void requestLoginInfo() {
        // The field is re-read because userSecondPassword holds a hash at this point. The raw text
        // is validated and then hashed exactly once below.
        userSecondPassword = etSetAPasswordSecondPassword.getText().toString().trim();
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        // A null userName, from a missing bundle, stops the login here with toast 1.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userSecondPassword)) {
            ToastUtil.show(getResources().getString(R.string.txt_login_text_taost_1));
            return;
        }

        if (!CheckUtils.isPassword(userSecondPassword)) {
            ToastUtil.show(getResources().getString(R.string.txt_login_text_taost_3));
            return;
        }
        //进行md5加密
        userSecondPassword = MD5Utils.encodeMD5(userSecondPassword);
        if (presenter == null) {
            return;
        }

        LoginCanShuEntity data = new LoginCanShuEntity();
        // Both branches set the same name and password. Only the login type differs: 2 when
        // userName passes isMobile, otherwise 0.
        if (CheckUtils.isMobile(userName)) {
            data.setUsername(userName);
            data.setPassword(userSecondPassword);
            data.setLoginType(Integer.valueOf("2"));
        } else {
            data.setUsername(userName);
            data.setPassword(userSecondPassword);
            data.setLoginType(Integer.valueOf("0"));
        }
        presenter.getLoginInfo(data);
    }

    /**
     * The checks run in a fixed order: both fields non-empty (toast 1), then equal after trimming
     * (toast 2), then password format (toast 3). For example, "abc123" and "abc123 " count as
     * equal because both are trimmed.
     */
    private void setRegisterNextStep() {
        userFirstPassword = etSetAPasswordFirstPassword.getText().toString().trim();
        userSecondPassword = etSetAPasswordSecondPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(userFirstPassword) && !TextUtils.isEmpty(userSecondPassword)) {
            if (!userFirstPassword.equals(userSecondPassword)) {
                ToastUtil.show(getResources().getString(R.string.txt_set_a_password_text_taost_2));
                return;
            }
            if (!CheckUtils.isPassword(userFirstPassword) || !CheckUtils.isPassword(userSecondPassword)) {
                ToastUtil.show(getResources().getString(R.string.txt_set_a_password_text_taost_3));
                return;
            }
            //进行md5加密
            userSecondPassword = MD5Utils.encodeMD5(userSecondPassword);
            // The hashed value must already be in userSecondPassword, because requestRegisterInfo
            // reads that field rather than taking an argument.
            requestRegisterInfo();
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_set_a_password_text_taost_1));
        }
    }

    /**
     * 设置按钮改变状态
     */
    private void setChagePasswordButton() {
        // Created on first use and reused on any later call.
        if (textChangeListenerOne == null) {
            textChangeListenerOne = new WorksSizeCheckUtilsOne.textChangeListener();
        }

        textChangeListenerOne.chageButton(btSetAPassword);
        // The flag reported for the two password fields only swaps the button background between
        // the selected and unselected drawables.
        textChangeListenerOne.addAllEditText(new WorksSizeCheckUtilsOne.IEditTextChangeListener() {
            @Override
            public void textChange(boolean onclik) {
                if (onclik) {
                    btSetAPassword.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btSetAPassword.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etSetAPasswordFirstPassword, etSetAPasswordSecondPassword);
    }
}
