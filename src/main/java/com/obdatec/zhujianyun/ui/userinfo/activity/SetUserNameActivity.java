/*
 * Collects a user's name and passes it on to the registration password page. While the user types,
 * the name field drives a clear icon that is shown only when the field has text. It also drives a
 * helper that reports whether the submit button should look active. Submitting trims the name,
 * rejects it if empty, stores it in a bundle under bundle_value and opens the next page. This page
 * stays open until the back icon is pressed or an event with id 4 arrives, and it has no presenter
 * because providePresenter returns null.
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
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.btnchage.WorksSizeCheckUtilsOne;

public class SetUserNameActivity extends MVPBaseActivity {
    private final String TAG = SetUserNameActivity.class.getSimpleName();
    @BindView(R.id.iv_set_user_name_black)
    ImageView ivSetUserNameBlack;
    @BindView(R.id.tv_set_user_name_welcome)
    TextView tvSetUserNameWelcome;
    @BindView(R.id.tv_set_user_name_use_state)
    TextView tvSetUserNameUseState;
    @BindView(R.id.rl_set_user_name_title_layout)
    RelativeLayout rlSetUserNameTitleLayout;
    @BindView(R.id.et_set_user_name)
    EditText etSetUserName;
    @BindView(R.id.iv_set_user_name_colse)
    ImageView ivSetUserNameColse;
    @BindView(R.id.view_set_user_name_line)
    View viewSetUserNameLine;
    @BindView(R.id.rl_set_user_name_et_layout)
    RelativeLayout rlSetUserNameEtLayout;
    @BindView(R.id.bt_set_user_name)
    Button btSetUserName;
    /**
     * Holds the incoming extras, or null when none came; setRegisterNextStep reuses it for the
     * outgoing intent.
     */
    private Bundle bundle;
    private String userName;
    private WorksSizeCheckUtilsOne.textChangeListener textChangeListenerOne;//监听按钮状态的类

    @Override
    protected void initView() {
    }

    @Override
    public void initParams() {
        if (getIntent() == null) {
            return;
        }

        // The bundle is only stored here; this page reads no value from it.
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
            return;
        }
    }

    @Override
    protected void initListener() {
        setMonitorUserName();
        setChageUserNameButton();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_set_user_name;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    public void failure(Throwable msg) {

    }

    @OnClick({R.id.iv_set_user_name_black, R.id.iv_set_user_name_colse, R.id.bt_set_user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set_user_name_black://返回
                finish();
                break;
            // setText("") below also fires the text watcher, which hides the icon again for length
            // 0.
            case R.id.iv_set_user_name_colse://输入框清空
                ViewUtils.setViewVisibility(ivSetUserNameColse, false);
                // Looks the field up again when the bound reference is null, for example after
                // unbind has cleared it.
                if (etSetUserName == null){
                    etSetUserName = (EditText) findViewById(R.id.et_set_user_name);
                }
                etSetUserName.setText("");
                break;
            case R.id.bt_set_user_name://提交
                setRegisterNextStep();
                break;
        }
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        // Only id 4 is handled here. Every other id is left to the superclass, which has already
        // received this event above.
        switch (event.getEventId()) {
            case 4://收到该事件时关闭页面
                finish();
                break;
        }
    }

    /**
     * 跳转下一步
     */
    private void setRegisterNextStep() {
        // Trimmed, so a name made only of spaces counts as empty and shows the toast below.
        userName = etSetUserName.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show(getResources().getString(R.string.txt_set_user_name_text_taost_2));//请检查输入的姓名是否为空
            return;
        }

        // Reusing the incoming bundle forwards all its extras to the next page. If it already
        // holds a bundle_value entry, the name replaces it.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("bundle_value", userName);
        // This page is not finished here, so Back from the password page returns to it.
        startActivity(Action.getActionName(Action.OPEN_REGISTER_SET_PASSWORD_PAGE), bundle);//打开注册设置密码页面
    }

    /**
     * 监听用户输入的用户名
     */
    private void setMonitorUserName() {
        etSetUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Visibility follows the raw length, spaces included, so "  " shows the clear icon
                // even though submitting it is rejected as empty.
                if (charSequence.length() > 0) {
                    ViewUtils.setViewVisibility(ivSetUserNameColse, true);
                } else {
                    ViewUtils.setViewVisibility(ivSetUserNameColse, false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 设置输入用户名改变按钮状态的监听
     */
    private void setChageUserNameButton() {
        // The helper is created once; later calls reuse the same instance.
        if (textChangeListenerOne == null) {
            textChangeListenerOne = new WorksSizeCheckUtilsOne.textChangeListener();
        }
        // 初始化监听
        textChangeListenerOne.chageButton(btSetUserName);

        // Only etSetUserName is watched: true from the helper selects the active background and
        // false the inactive one.
        textChangeListenerOne.addAllEditText(new WorksSizeCheckUtilsOne.IEditTextChangeListener() {
            @Override
            public void textChange(boolean textStatus) {
                if (textStatus) {
                    btSetUserName.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_selelt));
                } else {
                    btSetUserName.setBackground(getResources().getDrawable(R.drawable.shape_bt_bg_unselelt));
                }
            }
        }, etSetUserName);
    }

    @Override
    public Context context() {
        return this;
    }
}
