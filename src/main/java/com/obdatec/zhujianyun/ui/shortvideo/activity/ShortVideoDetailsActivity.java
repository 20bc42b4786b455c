/*
 * Shows a paged video list fetched through the presenter's getUserPraiseVideoQInfo and opens it at
 * a position passed in by the caller. initParams reads a video id and a start position from the
 * intent bundle. initData sends the first page request, and the play view's refresh and load-more
 * callbacks send it again with PAGE reset or advanced. The presenter answers through
 * getUserPraiseVideoQInfo or failure, which share isListRequesting, isLoadMoreData and PAGE to
 * decide whether to replace the list, append to it or roll the page back. Lifecycle events are
 * forwarded to the play view so it can pause, resume and be released with the screen.
 */
package com.obdatec.zhujianyun.ui.shortvideo.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.alivideo.player.ShortMyVideoListView;
import com.obdatec.zhujianyun.lib.alivideo.player.ShortMyVideoPlayView;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.SelectByVideoIdEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageSearchEntity;
import com.obdatec.zhujianyun.lib.bean.UserVideoQEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.ShortVideoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IShortVideoView;
import com.obdatec.zhujianyun.lib.player.JzvdStdDetails;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.widgets.YALikeAnimationView;

import java.util.List;

/**
 * 视频详情
 */
public class ShortVideoDetailsActivity extends MVPBaseActivity<ShortVideoPresenter> implements IShortVideoView {
    //Bundle
    private Bundle bundle;
    //选择赞
    private boolean isZan = true;
    //是否加载更多
    private boolean isLoadMoreData = false;
    //当前页码
    private int PAGE = 1;
    //默认每页条数
    private int PAGASIZE = 8;
    //列表请求进行中
    private boolean isListRequesting = false;
    //视频Id
    private String id;
    /**
     * Index handed to refreshVideoList on every non-append response, so each pull-to-refresh seeks
     * to the same place. It stays 0 when bundle_value2 is absent.
     */
    private int targetPosition;

    @BindView(R.id.jz_short_video_details_player)
    JzvdStdDetails jzShortVideoDetailsPlayer;
    @BindView(R.id.xin_short_video_details_like)
    YALikeAnimationView xinShortVideoDetailsLike;
    @BindView(R.id.rl_short_video_details_like)
    RelativeLayout rlShortVideoDetailsLike;
    @BindView(R.id.iv_short_video_details_fnish)
    AppCompatImageView finish;
    @BindView(R.id.iv_short_video_details_hend)
    ImageView ivShortVideoDetailsHend;
    @BindView(R.id.tv_short_video_details_username)
    TextView tvShortVideoDetailsUsername;
    @BindView(R.id.tv_short_video_details_jieshao)
    TextView tvShortVideoDetailsJieshao;
    @BindView(R.id.iv_short_video_details_like)
    ImageView ivShortVideoDetailsLike;
    /**
     * Hosts the video list. Its refresh, load-more and item callbacks trigger every request this
     * screen sends.
     */
    @BindView(R.id.my_short_video_details_video_play)
    ShortMyVideoPlayView myShortVideoDetailsVideoPlay;

    @Override
    protected void initView() {

    }

