/*
 * Keeps one application-wide Context in a static field and uses it for every read and write
 * through SharedPreferencesUtils. Each getter and setter pair shares one preference key, so a
 * setter's value is what the matching getter later returns. When a key has never been written, the
 * getter returns its default instead. Every static accessor needs onCreate to have run first,
 * because context stays null until then. Two string getters turn an empty stored value into an
 * empty string. The other string getters return getString's result unchanged.
 */
package com.obdatec.zhujianyun.lib.App;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.obdatec.zhujianyun.lib.utils.DeviceUtils;
import com.obdatec.zhujianyun.lib.utils.SharedPreferencesUtils;

public class BaseApplication extends Application {
    /**
     * Public and static, so any class can read it. It is set in onCreate and read by every
     * accessor below.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so keeping it in a static field
        // does not hold on to an activity.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 是否已经设置了支付密码
     * true:已设置过
     * false:没有设置
     */
    public static boolean isPayPwdFlag() {
        // Returns false when the key was never written, for example on first launch.
        return SharedPreferencesUtils.getBoolean(context, "shared_isPayPwdFlag", false);
    }

    public static void setPayPwdFlag(boolean isPayPwdFlag) {
        SharedPreferencesUtils.putBoolean(context, "shared_isPayPwdFlag", isPayPwdFlag);
    }

    /**
     * 是否已经开通小额免密支付
     * true:已开通
     * false:未开通
     */
    public static boolean isOpenPayPetty() {
        return SharedPreferencesUtils.getBoolean(context, "shared_isOpenPayPetty", false);
    }

    public static void setOpenPayPetty(boolean openPayPetty) {
        SharedPreferencesUtils.putBoolean(context, "shared_isOpenPayPetty", openPayPetty);
    }

    /**
     * app 是否已经设置过登录密码
     * true 设置过
     * false 没设置过
     */
    public static boolean isHasPwd() {
        return SharedPreferencesUtils.getBoolean(context, "shared_isHasPwd", false);
    }

    /**
     * Despite the lowercase "is" in its name, it writes the same key that isHasPwd reads.
     */
    public static void setisHasPwd(boolean isHasPwd) {
        SharedPreferencesUtils.putBoolean(context, "shared_isHasPwd", isHasPwd);
    }


    /**
     * 用户是否已经绑定手机号
     * true 已绑定
     * false 没绑定
     */
    public static boolean isBindPhone() {
        return SharedPreferencesUtils.getBoolean(context, "shared_isBindPhone", false);
    }

    public static void setisBindPhone(boolean isBindPhone) {
        SharedPreferencesUtils.putBoolean(context, "shared_isBindPhone", isBindPhone);
    }

    /**
     * Same pattern as the other flags: key "shared_isBindAddress", default false.
     */
    public static boolean isBindAddress() {
        return SharedPreferencesUtils.getBoolean(context, "shared_isBindAddress", false);
    }

    public static void setisBindAddress(boolean isBindAddress) {
        SharedPreferencesUtils.putBoolean(context, "shared_isBindAddress", isBindAddress);
    }

    /**
     * 用户是否是登陆状态
     * true 为登陆
     * false 为退出
     */
    public static boolean isLogin() {
        return SharedPreferencesUtils.getBoolean(context, "shared_isLogin", false);
    }

    public static void setLogin(boolean login) {
        SharedPreferencesUtils.putBoolean(context, "shared_isLogin", login);
    }

    /*******用户登陆id*******/
    public static String getCurrentUserId() {
        // No fallback is applied here, unlike getUserToken. Callers get whatever getString returns
        // for an unset key.
        return SharedPreferencesUtils.getString(context, "shared_userId");
    }

    public static void setUserId(String userId) {
        SharedPreferencesUtils.putString(context, "shared_userId", userId);
    }

    /*******用户保存的上次升级时的版本号*************************/
    public static int getOldVersion() {
        // Returns 0 when no version has been saved.
        return SharedPreferencesUtils.getInt(context, "SHARED_OLD_VERSION", 0);
    }

