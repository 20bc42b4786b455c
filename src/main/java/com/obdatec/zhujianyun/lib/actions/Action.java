/*
 * Maps page-opening commands given as text onto enum constants, and back again. createAction takes
 * an incoming name and walks every constant in declaration order. For each constant it asks
 * getActionName for that constant's string and returns the first one equal to the input, ignoring
 * case. getActionName is a fixed if-else chain from constant to string; a constant's string need
 * not match its identifier, and some strings are lower-case while others are upper-case. INVALID
 * is the shared fallback: it is returned for null, empty or unmatched input, and its own name,
 * like that of any constant without a branch, is empty.
 */
package com.obdatec.zhujianyun.lib.actions;

import android.text.TextUtils;

import com.obdatec.zhujianyun.lib.utils.Lg;

/**
 * Declaration order matters, because createAction scans constants in this order: if two constants
 * ever returned the same name, the one declared first would win. INVALID must stay a member, since
 * both methods use it as their fallback.
 */
public enum Action {
    OPEN_HOME_PAGE, // 打开主页
    OPEN_RUNALOTTERY_PAGE, // 打开抽奖页
    OPEN_COMMON_WEB_PAGE, // 打开 通用web 页面
    OPEN_HAPPY_TITLED_PAGE,
    OPEN_CLOUD_TO_BROADCAST_PAGE, // 打开短视频页面
    OPEN_SHORT_VIDEO_DETAILS_PAGE,
    OPEN_MY_SHORT_VIDEO_DETAILS_PAGE,
    OPEN_SHORT_VIDEO_SERCH_PAGE, // 打开短视频搜索页面
    OPEN_CLOUD_DATA_PAGE,//打开云资料页面
    OPEN_CLOUD_DATA_CLASS_IFY_PAGE,//打开云资料分类页面
    OPEN_CLOUD_DATA_SELECT_PAGE,//打开我的选修页面
    OPEN_CLOUD_DATA_SELECT_LIST_PAGE,//打开云资料选修课程列表页面
    OPEN_CLOUD_DATA_DETAILS_PAGE,//打开云资料详情页面
    OPEN_CLOUD_DATA_SERCH_PAGE,//打开云资料搜索页面
    OPEN_PDF_EXAMINE_PAGE,//打开云资料pdf页面
    OPEN_INSTITUTE_OF_CLOUD_MAIN_PAGE,//打开云学院主页面
    OPEN_INSTITUTE_OF_CLOUD_SELECT_PAGE,//打开我的选修页面
    OPEN_INSTITUTE_OF_CLOUD_SELECT_LIST_PAGE,//打开云学院课程列表页面
    OPEN_INSTITUTE_OF_CLOUD_DETAILS_PAGE,//打开云学院详情页面
    OPEN_INSTITUTE_OF_CLOUD_SERCH_PAGE,//打开云学院搜索页面
    OPEN_CLOUD_COLLEGE_LIST_PAGE,//打开云学院列表页面
    OPEN_CONSULT_MAIN_PAGE, // 打开资讯主页
    OPEN_CONSULT_DETAILS_PAGE, // 打开资讯详情
    OPEN_CONSULT_SERCH_PAGE, // 打开资讯搜索页面
    OPEN_SETTING_PAGE, // 打开设置页面
    OPEN_PAYMENT_SETTINGS_PAGE, // 打开支付设置页面
    OPEN_PAY_PASSWORD_VERIFICATION_CODE_PAGE, // 打开支付密码的设置验证码页面
    OPEN_CHANGE_THE_PAYMENT_PASSWORD_PAGE, // 打开修改支付密码页面
    OPEN_KIDNEY_BEANS_FROMCLOSE_SETTING_PAGE, // 打开隐藏云豆页面
    OPEN_SET_THE_MAXIMUM_PAGE, // 打开设置提现最大值页面
    OPEN_PERSONAL_DATA_PAGE,// 打开个人数据
    OPEN_UPDATE_USERNAME_PAGE, // 打开修改用户名页面
    OPEN_MY_WALLET_PAGE, // 打开 我的钱包 页面
    OPEN_REQUEST_WITHDRAWAL_PAGE, // 打开 申请提现 页面
    OPEN_SHOW_THE_RESULT_PAGE, // 打开 提现结果 页面
    OPEN_KIDNEY_BEAN_PAGE, // 打开 云豆 页面
    OPEN_MY_BILL_PAGE, // 打开云豆 我的账单 页面
    OPEN_KIDNEY_BEAN_TOPUP_PAGE, // 打开 云豆充值 页面
    OPEN_KIDNEY_BEAN_TOPUP_AGREEMENT_PAGE, // 打开 云豆充值协议 页面
    OPEN_MY_CLOUD_DATA_PAGE,//打开我的云资料页面
    OPEN_MY_INSTITUTE_OF_CLOUD_PAGE,//打开我的云学院页面
    OPEN_MY_SHORT_VIDEO_PAGE,//打开我的短视频页面
    OPEN_ENTER_INVITATION_CODE_PAGE,//进入邀请码页面
    OPEN_INVITE_THE_SUCCESSFUL_PAGE,//邀请码成功页面跳转
    OPEN_PUBLIC_TRANSFER_PAGE,//打开公信转赠页面
    OPEN_MY_VIP_PAGE,//打开我的会员页面
    OPEN_CERTIFICATION_PAGE,//打开申请认证页面
    OPEN_MY_ORDER_PAGE,//打开我的订单页面（摄影订单）
    OPEN_MY_THE_WINDOW_ORDER_PAGE,//打开我的订单页面（橱窗订单）
    OPEN_INSTALLMENT_REPAYMENT_PAGE,//打开分期还款页面
    OPEN_INSTALLMENT_REPAYMENT_DETAILS_PAGE,//打开分期还款详情页面
    OPEN_THE_ORDER_DETAILS_PAGE,//打开订单详情页面
    OPEN_LOGISTICS_INFORMATION_PAGE,//打开物流信息页面
    OPEN_MY_SITE_PAGE,//打开申请认证/我的测量机构页面
    OPEN_VIP_PAGE,//打开vip注册页
    OPEN_VIP_DETAILS_PAGE,//打开vip详情页面
    OPEN_LISHI_DANWEI_PAGE,//打开历史单位页面
    OPEN_CHANGWU_LISHI_PAGE,//打开常务历史页面
    OPEN_LISHI_ZHANG_PAGE,//打开第几届理事长页面
    OPEN_FEED_BACK_PAGE, // 打开 意见反馈 页面
    OPEN_ABOUT_US_PAGE, // 打开 关于我们 页面
    OPEN_LOGIN_PAGE, // 打开 登录 页面
    OPEN_USER_AGREEMENT_PAGE, // 打开 用户协议 页面
    OPEN_DISCLAIMER_PAGE, // 打开 免责声明 页面
    OPEN_REGISTER_PAGE, // 打开 注册 页面
    OPEN_VERIFICATION_CODE_PAGE, // 打开 验证码 页面
    OPEN_RETRIEVE_PASSWORD_PAGE, // 打开 找回密码
    OPEN_SET_USER_NAME_PAGE, // 打开 设置用户名
    OPEN_REGISTER_SET_PASSWORD_PAGE, // 打开 设置密码
    OPEN_RETRIEVE_PASSWORD_SET_PASSWORD_PAGE, // 打开 找回密码的设置密码界面
    OPEN_UPDATE_PASSWORD_PAGE, // 打开 修改密码 页面
    OPEN_VIDEO_SHOOTING_PAGE, // 打开 视频拍摄 页面
    OPEN_VIDEO_BROWSE_PAGE, // 打开 视频浏览 页面
    OPEN_VIDEO_POST_PAGE, // 打开 视频上传 页面
    OPEN_POST_VIDEO_DETAILS_PAGE, // 打开 视频上传详情 页面
    OPEN_HELP_PAGE, // 打开 帮助 页面
    OPEN_QUESTION_CLASSIFIATION_PAGE, // 打开 帮助 中 问题分类界面
    OPEN_QUESTION_DETAILS_PAGE, // 打开 帮助 中 问题展示界面
    OPEN_LOG_OUT_PAGE, // 打开 账号注销 界面
    OPEN_LOG_OUT_OF_USER_AGREEMENT_PAGE, // 打开 账号注销协议界面
    OPEN_LOG_OUT_AUTH_CODE_PAGE, // 打开 账号注销中的验证码界面
    OPEN_LOG_OUT_SUCCESS_AND_FAILURE_PAGE, // 打开 账号注销成功/失败界面
    OPEN_MY_SHOW_CASE_PAGE, // 打开 我的摄影中心
    OPEN_PAYMENT_SUCCESS_PAGE, // 打开 支付成功 界面
    OPEN_COMMODITY_DETAILS_PAGE, // 打开 商品详情 界面
    OPEN_CONFIRM_AN_ORDER_PAGE, // 打开 确认订单 界面
    OPEN_FILL_IN_LOGISTICS_INFORMATION_PAGE, // 打开 填写物流信息 界面
    OPEN_APPLICATION_FOR_DRAWBACK_PAGE, // 打开 申请中退款界面
    USER_HOME_PAGE, //用户主页
    FNAS_AND_FOLLOW_PAGE,//我的粉丝/关注
    /**
     * getActionName has no branch for this constant, so its name comes out empty and createAction
     * cannot resolve any input to it.
     */
    SHORT_VIDEO_FIND_LIST,//短视频/发现详情
    OPEN_BIND_PHONE_PAGE,//绑定手机号页面
    OPEN_YUNDOU_RECHARGE_CUSTOM_PAGE,//自定义云豆充值页面
    OPEN_SERVICE_PAGE,//服务号页面
    OPEN_MY_ATTESTATION_PAGE,
    OPEN_MY_HEALTHTEPORT_PAGE,
    /**
     * Not a page: createAction returns it when the input is empty or nothing matches, and
     * getActionName maps it to an empty string.
     */
    INVALID;

