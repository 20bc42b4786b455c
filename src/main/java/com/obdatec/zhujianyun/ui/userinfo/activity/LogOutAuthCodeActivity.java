/*
 * Second step of account cancellation. Tapping the send-code text updates that view through
 * ViewUtils.getUserInfoCode and asks LogoutPresenter to send a code to App.getUserPhone(). The
 * presenter's answer arrives in setPwdGetCode, which picks one of two toasts. Tapping next sends
 * the typed code and the same phone to presenter.getUserAgreement, and the getUserAgreement
 * callback opens the success-and-failure page. Each request stops without a message when the
 * network is unavailable or the presenter is null, and event id 3 closes the screen.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CancellationEntity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.mvp.presenter.LogoutPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ILogOutView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;

import java.util.List;

public class LogOutAuthCodeActivity extends MVPBaseActivity<LogoutPresenter> implements ILogOutView {

    @BindView(R.id.et_logout_auth_code_verification_code)
    EditText etLogoutAuthCodeVerificationCode;
    @BindView(R.id.tv_logout_auth_code_send_verification_code)
    TextView tvLogoutAuthCodeSendVerificationCode;

    @OnClick(R.id.rl_logout_auth_code_fnish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_log_out_auth_code;
    }

    @Override
    protected LogoutPresenter providePresenter() {
        return new LogoutPresenter();
    }

    @Override
    protected void initListener() {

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
    public void failure(Throwable e) {

    }

    /**
     * Presenter callback for the request sent by requestGetUserAgreement. It opens the result page
     * with null as the second argument and does not close this screen.
     */
    @Override
    public void getUserAgreement() {
        startActivity(Action.getActionName(Action.OPEN_LOG_OUT_SUCCESS_AND_FAILURE_PAGE), null);
    }

    @Override
    public void gtLogoutInfo() {

    }

    /**
     * A null or empty answer shows nothing. The literal "[]" shows txt_logout_authcode_toast1, and
     * any other non-empty text shows txt_logout_toast2.
     */
    @Override
    public void setPwdGetCode(String code) {
        if (TextUtils.isEmpty(code)){
            return;
        }
        if (code.equals("[]")){
            ToastUtil.show(getResources().getString(R.string.txt_logout_authcode_toast1));
            return;
        }
        ToastUtil.show(getResources().getString(R.string.txt_logout_toast2));
    }

    @Override
    public void cancellation(List<CancellationEntity> cancellationEntityList) {

    }

    /**
     * Same handling as LogOutActivity: base handling first, then finish only for event id 3.
     */
    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        if (eventBusBean.getEventId() == 3){
            finish();
        }
    }

    @OnClick({R.id.tv_logout_auth_code_send_verification_code, R.id.bt_logout_auth_code_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The text view is updated before requestSetPwdGetCode checks network and presenter,
            // so it changes even when no request goes out.
            case R.id.tv_logout_auth_code_send_verification_code:
                ViewUtils.getUserInfoCode(tvLogoutAuthCodeSendVerificationCode,
                        getResources().getString(R.string.txt_logout_authcode_text9),
                        getResources().getString(R.string.txt_logout_authcode_text8),
                        getResources().getColor(R.color.color_log_out_auth_code_text_2),
                        getResources().getColor(R.color.color_log_out_auth_code_text_4)
                        );
                //发送验证码
                requestSetPwdGetCode();
                break;
            case R.id.bt_logout_auth_code_next:
                //注销
                requestGetUserAgreement();
                break;
        }
    }

    /**
     * Reads no input; the target number always comes from App.getUserPhone().
     */
    private void requestSetPwdGetCode() {
        if (!JniDataUtils.isNetworkAvailable()){
            return;
        }
        if (presenter == null){
            return;
        }
        presenter.setPwdGetCode(App.getUserPhone());
    }

    /**
     * Checks only that the trimmed code is non-empty (toast txt_logout_authcode_toast2); its
     * format is not checked here.
     */
    private void requestGetUserAgreement() {
        if (!JniDataUtils.isNetworkAvailable()){
            return;
        }
        String code = etLogoutAuthCodeVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)){
            ToastUtil.show(getResources().getString(R.string.txt_logout_authcode_toast2));
            return;
        }
        if (presenter == null){
            return;
        }
        presenter.getUserAgreement(code, App.getUserPhone());
    }
}