    public static void setOldVersion(int version) {
        SharedPreferencesUtils.putInt(context, "SHARED_OLD_VERSION", version);
    }

    /**
     * The default is true, unlike the other boolean flags, so an unset key reads as checked.
     */
    public static boolean getCheckedStatus() {
        return SharedPreferencesUtils.getBoolean(context, "UPDATE_STATE", true);
    }

    public static void setCheckedStatus(boolean isChecked) {
        SharedPreferencesUtils.putBoolean(context, "UPDATE_STATE", isChecked);
    }

    public static String getUserToken() {
        String userToken = SharedPreferencesUtils.getString(context, "shared_userToken");
        // TextUtils.isEmpty is true for both null and "", so either one becomes "" and this getter
        // never returns null.
        return !TextUtils.isEmpty(userToken) ? userToken : "";
    }

    public static void setUserToken(String userToken) {
        SharedPreferencesUtils.putString(context, "shared_userToken", userToken);
    }

    /*******设备推送消息唯一标识*****/
    public static String getDeviceToken() {
        String deviceToken = SharedPreferencesUtils.getString(context, "shared_deviceToken");
        // Uses the same null-or-empty fallback as getUserToken, so an unset token becomes "".
        return !TextUtils.isEmpty(deviceToken) ? deviceToken : "";
    }

    /**
     * Despite the double "t" in its name, it writes the key that getDeviceToken reads.
     */
    public static void settDeviceToken(String deviceToken) {
        SharedPreferencesUtils.putString(context, "shared_deviceToken", deviceToken);
    }

    /*******用户登陆名称******************/
    public static String getUserName() {
        return SharedPreferencesUtils.getString(context, "shared_userName");
    }

    public static void setUserName(String userName) {
        SharedPreferencesUtils.putString(context, "shared_userName", userName);
    }


    /*******用户昵称********************/
    public static String getNickName() {
        return SharedPreferencesUtils.getString(context, "shared_nickName");
    }

    public static void setNickName(String nickName) {
        SharedPreferencesUtils.putString(context, "shared_nickName", nickName);
    }

    /******用户头像******************/
    public static String getUserHeadUrl() {
        return SharedPreferencesUtils.getString(context, "shared_userHeadUrl");
    }

    public static void setUserHeadUrl(String userHeadUrl) {
        SharedPreferencesUtils.putString(context, "shared_userHeadUrl", userHeadUrl);
    }

    /*****用户手机号******************/
    public static String getUserPhone() {
        return SharedPreferencesUtils.getString(context, "shared_userPhone");
    }

    public static void setUserPhone(String userPhone) {
        SharedPreferencesUtils.putString(context, "shared_userPhone", userPhone);
    }

    public static int getUserRccpBeans() {
        // The -1 default tells "never stored" apart from a stored count of 0.
        return SharedPreferencesUtils.getInt(context, "shared_userRccpBeans", -1);
    }

    public static void setUserRccpBeans(int userRccpBeans) {
        SharedPreferencesUtils.putInt(context, "shared_userRccpBeans", userRccpBeans);
    }


    /*********用户vip层级id************/
    public static String getUserVipStateId() {
        return SharedPreferencesUtils.getString(context, "shared_userVipId");
    }

    public static void setUserVipStateId(String userVipStateId) {
        SharedPreferencesUtils.putString(context, "shared_userVipId", userVipStateId);
    }

    /**********用户vip层级名称**************/
    public static String getUserVipStateName() {
        return SharedPreferencesUtils.getString(context, "shared_userVipStateName");
    }

    public static void setUserVipStateName(String userVipStateName) {
        SharedPreferencesUtils.putString(context, "shared_userVipStateName", userVipStateName);
    }

    /*********用户vip层级等级***************/
    public static int getUserVipState() {
        // Returns -1 when no level has been stored, which sets it apart from any stored level of 0
        // or more.
        return SharedPreferencesUtils.getInt(context, "shared_userVipState", -1);
    }

    public static void setUserVipState(int userVipState) {
        SharedPreferencesUtils.putInt(context, "shared_userVipState", userVipState);
    }

