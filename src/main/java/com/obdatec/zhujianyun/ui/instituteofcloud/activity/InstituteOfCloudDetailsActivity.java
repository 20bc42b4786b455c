/*
 * Shows one course's detail page: it reads a course id from the launching intent, asks the
 * presenter for the course details, and uses the response to set up the video player, the title,
 * the trial overlay, the enrolment prompt and a tab pager. The fields isPay, isBuy and isLook are
 * copied from each response and then decide what the player callbacks, the click handlers and the
 * event-bus handler show or hide. A login event sets isLogin and requests the details again, and
 * that response only refreshes the purchase state and the fragments' login data. The public
 * methods setCatalogueVideo and setStartVideo play a chosen address, with playback gated by isBuy.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CourseCatalogListEntity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.InstituteOfCloudPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.InstituteOfCloudView;
import com.obdatec.zhujianyun.lib.player.TryToSeeVideo;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.ui.instituteofcloud.adapter.InstituteOfCloudDetailsPageAdapter;
import com.obdatec.zhujianyun.ui.instituteofcloud.dialog.YxyApplyTiShiDialog;
import com.obdatec.zhujianyun.ui.instituteofcloud.fragment.CourseCatalogueFragment;
import com.obdatec.zhujianyun.ui.instituteofcloud.fragment.CourseIntroductionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  云学院详情
 */

public class InstituteOfCloudDetailsActivity extends MVPBaseActivity<InstituteOfCloudPresenter> implements InstituteOfCloudView{

    private final String TAG = InstituteOfCloudDetailsActivity.class.getSimpleName();  //日志TAG

    @BindView(R.id.jz_instituteofcloud_details) TryToSeeVideo jzInstituteofcloudDetails; // 视频播放控件
    @BindView(R.id.tv_institute_of_cloud_title) TextView tvInstituteOfCloudTitle; // 标题
    @BindView(R.id.ll_instituteofcloud_noapply) LinearLayout llInstituteofcloudNoapply; // 未报名提示
    @BindView(R.id.rl_instituteofcloud_details_tab_layout) RelativeLayout rlInstituteofcloudDetailsTabLayout; // 导航布局
    @BindView(R.id.cl_try_to_see_layout) ConstraintLayout clTryToSeeLayout; // 试看布局
    @BindView(R.id.tv_try_to_see_apply) AppCompatTextView tvTryToSeeApply; // 试看——立即报名
    @BindView(R.id.tv_try_to_see_finish) AppCompatTextView tvTryToSeeFinish; // 试看完成——完成
    @BindView(R.id.tv_try_to_see_5points) AppCompatTextView tvTryToSee5points; // 试看——试看5分钟
    @BindView(R.id.tab_instituteofcloud_details_nav) TabLayout tabInstituteofcloudDetailsNav; // Tab
    @BindView(R.id.vp_instituteofcloud_details_pager) ViewPager vpInstituteofcloudDetailsPager; // ViewPager
    /**
     * Group of views inside the trial layout, made visible only when a trial playback reaches its
     * end.
     */
    @BindView(R.id.gp_try_to_see_finish) Group gpTryToSeeFinish;

