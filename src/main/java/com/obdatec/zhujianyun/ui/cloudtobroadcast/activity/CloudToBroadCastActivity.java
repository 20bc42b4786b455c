/*
 * Plays one cloud broadcast video and shows its intro text in a single-tab pager. initParams reads
 * an id and a mode flag from the intent bundle. initData then builds the tab and pager, and asks
 * the presenter for either the video list or the details of that id. The presenter answers through
 * getCloudToBroadcastListInfo or getCloudToBroadcastDetailsInfo, which set the title, prepare the
 * player through setVideo and hand the entity to the shared intro fragment. The back key and the
 * close button both reset the player before finishing.
 */
package com.obdatec.zhujianyun.ui.cloudtobroadcast.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.CloudToBroadcastDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.CloudToBroadcastListEntity;
import com.obdatec.zhujianyun.lib.bean.ShareCodeCentreEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.CloudToBroadcastPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ICloudToBroadcastView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.ui.cloudtobroadcast.adapter.VideoPageAdapter;
import com.obdatec.zhujianyun.ui.cloudtobroadcast.fragment.VideoJianJieFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  云到播视频页面
 */
public class CloudToBroadCastActivity extends MVPBaseActivity<CloudToBroadcastPresenter> implements ICloudToBroadcastView {


    @BindView(R.id.jz_video)//视频view
            JzvdStd jzVideo;
    @BindView(R.id.tab_video_nav)//Tab导航栏
            TabLayout tabVideoNav;
    @BindView(R.id.vp_video_pager)//ViewPager
            ViewPager vpVideoPager;
    @BindView(R.id.tv_video_title)//视频标题
            TextView tvVideoTitle;

    private String id;
    private List<String> menuList;//菜单
    private List<BaseFragment> fragmentList;//所有fragment集合
    private VideoPageAdapter videoPageAdapter;//ViewPager
    /**
     * Only the value 1 selects the details request; 0, which is also the value when no bundle
     * arrives, and any other number select the list request.
     */
    private int detailsandlistValue=0;//0: 列表接口, 1: 详情接口

    /**
     *  简介页面
     */
    private VideoJianJieFragment videoJianJieFragment;


    @Override
    protected void setStatusBar() {
       super.setStatusBar();
       setImmersionBar(R.color.black);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_cloud_to_broadcast;
    }


