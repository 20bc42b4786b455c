/*
 * Lets a user who is recovering a password type a new password twice and submit it with the phone
 * number passed in by the previous page. initParams reads that number from the intent's bundle.
 * initListener connects the two text fields to a helper that reports whether the submit button
 * should look active. A click on submit runs local checks, hashes the password and asks the
 * presenter to send the request. When getRetrievePasswordInfo is called back, the page shows a
 * success toast, opens the login page and closes itself.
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

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.mvp.presenter.RetrievePasswordPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IRetrievePasswordView;
import com.obdatec.zhujianyun.lib.utils.CheckUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.MD5Utils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsOne;

/**
 * 找回密码，设置密码的页面
 */
public class RetrievePasswordSetAPasswordActivity extends MVPBaseActivity<RetrievePasswordPresenter> implements IRetrievePasswordView {
    private final String TAG = RetrievePasswordSetAPasswordActivity.class.getSimpleName();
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
    private Bundle bundle;
    private WorksSizeCheckUtilsOne.textChangeListener textChangeListenerOne;//监听按钮状态的类
    private String userFirstPassword;//用户第一次输入的新密码
    private String userSecondPassword;//用户第二次输入的新密码，提交前会被加密
    /**
     * Stays null when the intent has no bundle or its bundle_value entry is empty, and the request
     * is built with whatever this holds.
     */
    private String retrievePasswordPhone;//用户找回密码的手机号

    @Override
    protected void initView() {
        setInitView();
    }

    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        }

        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
            return;
        }

        // Only a non-empty value is copied, so an empty entry leaves the field at its previous
        // value (null at first).
        if (!TextUtils.isEmpty(bundle.getString("bundle_value"))) {
            retrievePasswordPhone = bundle.getString("bundle_value");
        }
    }

    @Override
    protected void initListener() {
        setChagePasswordButton();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_retrieve_password_set_a_password;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected RetrievePasswordPresenter providePresenter() {
        return new RetrievePasswordPresenter();
    }

    @Override
    public void faild(Throwable error) {
    }

    @Override
    public void failure(Throwable msg) {
    }

    @Override
    public void getRetrievePasswordCodeInfo(String result) {
    }

    @Override
    public void getRetrievePasswordInfo(String result) {
        // Success path in order: toast, notify through JniDataUtils, open the login page, then
        // finish, so Back from the login page does not come back to this form.
        ToastUtil.show(getResources().getString(R.string.txt_set_a_password_text_taost_8));//密码修改成功
        JniDataUtils.sendEventRetrievePasswordSuccess(this);
        startActivity(Action.getActionName(Action.OPEN_LOGIN_PAGE), null);//打开登录页
        finish();
    }

    /**
     * 设置属性
     */
    private void setInitView() {

    }

    /**
     * 向服务器发送找回密码网络请求
     */
    private void requestRetrievePasswordInfo() {
        // With no network the method returns before the presenter is used, so this click sends
        // nothing.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        presenter.getRetrievePasswordInfo(retrievePasswordPhone, userSecondPassword);
    }

    /**
     * 跳转下一步
     */
    private void setRegisterNextStep() {
        // Both fields are re-read on every click, so the MD5 step below always hashes fresh text
        // and never hashes an earlier digest.
        userFirstPassword = etSetAPasswordFirstPassword.getText().toString().trim();
        userSecondPassword = etSetAPasswordSecondPassword.getText().toString().trim();

        // The checks run in a fixed order and stop at the first failure: empty, then mismatch,
        // then format, each with its own toast.
        if (TextUtils.isEmpty(userFirstPassword) || TextUtils.isEmpty(userSecondPassword)) {
            ToastUtil.show(getResources().getString(R.string.txt_set_a_password_text_taost_1));//请检查输入的密码是否为空
            return;
        }
        // The comparison uses trimmed text, so " abc123" and "abc123 " count as equal, while
        // "abc123" and "abc124" show the mismatch toast.
        if (!userFirstPassword.equals(userSecondPassword)) {
            ToastUtil.show(getResources().getString(R.string.txt_set_a_password_text_taost_2));//两次输入的密码不一致
            return;
        }
        if (!CheckUtils.isPassword(userFirstPassword) || !CheckUtils.isPassword(userSecondPassword)) {//输入的两个密码不合法
            ToastUtil.show(getResources().getString(R.string.txt_set_a_password_text_taost_3));//输入的新密码不符合规范
            return;
        }

        // Only the second field's copy is replaced by its MD5 digest; userFirstPassword keeps the
        // plain text and is not sent.
        userSecondPassword = MD5Utils.encodeMD5(userSecondPassword);//对密码进行MD5加密
        requestRetrievePasswordInfo();//提交手机号和新密码
    }

    /**
     * 改变按钮状态的设置
     */
    private void setChagePasswordButton() {
        // The helper is created once and reused, so a repeated call binds the same instance again.
        if (textChangeListenerOne == null) {
            textChangeListenerOne = new WorksSizeCheckUtilsOne.textChangeListener();
        }
        // 初始化监听
        textChangeListenerOne.chageButton(btSetAPassword);

        // The helper reports one boolean for both fields together: true selects the active
        // background and false the inactive one. Only the background is changed here.
        textChangeListenerOne.addAllEditText(new WorksSizeCheckUtilsOne.IEditTextChangeListener() {
            @Override
            public void textChange(boolean textStatus) {
                if (textStatus) {
                    btSetAPassword.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btSetAPassword.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etSetAPasswordFirstPassword, etSetAPasswordSecondPassword);
    }

    @OnClick({R.id.iv_set_a_password_black, R.id.bt_set_a_password})
    public void onViewClicked(View view) {
        // The back icon closes the page without sending anything; the submit button starts
        // validation.
        switch (view.getId()) {
            case R.id.iv_set_a_password_black:
                finish();
                break;
            case R.id.bt_set_a_password:
                setRegisterNextStep();//找回密码下一步
                break;
        }
    }

    @Override
    public Context context() {
        return this;
    }

}
