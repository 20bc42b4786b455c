/*
 * Screen where the user edits their nickname. initView adds a text watcher and fills the input
 * with App.getNickName(); the watcher shows the clear icon only while the input has text. Save
 * builds an UpdateUserInfoCanShuentity and hands it to the UserInfoPresenter created in
 * providePresenter. The result comes back through getupdateUserByIdInfo, which shows a toast and,
 * on success, sends an update event and closes the screen.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.bean.ShareCodeCentreEntity;
import com.obdatec.zhujianyun.lib.bean.UpdateUserInfoCanShuentity;
import com.obdatec.zhujianyun.lib.bean.UserInfoInfoEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.UserInfoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IUserInfoView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.AddDecreaseView;

/**
 * 描述：修改用户昵称界面
 */
public class UpdateUserNameActivity extends MVPBaseActivity<UserInfoPresenter>  implements IUserInfoView {

    /**
     * These fields are filled by UpdateUserNameActivity_ViewBinding and reset to null by its
     * unbind, so they can only be used between binding and unbind.
     */
    @BindView(R.id.iv_update_username_fnish)
    ImageView ivUpdateUsernameFnish;
    @BindView(R.id.rl_update_username_fnish)
    RelativeLayout rlUpdateUsernameFnish;
    @BindView(R.id.tv_update_username_title)
    TextView tvUpdateUsernameTitle;
    @BindView(R.id.tv_update_username_save)
    TextView tvUpdateUsernameSave;
    @BindView(R.id.rl_update_username_layout_title)
    RelativeLayout rlUpdateUsernameLayoutTitle;
    @BindView(R.id.et_update_username_username)
    EditText etUpdateUsernameUsername;
    @BindView(R.id.iv_update_username_username_colse)
    ImageView ivUpdateUsernameUsernameColse;
    @BindView(R.id.view_update_username_line_username)
    View viewUpdateUsernameLineUsername;

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_update_user_name;
    }

    /**
     * The watcher is added before setText on purpose. Filling in a non-empty nickname then fires
     * onTextChanged, which shows the clear icon; in the reverse order the icon would not react to
     * the initial text.
     */
    @Override
    protected void initView() {
        //设置监听
        setMonitorUserName();
        //账户昵称
        String nickname = App.getNickName();
        //设置给EditText
        etUpdateUsernameUsername.setText(nickname);
    }

    @Override
    protected void initListener() {
        new AddDecreaseView(this).setOnAddDecreaseClickListener(new AddDecreaseView.OnAddDecreaseClickListener() {
            @Override
            public void add(int count) {

            }

            @Override
            public void decrease(int count) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Supplies the presenter that requestUpdateUserByIdInfo sends the update through; that method
     * still checks it for null before use.
     */
    @Override
    protected UserInfoPresenter providePresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void getShareCodeCentreInfo(ShareCodeCentreEntity info) {

    }

    @Override
    public void getUserInfoInfo(UserInfoInfoEntity info) {

    }

    /**
     * Result of the update request. On success the activity posts the nickname-changed event and
     * then finishes. On failure it only shows a toast and stays open, so the user can edit and
     * save again.
     */
    @Override
    public void getupdateUserByIdInfo(boolean isSuccess) {
        if (isSuccess){
            //修改昵称成功！
            ToastUtil.show(getResources().getString(R.string.txt_update_username_toast_1));
            //发送表示修改成功
            JniDataUtils.sendEventuUpdateNickNameSuccess(this);
            finish();
        }else {
            //修改昵称失败！
            ToastUtil.show(getResources().getString(R.string.txt_update_username_toast_2));
        }
    }

    @Override
    public void getFilePicUploadInfo(FilePicUploadEntity info) {

    }

    @Override
    public void getUserSignInfo() {

    }

    @Override
    public void queryHealthStatus(Integer healthStatus) {

    }

    @Override
    public void faild(Throwable e) {

    }

    /**
     * Called by the generated binding for the three click IDs listed here; any other view does
     * nothing.
     */
    @OnClick({R.id.iv_update_username_username_colse, R.id.rl_update_username_fnish, R.id.tv_update_username_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_update_username_username_colse:
                //将输入框清空
                ViewUtils.setViewVisibility(ivUpdateUsernameUsernameColse, false);
                // Setting empty text also fires the watcher with length 0, which hides the icon
                // again.
                etUpdateUsernameUsername.setText("");
                break;
            case R.id.rl_update_username_fnish:
                finish();
                break;
            case R.id.tv_update_username_save:
                //保存==修改
                requestUpdateUserByIdInfo();
                break;
        }
    }

    /**
     * 修改账户名
     */
    private void requestUpdateUserByIdInfo(){
        //没有网络不让点击
        if (!JniDataUtils.isNetworkAvailable()){
            // With no network the request is dropped silently; no toast or other feedback is
            // shown.
            return;
        }
        if (presenter==null){
            return;
        }
        //封装实体类
        UpdateUserInfoCanShuentity can = new UpdateUserInfoCanShuentity();
        //修改的昵称
        String nickname = etUpdateUsernameUsername.getText().toString().trim();
        if (!TextUtils.isEmpty(nickname)){
            can.setNickname(nickname);
        }else {
            // An empty input does not clear the nickname. It resends the current App nickname and
            // sets gender to null on the entity explicitly.
            can.setNickname(App.getNickName());
            can.setGender(null);
        }
        //发送修改昵称的信息。
        presenter.getupdateUserByIdInfo(can);
    }

    /**
     * 设置监听 
     */
    private void setMonitorUserName(){
        etUpdateUsernameUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon for one or more characters and hides it at 0. For example,
                // deleting the last character gives length 0 and hides it.
                int length = s.length();
                //大于零==显示x号 否则隐藏
                if (length>0){
                    ViewUtils.setViewVisibility(ivUpdateUsernameUsernameColse,true);
                }else {
                    ViewUtils.setViewVisibility(ivUpdateUsernameUsernameColse,false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
