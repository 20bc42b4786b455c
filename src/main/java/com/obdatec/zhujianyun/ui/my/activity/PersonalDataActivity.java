/*
 * Shows the user's basic profile and sends edits back through UserInfoPresenter, which calls back
 * into the IUserInfoView methods here. initData asks the presenter for the profile, and
 * getUserInfoInfo passes the reply to setUserInfoInfo, which fills the views and sets the avatar
 * URL, gender code and work-type list. A picked avatar is shown at once from its local path and
 * then uploaded; the upload reply sets imgHttpValue, which the save request later sends. Work
 * types are chosen in a web page that reports back through EventBus event 34, and from then on the
 * chosen list replaces the server list for display and saving.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.bean.ShareCodeCentreEntity;
import com.obdatec.zhujianyun.lib.bean.UpdateUserInfoCanShuentity;
import com.obdatec.zhujianyun.lib.bean.UserInfoInfoEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.UserInfoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IUserInfoView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.PickerUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.select.PictureAndVideoSelectUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能描述：基本资料页面
 */
public class PersonalDataActivity extends MVPBaseActivity<UserInfoPresenter> implements IUserInfoView {
    @BindView(R.id.rl_personal_data_layout_title)
    RelativeLayout rlPersonalDataLayoutTitle;//标题
    @BindView(R.id.iv_personal_data_fnish)
    ImageView ivPersonalDataFnish;//返回
    @BindView(R.id.tv_personal_data_title)
    TextView tvPersonalDataTitle;//标题
    @BindView(R.id.v_personal_data_2)
    View vPersonalData2;
    @BindView(R.id.tv_personal_data_head_portrait)
    ImageView tvPersonalDataHeadPortrait;//头像
    @BindView(R.id.rl_personal_data_gender)
    RelativeLayout rlPersonalDataGender;//性别
    @BindView(R.id.tv_personal_data_gender)
    TextView tvPersonalDataGender;//性别-值
    @BindView(R.id.iv_personal_data_gender)
    ImageView ivPersonalDataGender;
    @BindView(R.id.tv_personal_data_username)
    TextView tvPersonalDataUsername;//姓名
    @BindView(R.id.rl_personal_data_username)
    RelativeLayout rlPersonalDataUsername;//姓名
    @BindView(R.id.iv_personal_data_username)
    ImageView ivPersonalDataUsername;
    @BindView(R.id.rl_personal_data_dateofbirth)
    RelativeLayout rlPersonalDataDateofbirth;//出生年月
    @BindView(R.id.tv_personal_data_dateofbirth)
    TextView tvPersonalDataDateofbirth;//出生年月-值
    @BindView(R.id.iv_personal_data_dateofbirth)
    ImageView ivPersonalDataDateofbirth;
    @BindView(R.id.iv_personal_data_yhm_value)
    TextView ivPersonalDataYhmValue;//用户名
    @BindView(R.id.rl_personal_data_phone)
    RelativeLayout rlPersonalDataPhone;//手机号
    @BindView(R.id.tv_personal_data_phone)
    TextView tvPersonalDataPhone;//手机号-值
    @BindView(R.id.iv_personal_data_phone)
    ImageView ivPersonalDataPhone;
    @BindView(R.id.rl_personal_data_change_password)
    RelativeLayout rlPersonalDataChangePassword;//修改密码
    @BindView(R.id.tv_personal_data_change_password)
    TextView tvPersonalDataChangePassword;//修改密码-值
    @BindView(R.id.iv_personal_data_change_password)
    ImageView ivPersonalDataChangePassword;
    @BindView(R.id.tv_personal_data_save)
    TextView tvPersonalDataSave;//保存
    @BindView(R.id.tv_personal_data_change_password_xing)
    TextView tvPersonalDataChangePasswordXing;//修改密码*
    //变量
    private String imgHttpValue;//上传.获取的图片地址
    /**
     * Set from the picker result in onActivityResult; requestFilePicUploadInfo reads it as the
     * file to upload.
     */
    private String imgLocalPath;//本地图片路径
    /**
     * The text after the last slash of the local path, e.g. "/a/b/c.jpg" gives "c.jpg".
     */
    private String imgLocalPathName;//本地图片名称
    /**
     * Stays null until a profile with user details arrives, and the gender row ignores taps while
     * it is empty; the server value is copied as a string, so 0 becomes "0".
     */
    private String genderValue;//gender 性别(10-男，20-女)
    private String birthdayValue;//出生年月
    /**
     * Rebuilt on each work-type tap from whichever list is active, and appended to the web page
     * path as the params value.
     */
    private String typeOfWorkValue;//工种列表JSON
    //工种
    @BindView(R.id.tv_personal_data_gz)
    TextView tvPersonalDataGz;
    /**
     * Work types from the profile reply; used for display and for the web page while webType is
     * false.
     */
    private List<UserInfoInfoEntity.TworkTypeListBean> tworkTypeList;
    /**
     * Work types returned by the web page through event 34; once set, the display, the web page
     * and the save request use this list.
     */
    private List<UpdateUserInfoCanShuentity.TworkTypeListBean> chosenTworkTypeList;
    private Gson gson;
    /**
     * Created on the first work-type tap and reused, so each tap overwrites the same bundle_value
     * key.
     */
    private Bundle bundle;
    /**
     * Set true by event 34 and not reset in this class, so later profile refreshes still update
     * tworkTypeList but the screen keeps showing the chosen list.
     */
    private boolean webType = false;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {
        // Runs before the profile request, so the password row reflects App.isHasPwd when the page
        // opens; event 30 runs it again.
        setisHasPwd();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Routes each bound row tap to its action; the save button is the only path here that sends
     * edits to the server.
     */
    @OnClick({R.id.rl_personal_data_fnish,
            R.id.rl_personal_data_head_portrait, R.id.rl_personal_data_gender, R.id.rl_personal_data_username
            , R.id.rl_personal_data_dateofbirth, R.id.rl_personal_data_gz, R.id.rl_personal_data_change_password
            , R.id.rl_personal_data_phone, R.id.tv_personal_data_save
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_data_save://保存
                requestUpdateUserByIdInfo();
                break;
            case R.id.rl_personal_data_fnish://返回
                finish();
                break;
            case R.id.rl_personal_data_head_portrait://头像
                PictureAndVideoSelectUtils.setPictureSingle(this);
                break;
            case R.id.rl_personal_data_gender://性别
                // Before the profile has loaded genderValue is empty, so the picker is not shown.
                if (TextUtils.isEmpty(genderValue)) {
                    return;
                }
                PickerUtils.getGenDerS(PersonalDataActivity.this, genderValue, new PickerUtils.OnPickerClickListener() {
                    @Override
                    public void onGenderClick(String sex) {
                        // Any choice other than "男" maps to code 20, matching the 10 and 20 codes
                        // read in setUserInfoInfo.
                        if (sex.equals("男")) {
                            genderValue = "10";
                        } else {
                            genderValue = "20";
                        }
                        tvPersonalDataGender.setText(sex);
                    }
                });
                break;
            case R.id.rl_personal_data_username://姓名 跳转昵称页面
                startActivity(Action.getActionName(Action.OPEN_UPDATE_USERNAME_PAGE), null);
                break;
            case R.id.rl_personal_data_dateofbirth://出生年月
                break;
            case R.id.rl_personal_data_change_password://跳转修改密码页面
                startActivity(Action.getActionName(Action.OPEN_UPDATE_PASSWORD_PAGE), null);
                break;
            case R.id.rl_personal_data_gz://工种
                if (bundle == null)
                    bundle = new Bundle();
                // The server list is sent until the web page has returned a choice; after that the
                // chosen list is sent, so the page opens with the latest selection.
                if (!webType) {
                    // With no list to pass, the page opens on the bare path without params.
                    if (tworkTypeList == null || tworkTypeList.size() == 0) {
                        bundle.putString("bundle_value", "/workType");
                        startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
                        return;
                    }
                    if (gson == null)
                        gson = new Gson();
                    typeOfWorkValue = gson.toJson(tworkTypeList);
                    // For example, a one-item list gives /workType?params= followed by a JSON
                    // array holding one object.
                    bundle.putString("bundle_value", "/workType?params=" + typeOfWorkValue);
                    startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
                } else {
                    if (chosenTworkTypeList == null || chosenTworkTypeList.size() == 0) {
                        bundle.putString("bundle_value", "/workType");
                        startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
                        return;
                    }
                    if (gson == null)
                        gson = new Gson();
                    typeOfWorkValue = gson.toJson(chosenTworkTypeList);
                    bundle.putString("bundle_value", "/workType?params=" + typeOfWorkValue);
                    startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
                }
                break;
        }
    }

    /**
     * Only the has-password branch shows the asterisk view; the other branch changes just the text
     * and leaves the asterisk's visibility as it is.
     */
    private void setisHasPwd() {
        if (App.isHasPwd()) {//有密码
            tvPersonalDataChangePassword.setText(getResources().getString(R.string.txt_personal_data_text_6));
            tvPersonalDataChangePasswordXing.setVisibility(View.VISIBLE);
        } else {//没有密码
            tvPersonalDataChangePassword.setText(getResources().getString(R.string.txt_personal_data_text_15));
        }
    }

    @Override
    protected void initData() {
        requestUserInfoInfo();
    }

    //Evenbus 事件
    @Override
    public void onEventMainThread(EventBusBean msgEvent) {
        // The superclass sees every event first; this switch then handles the ids this page uses
        // and ignores the rest.
        super.onEventMainThread(msgEvent);
        switch (msgEvent.getEventId()) {
            case 11://刷新用户信息
                requestUserInfoInfo();
                break;
            case 30://修改密码成功
                setisHasPwd();
                break;
            case 9://关闭页面
                finish();
                break;
            case 34://工种选择结果
                webType = true;
                // The event list is raw, so it is stored without a type check as the update
                // parameter's work-type list and read back from the same object.
                List chosenList = msgEvent.getDataList();
                UpdateUserInfoCanShuentity data = new UpdateUserInfoCanShuentity();
                data.setTworkTypeList(chosenList);
                chosenTworkTypeList = data.getTworkTypeList();
                stringTypeOfWork();
                break;
        }
    }

    @Override
    protected UserInfoPresenter providePresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void getShareCodeCentreInfo(ShareCodeCentreEntity entity) {

    }

    @Override
    public void getUserInfoInfo(UserInfoInfoEntity entity) {
        // A null reply leaves the current views and fields unchanged.
        if (entity == null)
            return;
        setUserInfoInfo(entity);//设置相关信息
    }

    @Override
    public void getUserSignInfo() {

    }
    @Override
    public void getFilePicUploadInfo(FilePicUploadEntity entity) {
        // A missing reply or file clears imgHttpValue, so a later save sends an empty avatar URL
        // rather than an earlier one.
        if (entity == null || entity.getFile() == null) {
            imgHttpValue = "";
            return;
        }
        if (TextUtils.isEmpty(entity.getAccessUrl()) || TextUtils.isEmpty(entity.getFile().getUrl())) {
            imgHttpValue = "";
        } else {
            // Joins the access base and file path with a slash, e.g. base "B" and path "a/x.png"
            // give "B/a/x.png".
            imgHttpValue = entity.getAccessUrl() + "/" + entity.getFile().getUrl();
        }
    }

    @Override
    public void getupdateUserByIdInfo(boolean isSuccess) {
        // Only success sends the update event and closes the page; on failure the page stays open
        // and the edits are kept.
        if (isSuccess) {
            ToastUtil.show(getResources().getString(R.string.txt_personal_data_text_13));
            JniDataUtils.sendEventuUpdateUserInfoSuccess(this);
            finish();
        } else {
            ToastUtil.show(getResources().getString(R.string.txt_update_username_toast_1));
        }
    }

    @Override
    public void queryHealthStatus(Integer status) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled; a cancelled pick keeps the
        // current avatar and URL.
        if (resultCode == RESULT_OK && requestCode == 1) {
            imgLocalPath = PictureAndVideoSelectUtils.getImgURIResult(PictureSelector.obtainMultipleResult(data));
            imgLocalPathName = imgLocalPath.substring(imgLocalPath.lastIndexOf("/") + 1);
            GlideImageUtils.getsInstance().loadImage(imgLocalPath, tvPersonalDataHeadPortrait, false, true);
            // The upload reply arrives later in getFilePicUploadInfo; until then imgHttpValue
            // still holds the previous URL.
            requestFilePicUploadInfo();
        }
    }

