/*
 * Runs the login screen, which offers three modes: username and password, phone number with an SMS
 * code, and one-key login with the phone number already stored in App. isOneKeyLogin picks the
 * starting mode from App state and the errCode read in initParams, so initParams must run before
 * initView; clicks on the two "use phone" and "use username" links switch modes afterwards. Each
 * request method checks the network, validates its inputs and fills a LoginCanShuEntity for
 * LoginPresenter. The presenter answers through the ILoginView callbacks: getLoginInfo stores the
 * session in App's static setters and finishes, and getLoginInfoError re-enables the buttons.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.LoginCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.LoginEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.LoginPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ILoginView;
import com.obdatec.zhujianyun.lib.utils.CheckUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.MD5Utils;
import com.obdatec.zhujianyun.lib.utils.StringUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsOne;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsTwo;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

/**
 * 功能：《用户登录界面》
 */
public class LoginActivity extends MVPBaseActivity<LoginPresenter> implements ILoginView {
    private final String TAG = LoginActivity.class.getSimpleName();

    /**
     * ButterKnife injects these views by id from R.layout.activity_login, the layout that
     * provideLayoutId returns, so every id here must exist in that layout.
     */
    @BindView(R.id.iv_login_close)
    ImageView ivLoginClose;
    @BindView(R.id.rl_login_title_layout)
    RelativeLayout rlLoginTitleLayout;
    @BindView(R.id.iv_login_headurl)
    AppCompatImageView ivLoginHeadurl;
    @BindView(R.id.tv_login_welcome)
    TextView tvLoginWelcome;
    @BindView(R.id.bt_login_onekey_login)
    Button btLoginOnekeyLogin;
    @BindView(R.id.iv_login_yjt)
    ImageView ivLoginYjt;
    @BindView(R.id.tv_login_onekey_phone)
    AppCompatTextView tvLoginOnekeyPhone;
    @BindView(R.id.tv_login_use_phone)
    TextView tvLoginUsePhone;
    @BindView(R.id.tv_login_use_username)
    TextView tvLoginUseUsername;
    @BindView(R.id.rl_login_retrieve_onekey_layout)
    RelativeLayout rlLoginRetrieveOnekeyLayout;
    @BindView(R.id.rl_login_onekey_layout)
    RelativeLayout rlLoginOnekeyLayout;
    @BindView(R.id.rl_login_use_username_layout)
    RelativeLayout rlLoginUseUsernameLayout;
    @BindView(R.id.tv_login_use_state)
    TextView tvLoginUseState;
    @BindView(R.id.tv_login_86)
    TextView tvLogin86;
    @BindView(R.id.rl_login_state_layout)
    RelativeLayout rlLoginStateLayout;
    @BindView(R.id.iv_login_phone_colse)
    ImageView ivLoginPhoneColse;
    @BindView(R.id.view_login_line_phone)
    View viewLoginLinePhone;
    @BindView(R.id.rl_login_use_verification_code_layout_1)
    RelativeLayout rlLoginUseVerificationCodeLayout1;
    @BindView(R.id.iv_login_username_colse)
    ImageView ivLoginUsernameColse;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_verification_code)
    EditText etLoginVerificationCode;
    @BindView(R.id.tv_login_send_verification_code)
    TextView tvLoginSendVerificationCode;
    @BindView(R.id.rl_login_use_verification_code_layout)
    RelativeLayout rlLoginUseVerificationCodeLayout;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.tv_login_retrieve_password)
    TextView tvLoginRetrievePassword;
    @BindView(R.id.ll_login_retrieve_username_layout)
    LinearLayout llLoginRetrieveUsernameLayout;
    @BindView(R.id.view_login_line_username)
    View viewLoginLineUsername;
    @BindView(R.id.view_login_line_password)
    View viewLoginLinePassword;
    @BindView(R.id.ll_login_edit_layout)
    LinearLayout llLoginEditLayout;
    @BindView(R.id.bt_login_username_Login)
    Button btLoginUsernameLogin;
    @BindView(R.id.ll_login_retrieve_phone_layout)
    LinearLayout llLoginRetrievePhoneLayout;
    @BindView(R.id.view_login_line_verification_code)
    View viewLoginLineVerificationCode;
    @BindView(R.id.rl_login_bt_layout)
    RelativeLayout rlLoginBtLayout;
    @BindView(R.id.bt_login_phone_login)
    Button btLoginPhoneLogin;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    /**
     * Holds the bundle read from the launching intent; it stays null when the intent lacks the
     * "activity_bundle_extra" extra.
     */
    private Bundle bundle;
    /**
     * 错误码，由启动本页面时传入
     */
    private int errCode;
    /**
     * Holds the last trimmed input read by the request methods; it is overwritten on each attempt.
     */
    private String userName;
    /**
     * Holds the non-empty payload of the last code-request callback; an empty reply leaves the
     * previous value in place.
     */
    private String dataCode;
    /**
     * After requestLoginInfo passes validation, this field holds the MD5 hash, not the typed
     * password.
     */
    private String userPassWord;
    private String userPhone;
    private String userVerificationCode;
    /**
     * These two helpers are created lazily on the first initListener call and then reused, so a
     * later call does not replace them.
     */
    private WorksSizeCheckUtilsOne.textChangeListener textChangeListenerOne;
    private WorksSizeCheckUtilsTwo.textChangeListener textChangeListenerTwo;

    @Override
    public void initParams() {
        // Returns early when there is no intent, which leaves errCode at its default of 0 and
        // makes isOneKeyLogin take its non-2 branch.
        if (getIntent() == null) {
            return;
        }
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle != null) {
            // Reads errCode under the key "bundle_intValue"; getInt gives 0 when the key is
            // missing.
            errCode = bundle.getInt("bundle_intValue");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //登录界面的UI
        isOneKeyLogin();
    }

    @Override
    protected void initListener() {
        // Registers the clear-icon watchers first, then the two button-background helpers for the
        // username form and the phone form.
        setMonitorUserNameAndPhone();
        setChageUserNameButton();
        setChagePhoneButton();
    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        // Only event id 4 closes this screen; all other ids are left to the base class.
        switch (eventBusBean.getEventId()) {
            case 4:
                finish();
                break;
        }
    }

    @OnClick({R.id.rl_login_close, R.id.bt_login_onekey_login, R.id.tv_login_use_phone,
            R.id.tv_login_use_phone_two,
            R.id.tv_login_use_username,
            R.id.tv_login_use_username_two,
            R.id.tv_login_send_verification_code,
            R.id.bt_login_username_Login,
            R.id.iv_login_phone_colse,
            R.id.iv_login_username_colse,
            R.id.bt_login_phone_login,
            R.id.tv_login_register,
            R.id.tv_login_retrieve_password,
            R.id.tv_login_statement_html,
            R.id.tv_login_agreement_html
    })
    public void onViewClicked(View view) {
        // Each mode switch has two entry points (the plain id and its _two variant), and both call
        // the same setter.
        switch (view.getId()) {
            case R.id.rl_login_close:
                finish();
                break;
            case R.id.bt_login_onekey_login:
                requestOneKeyLoginInfo();
                break;
            case R.id.tv_login_statement_html:
                //免责声明
                startActivity(Action.getActionName(Action.OPEN_DISCLAIMER_PAGE), null);
                break;
            case R.id.tv_login_agreement_html:
                //用户协议
                startActivity(Action.getActionName(Action.OPEN_USER_AGREEMENT_PAGE), null);
                break;
            case R.id.tv_login_use_phone:
                setBtnUsePhone();
                break;
            case R.id.tv_login_use_username:
                setBtnUseUserName();
                break;
            case R.id.tv_login_use_phone_two:
                setBtnUsePhone();
                break;
            case R.id.tv_login_use_username_two:
                setBtnUseUserName();
                break;
            case R.id.tv_login_send_verification_code:
                //获取验证码
                requestLoginGetCodeInfo();
                break;
            case R.id.tv_login_retrieve_password:
                //忘记密码
                startActivity(Action.getActionName(Action.OPEN_RETRIEVE_PASSWORD_PAGE), null);
                break;
            case R.id.iv_login_username_colse:
                // Hides the clear icon and empties the field; setText("") also fires the text
                // watcher, which hides the icon again with zero length.
                ViewUtils.setViewVisibility(ivLoginUsernameColse, false);
                etLoginUsername.setText("");
                break;
            case R.id.iv_login_phone_colse:
                ViewUtils.setViewVisibility(ivLoginPhoneColse, false);
                etLoginPhone.setText("");
                break;
            case R.id.bt_login_username_Login:
                //<点击登录>
                requestLoginInfo();
                // Moves focus back to the username field after submitting; this runs even when
                // validation stopped the request.
                etLoginUsername.requestFocus();
                break;
            case R.id.bt_login_phone_login:
                //<手机验证码登录>
                requestPhoneInfo();
                break;
            case R.id.tv_login_register:
                //注册
                startActivity(Action.getActionName(Action.OPEN_REGISTER_PAGE), null);
                break;
        }
    }

    @Override
    protected LoginPresenter providePresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes every back-key release. If no user is logged in, it opens the home page first.
        // It does not call finish, so this activity stays on the stack until event 4 or a
        // successful login closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (!App.getUserManager().isLogin(this)) {
                ActionHandler.startActivity(this, Action.getActionName(Action.OPEN_HOME_PAGE), null);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void requestLoginInfo() {
        //账号登录
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        // Both inputs are trimmed before the emptiness check, so input made only of spaces counts
        // as empty.
        userName = etLoginUsername.getText().toString().trim();
        userPassWord = etLoginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPassWord)) {
            ToastUtil.show(getResources().getString(R.string.txt_login_text_taost_1));
            return;
        }
        // Validation runs on the plain trimmed password. It must happen before the hashing line,
        // because after hashing the field holds the MD5 string.
        if (!CheckUtils.isPassword(userPassWord)) {
            ToastUtil.show(getResources().getString(R.string.txt_login_text_taost_3));
            return;
        }
        userPassWord = MD5Utils.encodeMD5(userPassWord);
        if (null == presenter) {
            return;
        }
        LoginCanShuEntity loginCanShuEntity = new LoginCanShuEntity();
        loginCanShuEntity.setUsername(userName);
        loginCanShuEntity.setPassword(userPassWord);
        // Login type 0 marks the username-and-password path; the phone path sends 1 and the
        // one-key path sends 3.
        loginCanShuEntity.setLoginType(Integer.valueOf("0"));
        presenter.getLoginInfo(loginCanShuEntity);
    }

    /**
     * 获取验证码
     */
    private void requestLoginGetCodeInfo() {
        // With no network it returns silently; no toast is shown here.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        userPhone = etLoginPhone.getText().toString().trim();
        // An empty phone and a malformed phone get different messages: an empty value triggers
        // taost_3, and a value that fails CheckUtils.isMobile triggers taost_2.
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_3));
            return;
        }
        if (!CheckUtils.isMobile(userPhone)) {
            ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_2));
            return;
        }
        // Passes the send-code TextView, two strings and two colors to ViewUtils.getUserInfoCode
        // before the presenter request. The view update therefore happens even when presenter is
        // null.
        ViewUtils.getUserInfoCode(tvLoginSendVerificationCode,
                getResources().getString(R.string.txt_register_text_10),
                getResources().getString(R.string.txt_register_text_9),
                getResources().getColor(R.color.color_register_text_3),
                getResources().getColor(R.color.color_register_text_1)
        );
        if (null!= presenter){
            presenter.getloginGetcodeInfo(userPhone);
        }
    }

    private void requestPhoneInfo() {
        //手机登录
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        // Reads both fields fresh on each tap, so the code sent is whatever is typed now. The
        // stored dataCode is not compared.
        userPhone = etLoginPhone.getText().toString().trim();
        userVerificationCode = etLoginVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(userVerificationCode)) {
            ToastUtil.show(getResources().getString(R.string.txt_login_text_taost_4));
            return;
        }
        if (!CheckUtils.isMobile(userPhone)) {
            ToastUtil.show(getResources().getString(R.string.txt_login_text_taost_5));
            return;
        }
        LoginCanShuEntity loginCanShuEntity = new LoginCanShuEntity();
        // The phone number goes into the username slot and the SMS code into captcha, with login
        // type 1.
        loginCanShuEntity.setUsername(userPhone);
        loginCanShuEntity.setCaptcha(userVerificationCode);
        loginCanShuEntity.setLoginType(Integer.valueOf("1"));
        presenter.getLoginInfo(loginCanShuEntity);
    }

    private void requestOneKeyLoginInfo() {
        //一键登录
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        // One-key login needs a phone in App; with none it toasts txt_login_text_30 and sends
        // nothing.
        if (TextUtils.isEmpty(App.getUserPhone())) {
            ToastUtil.show(getResources().getString(R.string.txt_login_text_30));
            return;
        }
        LoginCanShuEntity loginCanShuEntity = new LoginCanShuEntity();
        // Sends only the stored phone with type 3, and no password or code.
        loginCanShuEntity.setUsername(App.getUserPhone());
        loginCanShuEntity.setLoginType(Integer.valueOf("3"));
        presenter.getLoginInfo(loginCanShuEntity);
    }

    /**
     * 《判断是一键登录界面还是账号登录界面
     */
    private void isOneKeyLogin() {
        //判断是否绑定了手机号
        if (!App.isBindPhone()) {
            //使用手机验证码登录
            setBtnUsePhone();
        } else {
            //使用一键登录
            if (errCode == 2) {
                //手机号不为空时清除退出的用户信息
                if (!TextUtils.isEmpty(App.getUserPhone())) {
                    App.getUserManager().clearLogOutUserInfo();
                }
                setBtnUsePhone();
            } else {
                //判断手机号为空，手机号不为空
                if (!TextUtils.isEmpty(App.getUserPhone())) {
                    setOneKeyUi();
                } else {
                    setBtnUsePhone();
                }
            }
        }
    }

    /**
     * The presenter calls this on a response; all three login buttons are disabled first so a
     * second tap cannot start another request while this runs.
     */
    @Override
    public void getLoginInfo(LoginEntity loginEntity) {
        //禁用所有登录按钮
        if (null != btLoginOnekeyLogin && null != btLoginPhoneLogin && null != btLoginUsernameLogin) {
            btLoginPhoneLogin.setEnabled(false);
            btLoginUsernameLogin.setEnabled(false);
            btLoginOnekeyLogin.setEnabled(false);
        }
        String token = loginEntity.getAccessToken();
        String userInfoId = loginEntity.getUserInfo().getId();
        // A missing token or user id counts as failure: it shows txt_login_text_22, and
        // getLoginInfoError turns the buttons back on.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userInfoId)) {
            ToastUtil.show(getResources().getString(R.string.txt_login_text_22));
            getLoginInfoError();
            return;
        }
        // The flags are copied into App before the token, user id and login flag are set, and the
        // success event is sent after all of them, so listeners of that event see the complete
        // session.
        App.setPayPwdFlag(loginEntity.isPAY_PWD_FLAG());
        App.setOpenPayPetty(loginEntity.isOPEN_PAY_PETTY());
        App.setisHasPwd(loginEntity.getUserInfo().isHasPwd());
        App.setisBindPhone(loginEntity.getUserInfo().isBindPhone());
        App.setisBindAddress(loginEntity.getUserInfo().isBindAddress());
        ToastUtil.show(getResources().getString(R.string.txt_login_text_23));
        App.setUserToken(token);
        App.setUserId(userInfoId);
        App.setLogin(true);
        App.getUserManager().sendLoginSuccessEventInfo();
        // This reads the value stored above from this response. A user without a bound phone is
        // sent to the bind page, and this screen still finishes.
        if (!App.isBindPhone()) {
            //绑定用户手机号
            startActivity(Action.getActionName(Action.OPEN_BIND_PHONE_PAGE), null);
        }
        // Reports the app-open log after a successful login; its reply goes to the empty
        // openAppLog callback.
        requestopenAppLog();
        finish();
    }

    /**
     * <登录失败后恢复本页面登录按钮的点击>
     */
    @Override
    public void getLoginInfoError() {
        //<按钮可能已被销毁，先判空>
        if (null != btLoginOnekeyLogin && null != btLoginPhoneLogin && null != btLoginUsernameLogin) {
            btLoginPhoneLogin.setEnabled(true);
            btLoginUsernameLogin.setEnabled(true);
            btLoginOnekeyLogin.setEnabled(true);
        }
    }

    @Override
    public void getloginGetcodeInfo(String data) {
        // The success toast shows before the payload check, so an empty reply still shows it but
        // leaves dataCode unchanged.
        ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_4));
        if (TextUtils.isEmpty(data)) {
            return;
        }
        dataCode = data;
    }

    @Override
    public void openAppLog(String data) {

    }

    /**
     * Errors passed here are ignored; the login buttons are only re-enabled through
     * getLoginInfoError.
     */
    @Override
    public void failure(Throwable e) {

    }

    @Override
    public Context context() {
        return this;
    }

    private void requestopenAppLog() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (null == presenter) {
            return;
        }
        // Sends 0 together with the device token held by App; the request is skipped without
        // network or presenter.
        presenter.openAppLog(0, App.getDeviceToken());
    }

    /**
     * Each of the three mode setters sets the same nine views. Exactly one group (username form,
     * phone form or one-key panel) becomes visible along with its button and helper links.
     */
    private void setBtnUseUserName() {
        //使用用户名
        ViewUtils.setViewVisibility(rlLoginUseUsernameLayout, true);
        ViewUtils.setViewVisibility(btLoginUsernameLogin, true);
        ViewUtils.setViewVisibility(llLoginRetrieveUsernameLayout, true);
        ViewUtils.setViewVisibility(rlLoginUseVerificationCodeLayout, false);
        ViewUtils.setViewVisibility(btLoginPhoneLogin, false);
        ViewUtils.setViewVisibility(llLoginRetrievePhoneLayout, false);
        ViewUtils.setViewVisibility(rlLoginOnekeyLayout, false);
        ViewUtils.setViewVisibility(btLoginOnekeyLogin, false);
        ViewUtils.setViewVisibility(rlLoginRetrieveOnekeyLayout, false);
        // The username and phone forms always show the app logo; only the one-key panel may show
        // the user's avatar.
        GlideImageUtils.getsInstance().loadImage(R.mipmap.app_logo, ivLoginHeadurl, false, false);
    }

    private void setBtnUsePhone() {
        //使用手机号
        ViewUtils.setViewVisibility(rlLoginUseUsernameLayout, false);
        ViewUtils.setViewVisibility(btLoginUsernameLogin, false);
        ViewUtils.setViewVisibility(llLoginRetrieveUsernameLayout, false);
        ViewUtils.setViewVisibility(rlLoginUseVerificationCodeLayout, true);
        ViewUtils.setViewVisibility(btLoginPhoneLogin, true);
        ViewUtils.setViewVisibility(llLoginRetrievePhoneLayout, true);
        ViewUtils.setViewVisibility(rlLoginOnekeyLayout, false);
        ViewUtils.setViewVisibility(btLoginOnekeyLogin, false);
        ViewUtils.setViewVisibility(rlLoginRetrieveOnekeyLayout, false);
        GlideImageUtils.getsInstance().loadImage(R.mipmap.app_logo, ivLoginHeadurl, false, false);
    }

    private void setOneKeyUi() {
        //使用一键登录界面
        ViewUtils.setViewVisibility(rlLoginUseUsernameLayout, false);
        ViewUtils.setViewVisibility(btLoginUsernameLogin, false);
        ViewUtils.setViewVisibility(llLoginRetrieveUsernameLayout, false);
        ViewUtils.setViewVisibility(rlLoginUseVerificationCodeLayout, false);
        ViewUtils.setViewVisibility(btLoginPhoneLogin, false);
        ViewUtils.setViewVisibility(llLoginRetrievePhoneLayout, false);
        ViewUtils.setViewVisibility(rlLoginOnekeyLayout, true);
        ViewUtils.setViewVisibility(btLoginOnekeyLogin, true);
        ViewUtils.setViewVisibility(rlLoginRetrieveOnekeyLayout, true);
        // Masks the middle four digits: for "12345678901" it keeps substring(0,3) "123" and
        // substring(7,11) "8901", giving "123****8901". The stored phone must have at least 11
        // characters, or substring throws.
        String maskedPhone = StringUtils.concat(App.getUserPhone().substring(0, 3), "****", App.getUserPhone().substring(7, 11));
        // Puts a space between the txt_register_text_4 label and the masked number.
        tvLoginOnekeyPhone.setText(StringUtils.concat(getResources().getString(R.string.txt_register_text_4), " ", maskedPhone));
        // Loads the stored avatar URL when there is one and falls back to the app logo; the two
        // calls differ in their final flag.
        if (!TextUtils.isEmpty(App.getUserHeadUrl())) {
            GlideImageUtils.getsInstance().loadImage(App.getUserHeadUrl(), ivLoginHeadurl, false, true);
        } else {
            GlideImageUtils.getsInstance().loadImage(R.mipmap.app_logo, ivLoginHeadurl, false, false);
        }
    }

    /**
     * 输入框有内容时显示清除按钮
     */
    private void setMonitorUserNameAndPhone() {
        etLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon follows the text length, so it shows for any non-empty text and
                // hides when the text is empty.
                if (charSequence.length() > 0) {
                    ViewUtils.setViewVisibility(ivLoginUsernameColse, true);
                } else {
                    ViewUtils.setViewVisibility(ivLoginUsernameColse, false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The phone field gets the same clear-icon behavior, tied to ivLoginPhoneColse.
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    ViewUtils.setViewVisibility(ivLoginPhoneColse, true);
                } else {
                    ViewUtils.setViewVisibility(ivLoginPhoneColse, false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * <监听串改名判断按钮背景>
     */
    private void setChageUserNameButton() {
        if (null == textChangeListenerOne) {
            textChangeListenerOne = new WorksSizeCheckUtilsOne.textChangeListener();
        }
        // The helper watches the username and password fields for btLoginUsernameLogin. Its
        // callback swaps the button between the selected and unselected backgrounds according to
        // isEnable.
        textChangeListenerOne.chageButton(btLoginUsernameLogin);
        textChangeListenerOne.addAllEditText(new WorksSizeCheckUtilsOne.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isEnable) {
                if (isEnable) {
                    btLoginUsernameLogin.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt_two));
                } else {
                    btLoginUsernameLogin.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt_two));
                }
            }
        }, etLoginUsername, etLoginPassword);
    }

    /**
     * <监听串改名判断按钮背景>
     */
    private void setChagePhoneButton() {
        if (null == textChangeListenerTwo) {
            textChangeListenerTwo = new WorksSizeCheckUtilsTwo.textChangeListener();
        }
        // This mirrors the username setup, but uses WorksSizeCheckUtilsTwo to watch the phone and
        // code fields for btLoginPhoneLogin.
        textChangeListenerTwo.chageButton(btLoginPhoneLogin);
        textChangeListenerTwo.addAllEditText(new WorksSizeCheckUtilsTwo.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isEnable) {
                if (isEnable) {
                    btLoginPhoneLogin.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt_two));
                } else {
                    btLoginPhoneLogin.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt_two));
                }
            }
        }, etLoginPhone, etLoginVerificationCode);
    }
}