    /**
     * Set only by initParams when the bundle value is non-empty; while it stays empty,
     * requestInstituteOfCloudDetailsInfo sends no request and the page keeps its layout defaults.
     */
    private String courseId; // 课程id
    private InstituteOfCloudDetailsPageAdapter instituteOfCloudDetailsPageAdapter;  // ViewPage适配器
    private List<String> menuList; // tab导航菜单列表
    private List<BaseFragment> fragmentList; // fragment列表
    private CourseIntroductionFragment courseIntroductionFragment; // 课程介绍
    private CourseCatalogueFragment courseCatalogueFragment; // 课程目录
    /**
     * Address checked by setStartVideo before playing; filled from the entity's own uri, else from
     * the first catalogue entry, or from setCatalogueVideo.
     */
    private String uri;// 视频地址
    /**
     * One-shot flag: the login event sets it, and the next details response takes the logged-in
     * branch and then sets it back to false.
     */
    private boolean isLogin; // 是否登录
    private int isPay; // 是否收费
    private int isBuy; //是否购买，0：没有购买，1：已经购买
    /**
     * Compared with 0 in the player callbacks and in the overlay decision; onDestroy sets it to 1.
     */
    private int isLook; //试看状态

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_institute_of_cloud_details;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setImmersionBar(R.color.black);
    }

    /**
     * Reads the course id from the bundle stored under "activity_bundle_extra", key
     * "bundle_value"; a missing intent, bundle or value leaves courseId null.
     */
    @Override
    public void initParams() {
        if (getIntent() == null) return;
        Bundle bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) return;
        if (!TextUtils.isEmpty(bundle.getString("bundle_value"))) {
            courseId = bundle.getString("bundle_value");
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Both callbacks read isBuy and isLook at call time, so they follow whatever the latest
        // details response or payment event stored.
        jzInstituteofcloudDetails.setOnStateAutoComplete(new TryToSeeVideo.OnState() {
            @Override
            public void OnStateAutoComplete() {
                // Only when nothing is bought and isLook is 0: the start and replay buttons are
                // hidden and the trial overlay with its finish group is shown over a
                // semi-transparent black background, so the overlay takes the place of the replay
                // controls.
                if (isBuy == 0 && isLook == 0) {
                    if (jzInstituteofcloudDetails != null) {
                        jzInstituteofcloudDetails.startButton.setVisibility(View.GONE);
                        jzInstituteofcloudDetails.replayTextView.setVisibility(View.GONE);
                    }
                    clTryToSeeLayout.setVisibility(View.VISIBLE);
                    gpTryToSeeFinish.setVisibility(View.VISIBLE);
                    clTryToSeeLayout.setBackgroundColor(getResources().getColor(R.color.black50));
                }
            }

            @Override
            public void OnStatePlaying() {
                // While playing with isLook 0 the start button stays hidden, matching the state
                // set when the trial overlay was shown.
                if (isLook == 0) {
                    if (jzInstituteofcloudDetails != null) {
                        jzInstituteofcloudDetails.startButton.setVisibility(View.GONE);
                    } else {
                        jzInstituteofcloudDetails.startButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // First and only automatic request; with no network, no course id or no presenter the page
        // stays empty.
        requestInstituteOfCloudDetailsInfo();
    }


    @OnClick({R.id.rl_instituteofcloud_details_fnish, R.id.tv_try_to_see_apply
            , R.id.ll_instituteofcloud_noapply, R.id.tv_try_to_see_5points})
    public void onViewClicked(View view) {
        // Every case except close returns early when isToLoginActivity returns true, so these
        // actions run only for a logged-in user.
        switch (view.getId()) {
            case R.id.rl_instituteofcloud_details_fnish: // 关闭
                stopVideoAndFinish();
                break;
            case R.id.tv_try_to_see_apply: // 试看——立即报名
                if (App.getUserManager().isToLoginActivity(this)) return;
                // The introduction fragment exists only after a details response or setNavData
                // created it; before that the apply action only shows a failure toast.
                if (courseIntroductionFragment != null) {
                    courseIntroductionFragment.setApplyClick();
                } else {
                    ToastUtil.show("报名失败!");
                }
                break;
            case R.id.ll_instituteofcloud_noapply: // 未报名提示
                // 1、判断登录
                if (App.getUserManager().isToLoginActivity(this)) return;
                // 2、提示
                ToastUtil.show(getResources().getString(R.string.txt_instituteofcloud_details_toast_1));
                break;
            case R.id.tv_try_to_see_5points: // 试看5分钟——试看
                if (App.getUserManager().isToLoginActivity(this)) return;
                // Hides the offer and its overlay before playback; setStartVideo still refuses to
                // play while uri is empty.
                tvTryToSee5points.setVisibility(View.GONE);
                clTryToSeeLayout.setVisibility(View.GONE);
                setStartVideo();
                break;
        }
    }

    @Override
    protected InstituteOfCloudPresenter providePresenter() {
        return new InstituteOfCloudPresenter();
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        // Event 2 marks a login and requests the details again; event 16 marks a payment.
        switch (event.getEventId()) {
            case 2: // 登录
                isLogin = true;
                requestInstituteOfCloudDetailsInfo();
                break;
            case 16: // 支付
                // Acts only on the first payment event while isBuy is 0; a repeated event finds
                // isBuy already 1 and changes nothing. It hides the enrolment prompt and the trial
                // overlay and shows the start button again.
                if (isBuy == 0) {
                    isBuy = 1;
                    ViewUtils.setViewVisibility(llInstituteofcloudNoapply, false);
                    ViewUtils.setViewVisibility(clTryToSeeLayout, false);
                    if (jzInstituteofcloudDetails != null) {
                        jzInstituteofcloudDetails.startButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断点击的是否为返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // stopVideoAndFinish() already finishes the page; super still handles the key afterwards.
            stopVideoAndFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getInstituteOfCloudDetailsInfo(InstituteOfCloudDetailsEntity entity) {
        // A null response is dropped, so the page keeps its previous state.
        if (entity == null) return;
        setInstituteOfCloudDetailsInfo(entity);
    }

    /**
     * 结束页面，结束视频
     */
    private void stopVideoAndFinish() {
        // The player is reset before finish so that playback stops before the page closes.
        jzInstituteofcloudDetails.reset(); // 重置视频状态--停止视频
        finish();
    }

    /**
     * 查看课程，课程详情
     */
    private void requestInstituteOfCloudDetailsInfo() {
        // 判断是否有网络
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        // 判断id是否为空
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        // 判断Presenter是否为空
        if (presenter == null) {
            return;
        }
        // 请求课程详情
        presenter.getInstituteOfCloudDetailsInfo(courseId);
    }

    /**
     * 设置视频课程详情
     */
    private void setInstituteOfCloudDetailsInfo(InstituteOfCloudDetailsEntity entity) {
        // Has two branches: after a login only the purchase state, the overlays and the fragments'
        // login data are refreshed; otherwise the whole page is built, including title, video,
        // tabs and fragment data.
        if (entity == null) return;
        // 是否登录
        if (isLogin) {
            // 1、从新设置数据
            isPay = entity.getIsPay();
            // The fields are overwritten from every response, so later callbacks and clicks use
            // the newest server state.
            isBuy = entity.getIsBuy();
            isLook = entity.getIsLook();
            // 2、判断是否报名，没有报名添加底部报名提示，否则直接隐藏
            if (entity.getIsBuy() == 0) {
                // Example: isBuy 0, isPay 1, isLook 0 shows the prompt, then hides it again and
                // shows the trial overlay with the 5-minute button while hiding the start button;
                // with isPay 0 only the prompt bar stays visible.
                llInstituteofcloudNoapply.setVisibility(View.VISIBLE);
                // 3、判断是否需要支付，--需要判断是否能试看
                if (isPay == 1 && isLook == 0) {
                    // 显示报名+试看5分钟
                    llInstituteofcloudNoapply.setVisibility(View.GONE);
                    ViewUtils.setViewVisibility(clTryToSeeLayout, true);
                    tvTryToSee5points.setVisibility(View.VISIBLE);
                    if (jzInstituteofcloudDetails != null) {
                        jzInstituteofcloudDetails.startButton.setVisibility(View.GONE);
                    }
                }
            } else {
                // A bought course hides both the prompt and the trial overlay.
                llInstituteofcloudNoapply.setVisibility(View.GONE);
                clTryToSeeLayout.setVisibility(View.GONE);
            }
            // 4、更新课程介绍与目录的登录数据
            if (courseIntroductionFragment == null) {
                // The fragments may be created here before any tab exists; setNavData reuses these
                // same instances, so the login data set here is kept.
                courseIntroductionFragment = CourseIntroductionFragment.newInstance();
            }
            courseIntroductionFragment.setLoginData(entity);
            if (courseCatalogueFragment == null) {
                courseCatalogueFragment = CourseCatalogueFragment.newInstance();
            }
            // The catalogue fragment receives only the purchase flag, not the whole entity.
            courseCatalogueFragment.setLoginData(isBuy);
            // 重置为未登录状态
            isLogin = false;
        } else {
            // 设置数据
            isPay = entity.getIsPay();
            // First-load path: the same trial decision as the logged-in branch, followed by the
            // full page setup.
            isBuy = entity.getIsBuy();
            isLook = entity.getIsLook();
            if (entity.getIsBuy() == 0) {
                llInstituteofcloudNoapply.setVisibility(View.VISIBLE);
                // 判断是否需要支付，--需要判断是否能试看
                if (isPay == 1 && isLook == 0) {
                    // 显示报名+试看5分钟
                    llInstituteofcloudNoapply.setVisibility(View.GONE);
                    ViewUtils.setViewVisibility(clTryToSeeLayout, true);
                    tvTryToSee5points.setVisibility(View.VISIBLE);
                    if (jzInstituteofcloudDetails != null) {
                        jzInstituteofcloudDetails.startButton.setVisibility(View.GONE);
                    }
                }
            }
            // 视频标题
            if (!TextUtils.isEmpty(entity.getTitle())) {
                tvInstituteOfCloudTitle.setText(entity.getTitle());
            }
            // 获取视频地址
            if (!TextUtils.isEmpty(entity.getUri())) {
                // The entity's own address comes first; when it is empty the first catalogue
                // entry's address is used. Example: an empty top-level uri with three catalogue
                // entries plays entry 0.
                uri = entity.getUri();
                setVideo(entity.getUri(), entity.getCoverImage());
            } else if (entity.getCourseCatalogList() != null && entity.getCourseCatalogList().size() > 0) {
                // Only the pass with i equal to 0 does anything; the later passes have no effect.
                for (int i = 0; i < entity.getCourseCatalogList().size(); i++) {
                    if (i == 0) {
                        uri = entity.getCourseCatalogList().get(0).getUri();
                        // setVideo only prepares the player with the address and cover; nothing
                        // starts playing here.
                        setVideo(entity.getCourseCatalogList().get(0).getUri(), entity.getCoverImage());
                    }
                }
            }
            // 导航菜单与页面
            setNavData(entity.getCourseCatalogList());
            // The lists must be rebuilt first, because setViewPagerData hands menuList and
            // fragmentList to the adapter.
            setViewPagerData();
            // 课程介绍数据
            if (courseIntroductionFragment == null) {
                courseIntroductionFragment = CourseIntroductionFragment.newInstance();
            }
            courseIntroductionFragment.setData(entity);
            // 课程目录数据
            if (entity.getCourseCatalogList() != null && entity.getCourseCatalogList().size() > 0) {
                // Catalogue data is set only when entries exist, which is the same condition under
                // which setNavData adds the catalogue tab.
                if (courseCatalogueFragment == null) {
                    courseCatalogueFragment = CourseCatalogueFragment.newInstance();
                }
                courseCatalogueFragment.setData(entity);
            }
        }
    }

    /**
     * 设置菜单导航
     */
    private void setNavData(List<InstituteOfCloudDetailsEntity.CourseCatalogListBean> courseCatalogList) {
        // Builds two parallel lists whose indexes match: index 0 is the introduction, and index 1
        // is the catalogue only when the list is non-empty. Example: a null or empty catalogue
        // gives a single tab.
        if (menuList == null) {
            menuList = new ArrayList<>();
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // Clearing first keeps repeated calls from adding duplicate tabs and pages.
        menuList.clear();
        fragmentList.clear();
        // 菜单数据
        menuList.add(getResources().getString(R.string.txt_instituteofcloud_details_text_1));
        // fragment 数据
        if (courseIntroductionFragment == null) {
            courseIntroductionFragment = CourseIntroductionFragment.newInstance();
        }
        fragmentList.add(courseIntroductionFragment);
        if (courseCatalogList != null && courseCatalogList.size() > 0) {
            // 目录
            menuList.add(getResources().getString(R.string.txt_instituteofcloud_details_text_2));
            if (courseCatalogueFragment == null) {
                courseCatalogueFragment = CourseCatalogueFragment.newInstance();
            }
            fragmentList.add(courseCatalogueFragment);
        }
    }

    /**
     * 设置ViewPage数据源
     */
    private void setViewPagerData() {
        // The adapter and the tab link are created once; the offscreen limit is taken from the
        // menu size at that first call (1 or 2), so both pages stay loaded. Later calls only pass
        // the new lists through setData.
        if (instituteOfCloudDetailsPageAdapter == null) {
            instituteOfCloudDetailsPageAdapter = new InstituteOfCloudDetailsPageAdapter(this, getSupportFragmentManager());
            tabInstituteofcloudDetailsNav.setupWithViewPager(vpInstituteofcloudDetailsPager);
            vpInstituteofcloudDetailsPager.setOffscreenPageLimit(menuList.size());
            vpInstituteofcloudDetailsPager.setAdapter(instituteOfCloudDetailsPageAdapter);
        }
        instituteOfCloudDetailsPageAdapter.setData(menuList,fragmentList);
    }

    /**
     * 设置视频地址和封面
     */
    public void setVideo(String url, String image){
        // An empty address only shows a toast and leaves the player unchanged.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(R.string.txt_video_toast_1);
            return;
        }
        // The cover is loaded only when an image address is given; otherwise the poster keeps its
        // current image.
        if (!TextUtils.isEmpty(image)) {
            GlideImageUtils.getsInstance().loadImage(image, jzInstituteofcloudDetails.posterImageView);
        }
        if (jzInstituteofcloudDetails != null) {
            // Prepares the player with an empty title; playback starts later through
            // setStartVideo.
            jzInstituteofcloudDetails.setUp(url, "");
        }
    }

    /**
     *  播放目录视频，设置标题
     */
    public void setCatalogueVideo(String videoUrl, String title){
        // 未购买则提示报名
        if (isBuy == 0) {
            new YxyApplyTiShiDialog(this, new YxyApplyTiShiDialog.OnClickListener() {
                @Override
                public void onDialogClick(int which) {
                    if (which == 1) {
                       // 1、判断登录
                        if (App.getUserManager().isToLoginActivity(InstituteOfCloudDetailsActivity.this)) return;
                        if (courseIntroductionFragment != null) {
                            courseIntroductionFragment.setApplyClick();
                        } else {
                            ToastUtil.show("报名失败!");
                        }
                    }
                }
            }).show();
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.show(R.string.txt_video_toast_1);
            return;
        }
        // An empty title clears the header, so the title of a previous video does not remain.
        if (!TextUtils.isEmpty(title)) {
            tvInstituteOfCloudTitle.setText(title);
        } else {
            tvInstituteOfCloudTitle.setText("");
        }
        if (jzInstituteofcloudDetails != null) {
            jzInstituteofcloudDetails.setUp(videoUrl, "");
        }
        // Playback is started through setStartVideo, which checks the uri field, set here to the
        // selected address.
        uri = videoUrl;
        setStartVideo();
    }

    /**
     * 开始播放视频
     */
    public void setStartVideo(){
        // The check uses the uri field, not the address prepared in the player, so uri must be set
        // before this call.
        if (TextUtils.isEmpty(uri)) {
            ToastUtil.show(R.string.txt_video_toast_1);
            return;
        }
        if (jzInstituteofcloudDetails != null) {
            jzInstituteofcloudDetails.startVideo();
        }
    }

    @Override
    protected void onDestroy() {
        // The flags are reset after super; isLook becomes 1 and isBuy 0, and isLogin is cleared.
        super.onDestroy();
        // 状态重置
        isBuy = 0;
        isLook = 1;
        isLogin = false;
    }

    /**
     * The presenter callbacks below this one are empty, because this page does not use those
     * results.
     */
    @Override
    public void getInstituteOfCloudApplyInfo(String data) {
    }

    @Override
    public void getcourseCategoryListInfo(ArrayList<InstituteOfCloudClassIfyEntity> list) {
    }

    @Override
    public void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> list) {
    }

    @Override
    public void getSelectCollegeCourseInfo(ArrayList<SelectCollegeCourseEntity> list) {
    }

    @Override
    public void getcourseListByConditionInfo(InstituteOfCloudListEntity entity) {
    }

    @Override
    public void getcourseListByConditionSerchInfo(ArrayList<InstituteOfCloudListSerchEntity> list) {
    }

    @Override
    public void getCourseCatalogListInfo(ArrayList<CourseCatalogListEntity> listEntities) {
    }

    @Override
    public void getInstituteOfCloudKidneyBeanPayInfo(ArrayList<String> list) {
    }

    @Override
    public void getCollegeCollectionInfo(Integer courseIsCo) {
    }

    /**
     * Request failures cause no change on screen; the page keeps whatever state it had.
     */
    @Override
    public void failure(Throwable throwable) {
    }

    @Override
    public void faild(Throwable throwable) {
    }

    @Override
    public Context context() {
        // Gives the presenter the activity itself as its context.
        return this;
    }
}
