/*
 * Hosts the app's four-page home screen: a non-swipeable pager plus a bottom bar of four icons,
 * kept in step by setNavBg from two indexes, navPosition and oldNavPosition. Clicks, resume and
 * event-bus messages set navPosition and then call setNavBg. setNavBg recolors the old and new
 * icons and moves the pager. On start, initView builds the icon list and pages, and initData asks
 * for permissions, checks for an upgrade and loads the gift list. A picked image is uploaded
 * through the presenter, and its resulting URL is handed to JniDataUtils. The back key needs two
 * presses to leave.
 */
package com.obdatec.zhujianyun.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.HomeOnePresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IHomeOneView;
import com.obdatec.zhujianyun.lib.utils.GPSUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.select.PictureAndVideoSelectUtils;
import com.obdatec.zhujianyun.lib.utils.time.TimeUtils;
import com.obdatec.zhujianyun.lib.widgets.HomeViewPager;
import com.obdatec.zhujianyun.ui.home.adapter.HomePageAdapter;
import com.obdatec.zhujianyun.ui.home.fragment.DiscoverFragment;
import com.obdatec.zhujianyun.ui.home.fragment.HomeShortVideoFragment;
import com.obdatec.zhujianyun.ui.home.fragment.HomeTwoFragment;
import com.obdatec.zhujianyun.ui.home.fragment.MyFragment;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 *  主界面
 */
public class HomeActivity extends MVPBaseActivity<HomeOnePresenter> implements IHomeOneView {
    private final String TAG = HomeActivity.class.getSimpleName();

    /**
     * Swiping is turned off in initView, so the page changes only through setCurrentItem calls
     * made from the navigation code.
     */
    @BindView(R.id.vp_home_pager)
    HomeViewPager vpHomePager;
    @BindView(R.id.iv_home_nav_home)
    ImageView ivHomeNavHome;
    @BindView(R.id.iv_home_nav_consult)
    ImageView ivHomeNavConsult;
    @BindView(R.id.iv_home_nav_my)
    ImageView ivHomeNavMy;
    @BindView(R.id.rl_home_nav_publish)
    RelativeLayout rlHomeNavPublish;
    @BindView(R.id.iv_home_nav_discover)
    ImageView ivHomeNavDiscover;
    @BindView(R.id.ll_home_nav)
    LinearLayout llHomeNav;

    @BindView(R.id.rl_home_nav_issue)
    RelativeLayout rlHomeNavIssue;
    @BindView(R.id.v_home_view)
    View vHomeView;

    /**
     * Filled in initView in the order home, consult, discover, my, so index i here matches index i
     * in both image arrays and page i in fragmentList.
     */
    private List<ImageView> navImageViewlist;
    //选中
    private Integer[] navSelectImgBgArray = new Integer[]{
            R.mipmap.home_home_sel, R.mipmap.dsp_tb_select,
            R.mipmap.home_discover_sel, R.mipmap.home_mine_sel};

    //未选中
    private Integer[] navUnSelectImgBgArray = new Integer[]{
            R.mipmap.home_home, R.mipmap.dsp_tb,
            R.mipmap.home_discover, R.mipmap.home_mine};
    /**
     * Single-entry arrays read only for position 2 (discover), and only while App.isCheckPackage
     * and App.getCheckedStatus() are both true, in place of the normal discover images.
     */
    private int[] stateSelect = new int[]{
            R.mipmap.ic_home_cj_state_sel};
    private int[] stateNormal = new int[]{
            R.mipmap.ic_home_ch_state_nor};

    //Fragment
    private List<BaseFragment> fragmentList;  //存放fragment 的泛型集合
    private HomeShortVideoFragment homeShortVideoFragment;
    private HomeTwoFragment homeTwoFragment;
    private DiscoverFragment discoverFragment;
    private MyFragment myFragment;
    private HomePageAdapter homePageAdapter;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always counts as more than 2000 ms after it.
     */
    private long mAppExitTime;
    /**
     * setNavBg compares these two indexes and then copies navPosition into oldNavPosition. Both
     * start at 0 to match the pager's first page.
     */
    private int oldNavPosition = 0;
    private int navPosition = 0;

    private Configuration newConfig;
    @Override
    protected void initBefore() {
        super.initBefore();

    }

