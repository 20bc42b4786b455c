/*
 * Builds the signed-in user's profile page: name, avatar, bean count, VIP badge, optional rows,
 * and a grid of entries that open other pages by Action name, plus a share sheet, a throttled
 * daily sign-in and pull-to-refresh. Most data goes through UserInfoPresenter. Each private
 * request method checks the network and the presenter, and the presenter answers through the
 * IUserInfoView callbacks, which store state and redraw. Reloads come from initData, onResume,
 * pull-down and EventBus events. One request, getUserPageInfo, goes straight through Retrofit with
 * RxJava, and its subscription is released in onDestroyView.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.api.RetrofitApi;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.bean.ShareCodeCentreEntity;
import com.obdatec.zhujianyun.lib.bean.UserInfoByIdEntity;
import com.obdatec.zhujianyun.lib.bean.UserInfoInfoEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.manager.RetrofitManager;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.presenter.UserInfoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IUserInfoView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.widgets.MyGradualChangeTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

/**
 * 我的页面
 */
public class MyFragment extends BaseFragment<UserInfoPresenter> implements IUserInfoView {
    private final String TAG = MyFragment.class.getSimpleName();
    @BindView(R.id.iv_my_fragment_touxiang)
    ImageView ivFragmentTouxiang;
    @BindView(R.id.iv_my_fragment_set)
    ImageView ivMyFragmentSet;
    @BindView(R.id.iv_my_fragment_sc)
    ImageView ivMyFragmentSc;
    @BindView(R.id.iv_my_fragment_dsp)
    ImageView ivMyFragmentDsp;
    @BindView(R.id.iv_my_fragment_fywm)
    ImageView ivMyFragmentFywm;
    @BindView(R.id.iv_my_fragment_yjfk)
    ImageView ivMyFragmentYjfk;
    @BindView(R.id.iv_my_fragment_fx)
    ImageView ivMyFragmentFx;
    @BindView(R.id.iv_my_fragment_yxy)
    ImageView ivMyFragmentYxy;
    @BindView(R.id.iv_my_fragment_vip_icon)
    ImageView ivMyFragmentVipIcon;
    @BindView(R.id.iv_my_fragment_vip_txbk)
    ImageView ivMyFragmentVipTxbk;
    @BindView(R.id.iv_my_fragment_yzl)
    ImageView ivMyFragmentYzl;
    @BindView(R.id.iv_my_fragment_member)
    ImageView ivMyFragmentMember;
    @BindView(R.id.rl_my_fragment_set)
    RelativeLayout rlMyFragmentSet;
    @BindView(R.id.rl_my_fragment_sc)
    RelativeLayout rlMyFragmentSc;
    @BindView(R.id.rl_my_fragment_dsp)
    RelativeLayout rlMyFragmentDsp;
    @BindView(R.id.rl_my_fragment_userinfo)
    RelativeLayout rlMyFragmentUserinfo;
    @BindView(R.id.rl_my_fragment_yuziliao)
    RelativeLayout rlMyFragmentYuziliao;
    @BindView(R.id.rl_my_fragment_yjfk)
    RelativeLayout rlMyFragmentYjfk;
    @BindView(R.id.rl_my_fragment_gywm)
    RelativeLayout rlMyFragmentFywm;
    @BindView(R.id.rl_my_fragment_fx)
    RelativeLayout rlMyFragmentFx;
    @BindView(R.id.rl_my_fragment_vip_icon)
    RelativeLayout rlMyFragmentVipIcon;
    @BindView(R.id.rl_my_fragment_member)
    RelativeLayout rlMyFragmentMember;
    @BindView(R.id.rl_my_fragment_yunxueyuan)
    RelativeLayout rlMyFragmentYunxueyuan;
    @BindView(R.id.rl_my_fragment_invitationcode)
    RelativeLayout rlMyFragmentInvitationcode;
    @BindView(R.id.rl_my_fragment_ccdd)
    RelativeLayout rlMyFragmentCcdd;
    @BindView(R.id.rl_my_fragment_vip_tiaomu)
    RelativeLayout rlMyFragmentVipTiaomu;
    @BindView(R.id.rl_my_fragment_jkbg)
    RelativeLayout rlMyFragmentJkbg;
    @BindView(R.id.rl_my_fragment_bottom)
    RelativeLayout rlMyFragmentBottom;
    @BindView(R.id.rl_my_fragment_kidneybean)
    RelativeLayout rlMyFragmentKidneybean;

