/*
 * Keeps login state and the user's profile in App's static accessors. isLogin reads the token and
 * the login flag, setUserInfo copies a server profile into them, and the two clear methods reset
 * text fields to "" and numbers to -1. Login and logout are broadcast to EventBus subscribers as
 * EventBusBean objects with ids 2 and 3. isToLoginActivity opens the login page when the user is
 * not logged in, while isVipGrade compares a requested level with the stored role id.
 */
package com.obdatec.zhujianyun.lib.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.UserInfoInfoEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc: 描述：用户类.
 */
public class UserManager {

    private static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * 判断跳转登陆
     *
     * @return
     */
    public boolean isToLoginActivity(Context context) {
        // Being logged in needs both a non-empty token and App.isLogin(); either one alone counts
        // as logged out.
        if (!isLogin(context)) {
            // Any caller other than HomeActivity resets the tag to "", so a value left by an
            // earlier call does not carry over.
            if (context instanceof HomeActivity) {
                Constant.activity_name_tag = HomeActivity.class.getSimpleName();
            } else {
                Constant.activity_name_tag = "";
            }
            // The context is cast to Activity, so a non-Activity context throws here. Returning
            // true tells the caller that the login page was opened.
            ActionHandler.startActivity((Activity) context, Action.getActionName(Action.OPEN_LOGIN_PAGE), null);
            return true;
        }

        return false;
    }

    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty(App.getUserToken()) && App.isLogin();
    }

    /**
     * 登录成功发送事件信息
     */
    public void sendLoginSuccessEventInfo() {
        EventBusBean eventBusBean = new EventBusBean();
        // Subscribers tell the events apart by id: 2 here for login success, 3 for logout below.
        eventBusBean.setEventId(2);
        EventBus.getDefault().post(eventBusBean);
    }

    /**
     * 登录退出发送事件信息
     */
    public void sendLoginExitEventInfo() {
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.setEventId(3);
        EventBus.getDefault().post(eventBusBean);
    }

    public void setUserInfo(UserInfoInfoEntity data) {
        App.setUserName(data.getUsername());
        //设置用户昵称
        App.setNickName(data.getNickname());
        //设置用户头像URL
        App.setUserHeadUrl(data.getHeadSmallImg());
        //设置用户手机号
        App.setUserPhone(data.getTelephone());
        //设置用户可用豆
        App.setUserRccpBeans(data.getRccpBeans());
        // Only the first entry of each role list is read, so an empty list throws an
        // IndexOutOfBoundsException.
        App.setUserVipStateId(data.getRole().get(0).getId());
        App.setUserVipStateName(data.getRole().get(0).getRoleName());
        App.setUserVipState(data.getRefUserRoleList().get(0).getStatusX());
        App.setUserCertificationStatus(data.getUserCertificationStatus());
        App.setEnterpriseStatus(data.getEnterpriseStatus());
    }

    /**
     * 清除用户信息数据
     */
    public void clearUserInfo() {
        // Unlike clearLogOutUserInfo, this leaves the head image URL and the phone number in
        // place.
        App.setUserId("");
        App.setUserToken("");
        App.setUserName("");
        App.setNickName("");
        App.setShareCode("");
        App.setUserRccpBeans(-1);
        App.setUserVipStateId("");
        App.setUserVipStateName("");
        App.setUserVipState(-1);
        App.setLogin(false);
        App.setUserCertificationStatus(-1);
        App.setEnterpriseStatus(-1);
    }

    /**
     * 清除退出用户信息数据
     */
    public void clearLogOutUserInfo(){

        // Same reset as clearUserInfo, but it also blanks the head image URL and the phone number.
        App.setUserId("");
        App.setUserToken("");
        App.setUserName("");
        App.setShareCode("");
        App.setNickName("");
        App.setUserHeadUrl("");
        App.setUserPhone("");
        App.setUserRccpBeans(-1);
        App.setUserVipStateId("");
        App.setUserVipStateName("");
        App.setUserVipState(-1);
        App.setLogin(false);
        App.setUserCertificationStatus(-1);
        App.setEnterpriseStatus(-1);
    }

    /**
     * 判断用户VIP等级
     *
     * @param value
     * @return
     */
    public boolean isVipGrade(int value) {
        // Returns true only when the stored role id is above the requested value and is not 9. For
        // example, id "7" with value 5 shows a message naming that membership level and returns
        // true; value 8 returns false, and id "9" always returns false. Ids other than 6–8 that
        // pass the test return true without a message.
        if (JniDataUtils.isVip()) {
          if(value < Integer.valueOf(App.getUserVipStateId()) && Integer.valueOf(App.getUserVipStateId())!=9){
              if(Integer.valueOf(App.getUserVipStateId())==6){
                  ToastUtil.show("您已是理事单位会员！");
              }else if(Integer.valueOf(App.getUserVipStateId())==7){
                  ToastUtil.show("您已是常务理事会员！");
              }else if(Integer.valueOf(App.getUserVipStateId())==8){
                  ToastUtil.show("您已是理事长会员！");
              }
              return true;
          }else{
              return false;
          }
        }

        return false;
    }
}
