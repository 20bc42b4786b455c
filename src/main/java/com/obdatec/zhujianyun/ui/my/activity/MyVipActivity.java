/*
 * Shows the current user's membership page: avatar, nickname, expiry date and either a VIP or a
 * plain-member layout. initData asks UserInfoPresenter for user info when the network is up, and
 * the presenter answers through getUserInfoInfo, which fills the views in setUpdateUserInfo.
 * JniDataUtils.isVip() chooses the layout, and inside the VIP layout the id of the first role in
 * the response picks which rank label pair is visible. An event with id 7 repeats the request, so
 * the page refreshes after a VIP state change. Clicks either close the page or open the VIP page.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.bean.ShareCodeCentreEntity;
import com.obdatec.zhujianyun.lib.bean.UserInfoInfoEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.UserInfoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IUserInfoView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

/**
 * 我的会员页面
 */


public class MyVipActivity extends MVPBaseActivity<UserInfoPresenter> implements IUserInfoView {

    @BindView(R.id.iv_my_vip_fnish)
    ImageView ivMyVipFnish;
    @BindView(R.id.tv_my_vip_title)
    TextView tvMyVipTitle;
    @BindView(R.id.rl_my_vip_fnish)
    RelativeLayout rlMyVipFnish;
    @BindView(R.id.iv_my_vip_headportrait)
    ImageView ivMyVipHeadportrait;
    @BindView(R.id.iv_my_vip_biankuang)
    ImageView ivMyVipBiankuang;
    @BindView(R.id.iv_my_vip_icon)
    ImageView ivMyVipIcon;
    @BindView(R.id.rl_my_vip_icon)
    RelativeLayout rlMyVipIcon;
    @BindView(R.id.tv_my_vip_username)
    TextView tvMyVipUsername;
    @BindView(R.id.tv_my_vip_time)
    TextView tvMyVipTime;
    @BindView(R.id.rl_my_vip_userinfo)
    RelativeLayout rlMyVipUserinfo;
    @BindView(R.id.tv_my_vip_pthy)
    TextView tvMyVipPthy;
    @BindView(R.id.tv_my_vip_pthy_cotent)
    TextView tvMyVipPthyCotent;
    @BindView(R.id.tv_my_vip_putong)
    TextView tvMyVipPutong;
    @BindView(R.id.tv_my_vip_putong_cotent)
    TextView tvMyVipPutongCotent;
    @BindView(R.id.tv_my_vip_lsdw)
    TextView tvMyVipLsdw;
    @BindView(R.id.tv_my_vip_lsdw_cotent)
    TextView tvMyVipLsdwCotent;
    @BindView(R.id.tv_my_vip_cwls)
    TextView tvMyVipCwls;
    @BindView(R.id.tv_my_vip_cwls_cotent)
    TextView tvMyVipCwlsCotent;
    @BindView(R.id.tv_my_vip_lsz)
    TextView tvMyVipLsz;
    @BindView(R.id.tv_my_vip_lsz_cotent)
    TextView tvMyVipLszCotent;
    @BindView(R.id.pt_vip_bs)
    AppCompatImageView ptVipBs;
    @BindView(R.id.pt_vip_sj)
    AppCompatImageView ptVipSj;
    @BindView(R.id.iv_vip_bc)
    ImageView ivVipBc;
    @BindView(R.id.tv_my_vip_text)
    TextView tvMyVipText;
    @BindView(R.id.ll_my_vip_layout_1)
    LinearLayout llMyVipLayout1;


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_my_vip;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Passes the user-info header layout, not a color, to the base class's immersion-bar
        // setup.
        setImmersionBar(rlMyVipUserinfo);
    }

    @Override
    protected void initData() {
        // The page's only data source; every view below is filled from the reply to this request.
        requestInfoInfo();
    }

    @Override
    protected UserInfoPresenter providePresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void getUserInfoInfo(UserInfoInfoEntity data) {
        // A null reply leaves whatever the views showed before.
        if (data == null) return;
        //设置用户信息
        setUpdateUserInfo(data);
    }

    /**
     * The base class sees every event first; this page then reacts only to id 7.
     */
    @Override
    public void onEventMainThread(EventBusBean data) {
        super.onEventMainThread(data);
        if (data.getEventId() == 7) {
            //更新Vip状态
            requestInfoInfo();
        }
    }

    /**
     * 设置用户信息
     *
     * @param data 用户信息对象
     */
    private void setUpdateUserInfo(UserInfoInfoEntity data) {
        // The steps run in order and stop early: avatar and nickname are always set, and the
        // expiry only when userDetails is present.
        if (data == null) return;
        //头像
        if (!TextUtils.isEmpty(data.getHeadSmallImg())) {
            GlideImageUtils.getsInstance().loadImage(data.getHeadSmallImg(), ivMyVipHeadportrait, false, true);
        } else {
            // Falls back to a bundled default avatar when the response has no small head image
            // URL.
            GlideImageUtils.getsInstance().loadImage(R.mipmap.touxiang0, ivMyVipHeadportrait, false, true);
        }
        //昵称
        if (!TextUtils.isEmpty(data.getNickname())) {
            tvMyVipUsername.setText(data.getNickname());
        } else {
            // Without a nickname a fixed string resource is shown instead.
            tvMyVipUsername.setText(getResources().getText(R.string.txt_my_vip_text_11));
        }
        if (data.getUserDetails() == null) return;
        //有效期,时间
        String expiryDateTime = LongToDateUtils.longToDateS(data.getUserDetails().getVipEndTime());
        if (!TextUtils.isEmpty(expiryDateTime)) {
            tvMyVipTime.setText( "有效期至" +expiryDateTime);
        }

        // Without a role list the method stops here, so neither layout is applied and the one
        // shown before stays.
        if (data.getRole() == null) return;
        //是否是会员
        List<UserInfoInfoEntity.RoleBean> role = data.getRole();
        // The branch is chosen by JniDataUtils.isVip(), not by the role list; the roles only
        // refine the VIP layout.
        if (JniDataUtils.isVip()) {
            tvMyVipTitle.setVisibility(View.VISIBLE);
            ivMyVipBiankuang.setVisibility(View.VISIBLE);
            ivMyVipIcon.setVisibility(View.VISIBLE);
            rlMyVipIcon.setVisibility(View.VISIBLE);
            tvMyVipTime.setVisibility(View.VISIBLE);

            // VIP look: VIP header background and badge image, with the plain-member upgrade
            // images and plain-member row hidden.
            ivVipBc.setImageResource(R.mipmap.orn_icon);
            ptVipBs.setVisibility(View.GONE);
            ptVipSj.setVisibility(View.GONE);
            rlMyVipUserinfo.setBackgroundResource(R.mipmap.myvip_bg);
            tvMyVipPthy.setVisibility(View.GONE);
            tvMyVipPthyCotent.setVisibility(View.GONE);
            // An empty role list skips this. Only the first role is read, both here
            // and for the role name below.
            if (!role.isEmpty() && !TextUtils.isEmpty(role.get(0).getId())) {
                // Each rank case shows at most one of the four label pairs and hides the rest; for
                // example, id "6" shows only the tvMyVipLsdw pair, while "0" and any unlisted id
                // hide all four.
                switch (role.get(0).getId()) {
                    case "0":
                        ViewUtils.setViewVisibility(tvMyVipPutong, false);
                        ViewUtils.setViewVisibility(tvMyVipPutongCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipLsdw, false);
                        ViewUtils.setViewVisibility(tvMyVipLsdwCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipCwls, false);
                        ViewUtils.setViewVisibility(tvMyVipCwlsCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipLsz, false);
                        ViewUtils.setViewVisibility(tvMyVipLszCotent, false);
                        break;
                    case "5":
                        ViewUtils.setViewVisibility(tvMyVipPutong, true);
                        ViewUtils.setViewVisibility(tvMyVipPutongCotent, true);
                        ViewUtils.setViewVisibility(tvMyVipLsdw, false);
                        ViewUtils.setViewVisibility(tvMyVipLsdwCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipCwls, false);
                        ViewUtils.setViewVisibility(tvMyVipCwlsCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipLsz, false);
                        ViewUtils.setViewVisibility(tvMyVipLszCotent, false);
                        break;
                    case "6":
                        ViewUtils.setViewVisibility(tvMyVipPutong, false);
                        ViewUtils.setViewVisibility(tvMyVipPutongCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipLsdw, true);
                        ViewUtils.setViewVisibility(tvMyVipLsdwCotent, true);
                        ViewUtils.setViewVisibility(tvMyVipCwls, false);
                        ViewUtils.setViewVisibility(tvMyVipCwlsCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipLsz, false);
                        ViewUtils.setViewVisibility(tvMyVipLszCotent, false);
                        break;
                    case "7":
                        ViewUtils.setViewVisibility(tvMyVipPutong, false);
                        ViewUtils.setViewVisibility(tvMyVipPutongCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipLsdw, false);
                        ViewUtils.setViewVisibility(tvMyVipLsdwCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipCwls, true);
                        ViewUtils.setViewVisibility(tvMyVipCwlsCotent, true);
                        ViewUtils.setViewVisibility(tvMyVipLsz, false);
                        ViewUtils.setViewVisibility(tvMyVipLszCotent, false);
                        break;
                    case "8":
                        ViewUtils.setViewVisibility(tvMyVipPutong, false);
                        ViewUtils.setViewVisibility(tvMyVipPutongCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipLsdw, false);
                        ViewUtils.setViewVisibility(tvMyVipLsdwCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipCwls, false);
                        ViewUtils.setViewVisibility(tvMyVipCwlsCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipLsz, true);
                        ViewUtils.setViewVisibility(tvMyVipLszCotent, true);
                        break;
                    // Id "9" switches to the plain-member look even though isVip() returned true,
                    // and leaves the four rank pairs as they were.
                    case "9":
                        tvMyVipTitle.setVisibility(View.GONE);
                        ivMyVipBiankuang.setVisibility(View.GONE);
                        ivMyVipIcon.setVisibility(View.GONE);
                        rlMyVipIcon.setVisibility(View.GONE);
                        tvMyVipTime.setVisibility(View.GONE);

                        ivVipBc.setImageResource(R.mipmap.pt_vip_zc);
                        ptVipBs.setVisibility(View.VISIBLE);
                        ptVipSj.setVisibility(View.VISIBLE);
                        tvMyVipPthy.setVisibility(View.VISIBLE);
                        tvMyVipPthyCotent.setVisibility(View.VISIBLE);
                        rlMyVipUserinfo.setBackgroundResource(R.mipmap.pt_vip_bg);
                        break;
                    default:
                        ViewUtils.setViewVisibility(tvMyVipPutong, false);
                        ViewUtils.setViewVisibility(tvMyVipPutongCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipLsdw, false);
                        ViewUtils.setViewVisibility(tvMyVipLsdwCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipCwls, false);
                        ViewUtils.setViewVisibility(tvMyVipCwlsCotent, false);
                        ViewUtils.setViewVisibility(tvMyVipLsz, false);
                        ViewUtils.setViewVisibility(tvMyVipLszCotent, false);

                        break;
                }
            }
            // The role name replaces tvMyVipText only in the VIP branch; the plain branch leaves
            // that text untouched.
            if (!role.isEmpty() && !TextUtils.isEmpty(role.get(0).getRoleName())) {
                tvMyVipText.setText(role.get(0).getRoleName());
            }
        } else {
            // Plain-member look, the same view changes as case "9": VIP title, frame, icon and
            // expiry hidden, upgrade images and plain-member row shown, plain background set. The
            // four rank pairs and tvMyVipText are not touched here.
            tvMyVipTitle.setVisibility(View.GONE);
            ivMyVipBiankuang.setVisibility(View.GONE);
            ivMyVipIcon.setVisibility(View.GONE);
            rlMyVipIcon.setVisibility(View.GONE);
            tvMyVipTime.setVisibility(View.GONE);

            ivVipBc.setImageResource(R.mipmap.pt_vip_zc);
            ptVipBs.setVisibility(View.VISIBLE);
            ptVipSj.setVisibility(View.VISIBLE);
            tvMyVipPthy.setVisibility(View.VISIBLE);
            tvMyVipPthyCotent.setVisibility(View.VISIBLE);
            rlMyVipUserinfo.setBackgroundResource(R.mipmap.pt_vip_bg);
        }

    }


    /**
     * Left empty, so update results from the presenter have no effect on this page.
     */
    @Override
    public void getupdateUserByIdInfo(boolean isSuccess) {

    }

    /**
     * Left empty, so a failed request shows nothing and the views keep their last content.
     */
    @Override
    public void faild(Throwable e) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public void getShareCodeCentreInfo(ShareCodeCentreEntity data) {

    }

    /**
     * 获取用户信息
     */
    private void requestInfoInfo() {
        // Without a network or a presenter the request is skipped silently; nothing is retried, so
        // the views keep their previous content until the next call.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) return;
        presenter.getUserInfoInfo();
    }

    @Override
    public void getFilePicUploadInfo(FilePicUploadEntity data) {

    }

    @Override
    public void getUserSignInfo() {

    }

    @Override
    public void queryHealthStatus(Integer status) {

    }

    /**
     * The back area closes the page; the VIP title and the upgrade image both open the page named
     * by Action.OPEN_VIP_PAGE.
     */
    @OnClick({R.id.rl_my_vip_fnish, R.id.tv_my_vip_title, R.id.pt_vip_sj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_vip_fnish:
                finish();
                break;
            case R.id.tv_my_vip_title:
            case R.id.pt_vip_sj:
                // The action string comes from Action.getActionName, and the second argument is
                // passed as null.
                startActivity(Action.getActionName(Action.OPEN_VIP_PAGE), null);
                break;
            default:
                break;
        }
    }
}