    @BindView(R.id.tv_my_fragment_username)
    TextView tvMyFragmentUsername;
    @BindView(R.id.tv_my_fragment_yundou)
    TextView tvMyFragmentYundou;
    @BindView(R.id.tv_my_fragment_yundou_number)
    TextView tvMyFragmentYundouNumber;
    @BindView(R.id.tv_my_fragment_vip_text)
    TextView tvMyFragmentVipText;
    @BindView(R.id.tv_my_fragment_common_text)
    TextView tvMyFragmentCommonText;
    @BindView(R.id.tv_my_fragment_text1_jianbian)
    MyGradualChangeTextView tvMyFragmentText1Jianbian;
    @BindView(R.id.tv_my_fragment_text2_jianbian)
    MyGradualChangeTextView tvMyFragmentText2Jianbian;

    @BindView(R.id.v_my_fragment_jkbg_round)
    View vMyFragmentJkbgRound;
    @BindView(R.id.v_my_fragment_view1)
    View vMyFragmentView1;

    @BindView(R.id.ll_my_fragment_bottom_layout)
    LinearLayout llMyFragmentBottomLayout;
    @BindView(R.id.ll_my_fragment_dredge_layout)
    LinearLayout llMyFragmentDredgeLayout;

    @BindView(R.id.srl_my_layout)
    SmartRefreshLayout srlMyLayout;

    /**
     * Shared extras Bundle, created on first use and reused. The address and health-report entries
     * both write into this one instance, so after tapping both it holds bundle_intValue and
     * bundle_value together.
     */
    private Bundle bundle;
    /**
     * Stays null until the share-code callback runs. It is set to "0" when the server sends an
     * empty code.
     */
    private String shareCode;
    /**
     * Last non-null entity from getUserInfoInfo. setUpdateUserInfo reads its flag, and the field
     * stays null until the first successful response.
     */
    private UserInfoInfoEntity data;
    /**
     * Subscription of the latest getUserPageInfo call. Each call overwrites it, so onDestroyView
     * disposes only the most recent one.
     */
    private Disposable userPageDisposable;
    /**
     * Starts at 0, so the first sign-in tap always passes the throttle, because wall-clock
     * milliseconds are far above 3000.
     */
    private long lastClickTime = 0;// 用于存放最近一次点击的时间
    /**
     * Gap in milliseconds; two sign-in taps must be more than this apart, not equal to it.
     */
    public static final int MIN_CLICK_DELAY_TIME = 3000; // 创建一个int常量，作为点击之间的间隔时间

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads arguments back.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initParams() {

    }

