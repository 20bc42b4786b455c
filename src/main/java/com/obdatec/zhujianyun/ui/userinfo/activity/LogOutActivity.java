/*
 * First step of account cancellation. The next button opens the verification-code page only when
 * cbLogout1 is ticked; otherwise it shows a toast. The agreement text opens the cancellation
 * agreement page. An event-bus message with id 3 closes this screen, and LogOutAuthCodeActivity
 * reacts to the same id.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

public class LogOutActivity extends MVPBaseActivity {

    @BindView(R.id.cb_logout_1)
    CheckBox cbLogout1;

    /**
     * A tap on rl_logout_fnish reaches both this method and the matching case in
     * onViewClicked(View), so finish() is called twice for one tap.
     */
    @OnClick(R.id.rl_logout_fnish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Runs the base handling first, then closes the screen only for event id 3 and ignores other
     * ids.
     */
    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        if (eventBusBean.getEventId() == 3){
            finish();
        }
    }

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_log_out;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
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
        return null;
    }

    @Override
    public void failure(Throwable e) {

    }

    /**
     * Handles the close control, the agreement text and the next button. The next button's result
     * depends on the checkbox state at tap time.
     */
    @OnClick({R.id.rl_logout_fnish, R.id.tv_logout_text_agreement, R.id.bt_logout_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_logout_fnish:
                finish();
                break;
            case R.id.tv_logout_text_agreement:
                // 注销用户协议页面
                startActivity(Action.getActionName(Action.OPEN_LOG_OUT_OF_USER_AGREEMENT_PAGE), null);
                break;
            case R.id.bt_logout_next:
                // 注销下一步，输入验证码页面
                if (cbLogout1.isChecked()) {
                    startActivity(Action.getActionName(Action.OPEN_LOG_OUT_AUTH_CODE_PAGE), null);
                } else {
                    ToastUtil.show(getResources().getString(R.string.txt_logout_toast1));
                }
                break;
        }
    }
}