    /**
     * Tag handed to Lg.e when createAction rejects an empty name.
     */
    private static final String TAG = "Action";

    /**
     * Resolves an incoming name to a constant and never returns null, only INVALID when nothing
     * matches. Example: "Open_Home_Page" equals "open_home_page" once case is ignored, so it
     * yields OPEN_HOME_PAGE; "open_home_page " with a trailing space matches nothing and yields
     * INVALID.
     */
    public static Action createAction(String actionName) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one returns
        // INVALID here before the scan. A string of spaces is not empty, so it falls through to
        // the scan, matches nothing and reaches the final return without the Lg.e call.
        if (TextUtils.isEmpty(actionName)) {
            Lg.e(TAG, "action name is invalid.");
            return INVALID;
        }

        // values() yields the constants in declaration order, with INVALID last.
        Action[] actions = Action.values();
        for (Action action : actions) {
            // Compares each constant's mapped string, not its enum identifier, against the input.
            // getActionName never returns null, so this call is always safe to make, and constants
            // whose mapped string is empty cannot match because the input is already known to be
            // non-empty.
            if (getActionName(action).equalsIgnoreCase(actionName)) {
                return action;
            }
        }

        // Reached when no mapped string equals the input. For example, "open_common_web_page" is
        // the lower-cased identifier of OPEN_COMMON_WEB_PAGE, but it is not that constant's mapped
        // string, so it ends here.
        return INVALID;
    }

    /**
     * Returns the string that stands for a constant on the text side, and never returns null.
     * createAction uses this method as its only source of names, so changing any string here
     * changes which input selects that constant.
     */
    public static String getActionName(Action action) {
        // Null and INVALID both yield an empty name, so callers get a string rather than a
        // NullPointerException.
        if (action == null || action == INVALID) {
            return "";
        }
        // Each branch tests identity with ==, which is enough for enum constants because each has
        // exactly one instance.
        if (action == OPEN_HOME_PAGE) {
            return "open_home_page";
        } else if (action == OPEN_RUNALOTTERY_PAGE) {
            return "open_runalottery_page";
        } else if (action == OPEN_COMMON_WEB_PAGE) {
            // The string differs from the identifier: OPEN_COMMON_WEB_PAGE is resolved from
            // "open_discover_page", not from "open_common_web_page".
            return "open_discover_page";
        } else if (action == OPEN_HAPPY_TITLED_PAGE) {
            return "open_happy_titled_page";
        } else if (action == OPEN_CLOUD_TO_BROADCAST_PAGE) {
            // Likewise OPEN_CLOUD_TO_BROADCAST_PAGE answers to "open_video_page".
            return "open_video_page";
        } else if (action == OPEN_SHORT_VIDEO_DETAILS_PAGE) {
            return "open_short_video_details_page";
        } else if (action == OPEN_MY_SHORT_VIDEO_DETAILS_PAGE) {
            return "open_my_short_video_details_page";
        } else if (action == OPEN_SHORT_VIDEO_SERCH_PAGE) {
            return "open_short_video_serch_page";
        }else if (action == OPEN_CLOUD_DATA_PAGE) {
            return "open_cloud_data_page";
        } else if (action == OPEN_CLOUD_DATA_CLASS_IFY_PAGE) {
            // The string leaves out the "class" part of the identifier, so the input must be
            // "open_cloud_data_ify_page".
            return "open_cloud_data_ify_page";
        }else if (action == OPEN_CLOUD_DATA_SELECT_PAGE) {
            return "open_cloud_data_select_page";
        }else if (action == OPEN_CLOUD_DATA_SELECT_LIST_PAGE) {
            return "open_cloud_data_select_list_page";
        }else if (action == OPEN_CLOUD_DATA_DETAILS_PAGE) {
            return "open_cloud_data_details_page";
        }else if (action == OPEN_CLOUD_DATA_SERCH_PAGE) {
            return "open_cloud_data_serch_page";
        }else if (action == OPEN_PDF_EXAMINE_PAGE) {
            return "open_pdf_examine_page";
        }else if (action == OPEN_INSTITUTE_OF_CLOUD_MAIN_PAGE) {
            return "open_institute_of_cloud_main_page";
        }else if (action == OPEN_INSTITUTE_OF_CLOUD_SELECT_PAGE) {
            return "open_institute_of_cloud_select_page";
        }else if (action == OPEN_INSTITUTE_OF_CLOUD_SELECT_LIST_PAGE) {
            return "open_institute_of_cloud_select_list_page";
        }else if (action == OPEN_INSTITUTE_OF_CLOUD_DETAILS_PAGE) {
            return "open_institute_of_cloud_details_page";
        }else if (action == OPEN_INSTITUTE_OF_CLOUD_SERCH_PAGE) {
            return "open_institute_of_cloud_serch_page";
        }else if (action == OPEN_CLOUD_COLLEGE_LIST_PAGE) {
            return "open_cloud_college_list_page";
        }else if (action == OPEN_CONSULT_MAIN_PAGE) {
            // Input for OPEN_CONSULT_MAIN_PAGE must read "open_consult_mian_page" as written here;
            // "open_consult_main_page" resolves to INVALID.
            return "open_consult_mian_page";
        }else if (action == OPEN_CONSULT_DETAILS_PAGE) {
            return "open_consult_details_page";
        }else if (action == OPEN_CONSULT_SERCH_PAGE) {
            return "open_consult_serch_page";
        }else if (action == OPEN_SETTING_PAGE) {
            return "open_setting_page";
        }else if (action == OPEN_PAYMENT_SETTINGS_PAGE) {
            return "open_payment_settings_page";
        }else if (action == OPEN_PAY_PASSWORD_VERIFICATION_CODE_PAGE) {
            return "open_pay_password_verification_code_page";
        }else if (action == OPEN_CHANGE_THE_PAYMENT_PASSWORD_PAGE) {
            return "open_change_the_payment_password_page";
        }else if (action == OPEN_KIDNEY_BEANS_FROMCLOSE_SETTING_PAGE) {
            return "open_kidney_beans_fromclose_setting_page";
        }else if (action == OPEN_SET_THE_MAXIMUM_PAGE) {
            return "open_set_the_maximum_page";
        }else if (action == OPEN_PERSONAL_DATA_PAGE) {
            return "open_personal_data_page";
        }else if (action == OPEN_UPDATE_USERNAME_PAGE) {
            return "open_update_username_page";
        }else if (action == OPEN_MY_WALLET_PAGE) {
            return "open_my_wallet_page";
        }else if (action == OPEN_REQUEST_WITHDRAWAL_PAGE) {
            // Several strings add a "my_" that is absent from the identifier, as here and in the
            // withdrawal-result and payment-success branches.
            return "open_my_request_withdrawal_page";
        }else if (action == OPEN_SHOW_THE_RESULT_PAGE) {
            return "open_my_show_the_result_page";
        }else if (action == OPEN_KIDNEY_BEAN_PAGE) {
            return "open_kidney_bean_page";
        }else if (action == OPEN_MY_BILL_PAGE) {
            return "open_my_bill_page";
        }else if (action == OPEN_KIDNEY_BEAN_TOPUP_PAGE) {
            return "open_kidney_bean_topup_page";
        }else if (action == OPEN_KIDNEY_BEAN_TOPUP_AGREEMENT_PAGE) {
            return "open_kidney_bean_topup_agreement_page";
        }else if (action == OPEN_MY_CLOUD_DATA_PAGE) {
            return "open_my_cloud_data_page";
        }else if (action == OPEN_MY_INSTITUTE_OF_CLOUD_PAGE) {
            return "open_my_institute_of_cloud_page";
        }else if (action == OPEN_MY_SHORT_VIDEO_PAGE) {
            return "open_my_short_video_page";
        }else if (action == OPEN_ENTER_INVITATION_CODE_PAGE) {
            return "open_enter_invitation_code_page";
        }else if (action == OPEN_INVITE_THE_SUCCESSFUL_PAGE) {
            return "open_enter_invite_the_successful_page";
        }else if (action == OPEN_PUBLIC_TRANSFER_PAGE) {
            return "open_public_transfer_page";
        }else if (action == OPEN_MY_VIP_PAGE) {
            return "open_my_vip_page";
        }else if (action == OPEN_CERTIFICATION_PAGE) {
            return "open_certification_page";
        }else if (action == OPEN_MY_ORDER_PAGE) {
            return "open_my_order_page";
        }else if (action == OPEN_MY_THE_WINDOW_ORDER_PAGE) {
            return "open_my_the_window_order_page";
        }else if (action == OPEN_INSTALLMENT_REPAYMENT_PAGE) {
            // This branch and some later ones return upper-case strings. Because createAction
            // ignores case, "open_installment_repayment_page" matches too.
            return "OPEN_INSTALLMENT_REPAYMENT_PAGE";
        }else if (action == OPEN_INSTALLMENT_REPAYMENT_DETAILS_PAGE) {
            return "OPEN_INSTALLMENT_REPAYMENT_DETAILS_PAGE";
        }else if (action == OPEN_THE_ORDER_DETAILS_PAGE) {
            return "open_the_order_details_page";
        }else if (action == OPEN_LOGISTICS_INFORMATION_PAGE) {
            return "open_logistics_information_page";
        }else if (action == OPEN_MY_SITE_PAGE) {
            return "open_my_site_page";
        }else if (action == OPEN_VIP_PAGE) {
            return "open_vip_page";
        }else if (action == OPEN_VIP_DETAILS_PAGE) {
            return "open_vip_details_page";
        }else if (action == OPEN_LISHI_DANWEI_PAGE) {
            return "open_lishi_danwei_page";
        }else if (action == OPEN_CHANGWU_LISHI_PAGE) {
            return "open_changwu_lishi_page";
        }else if (action == OPEN_LISHI_ZHANG_PAGE) {
            return "open_lishi_zhang_page";
        } else if (action == OPEN_FEED_BACK_PAGE) {
            return "open_feed_back_page";
        } else if (action == OPEN_ABOUT_US_PAGE) {
            return "open_about_us_page";
        } else if (action == OPEN_LOGIN_PAGE) {
            return "open_login_page";
        } else if (action == OPEN_USER_AGREEMENT_PAGE) {
            return "open_user_agreement_page";
        } else if (action == OPEN_DISCLAIMER_PAGE) {
            return "open_disclaimer_page";
        } else if (action == OPEN_REGISTER_PAGE) {
            return "open_register_page";
        } else if (action == OPEN_VERIFICATION_CODE_PAGE) {
            return "open_verification_code_page";
        }else if (action == OPEN_RETRIEVE_PASSWORD_PAGE) {
            return "open_retrieve_password_page";
        }else if (action == OPEN_SET_USER_NAME_PAGE) {
            return "open_set_user_name_page";
        }else if (action == OPEN_REGISTER_SET_PASSWORD_PAGE) {
            // Matching compares every character apart from case, so the space inside this string
            // must also appear in the input for OPEN_REGISTER_SET_PASSWORD_PAGE to be chosen.
            return "open_register_set_a_ password_page";
        }else if (action == OPEN_RETRIEVE_PASSWORD_SET_PASSWORD_PAGE) {
            return "open_retrieve_password_set_a_password_page";
        } else if (action == OPEN_UPDATE_PASSWORD_PAGE) {
            return "open_update_password_page";
        }else if (action == OPEN_VIDEO_SHOOTING_PAGE) {
            return "open_video_shooting_page";
        }else if (action == OPEN_VIDEO_BROWSE_PAGE) {
            return "open_video_browse_page";
        }else if (action == OPEN_VIDEO_POST_PAGE) {
            return "open_video_post_page";
        }else if (action == OPEN_POST_VIDEO_DETAILS_PAGE) {
            return "open_video_post_details_page";
        }else if (action == OPEN_HELP_PAGE) {
            return "open_help_page";
        }else if (action == OPEN_QUESTION_CLASSIFIATION_PAGE) {
            return "open_question_classifiation_page";
        }else if (action == OPEN_QUESTION_DETAILS_PAGE) {
            return "open_question_details_page";
        }else if (action == OPEN_LOG_OUT_PAGE) {
            return "open_log_out_page";
        }else if (action == OPEN_LOG_OUT_OF_USER_AGREEMENT_PAGE) {
            return "open_log_out_of_user_agreement_page";
        }else if (action == OPEN_LOG_OUT_AUTH_CODE_PAGE) {
            return "open_log_out_auth_code_page";
        }else if (action == OPEN_LOG_OUT_SUCCESS_AND_FAILURE_PAGE) {
            return "open_log_out_success_and_failure_page";
        }else if (action == OPEN_MY_SHOW_CASE_PAGE) {
            return "open_my_show_case_page";
        }else if (action == OPEN_PAYMENT_SUCCESS_PAGE) {
            return "open_my_payment_success_page";
        }else if (action == OPEN_COMMODITY_DETAILS_PAGE) {
            return "open_commodity_details_page";
        }else if (action == OPEN_CONFIRM_AN_ORDER_PAGE) {
            return "open_confirm_an_order_page";
        }else if (action == OPEN_FILL_IN_LOGISTICS_INFORMATION_PAGE) {
            // The mixed-case "inLogistics" does not affect matching, since case is ignored. There
            // is no underscore between "in" and "Logistics", though, so
            // "open_fill_in_logistics_information_page" does not match.
            return "open_fill_inLogistics_information_page";
        }else if (action == OPEN_APPLICATION_FOR_DRAWBACK_PAGE) {
            return "open_application_for_drawback_page";
        }else if (action == USER_HOME_PAGE) {
            // The identifier USER_HOME_PAGE lacks the OPEN_ prefix, but its string has one, so the
            // input must be "open_user_home_page".
            return "open_user_home_page";
        }else if (action == FNAS_AND_FOLLOW_PAGE) {
            // From here on, each string equals its identifier exactly, so the identifier text
            // itself, in any case, resolves to the constant.
            return "FNAS_AND_FOLLOW_PAGE";
        }else if (action == OPEN_BIND_PHONE_PAGE) {
            return "OPEN_BIND_PHONE_PAGE";
        }else if (action == OPEN_YUNDOU_RECHARGE_CUSTOM_PAGE) {
            return "OPEN_YUNDOU_RECHARGE_CUSTOM_PAGE";
        }else if (action == OPEN_SERVICE_PAGE) {
            return "OPEN_SERVICE_PAGE";
        }else if (action == OPEN_MY_ATTESTATION_PAGE) {
            return "OPEN_MY_ATTESTATION_PAGE";
        }else if (action == OPEN_MY_HEALTHTEPORT_PAGE) {
            return "OPEN_MY_HEALTHTEPORT_PAGE";
        }

        // Reached only by a non-null constant other than INVALID that has no branch above. The
        // empty result makes that constant indistinguishable from INVALID by name, so a new
        // constant needs its own branch before createAction can ever return it.
        return "";
    }
}