    /**
     * Stored as a String under its own key, separate from the int kept by getOldVersion under
     * "SHARED_OLD_VERSION".
     */
    public static String getVersionCode() {
        return SharedPreferencesUtils.getString(context, "shared_versionCode");
    }

    public static void setVersionCode(String versionCode) {
        SharedPreferencesUtils.putString(context, "shared_versionCode", versionCode);
    }

    /*******用户代码************************/
    public static String getShareCode() {
        return SharedPreferencesUtils.getString(context, "shared_sharecode");
    }

    public static void setShareCode(String shareCode) {
        SharedPreferencesUtils.putString(context, "shared_sharecode", shareCode);
    }

    /**********小视频是否审核标识************************/
    public static boolean getVideoIsAudit() {
        return SharedPreferencesUtils.getBoolean(context, "shared_videoisaudit", false);
    }

    public static void setVideoIsAudit(boolean isAudit) {
        SharedPreferencesUtils.putBoolean(context, "shared_videoisaudit", isAudit);
    }

    //获取用户实名认证状态  -1初始状态
    public static int getUserCertificationStatus() {
        // The status is a plain int code. Of its values, only the -1 default is given a meaning
        // here.
        return SharedPreferencesUtils.getInt(context, "shared_userCertificationStatus", -1);
    }

    public static void setUserCertificationStatus(int isCertification) {
        SharedPreferencesUtils.putInt(context, "shared_userCertificationStatus", isCertification);
    }

    //获取用户企业认证状态  -1初始状态
    public static int getEnterpriseStatus() {
        // Kept under a separate key from the real-name status, so the two statuses are stored
        // independently.
        return SharedPreferencesUtils.getInt(context, "shared_enterpriseStatus", -1);
    }

    public static void setEnterpriseStatus(int isCertification) {
        SharedPreferencesUtils.putInt(context, "shared_enterpriseStatus", isCertification);
    }

    //测试正式环境
    public static int isChangeReleaseEnvironment() {
        // Returns an int, not a boolean, despite the "is" prefix. It is 0 until
        // changeReleaseEnvironment stores another value.
        return SharedPreferencesUtils.getInt(context, "shared_testing", 0);
    }

    /**
     * Any int is stored as given; nothing here limits the range.
     */
    public static void changeReleaseEnvironment(int isTesting) {
        SharedPreferencesUtils.putInt(context, "shared_testing", isTesting);
    }

    //自定义接口环境
    public static String getCustomEnvironment() {
        // The key "shared_testing_custom" differs from the int switch key "shared_testing", so
        // both values can be set at the same time.
        return SharedPreferencesUtils.getString(context, "shared_testing_custom");
    }

    public static void setCustomEnvironment(String isTestingCustom) {
        SharedPreferencesUtils.putString(context, "shared_testing_custom", isTestingCustom);
    }

    //测试正式H5环境
    public static int isChangeWebReleaseEnvironment() {
        // Uses its own key, so the H5 switch and the API switch can hold different values.
        return SharedPreferencesUtils.getInt(context, "shared_testing_web", 0);
    }

    public static void changeWebReleaseEnvironment(int isTesting) {
        SharedPreferencesUtils.putInt(context, "shared_testing_web", isTesting);
    }

    //自定义H5接口环境
    public static String getCustomWebEnvironment() {
        // Pairs with setCustomWebEnvironment through the key "shared_testing_custom_web".
        return SharedPreferencesUtils.getString(context, "shared_testing_custom_web");
    }

    public static void setCustomWebEnvironment(String isTestingCustom) {
        SharedPreferencesUtils.putString(context, "shared_testing_custom_web", isTestingCustom);
    }

    //自定义渠道
    public static String getCustomChannel() {
        // The key "shared_testing_custom_web_channel" is separate from the custom H5 environment
        // key it extends.
        return SharedPreferencesUtils.getString(context, "shared_testing_custom_web_channel");
    }

    public static void setCustomChannel(String isTestingCustom) {
        SharedPreferencesUtils.putString(context, "shared_testing_custom_web_channel", isTestingCustom);
    }
}