    /**
     * Each early return leaves id and targetPosition at their defaults. With no bundle, or an
     * empty bundle_value, targetPosition stays 0 even if bundle_value2 was supplied.
     */
    @Override
    public void initParams() {
        //接收传递值
        if (getIntent() == null) return;
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) return;
        if (TextUtils.isEmpty(bundle.getString("bundle_value"))) return;
        id = bundle.getString("bundle_value");
        // The default of 0 covers callers that put only bundle_value in the bundle.
        targetPosition = bundle.getInt("bundle_value2",0);
    }

    @OnClick({R.id.xin_short_video_details_like, R.id.iv_short_video_details_fnish, R.id.rl_short_video_details_like})
    public void onViewClicked(View view) {
        // Only the rl_short_video_details_like id has a branch that does work. The finish-icon
        // case breaks at once, and xin_short_video_details_like matches no case.
        switch (view.getId()) {
            case R.id.iv_short_video_details_fnish:
                break;
            case R.id.rl_short_video_details_like:
                //如果未登录 直接跳出
                if (App.getUserManager().isToLoginActivity(this)){
                    return;
                }
                //设置选择赞
                setIsZan();
                break;
        }
    }

    @Override
    protected void initListener() {
        //刷新监听
        myShortVideoDetailsVideoPlay.setOnRefreshDataListener(new ShortMyVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // Clearing isLoadMoreData before the request makes the response go to
                // refreshVideoList, replacing the list instead of appending to it.
                isLoadMoreData = false;
                PAGE = 1;
                requestUserPraiseVideoInfo();
            }

            @Override
            public void onLoadMore() {
                // The flag is set before the network check. An offline load-more therefore still
                // marks the next response as an append, while PAGE is left unchanged.
                isLoadMoreData = true;
                if (!JniDataUtils.isNetworkAvailable()) {
                    if (myShortVideoDetailsVideoPlay != null) {
                        myShortVideoDetailsVideoPlay.loadFailure();
                    }
                    return;
                }
                // PAGE is advanced before the request is sent. If it errors, failure() steps it
                // back, for example from 3 to 2, so the next load-more asks for page 3 again.
                PAGE = PAGE + 1;
                requestUserPraiseVideoInfo();
            }
        });

        //RlShortVideoDetailsLikeClick监听
        myShortVideoDetailsVideoPlay.setOnItemRlShortVideoDetailsLikeClick(new ShortMyVideoPlayView.OnItemRlShortVideoDetailsLikeClick() {
            @Override
            public void onrlShrotVideoDetailsLikeClick(String video_id) {
                //请求点赞视频Id
                requestPraiseVideoInfo(video_id);
            }

            @Override
            public void onFnishClick() {
                // The play view's own close control ends the screen through this callback.
                finish();
            }
        });
    }

    /**
     * PAGE is 1 and isLoadMoreData is false at this point, so the first response goes through
     * refreshVideoList with targetPosition.
     */
    @Override
    protected void initData() {
        //请求用户点赞视频
        requestUserPraiseVideoInfo();
    }

    @Override
    protected ShortVideoPresenter providePresenter() {
        return new ShortVideoPresenter();
    }

    /**
     * Of the IShortVideoView callbacks, only getUserPraiseVideoQInfo and failure do work on this
     * screen. The others are left empty.
     */
    @Override
    public void getShortVideoListPageInfo(ShortVideoListPageEntity entity) {

    }

    @Override
    public void getShortVideoListPageSerchInfo(List<ShortVideoListPageSearchEntity> shortVideoListPageSearchEntity) {

    }

    @Override
    public void getPraiseVideoInfo(boolean isSuccess) {

    }

    @Override
    public void getUserVideoQInfo(UserVideoQEntity userVideoQEntity) {

    }

    @Override
    public void getUserPraiseVideoQInfo(ShortVideoListPageEntity entity) {
        // Cleared first, so a failure() that arrives after this response is ignored.
        isListRequesting = false;
        // A null entity returns with no view update. A missing or empty content list instead goes
        // to loadFailure.
        if (entity == null) return;
        if (entity == null || entity.getContent() == null || entity.getContent().size() == 0) {
            //加载失败
            if (myShortVideoDetailsVideoPlay != null) {
                myShortVideoDetailsVideoPlay.loadFailure();
            }
        } else {
            if (myShortVideoDetailsVideoPlay != null) {
                // isLoadMoreData records the mode of the last request sent. False replaces the
                // list and seeks to targetPosition; true appends this page.
                if (!isLoadMoreData) {
                    //刷新数据
                    myShortVideoDetailsVideoPlay.refreshVideoList(entity.getContent(),targetPosition);
                }else{
                    //刷新完成 添加更多数据
                    myShortVideoDetailsVideoPlay.addMoreData(entity.getContent());
                }
            }
        }
    }

    @Override
    public void getDeleteByVideoIdInfo(boolean isSuccess) {

    }

    @Override
    public void getSelectByVideoIdInfo(SelectByVideoIdEntity entity) {

    }

    @Override
    public void failure(Throwable t) {
        // Errors that arrive while no list request is pending, such as from
        // requestPraiseVideoInfo, return here untouched.
        if (!isListRequesting) return;
        isListRequesting = false;
        // Undoes onLoadMore's page advance. The PAGE > 1 check keeps the page number from dropping
        // below 1.
        if (isLoadMoreData && PAGE > 1) PAGE = PAGE - 1;
        if (myShortVideoDetailsVideoPlay != null) {
            myShortVideoDetailsVideoPlay.loadFailure();
        }
    }

    @Override
    public Context context() {
        return ShortVideoDetailsActivity.this;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_short_video_details;
    }

    /**
     * 请求用户点赞视频
     */
    private void requestUserPraiseVideoInfo() {
        // When offline or before the presenter exists, nothing is sent and isListRequesting stays
        // false. The view then gets neither a result nor a failure from this call.
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (this.presenter == null) return;
        // Set just before sending, so failure() can tell a list error from errors of other
        // presenter calls.
        isListRequesting = true;
        this.presenter.getUserPraiseVideoQInfo(PAGE, PAGASIZE);
    }

    /**
     * 请求点赞视频Id
     *
     * @param video_id
     */
    private void requestPraiseVideoInfo(String video_id) {
        // The request is dropped when offline or when the id is null or empty.
        if (!JniDataUtils.isNetworkAvailable()) return;
        if (TextUtils.isEmpty(video_id)) return;
        if (this.presenter != null) {
            this.presenter.getPraiseVideoInfo(video_id);
        }
    }

    /**
     * 设置选择赞
     */
    private void setIsZan() {
        // Flips isZan and swaps the icon: true shows svideo_like_icon_sel, false shows
        // svideo_like_icon. Starting from the initial true, the first tap shows svideo_like_icon.
        if (isZan) {
            isZan = false;
            ivShortVideoDetailsLike.setImageResource(R.mipmap.svideo_like_icon);
        } else {
            isZan = true;
            ivShortVideoDetailsLike.setImageResource(R.mipmap.svideo_like_icon_sel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myShortVideoDetailsVideoPlay!=null){
            myShortVideoDetailsVideoPlay.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (myShortVideoDetailsVideoPlay!=null){
            myShortVideoDetailsVideoPlay.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop pauses the play view again, even when onPause has already run.
        if (myShortVideoDetailsVideoPlay!=null){
            myShortVideoDetailsVideoPlay.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (myShortVideoDetailsVideoPlay!=null){
            // The play view is released before super.onDestroy runs.
            myShortVideoDetailsVideoPlay.onDestroy();
        }
        super.onDestroy();
    }
}
