/*
 * Lets the user attach a phone number to the account in two steps. Tapping the code text checks
 * the entered number, updates that text view and asks the presenter to send a code. Tapping the
 * commit button checks the number and the typed code and asks the presenter to bind them. The
 * presenter answers through getSendCodeCodeInfo and getBindPhoneInfo, and the second of these sets
 * App.setisBindPhone(true) and closes the screen. Each request stops without a message when
 * JniDataUtils reports no network or the presenter is null. The commit button's background follows
 * both input fields through a text-change listener set up in initListener.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.BindPhoneCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.SendCodeCanShuEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.BindPhonePresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IBindPhoneView;
import com.obdatec.zhujianyun.lib.utils.CheckUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsOne;

import java.util.ArrayList;

public class BindPhoneActivity extends MVPBaseActivity<BindPhonePresenter> implements IBindPhoneView {
    @BindView(R.id.et_bind_phone_phone)
    EditText etBindPhonePhone;
    @BindView(R.id.et_bind_phone_code)
    EditText etBindPhoneCode;
    @BindView(R.id.bt_bind_phone_commit)
    Button btBindPhoneCommit;
    @BindView(R.id.tv_bind_phone_code)
    TextView tvBindPhoneCode;
    /**
     * Created on first use in setChageCommitButton and kept, so a repeated setup reuses the same
     * listener.
     */
    private WorksSizeCheckUtilsOne.textChangeListener textChangeListenerOne;
    /**
     * Trimmed phone text read by the latest send-code or bind request; each request overwrites it
     * before validating.
     */
    private String bindPhonePhone;
    private String bindPhoneCode;
    /**
     * Last non-empty code passed to getSendCodeCodeInfo; a null or empty code leaves the previous
     * value in place.
     */
    private String dataCode;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindPhonePresenter providePresenter() {
        return new BindPhonePresenter();
    }

    /**
     * The setup dereferences btBindPhoneCommit and both EditTexts, so those views need to be bound
     * by the time this hook runs.
     */
    @Override
    protected void initListener() {
        setChageCommitButton();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void initParams() {

    }

    /**
     * Presenter callback for the send-code request. The toast is shown before the empty check, so
     * it appears even when code is null or empty and nothing is stored.
     */
    @Override
    public void getSendCodeCodeInfo(String code) {
        ToastUtil.show(getResources().getString(R.string.txt_register_text_taost_4));
        if (TextUtils.isEmpty(code)) {
            return;
        }
        dataCode = code;
    }

    /**
     * Success callback of the bind request. The list's content is not read; its arrival alone
     * triggers the toast, the global bound flag and finish().
     */
    @Override
    public void getBindPhoneInfo(ArrayList bindPhoneInfoList) {
        ToastUtil.show(getResources().getString(R.string.txt_bind_phone_text_taost_4));
        App.setisBindPhone(true);
        finish();
    }

    @Override
    public void failure(Throwable e) {

    }

    @OnClick(R.id.rl_logout_auth_code_fnish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Dispatches the three clickable views by id; iv_bind_phone_black only closes the screen.
     */
    @OnClick({R.id.iv_bind_phone_black, R.id.tv_bind_phone_code, R.id.bt_bind_phone_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bind_phone_black:
                finish();
                break;
            case R.id.bt_bind_phone_commit:
                requestBindPhoneInfo();
                break;
            case R.id.tv_bind_phone_code:
                requestSendCodeInfo();
                break;
        }
    }

    /**
     * Checks run in order: network, then a non-empty phone (toast taost_1), then
     * CheckUtils.isMobile (toast taost_2). Only a number that passes all three reaches the text
     * view update and the request.
     */
    private void requestSendCodeInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        bindPhonePhone = etBindPhonePhone.getText().toString().trim();
        if (TextUtils.isEmpty(bindPhonePhone)) {
            ToastUtil.show(getResources().getString(R.string.txt_bind_phone_text_taost_1));
            return;
        }
        boolean mobileNo = CheckUtils.isMobile(bindPhonePhone);
        if (!mobileNo) {
            ToastUtil.show(getResources().getString(R.string.txt_bind_phone_text_taost_2));
            return;
        }
        // The text view is updated before the presenter null check, so with a null presenter it
        // still changes while no request is sent.
        ViewUtils.getUserInfoCode(tvBindPhoneCode, getResources().getString(R.string.txt_register_text_10),
                getResources().getString(R.string.txt_register_text_9),
                getResources().getColor(R.color.color_register_text_3),
                getResources().getColor(R.color.color_register_text_1)
                );
        if (presenter == null) {
            return;
        }
        SendCodeCanShuEntity sendCodeCanShuEntity = new SendCodeCanShuEntity();
        sendCodeCanShuEntity.setPhone(bindPhonePhone);
        // The request type is fixed at 6 for this screen.
        sendCodeCanShuEntity.setType(6);
        presenter.getSendCodeCodeInfo(sendCodeCanShuEntity);
    }

    /**
     * Uses the same network, empty and mobile checks as requestSendCodeInfo. The empty check
     * covers both fields and shows taost_1 when either one is missing. For example, a valid number
     * with an empty code stops here with that toast.
     */
    private void requestBindPhoneInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        bindPhonePhone = etBindPhonePhone.getText().toString().trim();
        bindPhoneCode = etBindPhoneCode.getText().toString().trim();
        if (TextUtils.isEmpty(bindPhonePhone) || TextUtils.isEmpty(bindPhoneCode)) {
            ToastUtil.show(getResources().getString(R.string.txt_bind_phone_text_taost_1));
            return;
        }
        boolean mobileNo = CheckUtils.isMobile(bindPhonePhone);
        if (!mobileNo) {
            ToastUtil.show(getResources().getString(R.string.txt_bind_phone_text_taost_2));
            return;
        }
        if (presenter == null) {
            return;
        }
        BindPhoneCanShuEntity bindPhoneCanShuEntity = new BindPhoneCanShuEntity();
        bindPhoneCanShuEntity.setPhone(bindPhonePhone);
        bindPhoneCanShuEntity.setCode(bindPhoneCode);
        presenter.getBindPhoneInfo(bindPhoneCanShuEntity);
    }


    /**
     * 设置按钮的样式
     */
    private void setChageCommitButton() {
        // The null check keeps a second call from replacing the existing listener.
        if (textChangeListenerOne == null) {
            textChangeListenerOne = new WorksSizeCheckUtilsOne.textChangeListener();
        }
        //设置button初始化状态
        textChangeListenerOne.chageButton(btBindPhoneCommit);
        // Watches etBindPhoneCode and etBindPhonePhone. A true isChage sets the selected
        // background, and false sets the unselected one.
        textChangeListenerOne.addAllEditText(new WorksSizeCheckUtilsOne.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isChage) {
                if (isChage) {
                    btBindPhoneCommit.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btBindPhoneCommit.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etBindPhoneCode, etBindPhonePhone);
    }
}
