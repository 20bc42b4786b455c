/*
 * Shows the user's short videos in a two-page pager, switched by tapping one of two header rows;
 * setScroll(false) is applied to the pager first. initView builds the pager once through
 * initViewPager, putting UserVideoFragment at index 0 and UserPraiseVideoFragment at index 1. A
 * tap on a header row restyles both labels and indicator views and sets navPosition to that row's
 * index. setNavBg then moves the pager and records the page in oldNavPosition. The presenter comes
 * from providePresenter, and the activity itself serves as the IMyShortVideoView context.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.SelectByVideoIdEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.UserPraiseVideoEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.MyShortVideoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IMyShortVideoView;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.ui.my.adapter.MyPageAdapter;
import com.obdatec.zhujianyun.ui.my.fragment.UserPraiseVideoFragment;
import com.obdatec.zhujianyun.ui.my.fragment.UserVideoFragment;
import com.obdatec.zhujianyun.ui.my.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的短视频界面
 */
public class MyShortVideoActivity extends MVPBaseActivity<MyShortVideoPresenter> implements IMyShortVideoView {

    @BindView(R.id.tv_my_short_video_wdzp)
    TextView tvMyShortVideoWdzp;
    @BindView(R.id.v_my_short_video_wdzp)
    View vMyShortVideoWdzp;
    @BindView(R.id.tv_my_short_video_wdxh)
    TextView tvMyShortVideoWdxh;
    @BindView(R.id.v_my_short_video_wdxh)
    View vMyShortVideoWdxh;
    @BindView(R.id.vp_my_short_video_pager)
    MyViewPager vpMyShortVideoPager;

    private UserVideoFragment userVideoFragment;
    private UserPraiseVideoFragment userPraiseVideoFragment;
    private MyPageAdapter myPageAdapter;
    private List<BaseFragment> fragmentList;
    /**
     * Page index last applied by setNavBg; it is compared with navPosition so that tapping the tab
     * already shown does not move the pager again.
     */
    private int oldNavPosition=0;
    /**
     * Index of the selected tab: 0 for the row labelled by tvMyShortVideoWdzp and 1 for
     * tvMyShortVideoWdxh, matching the order in which initViewPager adds the fragments.
     */
    private int navPosition =0;

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_my_short_video;
    }

    @Override
    protected void initView() {
        // setScroll(false) is applied before initViewPager attaches the adapter; afterwards the
        // tabs change the page through the setCurrentItem calls in the click handlers.
        vpMyShortVideoPager.setScroll(false);
        initViewPager();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected MyShortVideoPresenter providePresenter() {
        return new MyShortVideoPresenter();
    }

    @Override
    public Context context() {
        return this;
    }


    @Override
    public void faild(Throwable th) {

    }

    @Override
    public void failure(Throwable th) {

    }

    @Override
    public void getUserVideoInfo(ShortVideoListPageEntity entity) {

    }

    @Override
    public void getUserPraiseVideoInfo(UserPraiseVideoEntity entity) {

    }

    @Override
    public void getSelectByVideoIdInfo(SelectByVideoIdEntity entity) {

    }

    @Override
    public void getDeleteByVideoIdInfo(boolean isSuccess) {

    }

    /**
     * Bound through MyShortVideoActivity_ViewBinding to three clickable rows; the switch on the
     * view id either closes the screen or selects one of the two tabs, and any other id does
     * nothing.
     */
    @OnClick({R.id.rl_my_short_video_fnish, R.id.rl_my_short_video_wdxh, R.id.rl_my_short_video_wdzp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_short_video_fnish:
                finish();
                break;
            case R.id.rl_my_short_video_wdxh:
                setOnClickWdxh();
                break;
            case R.id.rl_my_short_video_wdzp:
                setOnClickWdzp();
                break;
            default:
                break;
        }
    }

    /**
     * Selects the first tab: its label takes the highlighted colour at 16sp and its indicator
     * shows, while the other label is dimmed to 14sp and its indicator hidden.
     */
    private void setOnClickWdzp() {
        tvMyShortVideoWdzp.setTextColor(getResources().getColor(R.color.color_my_short_video_text_2));
        tvMyShortVideoWdzp.setTextSize(16);
        ViewUtils.setViewVisibility(vMyShortVideoWdzp, true);
        tvMyShortVideoWdxh.setTextColor(getResources().getColor(R.color.color_my_short_video_text_3));
        tvMyShortVideoWdxh.setTextSize(14);
        ViewUtils.setViewVisibility(vMyShortVideoWdxh, false);
        // Trace from tab 1 showing: setCurrentItem still receives the previous index 1,
        // navPosition then becomes 0, and setNavBg sees 1 != 0 and moves the pager to page 0.
        vpMyShortVideoPager.setCurrentItem(navPosition,false);
        navPosition = 0;
        setNavBg();
    }

    /**
     * Mirror of setOnClickWdzp for the second tab, ending with navPosition at 1.
     */
    private void setOnClickWdxh() {
        tvMyShortVideoWdzp.setTextColor(getResources().getColor(R.color.color_my_short_video_text_3));
        tvMyShortVideoWdzp.setTextSize(14);
        ViewUtils.setViewVisibility(vMyShortVideoWdzp, false);
        tvMyShortVideoWdxh.setTextColor(getResources().getColor(R.color.color_my_short_video_text_2));
        tvMyShortVideoWdxh.setTextSize(16);
        ViewUtils.setViewVisibility(vMyShortVideoWdxh, true);
        // Trace from a fresh screen: setCurrentItem(0) keeps page 0, navPosition becomes 1, and
        // setNavBg sees oldNavPosition 0 differ, so it moves to page 1 and stores 1. A second tap
        // on the same tab ends in setNavBg's early return.
        vpMyShortVideoPager.setCurrentItem(navPosition,false);
        navPosition = 1;
        setNavBg();
    }

    /**
     * Creates both fragments, the list and the adapter only when they are null, so a repeat call
     * reuses the existing instances. The list is cleared and refilled each time so it holds
     * exactly two entries in tab order.
     */
    private void initViewPager() {
        if (userVideoFragment==null){
            userVideoFragment = new UserVideoFragment();
            userVideoFragment = UserVideoFragment.newInstance();
        }
        if (userPraiseVideoFragment==null){
            userPraiseVideoFragment = new UserPraiseVideoFragment();
            userPraiseVideoFragment = UserPraiseVideoFragment.newInstance();
        }
        if (fragmentList==null){
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();
        fragmentList.add(userVideoFragment);
        fragmentList.add(userPraiseVideoFragment);
        // The adapter is attached only once. The offscreen limit equals the list size, 2, so the
        // page not on screen is kept rather than destroyed when the other tab is shown.
        if (myPageAdapter ==null) {
            vpMyShortVideoPager.setOffscreenPageLimit(fragmentList.size());
            myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragmentList);
            vpMyShortVideoPager.setAdapter(myPageAdapter);
        }
    }


    /**
     * Moves the pager only when the selected tab differs from the page last applied, then records
     * it. An exception from setCurrentItem is caught and dropped; oldNavPosition then keeps its
     * earlier value, so the next call tries the move again.
     */
    private void setNavBg() {
        if (oldNavPosition==navPosition){
            return;
        }
        try {
            vpMyShortVideoPager.setCurrentItem(navPosition,false);
            oldNavPosition=navPosition;
        }catch (Exception e){
        }
    }
}