    /**
     * Gives both gradient titles the same three ARGB colours, then decides whether the
     * health-report row is visible.
     */
    @Override
    public void initView(View view) {
        // 添加用于渐变的颜色组
        int[] color = {0xffc89842, 0xfff2d976, 0xffffefb3};
        tvMyFragmentText1Jianbian.setColor(color);
        tvMyFragmentText2Jianbian.setColor(color);

        // The health-report row is hidden only when App.isCheckPackage and App.getCheckedStatus()
        // are both true. Every other combination shows it.
        if (App.isCheckPackage) {
            // 校验包服务器返回信息
            if (App.getCheckedStatus()) {
                // 隐藏 健康报告
                rlMyFragmentJkbg.setVisibility(View.GONE);
            } else {
                // 显示 健康报告
                rlMyFragmentJkbg.setVisibility(View.VISIBLE);
            }
        } else {
            // 显示 健康报告
            rlMyFragmentJkbg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Load-more is switched off, so pull-down is the only gesture. The spinner stops only through
     * finishRefresh, which is called in getUserInfoInfo or in the offline path of requestInfoInfo.
     */
    @Override
    public void initViewListener() {
        super.initViewListener();
        // 关闭下拉加载更多
        srlMyLayout.setEnableLoadMore(false);

        // 下拉刷新设置
        srlMyLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestInfoInfo();
            }
        });
    }

    /**
     * ButterKnife routes every listed id to this one method. Several ids here, such as the
     * address, order, sign-in and wallet ids, have no bound field and exist only in the layout.
     */
    @OnClick({
            R.id.iv_my_fragment_set, R.id.rl_my_fragment_shdz, R.id.rl_my_fragment_wddd,
            R.id.rl_my_fragment_fqhk, R.id.rl_my_fragment_smrz, R.id.iv_my_fragment_signin,
            R.id.rl_my_fragment_wallet, R.id.rl_my_fragment_sc,
            R.id.rl_my_fragment_dsp, R.id.rl_my_fragment_userinfo,
            R.id.rl_my_fragment_yuziliao, R.id.rl_my_fragment_yjfk,
            R.id.rl_my_fragment_fx, R.id.rl_my_fragment_gywm, R.id.ll_my_fragment_dredge_layout,
            R.id.rl_my_fragment_yunxueyuan, R.id.rl_my_fragment_member, R.id.rl_my_fragment_invitationcode,
            R.id.rl_my_fragment_ccdd, R.id.rl_my_fragment_jkbg, R.id.rl_my_fragment_kidneybean, R.id.rl_my_fragment_gfkf, R.id.rl_my_fragment_kqdk
    })
    public void onViewClicked(View view) {
        // Most cases start an activity by the name Action.getActionName returns and pass no
        // extras. Cases that pass a Bundle say so below.
        switch (view.getId()) {
            case R.id.iv_my_fragment_set:
                // 跳转到设置
                startActivity(Action.getActionName(Action.OPEN_SETTING_PAGE), null);
                break;
            // Writes into the shared field Bundle, so the address page also receives any
            // bundle_value left by an earlier health-report tap.
            case R.id.rl_my_fragment_shdz:
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("bundle_intValue", 0);
                // 跳转到我的收货地址
                startActivity(Action.getActionName(Action.OPEN_MY_SITE_PAGE), bundle);
                break;
            case R.id.rl_my_fragment_wddd:
                // 跳转到我的订单页面
                startActivity(Action.getActionName(Action.OPEN_MY_ORDER_PAGE), null);
                break;
            case R.id.rl_my_fragment_fqhk:
                // 跳转到分期还款
                startActivity(Action.getActionName(Action.OPEN_INSTALLMENT_REPAYMENT_PAGE), null);
                break;
            // Throttle example: lastClickTime 10000, tap at 12000 gives a gap of 2000, which is
            // not above 3000, so the toast shows. A tap at 13001 gives a gap of 3001, so it
            // passes. The time is recorded before requestUserSignInfo checks the network, so an
            // offline tap still starts a new 3-second window and fails silently.
            case R.id.iv_my_fragment_signin:
                /**
                 * 此方式有 一个时间限制
                 */
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;// 更新最近一次点击时间为当前时间
                    requestUserSignInfo();
                } else {
                    ToastUtil.show(getResources().getString(R.string.txt_my_fragment_text_29));
                }

                break;
            case R.id.rl_my_fragment_wallet:
                // 我的钱包
                startActivity(Action.getActionName(Action.OPEN_MY_WALLET_PAGE), null);
                break;
            case R.id.rl_my_fragment_sc:
                break;
            case R.id.rl_my_fragment_dsp:
                // 跳转到我的短视频
                startActivity(Action.getActionName(Action.OPEN_MY_SHORT_VIDEO_PAGE), null);
                break;
            case R.id.rl_my_fragment_userinfo:
                // 跳转到个人资料
                startActivity(Action.getActionName(Action.OPEN_PERSONAL_DATA_PAGE), null);
                break;
            case R.id.rl_my_fragment_smrz:
                // 跳转到实名认证
                startActivity(Action.getActionName(Action.OPEN_MY_ATTESTATION_PAGE), null);
                break;
            case R.id.rl_my_fragment_yuziliao:
                //跳转到云资料
                startActivity(Action.getActionName(Action.OPEN_MY_CLOUD_DATA_PAGE), null);
                break;
            case R.id.rl_my_fragment_yjfk:
                //跳转到帮助与反馈
                startActivity(Action.getActionName(Action.OPEN_HELP_PAGE), null);
                break;
            case R.id.rl_my_fragment_fx:
                // Types 0 and 1 build a web link from shareCode. shareCode is filled in only by
                // getShareCodeCentreInfo, and that is requested on load and on event 2.
                BaseDialog.shareDialog(getActivity(), R.layout.dialog_my_share, R.style.dialogStyleByGeneral,
                        true, true, Gravity.BOTTOM, new BaseDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(int type) {
                                // 按分享弹框所选项分享到对应平台
                                if (type == 0) {
                                    // Types 0 and 1 share the same title, content and link built
                                    // from shareCode. They differ only in the integer passed
                                    // second, 2 versus 1.
                                    App.getUmengManager().getShareWeb(activity, 2, activity.getResources().getString(R.string.txt_prompt_share_title), activity.getResources().getString(R.string.txt_prompt_share_content), "https://m.appshare.example/wxShare?shareCode=" + shareCode);
                                } else if (type == 1) {
                                    App.getUmengManager().getShareWeb(activity, 1, activity.getResources().getString(R.string.txt_prompt_share_title), activity.getResources().getString(R.string.txt_prompt_share_content), "https://m.appshare.example/wxShare?shareCode=" + shareCode);
                                } else if (type == 2) {
                                    // Types 2, 3 and 4 pass fixed "1" texts and an empty link,
                                    // with 4, 5 and 7 as the second argument. Any other type does
                                    // nothing.
                                    App.getUmengManager().getShareWeb(activity, 4, "1", "1", "");
                                } else if (type == 3) {
                                    App.getUmengManager().getShareWeb(activity, 5, "1", "1", "");
                                } else if (type == 4) {
                                    App.getUmengManager().getShareWeb(activity, 7, "1", "1", "");
                                }
                            }
                        });
                break;
            case R.id.rl_my_fragment_gywm:
                //跳转到关于我们页面
                startActivity(Action.getActionName(Action.OPEN_ABOUT_US_PAGE), null);
                break;
            case R.id.ll_my_fragment_dredge_layout:
                //跳转到开通会员
                startActivity(Action.getActionName(Action.OPEN_VIP_PAGE), null);
                break;
            case R.id.rl_my_fragment_yunxueyuan:
                //跳转到云学院
                startActivity(Action.getActionName(Action.OPEN_MY_INSTITUTE_OF_CLOUD_PAGE), null);
                break;
            case R.id.rl_my_fragment_member:
                // Opens the personal area directly for VIP users or when enterprise status is 1.
                // Otherwise it shows a confirm dialog.
                if (JniDataUtils.isVip() || App.getEnterpriseStatus() == 1) {
                    //跳转到个人专区
                    startActivity(Action.getActionName(Action.OPEN_MY_VIP_PAGE), null);
                } else {
                    BaseDialog.createDialog(activity, R.layout.dialog_title_all2,
                            R.style.dialogStyleByGeneral, false, true, Gravity.CENTER,
                            getResources().getString(R.string.txt_dialog_text_38),
                            "", new BaseDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(int type) {
                                    // Only dialog result 1 leads to the VIP purchase page; any
                                    // other result does nothing here.
                                    if (type == 1) {
                                        //跳转到开通会员
                                        startActivity(Action.getActionName(Action.OPEN_VIP_PAGE),
                                                null);
                                    }
                                }
                            });
                }
                break;
            case R.id.rl_my_fragment_invitationcode:
                //跳转到输入邀请码
                startActivity(Action.getActionName(Action.OPEN_ENTER_INVITATION_CODE_PAGE), null);
                break;
            case R.id.rl_my_fragment_ccdd:
                //跳转到车窗订单
                startActivity(Action.getActionName(Action.OPEN_MY_THE_WINDOW_ORDER_PAGE), null);
                break;
            // Reuses the shared field Bundle, so a bundle_intValue set earlier by the address
            // entry travels along to the web page too.
            case R.id.rl_my_fragment_jkbg:
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("bundle_value", "/health_report");
                //跳转
                startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
                break;
            // The braces scope a new local Bundle that shadows the field. This page gets only its
            // own bundle_value and leaves the shared Bundle unchanged.
            case R.id.rl_my_fragment_gfkf: {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_value", "/official/");
                //跳转
                startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
                break;
            }
            case R.id.rl_my_fragment_kidneybean:
                //跳转到肾豆页
                startActivity(Action.getActionName(Action.OPEN_KIDNEY_BEAN_PAGE), null);
                break;
            // Same pattern as the official page: a fresh local Bundle carries only the attendance
            // path.
            case R.id.rl_my_fragment_kqdk: {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_value", "/attendance/");
                //跳转
                startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
                break;
            }

            default:
                break;
        }
    }

    /**
     * The immersion bar is applied to the settings row first. The three requests run only for a
     * logged-in user. The window-order row (getUserPageInfo) is not requested here; only event 2
     * requests it.
     */
    @Override
    protected void initData() {
        setImmersionBar(rlMyFragmentSet, false, false);
        if (App.getUserManager().isLogin(getActivity())) {
            // 请求用户信息
            requestInfoInfo();
            queryHealthStatus();
            requestShareCodeCentrefo();
        }
    }


    @Override
    protected UserInfoPresenter providePresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    /**
     * The superclass handles the event first. Event 2 reloads user info, the page info that drives
     * the window-order row, and the share code, but not the health status. Event 3 only redraws
     * from values already stored, without a network call. Events 6, 7, 9, 10, 11 and 23 reload
     * user info. Any other id is ignored.
     */
    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        switch (event.getEventId()) {
            case 2:
                // 请求用户信息
                requestInfoInfo();
                getUserPageInfo();
                requestShareCodeCentrefo();
                break;
            case 3:
                // 刷新用户信息显示
                setUpdateUserInfo();
                break;
            case 6:
                // 刷新用户信息
                requestInfoInfo();
                break;
            case 7:
                // 刷新用户信息
                requestInfoInfo();
                break;
            case 9:
                // 刷新用户信息
                requestInfoInfo();
                break;
            case 10:
                // 刷新用户信息
                requestInfoInfo();
                break;
            case 11:
                // 刷新用户信息
                requestInfoInfo();
                break;
            case 23:
                // 刷新用户信息
                requestInfoInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserInfoInfo(UserInfoInfoEntity data) {
        // Runs before the null check so the pull-down spinner stops even when the response carries
        // no data.
        srlMyLayout.finishRefresh();
        if (data == null) {
            return;
        }
        // Stores the entity and saves it through the user manager before setUpdateUserInfo, which
        // then reads the flag from this field.
        this.data = data;

        // 保存用户信息
        App.getUserManager().setUserInfo(data);
        // 设置用户信息
        setUpdateUserInfo();
    }

    /**
     * Shows the sign-in dialog with fixed text; its listener ignores clicks. The user info is then
     * reloaded so the bean count comes from the server rather than being added locally.
     */
    @Override
    public void getUserSignInfo() {
        // 显示签到弹框
        BaseDialog.signInDialog(getActivity(), R.layout.dialog_signin_all, R.style.dialogStyleState, Gravity.TOP, "云豆+2", new BaseDialog.OnClickListener() {
            @Override
            public void onDialogClick(int type) {

            }
        });
        // 刷新用户信息
        requestInfoInfo();
    }

    @Override
    public void getShareCodeCentreInfo(ShareCodeCentreEntity data) {
        // A null response leaves the previous shareCode as it was.
        if (data == null) {
            return;
        }
        // A non-empty code is stored both here and in App. An empty code sets only the field to
        // "0" and leaves App's share code unchanged.
        if (!TextUtils.isEmpty(data.getShareCode())) {
            shareCode = data.getShareCode();
            App.setShareCode(shareCode);
        } else {
            shareCode = "0";
        }
    }

    @Override
    public void queryHealthStatus(Integer data) {
        // Comparing with 0 unboxes the Integer, so the value must not be null. A value of 0 shows
        // the red dot; any other value hides it.
        if (data == 0) {
            // 显示健康报告圆点
            vMyFragmentJkbgRound.setVisibility(View.VISIBLE);
        } else {
            // 隐藏健康报告圆点
            vMyFragmentJkbgRound.setVisibility(View.GONE);
        }
    }

    /**
     * 设置_更新用户信息
     */
    private void setUpdateUserInfo() {
        // 名称为空,显示默认名称
        if (!TextUtils.isEmpty(App.getNickName())) {
            // Name, avatar and bean count come from App getters, not from the data field. Event 3
            // can therefore redraw before any entity has arrived.
            tvMyFragmentUsername.setText(App.getNickName());
        } else {
            tvMyFragmentUsername.setText(getActivity().getResources().getText(R.string.txt_my_fragment_text_17));
        }

        // 头像为空,默认是图片
        if (!TextUtils.isEmpty(App.getUserHeadUrl())) {
            // 显示用户头像
            GlideImageUtils.getsInstance().loadImage(App.getUserHeadUrl(), this.ivFragmentTouxiang, false,true);
        } else {
            // 显示默认头像
            GlideImageUtils.getsInstance().loadImage(R.mipmap.touxiang0, this.ivFragmentTouxiang, false,true);
        }

        // 云豆数量
        if (App.getUserRccpBeans() == -1 || App.getUserRccpBeans() <= 0) {
            // Bean display rule: any value at or below 0, -1 included, shows "0". Values from
            // 1,000,000,000 up show "99+". Anything between is printed as is, for example 1500
            // shows "1500".
            tvMyFragmentYundouNumber.setText("0");
        } else if (App.getUserRccpBeans() >= 1000000000) {
            tvMyFragmentYundouNumber.setText("99+");
        } else {
            tvMyFragmentYundouNumber.setText(App.getUserRccpBeans() + "");
        }
        // 判断 Vip
        if (JniDataUtils.isVip()) {
            // 是 Vip
            isVip();
        } else {
            // Picks one of the two badge layouts; each helper sets visibility for the same four
            // views, so the last call wins.
            faultVip();
        }

        // 根据 flag 显示或隐藏邀请码
        if (App.isLogin() && data != null) {
            // The invitation row is shown when logged in with a non-null entity whose flag is null
            // or equals my_fragment_flag_0. Any other flag value hides it in both inner branches.
            // Logged out hides it. Logged in with data still null leaves its visibility unchanged.
            if (data.getFlag() != null && data.getFlag().intValue() != Constant.my_fragment_flag_0) {
                if (data.getFlag().intValue() == Constant.my_fragment_flag_1) {
                    // 隐藏邀请码
                    ViewUtils.setViewVisibility(rlMyFragmentInvitationcode, false);
                } else {
                    // 隐藏邀请码
                    ViewUtils.setViewVisibility(rlMyFragmentInvitationcode, false);
                }
            } else {
                // 显示邀请码
                ViewUtils.setViewVisibility(rlMyFragmentInvitationcode, true);
            }
        } else if (!App.isLogin()) {
            // 隐藏邀请码
            ViewUtils.setViewVisibility(rlMyFragmentInvitationcode, false);
        }
    }

    /**
     * Offline, the spinner is stopped here, because no callback will arrive to stop it. With no
     * presenter, the call is skipped.
     */
    private void requestInfoInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            srlMyLayout.finishRefresh();
            return;
        }
        /**
         * 从服务器获取用户信息
         */
        if (presenter != null) {
            presenter.getUserInfoInfo();
        }
    }

    /**
     * Offline, it returns without a message; the click throttle has already been updated by then.
     * The "2" is passed to the presenter as it stands.
     */
    private void requestUserSignInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter != null) {
            // 签到
            presenter.getUserSignInfo("2");
        }
    }

    /**
     * The result arrives in getShareCodeCentreInfo, which fills shareCode for the share sheet.
     */
    private void requestShareCodeCentrefo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter != null) {
            // 获取分享码
            presenter.getShareCodeCentreInfo();
        }
    }

    /**
     * Asks the presenter for the status; the answer comes back through queryHealthStatus(Integer),
     * which toggles the red dot.
     */
    private void queryHealthStatus() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter != null) {
            // 查询健康报告状态
            presenter.queryHealthStatus();
        }
    }

    /**
     * The upgrade row is always hidden for VIPs. The state id is compared with equals, so
     * App.getUserVipStateId() must not return null.
     */
    private void isVip() {
        // 隐藏 开通Vip条目
        ViewUtils.setViewVisibility(rlMyFragmentVipTiaomu, false);
        // 已开通
        if (App.getUserVipStateId().equals("9")) {
            // State "9" shows plain text and hides the badge views. Any other state shows the
            // badge and puts the name in the VIP text. In both branches an empty state name keeps
            // the previous text.
            ViewUtils.setViewVisibility(rlMyFragmentVipIcon, false);
            ViewUtils.setViewVisibility(ivMyFragmentVipTxbk, false);
            ViewUtils.setViewVisibility(ivMyFragmentVipIcon, false);
            ViewUtils.setViewVisibility(tvMyFragmentCommonText, true);
            if (!TextUtils.isEmpty(App.getUserVipStateName())) {
                tvMyFragmentCommonText.setText(App.getUserVipStateName());
            }
        } else {
            ViewUtils.setViewVisibility(rlMyFragmentVipIcon, true);
            ViewUtils.setViewVisibility(ivMyFragmentVipTxbk, true);
            ViewUtils.setViewVisibility(ivMyFragmentVipIcon, true);
            ViewUtils.setViewVisibility(tvMyFragmentCommonText, false);
            if (!TextUtils.isEmpty(App.getUserVipStateName())) {
                tvMyFragmentVipText.setText(App.getUserVipStateName());
            }
        }
    }

    /**
     * Non-VIP layout: the upgrade row and plain text are shown, and all three badge views are
     * hidden.
     */
    private void faultVip() {
        // 默认显示
        ViewUtils.setViewVisibility(tvMyFragmentCommonText, true);
        ViewUtils.setViewVisibility(rlMyFragmentVipTiaomu, true);
        // 已拥有企业专区
        if (App.getEnterpriseStatus() == 1) {
            // Enterprise status 1 selects the enterprise message; any other status shows the
            // not-opened text.
            tvMyFragmentCommonText.setText(getResources().getString(R.string.txt_my_fragment_text_32));
            // 未开通 Vip
        } else {
            tvMyFragmentCommonText.setText(getResources().getString(R.string.txt_my_fragment_text_2));
        }

        // 默认隐藏
        ViewUtils.setViewVisibility(ivMyFragmentVipTxbk, false);
        ViewUtils.setViewVisibility(ivMyFragmentVipIcon, false);
        ViewUtils.setViewVisibility(rlMyFragmentVipIcon, false);
    }

    private void getUserPageInfo() {
        // The request runs on the io scheduler and results arrive on the main thread, so success
        // can touch views. doOnSubscribe stores the Disposable as soon as the subscription starts,
        // so onDestroyView can cancel it.
        RetrofitManager.getDefault(getContext())
                .create(RetrofitApi.class)
                .getVideoUserById(App.getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        userPageDisposable = d;
                    }
                })
                .subscribe(new APIResponse<UserInfoByIdEntity>(getContext()) {
                    @Override
                    public void success(UserInfoByIdEntity data) {
                        if (data == null) {
                            return;
                        }

                        // The window-order row is shown only when ifWindow is exactly 1; any other
                        // value hides it. A null response or a failure leaves the row as it was.
                        if (data.getIfWindow() == 1 ){
                            // 显示车窗订单
                            ViewUtils.setViewVisibility(rlMyFragmentCcdd, true);
                        } else {
                            // 隐藏车窗订单
                            ViewUtils.setViewVisibility(rlMyFragmentCcdd, false);
                        }
                    }

                    @Override
                    public void failure(Throwable t) {
                    }
                });
    }

    /**
     * Each time the page resumes with a logged-in user, it reloads the user info and the health
     * dot; the share code and page info are not reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (App.getUserManager().isLogin(getActivity())) {
            // 请求用户信息
            requestInfoInfo();
            queryHealthStatus();
        }
    }


    /**
     * Disposal comes before super so that a late page-info response cannot reach success and
     * change the row after the view is torn down.
     */
    @Override
    public void onDestroyView() {
        if (userPageDisposable != null) {
            userPageDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Left empty, like faild below: when these error callbacks run, the page keeps what it last
     * showed.
     */
    @Override
    public void failure(Throwable t) {

    }

    /**
     * Left empty: this page does not act on profile-update or picture-upload results.
     */
    @Override
    public void getupdateUserByIdInfo(boolean data) {

    }

    @Override
    public void getFilePicUploadInfo(FilePicUploadEntity data) {

    }

    @Override
    public void faild(Throwable t) {

    }

}
