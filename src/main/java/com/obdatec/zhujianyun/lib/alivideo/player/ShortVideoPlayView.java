/*
 * Hosts a short-video list view and a thin loading bar inside one FrameLayout, and relays list
 * events to listeners set by the host. The constructors run init, which builds the list and its
 * adapter first and adds the loading bar last, so the bar is drawn above the list. Row clicks
 * arrive from the adapter's OnItemLikeClickListener and are turned into calls on an
 * onItemShortVideoClick listener, mostly carrying the row's id or userId. The host answers later
 * through updateFollow, updateLikeView, updateShareCount or updateLiving. These change the
 * adapter's beans in place and notify the row with a payload for each kind of change: 0 follow, 1
 * like, 2 share count, 3 live state. Page data enters through refreshVideoList and addMoreData,
 * and the host drives playback by calling onResume, onPause, onStop and onDestroy.
 */
package com.obdatec.zhujianyun.lib.alivideo.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.apsara.alivclittlevideo.view.video.LoadingView;
import com.aliyun.common.utils.DensityUtil;
import com.aliyun.player.IPlayer;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.ui.commodity.activity.MyShowCaseActivity;
import com.obdatec.zhujianyun.ui.h5.activity.CommonWebViewActivity;
import com.obdatec.zhujianyun.ui.home.adapter.HomeShortChildVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoPlayView extends FrameLayout{
    private static final String TAG = "ShortVideoPlayView";
    private Context context;
    private ShortVideoListView videoListView;
    /**
     * The bottom progress bar, started and cancelled by the player's loading callbacks and
     * cancelled again whenever new data or a failure arrives.
     */
    private LoadingView mLoadingView;
    private HomeShortChildVideoAdapter adapter;
    private ShortVideoListView.OnRefreshDataListener onRefreshDataListener;
    /**
     * The host's click contract, read at each click rather than captured, so it can be set at any
     * time after construction.
     */
    private onItemShortVideoClick onrlShrotVideoDetailsLikeClick;
    /**
     * Row position of the last like click that reached the listener.
     */
    int currentPosition;

    public ShortVideoPlayView(Context context) {
        this(context, null);
    }

    public ShortVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init(){
        // init is only called from the constructor, so the list is built once per view.
        if (videoListView ==null){
            initPlayListView();
        }
        // Runs after initPlayListView, so the loading callbacks registered there find mLoadingView
        // assigned by the time the player reports loading.
        initLoadingView();

    }

    /**
     * 设置列表视图
     */
    private void initPlayListView(){
        // The list view and adapter are created together and the adapter is the source of every
        // data lookup in this class.
        videoListView =new ShortVideoListView(context);
        adapter = new HomeShortChildVideoAdapter(context);
        adapter.setOnItemXinShortVideoDetailsLikeClick(new HomeShortChildVideoAdapter.OnItemLikeClickListener() {

            private List<ShortVideoListPageEntity.ContentBean> mDataList;

            // Pausing is handled by the list view itself and needs no listener.
            @Override
            public void onPauseClick(int position, BaseShortVideoListAdapter<HomeShortChildVideoAdapter.MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder) {
                videoListView.onPauseClick();
            }

            // Stops early when there is no context or when isToLoginActivity returns true for it,
            // before the liked item's id is passed on.
            @Override
            public void onLikeClick(int position, BaseShortVideoListAdapter<HomeShortChildVideoAdapter.MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder) {
                if (getContext() == null) {
                    return;
                }
                if (App.getUserManager().isToLoginActivity(getContext())) {
                    return;
                }
                List<ShortVideoListPageEntity.ContentBean> dataList = adapter.getDataList();
                // currentPosition is only updated when a listener is set.
                if (onrlShrotVideoDetailsLikeClick != null) {
                    currentPosition = position;
                    onrlShrotVideoDetailsLikeClick.onShortVideoLikeClick(dataList.get(position).getId());
                }

            }

            // Shows a toast instead of opening the profile when the list is null or the row has an
            // empty userId.
            @Override
            public void onHeadClick(int position, BaseShortVideoListAdapter<HomeShortChildVideoAdapter.MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder) {
                List<ShortVideoListPageEntity.ContentBean> dataList = adapter.getDataList();
                if (dataList != null && !TextUtils.isEmpty(dataList.get(position).getUserId())) {
                    onrlShrotVideoDetailsLikeClick.onShortVideoHeadClick(dataList.get(position).getUserId());

                } else {
                    ToastUtil.show("该用户不存在");
                }
            }

            // The same userId guard applies, but a failing row is ignored silently and the whole
            // bean is handed over, not just an id.
            @Override
            public void onLivingClick(int position, BaseShortVideoListAdapter<HomeShortChildVideoAdapter.MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder) {
                List<ShortVideoListPageEntity.ContentBean> dataList = adapter.getDataList();
                if (dataList != null && !TextUtils.isEmpty(dataList.get(position).getUserId())) {
                    if (onrlShrotVideoDetailsLikeClick != null) {
                        onrlShrotVideoDetailsLikeClick.onGoLiveClick(dataList.get(position));
                    }

                }
            }

            // Passes the author's userId together with the row position as the int argument.
            @Override
            public void onFollowClick(int position, BaseShortVideoListAdapter<HomeShortChildVideoAdapter.MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder) {
                List<ShortVideoListPageEntity.ContentBean> dataList = adapter.getDataList();
                if (dataList != null && !TextUtils.isEmpty(dataList.get(position).getUserId())) {
                    if (onrlShrotVideoDetailsLikeClick != null) {
                        onrlShrotVideoDetailsLikeClick.addFollowClick(dataList.get(position).getUserId(), position);
                    }
                }

            }

            // Compares type against three constants. The first and third open
            // CommonWebViewActivity with a relative path in a Bundle under
            // "activity_bundle_extra", after isToLoginActivity returns false. The mall branch
            // skips that check and opens MyShowCaseActivity with the mall id, a label string and
            // FROM_MALL_SOURCE. Any other type does nothing.
            @Override
            public void onVipClick(int position, String type, BaseShortVideoListAdapter<HomeShortChildVideoAdapter.MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder) {
                if (TextUtils.equals(Constant.SHORT_VIP_ID, type)) {
                    if (App.getUserManager().isToLoginActivity(getContext())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_value", "/recruit?type=1");
                    getContext().startActivity(new Intent(getContext(), CommonWebViewActivity.class)
                            .putExtra("activity_bundle_extra", bundle));
                } else if (TextUtils.equals(Constant.getMallID(), type)) {
                    getContext().startActivity(new Intent(getContext(), MyShowCaseActivity.class)
                            .putExtra("bundle_value", Constant.getMallID())
                            .putExtra("bundle_value2", getResources().getString(R.string.cloud_mall))
                            .putExtra("bundle_intValue", Constant.FROM_MALL_SOURCE));
                } else if (TextUtils.equals(Constant.SHORT_VIP_ID_2, type)) {
                    if (App.getUserManager().isToLoginActivity(getContext())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_value", "/lease/");
                    getContext().startActivity(new Intent(getContext(), CommonWebViewActivity.class)
                            .putExtra("activity_bundle_extra", bundle));
                }
            }

            // A row-level double tap is only forwarded while the item's collect is 0, so a video
            // that is already liked is never liked again through this path.
            @Override
            public void onDoubleClick(int position, BaseShortVideoListAdapter<HomeShortChildVideoAdapter.MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder) {
                List<ShortVideoListPageEntity.ContentBean> dataList = adapter.getDataList();
                if (dataList.get(position).getCollect() == 0) {
                    onrlShrotVideoDetailsLikeClick.onShortVideoDoubleLikeClick(dataList.get(position).getId());
                }
            }

            // Passes the item id and the row position; the count itself changes only when the host
            // later calls updateShareCount.
            @Override
            public void onShareClick(int position, BaseShortVideoListAdapter<HomeShortChildVideoAdapter.MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder) {
                onrlShrotVideoDetailsLikeClick.onShareClick(adapter.getDataList().get(position).getId(), position);
            }

        });
        // The adapter is attached before the listeners, and the list is added to this layout last,
        // in addSubView.
        videoListView.setAdapter(adapter);
        videoListView.setVisibility(VISIBLE);
        videoListView.setPlayerCount(1);
        // Refresh and load-more are forwarded to the outer listener looked up at call time, so a
        // listener set after construction still receives them.
        videoListView.setOnRefreshDataListener(new ShortVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                if(onRefreshDataListener!=null){
                    onRefreshDataListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (onRefreshDataListener != null) {
                    onRefreshDataListener.onLoadMore();
                }
            }
        });
        // The player's loading begin and end show and hide the bar; per-percent progress is
        // ignored.
        videoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                mLoadingView.start();
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {

            }

            @Override
            public void onLoadingEnd() {
                mLoadingView.cancle();
            }
        });
        // This is the list-level double tap. With no row position passed in, it reads the list
        // view's own currentPosition to find the item.
        videoListView.setOnDoubleClickListener(new ShortVideoListView.OnDoubleClickListener() {
            @Override
            public void click() {
                List<ShortVideoListPageEntity.ContentBean> dataList = adapter.getDataList();
                int shown = videoListView.currentPosition;
                // Likes the video the list is playing, and, as onDoubleClick, only one not liked yet.
                if (onrlShrotVideoDetailsLikeClick != null && shown >= 0 && dataList.get(shown).getCollect() == 0) {
                    onrlShrotVideoDetailsLikeClick.onShortVideoDoubleLikeClick(dataList.get(shown).getId());
                }
            }
        });
        addSubView(videoListView);

    }

    /**
     * 初始化loading 加载
     */

    private void initLoadingView() {
        mLoadingView = new LoadingView(context);
        // The height of 5 is used as raw pixels, while the bottom margin of 4 goes through
        // DensityUtil.dip2px; gravity BOTTOM pins the bar to the lower edge.
        FrameLayout.LayoutParams alivcParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
        alivcParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 4));
        alivcParams.gravity = Gravity.BOTTOM;
        mLoadingView.setVisibility(VISIBLE);
        addView(mLoadingView, alivcParams);
    }

    private void addSubView(View view) {
        // Children fill the whole frame; later-added children, such as the loading bar, are drawn
        // on top.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 刷新列表
     * @param dataList
     */
    public void refreshVideoList(List<ShortVideoListPageEntity.ContentBean> dataList) {
        // The entries are copied into a new ArrayList, so later additions or removals on the
        // caller's list don't change the list view's data; the beans themselves are shared. A null
        // list throws NullPointerException from addAll.
        List<ShortVideoListPageEntity.ContentBean> finalList = new ArrayList<>();
        finalList.addAll(dataList);
        videoListView.refreshData(finalList);
        mLoadingView.cancle();
    }

    /**
     * 刷新列表
     * @param dataList
     */
    public void refreshVideoList(List<ShortVideoListPageEntity.ContentBean> dataList, int loopIndex) {
        List<ShortVideoListPageEntity.ContentBean> finalList = new ArrayList<>();
        finalList.addAll(dataList);
        // loopIndex is passed through unchanged to the list view's refreshData overload.
        videoListView.refreshData(finalList, loopIndex);
        mLoadingView.cancle();
    }

    /**
     * 添加更多列表
     * @param dataList
     */
    public void addMoreData(List<ShortVideoListPageEntity.ContentBean> dataList, int loopIndex) {
        // Appends a copied page through the list view and then stops the loading bar, the same as
        // a refresh does.
        List<ShortVideoListPageEntity.ContentBean> finalList = new ArrayList<>();
        finalList.addAll(dataList);
        videoListView.addMoreData(finalList, loopIndex);
        mLoadingView.cancle();
    }

    /**
     * 设置刷新加载更多监听
     * @param onRefreshDataListener
     */
    public void setOnRefreshDataListener(ShortVideoListView.OnRefreshDataListener onRefreshDataListener) {
        // Stored only; the list-level refresh callback reads it on every event.
        this.onRefreshDataListener = onRefreshDataListener;
    }


    /**
     * resume
     */
    public void onResume() {
        // Clears the list's background flag; onPause sets it, so the two calls should be paired
        // with the host's lifecycle.
        videoListView.setOnBackground(false);
    }

    /**
     * stop
     */
    public void onStop() {
        // Only hides the loading bar; playback state is left to onPause and onDestroy.
        mLoadingView.cancle();
    }

    /**
     * pause
     */
    public void onPause() {
        videoListView.setOnBackground(true);
    }

    /**
     * onDestroy
     */
    public void onDestroy() {
        // The stored context field is cleared (the click handlers call getContext(), not this
        // field) and the list's player is released.
        context = null;
        videoListView.releasePlayer();
    }

    /**
     * 加载失败
     */
    public void loadFailure() {
        // The bar is cancelled before the list view is told about the failure.
        mLoadingView.cancle();
        videoListView.loadFailure();
    }

    /**
     * 点击按钮对应的操作监听
     *
     * @param onItemRlShrotVideoDetailsDown
     */
    public void setOnItemRlShortVideoDetailsLikeClick(onItemShortVideoClick onItemRlShrotVideoDetailsDown) {
        // One listener receives every click kind, so setting a new one replaces all previous
        // handlers at once.
        this.onrlShrotVideoDetailsLikeClick = onItemRlShrotVideoDetailsDown;
    }

    /**
     * Returns what the adapter's getDataList returns, the same list the update methods search and
     * change.
     */
    public List<ShortVideoListPageEntity.ContentBean> getDataList() {
        return adapter.getDataList();
    }


    /**
     * 更新关注
     */
    public void updateFollow(String userId, Integer follow) {
        // Every row by that author is updated, not just the first, because the loop has no break.
        // A null follow changes nothing. Payload 0 marks a follow change.
        List<ShortVideoListPageEntity.ContentBean> dataList = adapter.getDataList();
        if (dataList != null && follow != null) {
            for (int i = 0; i < dataList.size(); i++) {
                ShortVideoListPageEntity.ContentBean contentBean = dataList.get(i);
                if (TextUtils.equals(contentBean.getUserId(), userId)) {
                    contentBean.setFollow(follow);
                    adapter.notifyItemChanged(i, 0);
                }

            }
        }

    }

    /**
     * 更新点赞
     */
    public void updateLikeView(String id, int type) {
        // Only a type equal to Constant.SHORT_VIDEO_LIKE toggles the like. Any other value takes
        // the one-way double-like path, which can only add a like.
        if (type == Constant.SHORT_VIDEO_LIKE) {
            updatePrice(id);
        } else {
            updateDoubleLike(id);
        }
    }

    /**
     * 更新点赞
     */
    private void updatePrice(String id) {
        // Toggles every row with a matching id. For example, collect 1 with praiseNum 10 becomes
        // collect 0 and 9, while collect 0 (or any value other than 1) with 10 becomes collect 1
        // and 11.
        List<ShortVideoListPageEntity.ContentBean> dataList = adapter.getDataList();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                ShortVideoListPageEntity.ContentBean contentBean = dataList.get(i);
                if (TextUtils.equals(contentBean.getId(), id)) {
                    if (contentBean.getCollect() == 1) {
                        contentBean.setCollect(0);
                        contentBean.setPraiseNum(contentBean.getPraiseNum() - 1);
                    } else {
                        contentBean.setCollect(1);
                        contentBean.setPraiseNum(contentBean.getPraiseNum() + 1);
                    }
                    adapter.notifyItemChanged(i, 1);
                }

            }
        }

    }

    /**
     * 更新分享数
     *
     * @param id
     */
    public void updateShareCount(String id) {
        // Stops at the first matching id, so a duplicated id gets only one share counted. For
        // example, forwardNum 3 becomes 4, and the row is notified with payload 2.
        List<ShortVideoListPageEntity.ContentBean> dataList = adapter.getDataList();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                ShortVideoListPageEntity.ContentBean contentBean = dataList.get(i);
                if (TextUtils.equals(contentBean.getId(), id)) {
                    contentBean.setForwardNum(contentBean.getForwardNum() + 1);
                    adapter.notifyItemChanged(i, 2);
                    break;
                }

            }
        }
    }


    /**
     * 更新双击点赞,如果已经点赞了就不设置
     */

    private void updateDoubleLike(String id) {
        // Only rows still at collect 0 change. For example, praiseNum 5 becomes 6 with collect 1,
        // while an already-liked row is left as is, so repeated calls never count twice.
        List<ShortVideoListPageEntity.ContentBean> dataList = adapter.getDataList();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(id, dataList.get(i).getId()) && dataList.get(i).getCollect() == 0) {
                    dataList.get(i).setCollect(1);
                    dataList.get(i).setPraiseNum(dataList.get(i).getPraiseNum() + 1);
                    adapter.notifyItemChanged(i, 1);
                }
            }
        }
    }

    /**
     * 更新直播
     * @param userId
     * @param isLive
     */
    public void updateLiving(String userId, int isLive) {
        // Sets isLive on every row by that user and notifies each one with payload 3.
        List<ShortVideoListPageEntity.ContentBean> dataList = adapter.getDataList();
        if (dataList != null
                ) {
            for (int i = 0; i < dataList.size(); i++) {
                ShortVideoListPageEntity.ContentBean contentBean = dataList.get(i);
                    if (TextUtils.equals(contentBean.getUserId(), userId)) {
                        contentBean.setIsLive(isLive);
                        adapter.notifyItemChanged(i, 3);
                    }

                }
            }
        }


    /**
     * Callback contract the host implements. Each method receives ids or beans taken from the
     * adapter's current list at the clicked position.
     */
    public interface onItemShortVideoClick {
        /**
         * 点赞
         *
         * @param id
         */
        void onShortVideoLikeClick(String id);

        /**
         * 双击点赞
         */
        void onShortVideoDoubleLikeClick(String id);

        /**
         * 点击头像
         */
        void onShortVideoHeadClick(String id);

        /**
         * Receives the whole bean so the host can read every field it needs about the author.
         */
        void onGoLiveClick(ShortVideoListPageEntity.ContentBean item);

        /**
         * The int argument receives the row position from onFollowClick.
         */
        void addFollowClick(String followTid, int follow);

        /**
         * The int argument receives the row position from onShareClick; the first argument is the
         * item id.
         */
        void onShareClick(String tid, int follow);
    }


}