    @Override
    public void initParams() {

        // Each early return here leaves id null and detailsandlistValue at 0, so initData falls
        // back to the list request.
        if (getIntent()==null)
        {
            return;
        }

        Bundle bundle=getIntent().getBundleExtra("activity_bundle_extra");

        if (bundle==null)
        {
            return;
        }

        if (TextUtils.isEmpty(bundle.getString("bundle_value")))
        {
            return;
        }

        id=bundle.getString("bundle_value");

        // This is read only when bundle_value is non-empty; a bundle without this key gives 0 from
        // Bundle.getInt, which again means the list request.
        detailsandlistValue=bundle.getInt("bundle_intValue");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_video_fnish})
    public void onViewClicked() {

        //关闭当前这一页
        stopVideoAndFinish();

    }

    /**
     * The order matters: setNavData fills menuList and fragmentList before setViewPagerData reads
     * menuList.size() and hands both lists to the adapter. The request goes out last, so the intro
     * fragment already exists when the response arrives.
     */
    @Override
    protected void initData() {

        setNavData();

        setViewPagerData();

        // For example, a mode of 2 matches neither branch and falls through to the list request.
        if (detailsandlistValue==0)
        {
            //请求云到播的列表接口
            requestCloudToBroadcastListInfo();
        }else if (detailsandlistValue==1)
        {
            //请求云到播的详情接口
            requestCloudToBroadcastDetailsInfo();
        }else
        {
            //请求云到播的列表接口
            requestCloudToBroadcastListInfo();
        }

    }

    @Override
    protected CloudToBroadcastPresenter providePresenter() {
        return new CloudToBroadcastPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void faild(Throwable throwable) {
    }

    @Override
    public void failure(Throwable throwable) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key resets the player and calls finish, and the event is still passed on to
        // super.
        if (keyCode==KeyEvent.KEYCODE_BACK)
        {
            //关闭当前这一页
            stopVideoAndFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getCloudToBroadcastDianZanNumberInfo() {

    }

    /**
     * 获取分享的code接口
     * @param shareCodeCentreEntity
     */
    @Override
    public void getShareCodeCentreInfo(ShareCodeCentreEntity shareCodeCentreEntity) {

    }

    /**
     * 获取转发云到播的Code
     */
    @Override
    public void getCloudToBroadcastZhuanFaNumberInfo() {

    }

    /**
     *  获取云到播列表接口
     * @param cloudToBroadcastListEntities
     */
    @Override
    public void getCloudToBroadcastListInfo(List<CloudToBroadcastListEntity> cloudToBroadcastListEntities) {

        // A null response is dropped, so the page keeps whatever it showed before.
        if (cloudToBroadcastListEntities==null)
        {
            return;
        }

        setCloudToBroadcastListInfo(cloudToBroadcastListEntities);

    }

    /**
     *  获取云到播详情接口
     * @param cloudToBroadcastDetailsEntity
     */
    @Override
    public void getCloudToBroadcastDetailsInfo(CloudToBroadcastDetailsEntity cloudToBroadcastDetailsEntity) {

        if (cloudToBroadcastDetailsEntity==null)
        {
            return;
        }

        //设置数据
        setCloudToBroadcastDetailsInfo(cloudToBroadcastDetailsEntity);
    }

    // 本页面方法 -----------------------------------------------

    /**
     *  关闭当前这一页
     */
    private void stopVideoAndFinish()
    {
        //停止拨放
        jzVideo.reset();

        //关闭当前这一页
        finish();
    }


    /**
     *  设置云到播列表数据
     * @param cloudToBroadcastListEntities
     */
    private void setCloudToBroadcastListInfo(List<CloudToBroadcastListEntity> cloudToBroadcastListEntities)
    {
        if (cloudToBroadcastListEntities==null)
        {
            return;
        }

        if (cloudToBroadcastListEntities.size()==0)
        {
            return;
        }

        // Only the first entry is used. The title and the player are set only when both its video
        // URL and its title are non-empty. For example, {title "A", video ""} leaves both
        // untouched and shows no toast, yet the intro fragment below still gets the entry.
        if (!TextUtils.isEmpty(cloudToBroadcastListEntities.get(0).getVideo())&&!TextUtils.isEmpty(cloudToBroadcastListEntities.get(0).getTitle()))
        {
            tvVideoTitle.setText(cloudToBroadcastListEntities.get(0).getTitle());

            setVideo(cloudToBroadcastListEntities.get(0).getVideo(),cloudToBroadcastListEntities.get(0).getCoverImage());
        }

        // setNavData has normally created this fragment already. A new instance made here would
        // not be in the pager's fragment list.
        if (videoJianJieFragment==null)
        {
            videoJianJieFragment=VideoJianJieFragment.newInstance();
        }
        videoJianJieFragment.setData(cloudToBroadcastListEntities.get(0));
    }

    /**
     *  设置云到播详情数据
     * @param cloudToBroadcastDetailsEntity
     */
    private void setCloudToBroadcastDetailsInfo(CloudToBroadcastDetailsEntity cloudToBroadcastDetailsEntity)
    {
        if (cloudToBroadcastDetailsEntity==null)
        {
            return;
        }

        // Same rule as the list case: the title and the video are applied only when both fields
        // are non-empty.
        if (!TextUtils.isEmpty(cloudToBroadcastDetailsEntity.getVideo())&&!TextUtils.isEmpty(cloudToBroadcastDetailsEntity.getTitle()))
        {
            tvVideoTitle.setText(cloudToBroadcastDetailsEntity.getTitle());

            setVideo(cloudToBroadcastDetailsEntity.getVideo(),cloudToBroadcastDetailsEntity.getCoverImage());
        }

        // As in the list case, a fragment created here would not be the one shown in the pager.
        if (videoJianJieFragment==null)
        {
            videoJianJieFragment=VideoJianJieFragment.newInstance();
        }
        videoJianJieFragment.setData(cloudToBroadcastDetailsEntity);
    }

    /**
     *  请求云到播列表接口
     */
    private void requestCloudToBroadcastListInfo()
    {
        // With no network the method returns silently. No callback follows, so the page stays
        // empty.
        if (!JniDataUtils.isNetworkAvailable())
        {
            return;
        }

        if (presenter==null)
        {
            return;
        }

        presenter.getCloudToBroadcastListInfo();
    }

    /**
     *  请求云到播详情接口
     */
    private void requestCloudToBroadcastDetailsInfo()
    {

        if (!JniDataUtils.isNetworkAvailable())
        {
            return;
        }

        // The details request needs the id from initParams; an empty id means no request is sent.
        if (TextUtils.isEmpty(id))
        {
            return;
        }

        if (presenter==null)
        {
            return;
        }

        presenter.getCloudToBroadcastDetailsInfo(id);
    }


    /**
     *  设置菜单导航的数据
     */
    private void setNavData() {

        // The lists are reused and cleared before refilling, so a repeated call still yields
        // exactly one title and one fragment. VideoPageAdapter indexes both lists by the same
        // position, so they must stay the same length.
        if (menuList == null) {
            menuList = new ArrayList<>();
        }

        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }

        menuList.clear();

        fragmentList.clear();

        menuList.add(getResources().getString(R.string.txt_video_text_2));// 简介fragment

        // 简介界面
        if (videoJianJieFragment==null)
        {
            videoJianJieFragment=VideoJianJieFragment.newInstance();
        }
        fragmentList.add(videoJianJieFragment);

    }

    /**
     * 设置ViewPager信息
     */
    private void setViewPagerData() {

        // The adapter is built and attached once. The TabLayout is linked and the offscreen limit
        // is set to 1, the single menu entry, before setAdapter. Later calls only pass new data
        // through setData.
        if (videoPageAdapter == null) {

            videoPageAdapter = new VideoPageAdapter(this, getSupportFragmentManager());

            tabVideoNav.setupWithViewPager(vpVideoPager);


            vpVideoPager.setOffscreenPageLimit(menuList.size());//预加载

            vpVideoPager.setAdapter(videoPageAdapter);
        }

        videoPageAdapter.setData(menuList, fragmentList);
    }


    /**
     * 播放视频
     * @param video
     * @param coverImage
     */
    private void setVideo(String video,String coverImage)
    {
        // Both callers check the URL before calling, so this toast is reached only by some other
        // caller passing an empty URL.
        if (TextUtils.isEmpty(video))
        {
            ToastUtil.show(R.string.txt_video_toast_1);
            return;
        }

        //显示封面, 没有封面时取视频的一帧
        if (!TextUtils.isEmpty(coverImage))
        {
            GlideImageUtils.getsInstance().loadImage(coverImage,jzVideo.posterImageView);
        }else
        {
            // Glide's frame() takes microseconds, so 1000000L picks the frame one second into the
            // video as the poster.
            Glide.with(this)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1000000L)
                            .centerCrop())
                    .load(video)
                    .into(jzVideo.posterImageView);
        }

        jzVideo.setUp(video, "", 0);
    }

}