    @Override
    public void initParams() {
        if(getIntent()==null) return;
        Bundle bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if(bundle==null) return;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the pager's current page back into navPosition so the bar matches any page change
        // made while paused. setNavBg does nothing if the position is unchanged.
        if(vpHomePager!=null){
            navPosition = vpHomePager.getCurrentItem();
            setNavBg();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        vpHomePager.setScroll(false); //false 不可以左右滑动
        if(navImageViewlist==null) navImageViewlist = new ArrayList<>();
        // When both check flags hold, the discover icon starts with the alternate normal image
        // instead of the one from the layout.
        if(App.isCheckPackage && App.getCheckedStatus()){
            ivHomeNavDiscover.setBackgroundResource(stateNormal[0]);
        }
        // The list is cleared first so a second call does not append the four icons again and
        // break the index match with the image arrays.
        navImageViewlist.clear();
        navImageViewlist.add(ivHomeNavHome);
        navImageViewlist.add(ivHomeNavConsult);
        navImageViewlist.add(ivHomeNavDiscover);
        navImageViewlist.add(ivHomeNavMy);

        // The pages must exist before any setNavBg call, because setNavBg skips all work while
        // fragmentList is null or empty.
        initViewPager();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_home_nav_home, R.id.rl_home_nav_consult, R.id.rl_home_nav_my, R.id.rl_home_nav_publish, R.id.rl_home_nav_discover, R.id.rl_home_nav_issue})
    public void onClick(View view) {
        // Each tab click sets navPosition to its page index and lets setNavBg move the pager. The
        // publish container is bound to this method too, but it has no case here and falls to
        // default.
        switch (view.getId()){
            case R.id.rl_home_nav_home://首页
                navPosition = 0;
                setNavBg();
                break;
            case R.id.rl_home_nav_consult: //短视频列表
                navPosition = 1;
                setNavBg();
                break;
            case R.id.rl_home_nav_discover: { //发现
                navPosition = 2;
                // When isToLoginActivity returns true, the method returns before setNavBg. The
                // icons and the pager then stay on the previous page.
                if (App.getUserManager().isToLoginActivity(this)) return;
                setNavBg();
                // Landscape hides the bottom nav, the issue button and vHomeView. This applies
                // only while newConfig is non-null.
                if (newConfig!=null&&newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                    ViewUtils.setViewVisibility(llHomeNav,false);
                    ViewUtils.setViewVisibility(rlHomeNavIssue,false);
                    ViewUtils.setViewVisibility(vHomeView,false);
                }

                // Page 2 is kept alive offscreen, so its web view is loaded on each click of this
                // tab rather than only when the page is created.
                if(discoverFragment!=null){
                    discoverFragment.setLoadWebView();
                }
                break;
            }
            case R.id.rl_home_nav_my: //我的
                navPosition = 3;
                if (App.getUserManager().isToLoginActivity(this)) return;
                setNavBg();
                break;
            case R.id.rl_home_nav_issue: // 发布短视频
                // Opens shooting through the app's video manager without changing the page, so
                // navPosition is left as it was.
                App.getAliVideoManager().OpenAliShoot(this);
                break;
            default:break;
        }
    }

    @Override
    protected void initData() {
        // Runs the permission request first. Its location grants call consentLocation, which needs
        // homeTwoFragment, and initView has already created that fragment.
        checkPermissionRequestEach();
        getUpgradeInfo(); //app升级
        presenter.getLiveGiftList(); //获取直播礼物列表
    }

