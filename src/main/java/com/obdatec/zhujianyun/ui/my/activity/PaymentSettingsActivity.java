/*
 * Shows the payment settings screen, where the payment row's label depends on whether App reports
 * a pay password, and opens the next page when a row is tapped. initView picks the label from
 * App.isPayPwdFlag(), and onEventMainThread updates it when event 26 arrives while the screen is
 * open. startPswSettingAndPswUpdate reads the same flag at click time to choose between the
 * change-password page and the verification-code page.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class PaymentSettingsActivity extends MVPBaseActivity {
    private final String TAG = PaymentSettingsActivity.class.getSimpleName();

    @BindView(R.id.activity_title)
    PageTitleView pageTitleView;
    @BindView(R.id.tv_payment_setting_payment)
    TextView tvPaymentSettingPayment;
    @BindView(R.id.tv_payment_setting_withoutcode)
    TextView tvPaymentSettingWithoutcode;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_payment_settings;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.white));
        pageTitleView.setTitleName(getResources().getString(R.string.txt_payment_settings_text_1));

        // The label is chosen once, when the view is built; later changes to the flag reach it
        // only through the event handler below.
        if (App.isPayPwdFlag()) {
            tvPaymentSettingPayment.setText(getResources().getString(R.string.txt_payment_settings_text_4));
        } else {
            tvPaymentSettingPayment.setText(getResources().getString(R.string.txt_payment_settings_text_2));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void failure(Throwable throwable) {

    }

    @OnClick({R.id.rl_payment_setting_layout_payment, R.id.rl_setting_layout_withoutcode})
    public void onViewClicked(View view) {
        // Dispatch is by the clicked view's id, matching the two ids listed in @OnClick; any other
        // id falls to the default case and does nothing.
        switch (view.getId()) {
            case R.id.rl_payment_setting_layout_payment:
                startPswSettingAndPswUpdate();
                break;
            case R.id.rl_setting_layout_withoutcode:
                startActivity(Action.getActionName(Action.OPEN_KIDNEY_BEANS_FROMCLOSE_SETTING_PAGE), null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        // Calling super first keeps the base class's event handling in place for every event, not
        // only for id 26.
        super.onEventMainThread(event);
        // Event 26: the pay password has been set, show the "change" label
        if (event.getEventId() == 26) {
            tvPaymentSettingPayment.setText(getResources().getString(R.string.txt_payment_settings_text_4));
        }
    }

    /**
     * 启动密码设置或修改
     */
    private void startPswSettingAndPswUpdate() {

        // The flag is read on each click rather than cached, so a password set in the meantime
        // routes to the change page; with no password, the user first goes through the
        // verification-code page.
        if (App.isPayPwdFlag()) {
            startActivity(Action.getActionName(Action.OPEN_CHANGE_THE_PAYMENT_PASSWORD_PAGE), null);
        } else {
            startActivity(Action.getActionName(Action.OPEN_PAY_PASSWORD_VERIFICATION_CODE_PAGE), null);
        }
    }
}
