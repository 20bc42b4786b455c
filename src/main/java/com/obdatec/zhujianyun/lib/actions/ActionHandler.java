/*
 * Turns an action string into an explicit Intent for one screen Activity and launches it from the
 * calling Activity, passing the caller's Bundle along under a fixed extra key. Control flows one
 * way: startActivity converts the string with Action.createAction, asks getIntentByAction for a
 * matching Intent, and either logs and stops when none comes back or starts the screen.
 * getIntentByAction is a single switch over the Action enum in which each case names exactly one
 * Activity class, and any constant without a case yields null. No mutable state is kept, so calls
 * are independent of each other and of call order.
 */
package com.obdatec.zhujianyun.lib.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obdatec.zhujianyun.lib.utils.Lg;
import com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataActivity;
import com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataClassifyActivity;
import com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataDetailsActivity;
import com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataSelectListActivity;
import com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataSerchActivity;
import com.obdatec.zhujianyun.ui.clouddata.activity.PdfExamineActivity;
import com.obdatec.zhujianyun.ui.clouddata.activity.SeconLisetActivity;
import com.obdatec.zhujianyun.ui.cloudtobroadcast.activity.CloudToBroadCastActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.ApplicationForDrawbackActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.CommodityDetailsActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.ConfirmAnOrderActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.FillinLogisticsInformationActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.MyShowCaseActivity;
import com.obdatec.zhujianyun.ui.commodity.activity.PaymentSuccessActivity;
import com.obdatec.zhujianyun.ui.consult.activity.ConsultDetailsActivity;
import com.obdatec.zhujianyun.ui.consult.activity.ConsultMainActivity;
import com.obdatec.zhujianyun.ui.consult.activity.ConsultSerchActivity;
import com.obdatec.zhujianyun.ui.h5.activity.CommonWebViewActivity;
import com.obdatec.zhujianyun.ui.h5.activity.HappyTitledActivity;
import com.obdatec.zhujianyun.ui.h5.activity.RunALotteryActivity;
import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.home.activity.PostVideoActivity;
import com.obdatec.zhujianyun.ui.home.activity.PostVideoDetailsActivity;
import com.obdatec.zhujianyun.ui.home.activity.VideoBrowseActivity;
import com.obdatec.zhujianyun.ui.home.activity.VideoShootingActivity;
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.CloudCollegeListActivity;
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudDetailsActivity;
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudMainActivity;
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudSelectActivity;
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudSelectListActivity;
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudSerchActivity;
import com.obdatec.zhujianyun.ui.my.activity.AboutUsActivity;
import com.obdatec.zhujianyun.ui.my.activity.CertificationActivity;
import com.obdatec.zhujianyun.ui.my.activity.ChangWuLiShiActivity;
import com.obdatec.zhujianyun.ui.my.activity.ChangeThePaymentPasswordActivity;
import com.obdatec.zhujianyun.ui.my.activity.EnterInvitaTionCodeActivity;
import com.obdatec.zhujianyun.ui.my.activity.FeedBackActivity;
import com.obdatec.zhujianyun.ui.my.activity.HelpActivity;
import com.obdatec.zhujianyun.ui.my.activity.InstallmentRepaymentActivity;
import com.obdatec.zhujianyun.ui.my.activity.InstallmentRepaymentDetailsActivity;
import com.obdatec.zhujianyun.ui.my.activity.InviteTheSuccessfulActivity;
import com.obdatec.zhujianyun.ui.my.activity.KidneyBeanActivity;
import com.obdatec.zhujianyun.ui.my.activity.KidneyBeanTopUpActivity;
import com.obdatec.zhujianyun.ui.my.activity.KidneyBeanTopUpAgreeMentActivity;
import com.obdatec.zhujianyun.ui.my.activity.KidneyBeansFromcloseSettingActivity;
import com.obdatec.zhujianyun.ui.my.activity.LiShiDanWeiActivity;
import com.obdatec.zhujianyun.ui.my.activity.LiShiZhangActivity;
import com.obdatec.zhujianyun.ui.my.activity.LogisticsInformationActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyAttestationActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyBillActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyCloudDataActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyHealthReportActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyInstituteOfCloudActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyOrderActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyShortVideoActivity;
import com.obdatec.zhujianyun.ui.my.activity.MySiteActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyTheWindowOrderActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyVipActivity;
import com.obdatec.zhujianyun.ui.my.activity.MyWalletActivity;
import com.obdatec.zhujianyun.ui.my.activity.PayPasswordVerificationCodeActivity;
import com.obdatec.zhujianyun.ui.my.activity.PaymentSettingsActivity;
import com.obdatec.zhujianyun.ui.my.activity.PersonalDataActivity;
import com.obdatec.zhujianyun.ui.my.activity.PublicTransferActivity;
import com.obdatec.zhujianyun.ui.my.activity.QuestionClassifiationActivity;
import com.obdatec.zhujianyun.ui.my.activity.QuestionDetailsActivity;
import com.obdatec.zhujianyun.ui.my.activity.RequestWithdrawalActivity;
import com.obdatec.zhujianyun.ui.my.activity.ServiceActivity;
import com.obdatec.zhujianyun.ui.my.activity.SetTheMaxiMumActivity;
import com.obdatec.zhujianyun.ui.my.activity.SettingActivity;
import com.obdatec.zhujianyun.ui.my.activity.ShowTheResultActivity;
import com.obdatec.zhujianyun.ui.my.activity.TheOrderDetailsActivity;
import com.obdatec.zhujianyun.ui.my.activity.UpdateUserNameActivity;
import com.obdatec.zhujianyun.ui.my.activity.VipActivity;
import com.obdatec.zhujianyun.ui.my.activity.VipDetailsActivity;
import com.obdatec.zhujianyun.ui.my.activity.YunDouRechargeCustomActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.FollowAndFansActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.MyShortVideoDetailsActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.ShortVideoDetailsActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.ShortVideoVideoSerchActivity;
import com.obdatec.zhujianyun.ui.shortvideo.activity.UserHomePageActivity2;
import com.obdatec.zhujianyun.ui.userinfo.activity.BindPhoneActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.DisclaimerActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LogOutActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LogOutAuthCodeActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LogOutSuccessOrFailureActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LoginActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.LogoutOfUserAgreementActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.RegisterActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.RegisterSetAPasswordActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.RetrievePasswordActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.RetrievePasswordSetAPasswordActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.SetUserNameActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.UpdatePasswordActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.UserAgreementActivity;
import com.obdatec.zhujianyun.ui.userinfo.activity.VerificationCodeActivity;

