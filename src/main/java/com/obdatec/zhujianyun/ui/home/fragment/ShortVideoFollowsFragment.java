/*
 * Shows a full-screen short-video player and fills it page by page from HomeShortVideoPresenter,
 * passing like, follow, share and live-room taps on to the presenter.
 * requestShortVideoListPageInfo sends the request, and the presenter answers through the
 * IHomeShortVideoView callbacks; getShortVideoListPageInfo replaces the list on page 1 and appends
 * on later pages. PAGE, isLoadMoreData and videoId are shared state: refresh resets them,
 * load-more advances PAGE, and restoreLoadMorePage steps PAGE back when a request is skipped,
 * returns null or fails. Lifecycle and visibility callbacks pause and resume playback and switch
 * the keep-screen-on window flag.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.alivideo.player.ShortVideoListView;
import com.obdatec.zhujianyun.lib.alivideo.player.ShortVideoPlayView;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.mvp.presenter.HomeShortVideoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IHomeShortVideoView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.ui.live.activity.LiveAudienceActivity;
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoFollowsFragment extends BaseFragment<HomeShortVideoPresenter> implements IHomeShortVideoView {

    private final String TAG = ShortVideoFollowsFragment.class.getSimpleName();

    @BindView(R.id.video_play)
    ShortVideoPlayView videoPlay;

    private List<ShortVideoListPageEntity.ContentBean> mList = new ArrayList<>();//视频列表
    /**
     * Starts at 1; while it is 1 a response replaces the player's list, and any higher value makes
     * the response be appended.
     */
    private int PAGE = 1;//页码
    private int PAGASIZE = 8;//每页大小
    /**
     * Set by onLoadMore and cleared once a response or failure arrives; restoreLoadMorePage checks
     * it to decide whether PAGE should be stepped back.
     */
    private boolean isLoadMoreData = false;//是否是加载更多
    /**
     * Id of the first video in the last page-1 response; every list request sends it, and refresh
     * clears it so the new first page is requested without it.
     */
    private String videoId;//短视频Id
    /**
     * Saved when the share dialog opens so that shareListener.onResult knows which video to
     * report.
     */
    private String shareVideoId;//分享短视频Id


    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_home_short_video_follows;
    }

    @Override
    protected HomeShortVideoPresenter providePresenter() {
        return new HomeShortVideoPresenter();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void failure(Throwable e) {
        restoreLoadMorePage();
    }

    /**
     * Example: a load-more raised PAGE from 2 to 3 and the request then fails, so PAGE goes back
     * to 2 and the next load-more asks for page 3 again. A failed refresh leaves PAGE at 1, and
     * the flag is cleared in every case.
     */
    private void restoreLoadMorePage() {
        if (isLoadMoreData && PAGE > 1) {
            PAGE = PAGE - 1;
        }
        isLoadMoreData = false;
    }

    /**
     * Returns a new fragment that carries an empty argument bundle.
     */
    public ShortVideoFollowsFragment newInstance() {
        Bundle args = new Bundle();
        ShortVideoFollowsFragment fragment = new ShortVideoFollowsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        // Event ids 2 and 12 re-request the current PAGE with the current videoId, and id 3
        // empties the player's list; any other id is left to the superclass.
        switch (eventBusBean.getEventId()) {
            case 2:
            case 12:
                requestShortVideoListPageInfo();
                break;

            case 3:
                videoPlay.refreshVideoList(new ArrayList<>());
                break;
        }
    }

    @Override
    public void initView(View view) {
        videoPlay.setOnRefreshDataListener(new ShortVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 with no anchor video, so the response replaces the
                // whole list.
                isLoadMoreData = false;
                PAGE = 1;
                videoId = null;
                requestShortVideoListPageInfo();
            }

            @Override
            public void onLoadMore() {
                isLoadMoreData = true;
                // PAGE goes up before the request is sent. If the request is skipped or fails,
                // PAGE is stepped back.
                PAGE = PAGE + 1;
                requestShortVideoListPageInfo();
            }
        });
    }

    @Override
    public void initViewListener() {
        super.initViewListener();

        videoPlay.setOnItemRlShortVideoDetailsLikeClick(new ShortVideoPlayView.onItemShortVideoClick() {//态度
            @Override
            public void onShortVideoLikeClick(String videoId) {
                // Status 1 comes from the like button and status 2 from a double tap; both reach
                // the presenter through requestPraiseVideoInfo.
                requestPraiseVideoInfo(videoId, 1);
            }

            @Override
            public void onShortVideoDoubleLikeClick(String videoId) {
                requestPraiseVideoInfo(videoId, 2);
            }

            @Override
            public void onShortVideoHeadClick(String userId) {
                // Opening another user's home page requires a login; the target activity receives
                // the user id and an int flag of 1.
                if (App.getUserManager().isLogin(getActivity())){
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_intValue", 1);
                    bundle.putString("bundle_value", userId);
                    startActivity(Action.getActionName(Action.USER_HOME_PAGE), bundle);
                }else {
                    ToastUtil.show("请先登录");
                }
            }

            @Override
            public void onGoLiveClick(ShortVideoListPageEntity.ContentBean contentBean) {
                // The poster's id is checked against App.getCurrentUserId() so the user cannot open
                // their own live room.
                if (TextUtils.equals(contentBean.getUserId(),App.getCurrentUserId())){
                    com.obdatec.zhujianyun.lib.utils.ToastUtil.show("不能进入自己的直播间");
                }else {
                    presenter.getLiveRoom(contentBean);
                }
            }

            @Override
            public void addFollowClick(String videoId, int position) {
                // position comes from the player, so a null or shorter list makes the tap do
                // nothing instead of indexing out of range.
                if (videoPlay.getDataList() == null || videoPlay.getDataList().size() <= position) return;
                ShortVideoListPageEntity.ContentBean contentBean = videoPlay.getDataList().get(position);
                // The item's current follow value chooses between addFollow and updateFollow, and
                // the result comes back through addFollowStatus or updateFollowStatus.
                if(contentBean.getFollow() == Constant.SHORT_VIDEO_UN_FOLLOW){//未关注视频
                    presenter.addFollow(contentBean.getFollow(),contentBean.getUserId());
                }else {
                    presenter.updateFollow(contentBean.getFollow(),contentBean.getUserId());
                }
            }

            @Override
            public void onShareClick(String videoId, int position) {
                shareVideoId = videoId;
                BaseDialog.shareDialog(getActivity(), R.layout.dialog_my_share, R.style.dialogStyleByGeneral, true, true, Gravity.BOTTOM, new BaseDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(int id) {
                        // Dialog ids 0 and 1 share a web page built from the share code and pass
                        // shareListener, so a completed share is reported. Ids 2 to 4 use the call
                        // without a listener, so shareVideo is never called for them.
                        if (id == 0) {
                            App.getUmengManager().getShareWeb(activity, 2,
                                    activity.getResources().getString(R.string.txt_prompt_share_title),
                                    activity.getResources().getString(R.string.txt_prompt_share_content), "https://m.videoshare.example/wxShare?shareCode=" + App.getShareCode(), shareListener);
                        } else if (id == 1) {
                            App.getUmengManager().getShareWeb(activity, 1,
                                    activity.getResources().getString(R.string.txt_prompt_share_title),
                                    activity.getResources().getString(R.string.txt_prompt_share_content), "https://m.videoshare.example/wxShare?shareCode=" + App.getShareCode(), shareListener);
                        } else if (id == 2) {
                            App.getUmengManager().getShareWeb(activity, 4, "1", "1", "");
                        } else if (id == 3) {
                            App.getUmengManager().getShareWeb(activity, 5, "1", "1", "");
                        } else if (id == 4) {
                            App.getUmengManager().getShareWeb(activity, 7, "1", "1", "");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // The first load runs with PAGE 1 and no videoId.
        requestShortVideoListPageInfo();
    }

    /**
     * Only onResult does anything: it reports the share to the server, and the player's count is
     * updated later in shareSuc.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (!TextUtils.isEmpty(shareVideoId)){
                presenter.shareVideo(shareVideoId);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // videoPlay is null until the view is bound; the screen may sleep again while paused, and
        // onResume sets the flag back.
        if (videoPlay != null) {
            videoPlay.onPause();
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoPlay != null) {
            // Pauses again on stop in case playback was resumed after onPause.
            videoPlay.onPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Follows pager visibility so that only the page being shown plays.
        if (isVisibleToUser) {
            if (videoPlay != null) {
                videoPlay.onResume();
            }
        } else {
            if (videoPlay != null) {
                videoPlay.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlay != null) {
            // A hidden fragment stays paused even when its host resumes.
            if (!isHidden()) {
                videoPlay.onResume();
            }
        }
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class tears the fragment down.
        if (videoPlay != null) {
            videoPlay.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void getShortVideoListPageInfo(ShortVideoListPageEntity shortVideoListPageEntity) {
        // A null response counts as a failure, so any pending load-more step is undone.
        if (shortVideoListPageEntity == null) {
            restoreLoadMorePage();
            return;
        }
        // The flag is cleared before the data is applied, which keeps the advanced PAGE for the
        // next load-more.
        isLoadMoreData = false;
        setShortVideoListPageInfo(shortVideoListPageEntity);
    }

    @Override
    public void getLivingRoom(LiveRoom liveRoom) {
        // With no room returned nothing opens.
        if (liveRoom !=null){
            LiveAudienceActivity.actionStart(getContext(),liveRoom);
        }
    }

    @Override
    public void addFollowStatus(boolean isResponse, String userId, Integer closeOrOpen) {
        if (isResponse){
            videoPlay.updateFollow(userId,closeOrOpen);
        }
    }

    @Override
    public void updateFollowStatus(boolean isResponse, String userId, Integer closeOrOpen) {
        if (isResponse){
            videoPlay.updateFollow(userId,closeOrOpen);
        }
    }

    @Override
    public void shareSuc(boolean isResponse, String videoId) {
        // Increments the share count shown for videoId in the player.
        videoPlay.updateShareCount(videoId);
    }

    @Override
    public void getPraiseVideoInfo(boolean isResponse, String videoId, int count) {
        if (isResponse){
            videoPlay.updateLikeView(videoId,count);
        }
    }

    private void setShortVideoListPageInfo(ShortVideoListPageEntity shortVideoListPageEntity) {
        if (null == shortVideoListPageEntity) {// 加载失败
            if (null != videoPlay) {
                videoPlay.loadFailure();
                videoPlay.refreshVideoList(shortVideoListPageEntity.getContent());
            }
        } else {
            if (null != videoPlay) {
                // Example: PAGE 1 replaces the list and stores the first item's id as videoId for
                // later requests; PAGE 2 appends the eight new items together with recordTotal.
                if (1 == PAGE) {//刷新
                    videoPlay.refreshVideoList(shortVideoListPageEntity.getContent());
                    if (!shortVideoListPageEntity.getContent().isEmpty()){
                        videoId = shortVideoListPageEntity.getContent().get(0).getId();
                    }
                } else {
                    videoPlay.addMoreData(shortVideoListPageEntity.getContent(),shortVideoListPageEntity.getRecordTotal());
                }
            }
        }
    }

    //获取短视频相关数据
    private void requestShortVideoListPageInfo() {
        // When offline the player shows its failure state and PAGE is stepped back, so a load-more
        // does not skip a page.
        if (!JniDataUtils.isNetworkAvailable()) {
            videoPlay.loadFailure();
            restoreLoadMorePage();
            return;
        }
        if (presenter != null) {
            presenter.getShortVideoListPageInfo(videoId,PAGE,PAGASIZE);
        }
    }

    //点赞接口
    public void requestPraiseVideoInfo(String id,int status) {
        // A like is dropped without notice when offline or when the id is empty.
        if (!JniDataUtils.isNetworkAvailable()){
            return;
        }
        if (TextUtils.isEmpty(id))return;
        if (presenter != null) {
            presenter.getPraiseVideoInfo(id,status);
        }
    }
}
