/*
 * Handles password recovery by phone and SMS code. Tapping send-code checks the network, the phone
 * text and its mobile format, then asks the presenter for a code. The presenter answers through
 * getRetrievePasswordCodeInfo, which stores the returned code in dataCode. The next-step button
 * passes only if the typed code equals dataCode and the phone still equals codePhone, the number
 * the code was requested for. It then opens the set-password page with the phone in the bundle and
 * closes this page. An EventBus event with id 5 also closes it.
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
import com.obdatec.zhujianyun.lib.mvp.presenter.RetrievePasswordPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IRetrievePasswordView;
import com.obdatec.zhujianyun.lib.utils.CheckUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsOne;

public class RetrievePasswordActivity extends MVPBaseActivity<RetrievePasswordPresenter> implements IRetrievePasswordView {
    private final String TAG = RetrievePasswordActivity.class.getSimpleName();

    /**
     * These fields are filled by RetrievePasswordActivity_ViewBinding and are null after it
     * unbinds.
     */
    @BindView(R.id.iv_retrieve_password_black)
    ImageView ivRetrievePasswordBlack;
    @BindView(R.id.tv_retrieve_password_welcome)
    TextView tvRetrievePasswordWelcome;
    @BindView(R.id.tv_retrieve_password_use_state)
    TextView tvRetrievePasswordUseState;
    @BindView(R.id.rl_retrieve_password_title_layout)
    RelativeLayout rlRetrievePasswordTitleLayout;
    @BindView(R.id.tv_retrieve_password_86)
    TextView tvRetrievePassword86;
    @BindView(R.id.iv_retrieve_password_yjt)
    ImageView ivRetrievePasswordYjt;
    @BindView(R.id.et_retrieve_password_phone)
    EditText etRetrievePasswordPhone;
    @BindView(R.id.iv_retrieve_password_phone_colse)
    ImageView ivRetrievePasswordPhoneColse;
    @BindView(R.id.view_et_retrieve_password_line_phone)
    View viewEtRetrievePasswordLinePhone;
    @BindView(R.id.rl_retrieve_password_et_phone_layout)
    RelativeLayout rlRetrievePasswordEtPhoneLayout;
    @BindView(R.id.bt_retrieve_password_phone)
    Button btRetrievePasswordPhone;
    @BindView(R.id.et_retrieve_password_verification_code)
    EditText etRetrievePasswordVerificationCode;
    @BindView(R.id.tv_retrieve_password_send_verification_code)
    TextView tvRetrievePasswordSendVerificationCode;
    @BindView(R.id.view_retrieve_password_line_verification_code)
    View viewRetrievePasswordLineVerificationCode;
    /**
     * 页面传递的参数
     */
    private Bundle bundle;
    /**
     * 用户手机号码
     */
    private String userPhone;
    /**
     * 用户验证码
     */
    private String userVerificationCode;
    /**
     * 服务器返回的code码
     */
    private String dataCode;
    /**
     * 获取验证码时使用的手机号码
     */
    private String codePhone;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_retrieve_password;
    }


    @Override
    protected void initView() {
    }

    @Override
    public void initParams() {
        // bundle stays null when there is no intent or no such extra, and setRegisterNextStep
        // creates one in that case.
        if (getIntent() == null) return;
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Clicks reach here through the debounced listeners installed by the view binding.
     */
    @OnClick({R.id.iv_retrieve_password_black, R.id.iv_retrieve_password_phone_colse, R.id.tv_retrieve_password_send_verification_code
            ,R.id.bt_retrieve_password_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_retrieve_password_black:
                //关闭页面
                finish();
                break;
            case R.id.iv_retrieve_password_phone_colse:
                //删除输入框的内容
                ViewUtils.setViewVisibility(ivRetrievePasswordPhoneColse,false);
                etRetrievePasswordPhone.setText("");
                break;
            case R.id.tv_retrieve_password_send_verification_code:
                //接收验证码
                requestRetrievePasswordCodeInfo();
                break;
            case R.id.bt_retrieve_password_phone:
                //进入下一步
                setRegisterNextStep();
                break;
        }
    }

    /**
     * Both helpers add listeners to bound views, so this needs the view fields to be set already.
     */
    @Override
    protected void initListener() {
        //设置电话删除
        setMonitorPhone();
        //根据输入框内容切换按钮背景
        setChagePhoneButton();
    }

    @Override
    protected RetrievePasswordPresenter providePresenter() {
        return new RetrievePasswordPresenter();
    }

    @Override
    public void failure(Throwable e) {

    }


    @Override
    public void getRetrievePasswordInfo(String code) {

    }

    @Override
    public void getRetrievePasswordCodeInfo(String code) {
        // A null code means the request failed, so the failure toast is shown and any earlier
        // dataCode is kept.
        if (code == null) {
            ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_7));
            return;
        }
        ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_4));
        // An empty code still gets the success toast but leaves dataCode unchanged, so an earlier
        // code, or null, stays in force.
        if (TextUtils.isEmpty(code)) return;
        //保存服务器返回的验证码
        dataCode = code;
    }

    @Override
    public void faild(Throwable t) {

    }

    @Override
    public void onEventMainThread(EventBusBean busBean) {
        super.onEventMainThread(busBean);
        // The event id is compared as a raw number, and any other id is left to the base class
        // handling above.
        if (busBean.getEventId() == 5) {
            //关闭页面
            finish();
        }
    }

    /**
     * 获取当前页面
     */
    @Override
    public Context context() {
        return this;
    }

    /**
     * 获取验证码
     */
    private void requestRetrievePasswordCodeInfo() {
        // This returns with no toast of its own when the network check fails.
        if (!JniDataUtils.isNetworkAvailable()) return;
        userPhone = etRetrievePasswordPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            ToastUtil.show(getResources().getString(R.string.txt_retrieve_password_taost_3));
            return;
        }
        if (!CheckUtils.isMobile(userPhone)) {
            ToastUtil.show(getResources().getString(R.string.txt_retrieve_password_taost_2));
            return;
        }
        // The send-code text view is restyled with the two strings and two colours before the
        // request goes out. This happens even if the presenter turns out to be null below.
        ViewUtils.getUserInfoCode(tvRetrievePasswordSendVerificationCode, getResources().getString(R.string.txt_retrieve_password_text_9)
                , getResources().getString(R.string.txt_retrieve_password_text_8), getResources().getColor(R.color.color_retrieve_password_text_3), getResources().getColor(R.color.color_retrieve_password_text_1));

        if (presenter == null) {
            return;
        }
        // The phone is recorded only when a request is actually sent. For example, if a code is
        // requested for 13800000000 and the field is then edited to 13900000000,
        // setRegisterNextStep rejects it.
        codePhone = userPhone;
        presenter.getRetrievePasswordCodeInfo(userPhone);
    }

    /***
     * 校验用户身份
     */
    private void setRegisterNextStep() {
        userPhone = etRetrievePasswordPhone.getText().toString().trim();
        userVerificationCode = etRetrievePasswordVerificationCode.getText().toString().trim();
        // Both fields are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(userVerificationCode)) {
            ToastUtil.show(getResources().getString(R.string.txt_retrieve_password_taost_1));
        } else {
            if (!CheckUtils.isMobile(userPhone)) {
                ToastUtil.show(getResources().getString(R.string.txt_retrieve_password_taost_2));
                return;
            }
            // dataCode is null until a code arrives, so pressing next before any successful
            // request always shows the mismatch toast. The comparison is an exact, case-sensitive
            // string match.
            if (dataCode == null || !dataCode.equals(userVerificationCode) || !userPhone.equals(codePhone)) {
                ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_1));
                return;
            }
            // Reusing the incoming bundle forwards any extras this page received, with the phone
            // added under "bundle_value".
            if (bundle == null)
                bundle = new Bundle();
            bundle.putString("bundle_value", userPhone);
            startActivity(Action.getActionName(Action.OPEN_RETRIEVE_PASSWORD_SET_PASSWORD_PAGE), bundle);
            // Finishing here keeps the back button from returning to this page after it has been
            // verified.
            finish();
        }
    }

    /**
     * 监听电话输入框文字发变化
     */
    private void setMonitorPhone() {
        etRetrievePasswordPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows for any non-empty text, including spaces, even though the
                // send and next checks trim them away.
                if (s.length()>0){
                    ViewUtils.setViewVisibility(ivRetrievePasswordPhoneColse,true);
                }else{
                    ViewUtils.setViewVisibility(ivRetrievePasswordPhoneColse,false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 根据输入框内容切换按钮背景
     */
    private WorksSizeCheckUtilsOne.textChangeListener textChangeListenerOne;
    private void setChagePhoneButton() {
        // The listener is created once and reused if this method runs again.
        if (textChangeListenerOne == null)
            textChangeListenerOne = new WorksSizeCheckUtilsOne.textChangeListener();
        textChangeListenerOne.chageButton(btRetrievePasswordPhone);
        // The callback fires for the phone and code fields together. The button background
        // switches between the selected and unselected shapes by the flag it receives, and whether
        // that means any field or all fields have content is decided inside
        // WorksSizeCheckUtilsOne.
        textChangeListenerOne.addAllEditText(new WorksSizeCheckUtilsOne.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                if (isHasContent) {
                    btRetrievePasswordPhone.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btRetrievePasswordPhone.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etRetrievePasswordPhone, etRetrievePasswordVerificationCode);

    }

}