/**
 * 统一的action调用处理类 负责把action分发转为成startActivity
 */

public class ActionHandler {
	/**
	 * Log tag taken from the class's simple name, so error lines from this dispatcher appear under
	 * "ActionHandler".
	 */
	private static final String TAG = ActionHandler.class.getSimpleName();

	/**
	 * Entry point for callers: resolves the action string to a screen, attaches the bundle and
	 * starts the screen from the given Activity. It returns nothing, so a caller cannot tell
	 * whether a screen was opened; an unmapped action only leaves an error line in the log. Each
	 * call starts one new Activity, and calling it twice with the same action starts two.
	 */
	public static void startActivity(Activity startActivity, String action, Bundle bundle) {
		// The string is first turned into an Action constant, because the lookup below is keyed by
		// the enum, not by text. What createAction returns for an unknown string is decided in
		// Action. The switch in getIntentByAction needs a non-null constant, since switching on a
		// null enum value throws NullPointerException.
		Intent startIntent = ActionHandler.getIntentByAction(startActivity, Action.createAction(action));
		// A null Intent here means the constant reached the default branch of the switch, that is,
		// it has no case mapping it to an Activity. The method then returns before putExtra and
		// startActivity, so nothing is launched.
		if (startIntent == null) {
			Lg.e(TAG, "action is invalid.");
			return;
		}
		//传参
		startIntent.putExtra("activity_bundle_extra", bundle);
		// The Intent carries no flags, so the launch follows each target's manifest launch mode
		// and the new screen goes on top of the caller's task.
		startActivity.startActivity(startIntent);
	}
	/**
	 * Maps one Action constant to a new explicit Intent whose component is an Activity class of
	 * this app. The calling Activity is used as the Context, which fixes the package of the
	 * component. The result is null only when the constant has no case below, and startActivity
	 * relies on that null to detect an unmapped action.
	 */
	private static Intent getIntentByAction(Activity startActivity, Action action) {
		// The null start value is what the default branch returns, so it must stay null for the
		// missing-mapping check in startActivity to keep working.
		Intent intent=null;
		// Every case builds a fresh Intent and breaks, so exactly one branch runs and no extras or
		// flags are set here. Any extras are added by the caller afterwards. A new Action constant
		// needs its own case here, or it silently falls to default and yields null.
		switch (action) {
			// The first group covers the home screen and the pages under the h5 package: the
			// lottery page, the general web page and the happy dividend page.
			case OPEN_HOME_PAGE://打开主页
				intent = new Intent(startActivity, HomeActivity.class);
				break;
			case OPEN_RUNALOTTERY_PAGE://抽奖页面
				intent = new Intent(startActivity, RunALotteryActivity.class);
				break;
			case OPEN_COMMON_WEB_PAGE://打开常用的webview打开网页的界面
				intent = new Intent(startActivity, CommonWebViewActivity.class);
				break;
			case OPEN_HAPPY_TITLED_PAGE://快乐分红页面快乐分红页面
				intent = new Intent(startActivity, HappyTitledActivity.class);
				break;
			// Cloud rebroadcast and the short-video screens (details, my details, search) follow.
			// Each of these Activities takes its data from the bundle that startActivity attaches.
			case OPEN_CLOUD_TO_BROADCAST_PAGE://云转播页面
				intent = new Intent(startActivity, CloudToBroadCastActivity.class);
				break;
			case OPEN_SHORT_VIDEO_DETAILS_PAGE://短视频详情页面
				intent = new Intent(startActivity, ShortVideoDetailsActivity.class);
				break;
			case OPEN_MY_SHORT_VIDEO_DETAILS_PAGE://我的短视频详情页面
				intent = new Intent(startActivity, MyShortVideoDetailsActivity.class);
				break;
			case OPEN_SHORT_VIDEO_SERCH_PAGE://短视频搜索页面
				intent = new Intent(startActivity, ShortVideoVideoSerchActivity.class);
				break;
			// Cloud-data cases form a chain: main page with tabs, then classify, filter, filtered
			// result list, details and search. The PDF viewer case follows them.
			case OPEN_CLOUD_DATA_PAGE://云数据主页 包含各个分类Tab
				intent = new Intent(startActivity, CloudDataActivity.class);
				break;
			case OPEN_CLOUD_DATA_CLASS_IFY_PAGE://点击分类 俺看可以进去
				intent = new Intent(startActivity, CloudDataClassifyActivity.class);
				break;
			// The filter action opens SeconLisetActivity, not a class named after the action. When
			// tracing which screen an action shows, always read the class named in the case, not
			// the constant's name.
			case OPEN_CLOUD_DATA_SELECT_PAGE://云数据筛选选页面
				intent = new Intent(startActivity, SeconLisetActivity.class);
				break;
			case OPEN_CLOUD_DATA_SELECT_LIST_PAGE://云数据筛选页面之后 的列表结果列表界面
				intent = new Intent(startActivity, CloudDataSelectListActivity.class);
				break;
			case OPEN_CLOUD_DATA_DETAILS_PAGE://云数据详情 和pdf 视频界面
				intent = new Intent(startActivity, CloudDataDetailsActivity.class);
				break;
			case OPEN_CLOUD_DATA_SERCH_PAGE://云数据 搜索界面
				intent = new Intent(startActivity, CloudDataSerchActivity.class);
				break;
			case OPEN_PDF_EXAMINE_PAGE://PDF查看页面
				intent = new Intent(startActivity, PdfExamineActivity.class);
				break;
			// Institute-of-cloud cases mirror the cloud-data chain: main page, filter, filtered
			// result list, details, search, plus the course list.
			case OPEN_INSTITUTE_OF_CLOUD_MAIN_PAGE://云学院 主页
				intent = new Intent(startActivity, InstituteOfCloudMainActivity.class);
				break;
			case OPEN_INSTITUTE_OF_CLOUD_SELECT_PAGE://云学院筛选页面
				intent = new Intent(startActivity, InstituteOfCloudSelectActivity.class);
				break;
			case OPEN_INSTITUTE_OF_CLOUD_SELECT_LIST_PAGE://云学院筛选页面之后 的列表结果列表界面
				intent = new Intent(startActivity, InstituteOfCloudSelectListActivity.class);
				break;
			case OPEN_INSTITUTE_OF_CLOUD_DETAILS_PAGE://云学院详情 和pdf 视频界面
				intent = new Intent(startActivity, InstituteOfCloudDetailsActivity.class);
				break;
			case OPEN_INSTITUTE_OF_CLOUD_SERCH_PAGE://云学院 搜索界面
				intent = new Intent(startActivity, InstituteOfCloudSerchActivity.class);
				break;
			case OPEN_CLOUD_COLLEGE_LIST_PAGE://云学院课程列表
				intent = new Intent(startActivity, CloudCollegeListActivity.class);
				break;
			// Expert consultation has three screens: main page, details and search.
			case OPEN_CONSULT_MAIN_PAGE://专家咨询主页
				intent = new Intent(startActivity, ConsultMainActivity.class);
				break;
			case OPEN_CONSULT_DETAILS_PAGE://专家咨询详情
				intent = new Intent(startActivity, ConsultDetailsActivity.class);
				break;
			case OPEN_CONSULT_SERCH_PAGE://专家咨询搜索界面
				intent = new Intent(startActivity, ConsultSerchActivity.class);
				break;
			// From here the cases route to screens of the my package: settings, payment settings
			// and the payment-password screens, including the verification-code step and the
			// change-password step.
			case OPEN_SETTING_PAGE://打开设置
				intent = new Intent(startActivity, SettingActivity.class);
				break;
			case OPEN_PAYMENT_SETTINGS_PAGE://付款设置界面
				intent = new Intent(startActivity, PaymentSettingsActivity.class);
				break;
			case OPEN_PAY_PASSWORD_VERIFICATION_CODE_PAGE://支付密码验证码界面
				intent = new Intent(startActivity, PayPasswordVerificationCodeActivity.class);
				break;
			case OPEN_CHANGE_THE_PAYMENT_PASSWORD_PAGE://修改支付密码 界面
				intent = new Intent(startActivity, ChangeThePaymentPasswordActivity.class);
				break;
			// The password-free kidney bean payment setting and the password-free limit screen are
			// separate targets, so a flow that needs both launches two actions in turn.
			case OPEN_KIDNEY_BEANS_FROMCLOSE_SETTING_PAGE://封闭肾豆支付设置界面
				intent = new Intent(startActivity, KidneyBeansFromcloseSettingActivity.class);
				break;
			case OPEN_SET_THE_MAXIMUM_PAGE://开通免密设置免密额度界面
				intent = new Intent(startActivity, SetTheMaxiMumActivity.class);
				break;
			// Personal data and user-name editing, feedback, and the wallet cases: withdrawal, the
			// result screen, kidney bean balance, bill, top-up and its agreement.
			case OPEN_PERSONAL_DATA_PAGE://个人资料界面
				intent = new Intent(startActivity, PersonalDataActivity.class);
				break;
			case OPEN_UPDATE_USERNAME_PAGE://修改用户姓名页面
				intent = new Intent(startActivity, UpdateUserNameActivity.class);
				break;
			case OPEN_FEED_BACK_PAGE://意见反馈 页面
				intent = new Intent(startActivity, FeedBackActivity.class);
				break;
			case OPEN_MY_WALLET_PAGE://我的钱包页面
				intent = new Intent(startActivity, MyWalletActivity.class);
				break;
			case OPEN_REQUEST_WITHDRAWAL_PAGE://申请提现界面
				intent = new Intent(startActivity, RequestWithdrawalActivity.class);
				break;
			case OPEN_SHOW_THE_RESULT_PAGE://显示结果
				intent = new Intent(startActivity, ShowTheResultActivity.class);
				break;
			case OPEN_KIDNEY_BEAN_PAGE://肾豆界面
				intent = new Intent(startActivity, KidneyBeanActivity.class);
				break;
			case OPEN_MY_BILL_PAGE://我的账单界面
				intent = new Intent(startActivity, MyBillActivity.class);
				break;
			case OPEN_KIDNEY_BEAN_TOPUP_PAGE://肾豆充值界面
				intent = new Intent(startActivity, KidneyBeanTopUpActivity.class);
				break;
			case OPEN_KIDNEY_BEAN_TOPUP_AGREEMENT_PAGE://充值协议界面
				intent = new Intent(startActivity, KidneyBeanTopUpAgreeMentActivity.class);
				break;
			// The "my" content lists follow (cloud data, institute of cloud, short videos), then
			// the invitation-code and invite-success screens and public transfer.
			case OPEN_MY_CLOUD_DATA_PAGE://我的云 资料库界面
				intent = new Intent(startActivity, MyCloudDataActivity.class);
				break;
			case OPEN_MY_INSTITUTE_OF_CLOUD_PAGE://我的云学院界面
				intent = new Intent(startActivity, MyInstituteOfCloudActivity.class);
				break;
			case OPEN_MY_SHORT_VIDEO_PAGE://我的小视频界面
				intent = new Intent(startActivity, MyShortVideoActivity.class);
				break;
			case OPEN_ENTER_INVITATION_CODE_PAGE://输入邀请码界面
				intent = new Intent(startActivity, EnterInvitaTionCodeActivity.class);
				break;
			case OPEN_INVITE_THE_SUCCESSFUL_PAGE://邀请成功界面
				intent = new Intent(startActivity, InviteTheSuccessfulActivity.class);
				break;
			case OPEN_PUBLIC_TRANSFER_PAGE://对公转账界面
				intent = new Intent(startActivity, PublicTransferActivity.class);
				break;
			// Membership and orders: VIP, expert certification, order lists, installment repayment
			// with its details, order details and logistics viewing.
			case OPEN_MY_VIP_PAGE://我的VIP界面
				intent = new Intent(startActivity, MyVipActivity.class);
				break;
			case OPEN_CERTIFICATION_PAGE://VIP专家认证界面
				intent = new Intent(startActivity, CertificationActivity.class);
				break;
			case OPEN_MY_ORDER_PAGE://我的订单界面
				intent = new Intent(startActivity, MyOrderActivity.class);
				break;
			case OPEN_MY_THE_WINDOW_ORDER_PAGE://我的橱窗订单页面
				intent = new Intent(startActivity, MyTheWindowOrderActivity.class);
				break;
			case OPEN_INSTALLMENT_REPAYMENT_PAGE://分期还款界面
				intent = new Intent(startActivity, InstallmentRepaymentActivity.class);
				break;
			case OPEN_INSTALLMENT_REPAYMENT_DETAILS_PAGE://分期还款详情界面
				intent = new Intent(startActivity, InstallmentRepaymentDetailsActivity.class);
				break;
			case OPEN_THE_ORDER_DETAILS_PAGE://订单详情页面
				intent = new Intent(startActivity, TheOrderDetailsActivity.class);
				break;
			case OPEN_LOGISTICS_INFORMATION_PAGE://物流信息查看界面
				intent = new Intent(startActivity, LogisticsInformationActivity.class);
				break;
			// Site, VIP purchase and VIP detail screens, then the council-level pages. Those keep
			// their romanized class names LiShiDanWei, ChangWuLiShi and LiShiZhang as they stand.
			case OPEN_MY_SITE_PAGE://VIP我的站点界面
				intent = new Intent(startActivity, MySiteActivity.class);
				break;
			case OPEN_VIP_PAGE://开通为VIP界面
				intent = new Intent(startActivity, VipActivity.class);
				break;
			case OPEN_VIP_DETAILS_PAGE://VIP明细界面
				intent = new Intent(startActivity, VipDetailsActivity.class);
				break;
			case OPEN_LISHI_DANWEI_PAGE://理事单位界面
				intent = new Intent(startActivity, LiShiDanWeiActivity.class);
				break;
			case OPEN_CHANGWU_LISHI_PAGE://常务理事界面
				intent = new Intent(startActivity, ChangWuLiShiActivity.class);
				break;
			case OPEN_LISHI_ZHANG_PAGE://理事长界面
				intent = new Intent(startActivity, LiShiZhangActivity.class);
				break;
			// About-us ends the my-package group. The account cases that follow open classes from
			// the userinfo package.
			case OPEN_ABOUT_US_PAGE://关于我们页面
				intent = new Intent(startActivity, AboutUsActivity.class);
				break;
			// Login, agreement, disclaimer, register, verification code, password recovery,
			// nickname and the two set-password screens are separate actions. A multi-step sign-up
			// or recovery flow therefore moves by calling startActivity once per step.
			case OPEN_LOGIN_PAGE://登录页面页面
				intent = new Intent(startActivity, LoginActivity.class);
				break;
			case OPEN_USER_AGREEMENT_PAGE://用户协议页面
				intent = new Intent(startActivity, UserAgreementActivity.class);
				break;
			case OPEN_DISCLAIMER_PAGE://免责声明界面
				intent = new Intent(startActivity, DisclaimerActivity.class);
				break;
			case OPEN_REGISTER_PAGE://注册页面页面
				intent = new Intent(startActivity, RegisterActivity.class);
				break;
			case OPEN_VERIFICATION_CODE_PAGE://验证码页面
				intent = new Intent(startActivity, VerificationCodeActivity.class);
				break;
			case OPEN_RETRIEVE_PASSWORD_PAGE://找回密码页面
				intent = new Intent(startActivity, RetrievePasswordActivity.class);
				break;
			case OPEN_SET_USER_NAME_PAGE://完善用户昵称界面
				intent = new Intent(startActivity, SetUserNameActivity.class);
				break;
			case OPEN_REGISTER_SET_PASSWORD_PAGE://设置密码界面
				intent = new Intent(startActivity, RegisterSetAPasswordActivity.class);
				break;
			case OPEN_RETRIEVE_PASSWORD_SET_PASSWORD_PAGE://找回密码设置密码页面
				intent = new Intent(startActivity, RetrievePasswordSetAPasswordActivity.class);
				break;
			case OPEN_UPDATE_PASSWORD_PAGE://修改密码界面
				intent = new Intent(startActivity, UpdatePasswordActivity.class);
				break;
			// Video capture, browse and publish screens, together with publish details, come from
			// the home package even though their actions read as short-video features.
			case OPEN_VIDEO_SHOOTING_PAGE://拍摄短视频界面
				intent = new Intent(startActivity, VideoShootingActivity.class);
				break;
			case OPEN_VIDEO_BROWSE_PAGE://浏览视频界面
				intent = new Intent(startActivity, VideoBrowseActivity.class);
				break;
			case OPEN_VIDEO_POST_PAGE://发布短视频界面
				intent = new Intent(startActivity, PostVideoActivity.class);
				break;
			case OPEN_POST_VIDEO_DETAILS_PAGE://发布短视频详情界面
				intent = new Intent(startActivity, PostVideoDetailsActivity.class);
				break;
			// Help center, question classification and question details form a three-level path,
			// each level launched with its own action.
			case OPEN_HELP_PAGE://帮助中心页面
				intent = new Intent(startActivity, HelpActivity.class);
				break;
			case OPEN_QUESTION_CLASSIFIATION_PAGE://问题分类页面
				intent = new Intent(startActivity, QuestionClassifiationActivity.class);
				break;
			case OPEN_QUESTION_DETAILS_PAGE://问题详情页面
				intent = new Intent(startActivity, QuestionDetailsActivity.class);
				break;
			// Account cancellation spans four screens: the main page, its agreement, the auth-code
			// step and the success-or-failure result.
			case OPEN_LOG_OUT_PAGE://注销账号界面
				intent = new Intent(startActivity, LogOutActivity.class);
				break;
			case OPEN_LOG_OUT_OF_USER_AGREEMENT_PAGE://注销账号用户协议
				intent = new Intent(startActivity, LogoutOfUserAgreementActivity.class);
				break;
			case OPEN_LOG_OUT_AUTH_CODE_PAGE://注销账号验证码界面
				intent = new Intent(startActivity, LogOutAuthCodeActivity.class);
				break;
			case OPEN_LOG_OUT_SUCCESS_AND_FAILURE_PAGE://账号注销成功或者失败的界面
				intent = new Intent(startActivity, LogOutSuccessOrFailureActivity.class);
				break;
			// Showcase and commodity screens: payment success, commodity details, order
			// confirmation, logistics entry and refund request.
			case OPEN_MY_SHOW_CASE_PAGE://我的橱窗界面
				intent = new Intent(startActivity, MyShowCaseActivity.class);
				break;
			case OPEN_PAYMENT_SUCCESS_PAGE://付款成功界面
				intent = new Intent(startActivity, PaymentSuccessActivity.class);
				break;
			case OPEN_COMMODITY_DETAILS_PAGE://商品详情界面
				intent = new Intent(startActivity, CommodityDetailsActivity.class);
				break;
			case OPEN_CONFIRM_AN_ORDER_PAGE://确认订单支付界面
				intent = new Intent(startActivity, ConfirmAnOrderActivity.class);
				break;
			case OPEN_FILL_IN_LOGISTICS_INFORMATION_PAGE://填写物流信息界面
				intent = new Intent(startActivity, FillinLogisticsInformationActivity.class);
				break;
			case OPEN_APPLICATION_FOR_DRAWBACK_PAGE://申请退款界面
				intent = new Intent(startActivity, ApplicationForDrawbackActivity.class);
				break;
			// The other-user home page action opens UserHomePageActivity2, and
			// FNAS_AND_FOLLOW_PAGE opens FollowAndFansActivity. The constant names differ from the
			// class names, so search by class when tracing.
			case USER_HOME_PAGE://其他用户信息界面
				intent = new Intent(startActivity, UserHomePageActivity2.class);
				break;
			case FNAS_AND_FOLLOW_PAGE://粉丝和关注界面
				intent = new Intent(startActivity, FollowAndFansActivity.class);
				break;
			// The last group is phone binding, the custom yun dou recharge, customer service, my
			// attestation and the self-test report screen.
			case OPEN_BIND_PHONE_PAGE://绑定手机界面
				intent = new Intent(startActivity, BindPhoneActivity.class);
				break;
			case OPEN_YUNDOU_RECHARGE_CUSTOM_PAGE://云豆充值界面
				intent = new Intent(startActivity, YunDouRechargeCustomActivity.class);
				break;
			case OPEN_SERVICE_PAGE://客服界面
				intent = new Intent(startActivity, ServiceActivity.class);
				break;
			case OPEN_MY_ATTESTATION_PAGE://我的认证界面
				intent = new Intent(startActivity, MyAttestationActivity.class);
				break;
			case OPEN_MY_HEALTHTEPORT_PAGE://我的自测报告界面
				intent = new Intent(startActivity, MyHealthReportActivity.class);
				break;
			// Any constant not listed above lands here with intent still null, which startActivity
			// reports as an invalid action.
			default:
				break;
		}return intent;
	}
}
