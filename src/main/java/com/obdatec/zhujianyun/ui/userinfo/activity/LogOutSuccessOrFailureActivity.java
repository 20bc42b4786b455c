/*
 * Shows the result of an account-cancellation request as rows of images and texts, and moves on to
 * logout when both checked items succeed. initData calls requestCncellation, which asks the
 * presenter for the cancellation result. The entries arrive in cancellation(List), which reads
 * only the num 2 and num 3 entries into two status fields and sets rows 1, W, E and R. When both
 * are true it calls requestgetLogoutInfo with the user token. The gtLogoutInfo callback then
 * clears the stored user info, sends the exit event, opens the login page and closes this screen.
 */
package com.obdatec.zhujianyun.ui.userinfo.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CancellationEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.LogoutPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ILogOutView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

import java.util.List;

/**
 * The layout comes from provideLayoutId and the presenter from providePresenter; ILogOutView
 * callbacks with empty bodies leave the screen unchanged.
 */
public class LogOutSuccessOrFailureActivity extends MVPBaseActivity<LogoutPresenter> implements ILogOutView {
    /**
     * Each result row is an ImageView and TextView pair bound by id from the layout, and rows are
     * named 1, Q, W, E and R.
     */
    @BindView(R.id.iv_logout_success_or_failure_1)
    ImageView ivLogoutSuccessOrFailure1;
    @BindView(R.id.tv_logout_success_or_failure_1)
    TextView tvLogoutSuccessOrFailure1;
    @BindView(R.id.iv_logout_success_or_failure_q)
    ImageView ivLogoutSuccessOrFailureQ;
    @BindView(R.id.tv_logout_success_or_failure_q)
    TextView tvLogoutSuccessOrFailureQ;
    @BindView(R.id.iv_logout_success_or_failure_w)
    ImageView ivLogoutSuccessOrFailureW;
    @BindView(R.id.tv_logout_success_or_failure_w)
    TextView tvLogoutSuccessOrFailureW;
    @BindView(R.id.iv_logout_success_or_failure_e)
    ImageView ivLogoutSuccessOrFailureE;
    @BindView(R.id.tv_logout_success_or_failure_e)
    TextView tvLogoutSuccessOrFailureE;
    @BindView(R.id.iv_logout_success_or_failure_r)
    ImageView ivLogoutSuccessOrFailureR;
    @BindView(R.id.tv_logout_success_or_failure_r)
    TextView tvLogoutSuccessOrFailureR;