    //设置相关信息
    private void setUserInfoInfo(UserInfoInfoEntity entity) {
        if (entity == null) {
            return;
        }
        // The list is stored and shown before the user-details check, so work types are displayed
        // even when details are missing.
        tworkTypeList = entity.getTworkTypeList();
        stringTypeOfWork();
        //姓名
        if (!TextUtils.isEmpty(entity.getNickname())) {
            tvPersonalDataUsername.setText(entity.getNickname());
        }
        //昵称-账户
        if (!TextUtils.isEmpty(entity.getUsername())) {
            ivPersonalDataYhmValue.setText(entity.getUsername());
        }
        //手机号
        if (!TextUtils.isEmpty(entity.getTelephone())) {
            tvPersonalDataPhone.setText(entity.getTelephone());
        }
        // Without user details the avatar, gender label, imgHttpValue and genderValue keep their
        // earlier values.
        if (entity.getUserDetails() == null) {
            return;
        }
        //头小图片
        if (!TextUtils.isEmpty(entity.getHeadSmallImg())) {
            // The profile's URL seeds imgHttpValue, so saving without picking a new avatar sends
            // the current one again.
            imgHttpValue = entity.getHeadSmallImg();
            GlideImageUtils.getsInstance().loadImage(entity.getHeadSmallImg(), tvPersonalDataHeadPortrait, false, true);
        } else {
            imgHttpValue = "";
            GlideImageUtils.getsInstance().loadImage(R.mipmap.touxiang0, tvPersonalDataHeadPortrait, false, true);
        }
        //性别/gender
        if (entity.getUserDetails().getGender() == 10) {
            tvPersonalDataGender.setText(getResources().getString(R.string.txt_personal_data_text_9));
        } else if (entity.getUserDetails().getGender() == 20) {
            tvPersonalDataGender.setText(getResources().getString(R.string.txt_personal_data_text_10));
        } else {
            tvPersonalDataGender.setText(getResources().getString(R.string.txt_personal_data_text_11));
        }
        // Codes other than 10 and 20 show the third label but are still stored, so a save sends
        // that code back.
        genderValue = String.valueOf(entity.getUserDetails().getGender());
    }

