/*
 * Maps API failures to reactions in the app. The static helpers read an ApiResultException's
 * fields or compare its error code, and return false for any other throwable. An instance's
 * dispose passes the code and message of an ApiResultException to disposeError. For known codes
 * that shows a localized toast, for unknown codes it shows the server message, and for 0 and 80001
 * it stays silent. For codes 10002 and 2 it clears stored user data, sends the login exit event
 * and posts event -9000 on the default EventBus.
 */
package com.obdatec.zhujianyun.lib.manager.exception;

import android.app.Activity;
import android.content.Context;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.ui.userinfo.dialog.SingleSignOnDialog;
import com.obdatec.zhujianyun.ui.userinfo.dialog.TokenFailureDialog;

import org.greenrobot.eventbus.EventBus;

public class ExceptionUtils {

    private Context mContext;

    SingleSignOnDialog singleSignOnDialog;
    TokenFailureDialog tokenFailureDialog;

    public ExceptionUtils(Context context) {
        this.mContext = context;
    }

    public static int getErrCode(ApiResultException throwable) {
        return throwable.getErrCode();
    }
    public static int getStatus(ApiResultException throwable) {
        return throwable.getStatus();
    }

    public static String getErrMsg(ApiResultException throwable) {
        return throwable.getErrMsg();
    }

    /**
     * Success means an ApiResultException whose code is 0; any other throwable, including a
     * network error, counts as not successful.
     */
    public static boolean isSuccess(Throwable throwable) {
        if (throwable instanceof ApiResultException) {
            ApiResultException apiResultException = (ApiResultException) throwable;
            return apiResultException.getErrCode() == 0;
        }
        return false;
    }

    /**
     * Throwables that are not ApiResultException, such as IO errors, are ignored here, so the
     * caller has to report them itself.
     */
    public void dispose(Throwable throwable) {
        if (throwable instanceof ApiResultException) {
            ApiResultException apiResultException = (ApiResultException) throwable;
            disposeError(apiResultException.getErrCode(), apiResultException.getErrMsg());
        }
    }

    /**
     * Compares only ApiResultException codes; for example isEquals(e, 60004) is true only when e
     * is an ApiResultException with code 60004.
     */
    public static boolean isEquals(Throwable throwable, int code) {
        if (throwable instanceof ApiResultException) {
            ApiResultException apiResultException = (ApiResultException) throwable;
            return apiResultException.getErrCode() == code;
        }
        return false;
    }

    private void disposeError(int errCode, String errMsg) {
        if (errCode == 0) {
            // 错误码处理交由程序处理
        } else if (errCode == 110010) {
            ToastUtil.show(App.getInstance().getResources().getString(R.string.txt_please_login));
        } else if (errCode == 10002) {
            // Code 10002 clears user info through clearUserInfo, while code 2 below uses
            // clearLogOutUserInfo; both then send the exit event and forward the server message.
            App.getUserManager().clearUserInfo();
            App.getUserManager().sendLoginExitEventInfo();  //发送登录退出event
            EventBusBean busBean = new EventBusBean();
            // Event id -9000 carries the server's message as its content, and it is posted only
            // after the user data is cleared and the exit event is sent.
            busBean.setEventId(-9000);
            busBean.setEventContent(errMsg);
            EventBus.getDefault().post(busBean);
        } else if (errCode == 2) {
            App.getUserManager().clearLogOutUserInfo();
            App.getUserManager().sendLoginExitEventInfo();  //发送登录退出event
            EventBusBean busBean = new EventBusBean();
            busBean.setEventId(-9000);
            busBean.setEventContent(errMsg);
            EventBus.getDefault().post(busBean);
        } else if (errCode == 80001) {
            // 不做提示
        } else if (errCode == 60004) {
            ToastUtil.show(App.getContext().getResources().getString(R.string.txt_my_fragment_text_19));
        } else if (errCode == 60005) {
            ToastUtil.show(App.getContext().getResources().getString(R.string.txt_public_transfer_toast_5));
        } else if (errCode == 11004){
            ToastUtil.show(App.getInstance().getResources().getString(R.string.txt_login_text_21));
        } else if (errCode == 11003){
            ToastUtil.show(App.getInstance().getResources().getString(R.string.txt_login_text_taost_6));
        }else if (errCode == 11008){
            ToastUtil.show(App.getInstance().getResources().getString(R.string.txt_set_a_password_text_taost_6));
        }else if (errCode == 11007){
            ToastUtil.show(App.getInstance().getResources().getString(R.string.txt_dialog_text_23));
        }else {
            // Any code not listed above shows the server's own message text unchanged.
            ToastUtil.show(errMsg);
        }
    }

    public void showDialog(Context context, String errorMsg) {
        // A new dialog is built on every call, and it is shown only when the context is an
        // Activity; otherwise nothing appears.
        SingleSignOnDialog dialog = new SingleSignOnDialog(context, 0);
        if (context instanceof Activity){
            dialog.updateMsg(errorMsg);
            if (!dialog.isShowing()){
                dialog.show();
            }
        }
    }

}