    /**
     * These are fields, not locals, so they keep their values between calls to cancellation; a
     * list with no num 2 entry leaves num2Status as the previous call set it, starting from false.
     */
    private boolean num2Status = false;//status of the entry with num 2
    private boolean num3Status = false;//status of the entry with num 3
    @Override
    protected int provideLayoutId() {
        return R.layout.activity_log_out_success_or_failure;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Data loading starts the cancellation request; nothing else in this class triggers it.
     */
    @Override
    protected void initData() {
        requestCncellation();
    }

    @Override
    public void initParams() {

    }

    @Override
    protected LogoutPresenter providePresenter() {
        return new LogoutPresenter();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void setPwdGetCode(String mssage) {

    }

    @Override
    public void getUserAgreement() {

    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public void cancellation(List<CancellationEntity> mList) {

        // A null or empty list marks rows 1, W, E and R with R.mipmap.shibai and
        // txt_logout_text18, shows txt_logout_text16, and returns before the loop, so both status
        // fields stay unchanged.
        if (mList == null || mList.size() == 0) {

            ivLogoutSuccessOrFailure1.setImageResource(R.mipmap.shibai);
            tvLogoutSuccessOrFailure1.setText(getResources().getString(R.string.txt_logout_text18));
            ivLogoutSuccessOrFailureW.setImageResource(R.mipmap.shibai);
            tvLogoutSuccessOrFailureW.setText(getResources().getString(R.string.txt_logout_text18));
            ivLogoutSuccessOrFailureE.setImageResource(R.mipmap.shibai);
            tvLogoutSuccessOrFailureE.setText(getResources().getString(R.string.txt_logout_text18));
            ivLogoutSuccessOrFailureR.setImageResource(R.mipmap.shibai);
            tvLogoutSuccessOrFailureR.setText(getResources().getString(R.string.txt_logout_text18));
            ToastUtil.show(getResources().getString(R.string.txt_logout_text16));
            return;

        }
        // Later entries win. The num 2 entry sets num2Status and the num 3 entry sets num3Status;
        // entries with another num leave both as they are.
        for (CancellationEntity cancellationEntity : mList) {
            // Example: entries [num 2 true, num 3 true, num 2 false] end with num2Status false and
            // num3Status true.
            if (cancellationEntity.getNum() == 2) {
                if (cancellationEntity.isStatus()) {
                    num2Status = true;
                } else {
                    num2Status = false;
                }
            } else if (cancellationEntity.getNum() == 3) {
                if (cancellationEntity.isStatus()) {
                    num3Status = true;
                } else {
                    num3Status = false;
                }
            }

        }
        // The condition is true only when both flags are true. For example, with num 2 true and
        // num 3 true, all four rows get R.mipmap.chenggong with txt_logout_text17,
        // txt_logout_text15 is shown, and this is the only path that goes on to request logout
        // info.
        if (num2Status && num3Status == true) {
            ivLogoutSuccessOrFailure1.setImageResource(R.mipmap.chenggong);
            tvLogoutSuccessOrFailure1.setText(getResources().getString(R.string.txt_logout_text17));
            ivLogoutSuccessOrFailureW.setImageResource(R.mipmap.chenggong);
            tvLogoutSuccessOrFailureW.setText(getResources().getString(R.string.txt_logout_text17));
            ivLogoutSuccessOrFailureE.setImageResource(R.mipmap.chenggong);
            tvLogoutSuccessOrFailureE.setText(getResources().getString(R.string.txt_logout_text17));
            ivLogoutSuccessOrFailureR.setImageResource(R.mipmap.chenggong);
            tvLogoutSuccessOrFailureR.setText(getResources().getString(R.string.txt_logout_text17));
            ToastUtil.show(getResources().getString(R.string.txt_logout_text15));
            requestgetLogoutInfo();

        } else {
            // Partial result. Row W follows num2Status, and rows E and R follow num3Status.
            if (num2Status) {
                // Example: with num2Status true and num3Status false, row W ends as
                // chenggong/text17, rows E and R as shibai/text18, and row 1 as shibai/text16.
                ivLogoutSuccessOrFailure1.setImageResource(R.mipmap.chenggong);
                tvLogoutSuccessOrFailure1.setText(getResources().getString(R.string.txt_logout_text15));
                ivLogoutSuccessOrFailureW.setImageResource(R.mipmap.chenggong);
                tvLogoutSuccessOrFailureW.setText(getResources().getString(R.string.txt_logout_text17));

            } else {
                ivLogoutSuccessOrFailure1.setImageResource(R.mipmap.shibai);
                tvLogoutSuccessOrFailure1.setText(getResources().getString(R.string.txt_logout_text16));
                ivLogoutSuccessOrFailureW.setImageResource(R.mipmap.shibai);
                tvLogoutSuccessOrFailureW.setText(getResources().getString(R.string.txt_logout_text18));
            }

            // This block runs after the num2Status block, so num3Status alone decides the final image
            // and text of row 1.
            if (num3Status) {
                ivLogoutSuccessOrFailure1.setImageResource(R.mipmap.chenggong);
                tvLogoutSuccessOrFailure1.setText(getResources().getString(R.string.txt_logout_text15));
                ivLogoutSuccessOrFailureE.setImageResource(R.mipmap.chenggong);
                tvLogoutSuccessOrFailureE.setText(getResources().getString(R.string.txt_logout_text17));
                ivLogoutSuccessOrFailureR.setImageResource(R.mipmap.chenggong);
                tvLogoutSuccessOrFailureR.setText(getResources().getString(R.string.txt_logout_text17));
            } else {
                ivLogoutSuccessOrFailure1.setImageResource(R.mipmap.shibai);
                tvLogoutSuccessOrFailure1.setText(getResources().getString(R.string.txt_logout_text16));
                ivLogoutSuccessOrFailureE.setImageResource(R.mipmap.shibai);
                tvLogoutSuccessOrFailureE.setText(getResources().getString(R.string.txt_logout_text18));
                ivLogoutSuccessOrFailureR.setImageResource(R.mipmap.shibai);
                tvLogoutSuccessOrFailureR.setText(getResources().getString(R.string.txt_logout_text18));
            }
            // Every partial result, including one where num 2 alone succeeded, shows
            // txt_logout_text16 and makes no logout request.
            ToastUtil.show(getResources().getString(R.string.txt_logout_text16));
        }

    }

    /**
     * Stored user info is cleared and the exit event is sent before the login page opens, and
     * finish removes this screen from the back stack.
     */
    @Override
    public void gtLogoutInfo() {
        App.getUserManager().clearLogOutUserInfo();
        App.getUserManager().sendLoginExitEventInfo();
        startActivity(Action.getActionName(Action.OPEN_LOGIN_PAGE), null);
        finish(); //关闭当前页面
    }

    /**
     * Tapping the finish layout only closes the screen; it makes no request and does not clear
     * user info.
     */
    @OnClick(R.id.rl_logout_sunccess_or_failure_fnish)
    public void onViewClicked() {
        finish();

    }

    /**
     * With no network or no presenter it returns without any message, so the rows keep whatever
     * the layout shows by default.
     */
    private void requestCncellation() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        presenter.cancellation();


    }
    /**
     * It uses the same guards as requestCncellation; if either fails, no logout follows even
     * though the success rows and toast were already shown.
     */
    private void requestgetLogoutInfo(){
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // The token is read from App when the call is made and passed to the presenter.
        presenter.getLogoutInfo(App.getUserToken());
    }
}