    //请求用户信息
    private void requestUserInfoInfo() {
        // Each request helper returns silently when offline or when there is no presenter, so no
        // reply callback follows.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        presenter.getUserInfoInfo();
    }

    //请求-上传图片请求
    private void requestFilePicUploadInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (TextUtils.isEmpty(imgLocalPath)) {
            return;
        }
        if (presenter == null) {
            return;
        }
        // The file goes out as the multipart part named multipartFile; the presenter also gets the
        // bare file name and the fixed "centre" and "0" arguments.
        File file = new File(imgLocalPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestFile);// 请求body
        presenter.getFilePicUploadInfo(imgLocalPathName, "centre", body, "0");
    }

    //更新用户相关信息
    private void requestUpdateUserByIdInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        UpdateUserInfoCanShuentity data = new UpdateUserInfoCanShuentity();
        // Returns only when both the image URL and gender are empty. If either is present, the
        // request continues and genderValue, when present, is parsed as an int.
        if (TextUtils.isEmpty(imgHttpValue) && TextUtils.isEmpty(genderValue)) {
            ToastUtil.show(getResources().getString(R.string.txt_personal_data_text_14));
            return;
        }
        data.setHeadSmallImg(imgHttpValue);
        if (!TextUtils.isEmpty(genderValue)) {
            data.setGender(Integer.parseInt(genderValue));
        }
        // Only the list chosen through event 34 is sent here; the profile's tworkTypeList is not.
        data.setTworkTypeList(chosenTworkTypeList);
        presenter.getupdateUserByIdInfo(data);
    }

    //工种名称以逗号拼接显示
    private void stringTypeOfWork() {
        // Names are joined with commas in list order, e.g. A, B and C give "A,B,C"; an empty list
        // shows the placeholder string instead.
        String typeOfWork = null;
        if (!webType) {
            if (tworkTypeList == null || tworkTypeList.size() == 0) {
                tvPersonalDataGz.setText(getResources().getString(R.string.txt_personal_data_toast_1));
                return;
            }
            for (int i = 0; i < tworkTypeList.size(); i++) {
                if (i == 0) {
                    typeOfWork = tworkTypeList.get(i).getName();
                } else {
                    typeOfWork += "," + tworkTypeList.get(i).getName();
                }
            }
        } else {
            if (chosenTworkTypeList == null || chosenTworkTypeList.size() == 0) {
                tvPersonalDataGz.setText(getResources().getString(R.string.txt_personal_data_toast_1));
                return;
            }
            for (int i = 0; i < chosenTworkTypeList.size(); i++) {
                if (i == 0) {
                    typeOfWork = chosenTworkTypeList.get(i).getName();
                } else {
                    typeOfWork += "," + chosenTworkTypeList.get(i).getName();
                }
            }
        }

        tvPersonalDataGz.setText(typeOfWork);
    }

    @Override
    public void failure(Throwable error) {

    }

    @Override
    public void faild(Throwable error) {

    }

    @Override
    public Context context() {
        return this;
    }
}