    @Override
    protected HomeOnePresenter providePresenter() {
        return new HomeOnePresenter();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void faild(Throwable throwable) {

    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        // Event 2 reapplies the stored navPosition to the pager. Event 3 resets to page 0. Both
        // then update the icons through setNavBg, and other ids are ignored.
        int eventId = eventBusBean.getEventId();
        switch(eventId){
            case 2:
                vpHomePager.setCurrentItem(navPosition,false);
                setNavBg();
                break;
            case 3:
                navPosition = 0;
                vpHomePager.setCurrentItem(navPosition,false);
                setNavBg();
                break;
            default:break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: //图片选择
                if (resultCode == RESULT_OK) {
                    imgLocalPath = PictureAndVideoSelectUtils.getImgURIResult(PictureSelector.obtainMultipleResult(data));
                    // The file name is the text after the last slash, e.g. "/sdcard/DCIM/a.jpg"
                    // gives "a.jpg". A path with no slash gives the whole string, because
                    // lastIndexOf returns -1 and adding 1 gives 0.
                    imgLocalPathName = imgLocalPath.substring(imgLocalPath.lastIndexOf("/") + 1);
                    requestFilePicUploadInfo();
                }
                break;
            default:
                break;
        }
    }


    private String imgLocalPath,imgHttpValue,imgLocalPathName;

    @Override
    public void getFilePicUploadInfo(FilePicUploadEntity filePicUploadEntity) {
        // Called with the upload result. The URL is the access URL plus "/" plus the file URL,
        // e.g. "base" and "x.jpg" give "base/x.jpg". A null entity sends an empty string, and an
        // empty access URL keeps the previous value of imgHttpValue.
        if(filePicUploadEntity!=null){
            if(!TextUtils.isEmpty(filePicUploadEntity.getAccessUrl())){
                if(!TextUtils.isEmpty(filePicUploadEntity.getAccessUrl())){
                    imgHttpValue = filePicUploadEntity.getAccessUrl()+"/"+ filePicUploadEntity.getFile().getUrl();
                }
            }
        }else{
            imgHttpValue = "";
        }
        JniDataUtils.sendPicturesToChooseSuccess(imgHttpValue);
    }

    @Override
    public void failure(Throwable throwable) {

    }

    /**
     * 获取云上传文件地址
     */
    private void requestFilePicUploadInfo() {
        // The upload is skipped when there is no network or no presenter. It is also skipped when
        // both the path and the name are empty; if only one of them is empty, the upload still
        // goes ahead.
        if (!JniDataUtils.isNetworkAvailable()) return;
        if(presenter==null) return;
        if(TextUtils.isEmpty(imgLocalPath) &&TextUtils.isEmpty(imgLocalPathName)) return;
        File file = new File(imgLocalPath);
        // The whole file is sent as one multipart part named "multipartFile" with a form-data
        // media type. The result comes back asynchronously in getFilePicUploadInfo.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part multipartFile = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestBody);
        //multipartFile 上传文件
        presenter.getFilePicUploadInfo(imgLocalPathName, "talent", multipartFile,"0");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //监控/拦截/屏蔽返回键
            // A press more than 2000 ms after the last toast shows the toast again, stores the
            // time and consumes the key. A second press within 2000 ms falls through to super,
            // which lets the activity close.
            if(TimeUtils.getCurrentTimeInLong()-mAppExitTime>2000){
                ToastUtil.show(getResources().getString(R.string.txt_home_toast_1));
                mAppExitTime = TimeUtils.getCurrentTimeInLong();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the upgrade download service and removes the location listener before the base
        // class tears down.
        App.getUpgradeManager().stopUpgradeService(HomeActivity.this);//释放下载
        GPSUtils.getInstance(this).removeListener(); //释放定位监听
        super.onDestroy();
    }

    /*****************************************内部处理****************************************************/
    private void initViewPager() {
        // Each page is created once per activity instance, so later calls reuse the same fragments
        // and their state.
        if (homeShortVideoFragment == null) {
            new HomeShortVideoFragment();
            homeShortVideoFragment = HomeShortVideoFragment.newInstance();
        }

        if (homeTwoFragment == null) {
            new HomeTwoFragment();
            homeTwoFragment = HomeTwoFragment.newInstance();
        }

        if (discoverFragment == null) {
            new DiscoverFragment();
            discoverFragment = DiscoverFragment.newInstance();
        }

        if (myFragment == null) {
            new MyFragment();
            myFragment = MyFragment.newInstance();
        }

        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }

        fragmentList.clear();
        // This order defines the page indexes: 0 is homeTwoFragment, 1 is the short-video page, 2
        // is discover, 3 is my. It matches the icon order in navImageViewlist.
        fragmentList.add(homeTwoFragment);
        fragmentList.add(homeShortVideoFragment);
        fragmentList.add(discoverFragment);
        fragmentList.add(myFragment);

        if (homePageAdapter == null) {
            // A limit of 5 is above the four pages, so no page is destroyed when it is off screen.
            // On a repeat call only the list is handed to the existing adapter.
            vpHomePager.setOffscreenPageLimit(5);
            homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), 1, fragmentList);
            vpHomePager.setAdapter(homePageAdapter);
        } else {
            homePageAdapter.setData(fragmentList);
        }
    }

    /**
     * 设置选中状态、底部导航条
     */
    private void setNavBg() {
        // No work is done when the target equals the current page, e.g. onResume on the same page
        // or a second tap on the selected tab.
        if (oldNavPosition == navPosition) return;
        // Until the icons, image arrays and pages are all present, only oldNavPosition is updated.
        // The icons and the pager keep their current state.
        if (navImageViewlist != null && navImageViewlist.size() > 0
                && navSelectImgBgArray != null && navSelectImgBgArray.length > 0
                && navUnSelectImgBgArray != null && navUnSelectImgBgArray.length > 0
                && fragmentList != null && fragmentList.size() > 0) {
            // Resets the old icon to its unselected image. Index 2 uses the alternate image while
            // both check flags hold.
            if(oldNavPosition==2 && App.isCheckPackage && App.getCheckedStatus()){
                navImageViewlist.get(oldNavPosition).setBackgroundResource(stateNormal[0]);
            }else{
                navImageViewlist.get(oldNavPosition).setBackgroundResource(navUnSelectImgBgArray[oldNavPosition]);
            }

            // Sets the new icon to its selected image, with the same alternate-image case for
            // index 2.
            if(navPosition==2 && App.isCheckPackage && App.getCheckedStatus()){
                navImageViewlist.get(navPosition).setBackgroundResource(stateSelect[0]);
            }else{
                navImageViewlist.get(navPosition).setBackgroundResource(navSelectImgBgArray[navPosition]);
            }
            // The pager moves without animation, so the icon change and the page change appear at
            // the same time.
            vpHomePager.setCurrentItem(navPosition,false);
        }
        // Runs even when the guard failed, so a later call compares against this position.
        oldNavPosition = navPosition;
    }

    /**
     * 需要同意的权限
     */
    public void checkPermissionRequestEach() {
        // RxPermissions emits one Permission result per name requested. Only the location names
        // are acted on, and every other result is ignored.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(App.isTest);
        // From Android 10 (Q) on, background location is a separate permission, so it is added to
        // the list only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rxPermissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_BACKGROUND_LOCATION",
                    "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.REQUEST_INSTALL_PACKAGES",
                    "android.permission.MOUNT_UNMOUNT_FILESYSTEMS",
                    "android.permission.VIBRATE",
                    "android.permission.CHANGE_WIFI_STATE",
                    "android.permission.MODIFY_AUDIO_SETTINGS"
                    ,"android.permission.BLUETOOTH"
            ).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    // Any granted location permission calls consentLocation. Granting both coarse
                    // and fine location therefore calls it twice, which only sets the location
                    // icon again. A refusal always goes to turnDownLocation, whether or not a
                    // rationale is due.
                    if (permission.name.equalsIgnoreCase("android.permission.ACCESS_COARSE_LOCATION")) {
                        if (permission.granted) {//成功
                            consentLocation();
                        } else {//失败
                            if (permission.shouldShowRequestPermissionRationale) {
                                //被拒绝了
                                turnDownLocation();
                            } else {
                                //点击了不在提示
                                turnDownLocation();
                            }
                        }

                    }
                    if (permission.name.equalsIgnoreCase("android.permission.ACCESS_FINE_LOCATION")) {
                        if (permission.granted) {//成功
                            consentLocation();
                        } else {//失败
                            if (permission.shouldShowRequestPermissionRationale) {
                                turnDownLocation(); //被拒绝了
                            } else {
                                turnDownLocation(); //点击了不在提示
                            }
                        }

                    }
                    if (permission.name.equalsIgnoreCase("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        if (permission.granted) {//成功
                            consentLocation();
                        } else {//失败
                            if (permission.shouldShowRequestPermissionRationale) {
                                turnDownLocation(); //被拒绝了
                            } else {
                                turnDownLocation(); //点击了不在提示
                            }
                        }

                    }
                }
            });
        } else {
            rxPermissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.REQUEST_INSTALL_PACKAGES",
                    "android.permission.MOUNT_UNMOUNT_FILESYSTEMS",
                    "android.permission.VIBRATE",
                    "android.permission.CHANGE_WIFI_STATE",
                    "android.permission.MODIFY_AUDIO_SETTINGS"
                    , "android.permission.BLUETOOTH"
            ).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    if (permission.name.equalsIgnoreCase("android.permission.ACCESS_COARSE_LOCATION")) {
                        if (permission.granted) {//成功
                            consentLocation();
                        } else {//失败
                            if (permission.shouldShowRequestPermissionRationale) {
                                //被拒绝了
                                turnDownLocation();
                            } else {
                                //点击了不在提示
                                turnDownLocation();
                            }
                        }

                    }
                    if (permission.name.equalsIgnoreCase("android.permission.ACCESS_FINE_LOCATION")) {
                        if (permission.granted) {//成功
                            consentLocation();
                        } else {//失败
                            if (permission.shouldShowRequestPermissionRationale) {
                                turnDownLocation(); //被拒绝了
                            } else {
                                turnDownLocation(); //点击了不在提示
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Updates the location icon in the home page's tab view. It does nothing if that fragment or
     * its view is not ready yet.
     */
    private void consentLocation() { //同意定位
        if (homeTwoFragment != null&& homeTwoFragment.getHomeTabView()!=null) {
            homeTwoFragment.getHomeTabView().setIvLocation();
        }
    }

    private void turnDownLocation() { //拒绝定位
    }

    /**
     * App是否有新版本升级
     */
    private void getUpgradeInfo(){
        // The true argument is passed through to the upgrade manager together with this activity.
        App.getUpgradeManager().getUpgradeInfo(HomeActivity.this,true);
    }

    /**
     * 选中短视频页
     */
    public void selectShortVideo(){
        // Goes straight to page 1 even if onClick's login checks would apply elsewhere. The icons
        // are updated through setNavBg, which also moves the pager to the same page again.
        if(vpHomePager==null) return;
        navPosition = 1;
        vpHomePager.setCurrentItem(navPosition,false);
        setNavBg();
    }
}
