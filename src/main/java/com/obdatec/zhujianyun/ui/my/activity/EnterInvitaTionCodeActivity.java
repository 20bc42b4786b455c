/*
 * Screen where the user types an invitation code and submits it through
 * ShareInvitationCodePresenter. initListener puts two watchers on the code field: one shows the
 * clear icon while text exists, and the other drives the submit button's background. A tap on
 * submit checks the trimmed code here before passing it to the presenter. The result comes back in
 * getAddInviteShareInfo as an error code. Zero reports success through JniDataUtils, opens the
 * success page and closes this screen. The close row just finishes.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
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
import com.obdatec.zhujianyun.lib.mvp.presenter.ShareInvitationCodePresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IShareInvitationCodeView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsOne;

public class EnterInvitaTionCodeActivity  extends MVPBaseActivity<ShareInvitationCodePresenter> implements IShareInvitationCodeView {

    @BindView(R.id.iv_enter_invitation_code_colse)
    ImageView ivEnterInvitationCodeColse;
    @BindView(R.id.rl_enter_invitation_code_et_layout)
    RelativeLayout rlEnterInvitationCodeEtLayout;
    @BindView(R.id.bt_enter_invitation_code)
    Button btEnterInvitationCode;
    @BindView(R.id.iv_enter_invitation_code_black)
    ImageView ivEnterInvitationCodeBlack;
    @BindView(R.id.rl_login_close)
    RelativeLayout rlLoginClose;
    @BindView(R.id.tv_enter_invitation_code_welcome)
    TextView tvEnterInvitationCodeWelcome;
    @BindView(R.id.tv_enter_invitation_code_use_state)
    TextView tvEnterInvitationCodeUseState;
    @BindView(R.id.rl_enter_invitation_code_title_layout)
    RelativeLayout rlEnterInvitationCodeTitleLayout;
    @BindView(R.id.et_enter_invitation_code)
    EditText etEnterInvitationCode;
    @BindView(R.id.view_enter_invitation_code_line)
    View viewEnterInvitationCodeLine;
    /**
     * Created lazily in setChageInvitaTionCodeButton and kept in this field, so a repeated call
     * reuses the same helper instead of building a new one.
     */
    private WorksSizeCheckUtilsOne.textChangeListener textChangeListenerOne;

    @Override
    protected ShareInvitationCodePresenter providePresenter() {
        return new ShareInvitationCodePresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Both methods register listeners on etEnterInvitationCode and use bound fields, so the
        // views must be bound before this runs.
        setInvitaTionCodeMonitore();
        setChageInvitaTionCodeButton();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_enter_invitation_code;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void faild(Throwable error) {

    }

    @Override
    public void failure(Throwable failure) {

    }

    @Override
    public void getAddInviteShareInfo(Integer errCode) {
        // errCode is compared by unboxing to int, so it must not be null. 90008, 90009 and 90010
        // each show their own toast and keep the screen open. Any other nonzero code shows nothing.
        if (errCode == 90008) {
            ToastUtil.show(getResources().getString(R.string.txt_enter_invitation_code_toast_5));
            return;
        }
        if (errCode == 90009) {
            ToastUtil.show(getResources().getString(R.string.txt_enter_invitation_code_toast_3));
            return;
        }
        if (errCode == 90010) {
            ToastUtil.show(getResources().getString(R.string.txt_enter_invitation_code_toast_4));
            return;
        }
        // Success path: report through JniDataUtils, open the page registered for
        // OPEN_INVITE_THE_SUCCESSFUL_PAGE with no extras, then finish so that this screen leaves
        // the back stack.
        if (errCode == 0) {
            JniDataUtils.sendAddShareCodeSuccess();
            startActivity(Action.getActionName(Action.OPEN_INVITE_THE_SUCCESSFUL_PAGE), null);
            finish();
        }
    }

    @OnClick({R.id.bt_enter_invitation_code, R.id.iv_enter_invitation_code_colse, R.id.rl_login_close})
    public void onViewClicked(View view) {
        // One handler serves three views. The clear icon only empties the field, and the text
        // watcher then hides the icon again.
        switch (view.getId()) {
            case R.id.bt_enter_invitation_code:
                requestAddInviteShareInfo();
                break;
            case R.id.iv_enter_invitation_code_colse:
                etEnterInvitationCode.setText("");
                break;
            case R.id.rl_login_close:
                finish();
                break;
        }
    }

    private void requestAddInviteShareInfo() {
        // The text is trimmed before the checks, so spaces around it don't count toward the length
        // rule. " AB12CD34 " becomes 8 characters and passes, while "AB12CD3" has 7 and gets the
        // too-short toast.
        String inviteCode = etEnterInvitationCode.getText().toString().trim();
        // Without a network, or before the presenter exists, the tap is dropped and this method
        // shows no toast.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (null == presenter) return;

        // Emptiness is tested before length, so a blank or all-space entry gets its own toast
        // instead of the too-short one.
        if(TextUtils.isEmpty(inviteCode)){
            ToastUtil.show(getResources().getString(R.string.txt_enter_invitation_code_toast_1));
            return;
        }
        if(inviteCode.length() < 8){
            ToastUtil.show(getResources().getString(R.string.txt_enter_invitation_code_toast_2));
            return;
        }

        presenter.getAddInviteShareInfo(inviteCode);
    }

    /** 监听输入框变化*/
    private void setInvitaTionCodeMonitore(){
        etEnterInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the current length on every edit, including setText("") from
                // the clear icon, which hides the icon again.
                if(s.length() > 0){
                    ViewUtils.setViewVisibility(ivEnterInvitationCodeColse, true);
                }else {
                    ViewUtils.setViewVisibility(ivEnterInvitationCodeColse, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /** 监听输入框变化*/
    private void setChageInvitaTionCodeButton(){
        if(textChangeListenerOne == null){
            textChangeListenerOne =  new WorksSizeCheckUtilsOne.textChangeListener();
        }
        // The button is handed to the helper before the field is registered with it. The callback
        // then switches the background between the selected and unselected shapes each time the
        // helper reports isCommit.
        textChangeListenerOne.chageButton(btEnterInvitationCode);
        textChangeListenerOne.addAllEditText(new WorksSizeCheckUtilsOne.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isCommit) {
                if (isCommit) {
                    btEnterInvitationCode.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btEnterInvitationCode.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etEnterInvitationCode);
    }
}
