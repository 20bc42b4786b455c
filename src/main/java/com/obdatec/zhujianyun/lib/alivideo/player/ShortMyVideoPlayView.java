/*
 * Builds the liked-video player screen in code: the list view fills the frame, and the loading
 * bar, added after it, sits over its bottom edge. Data comes in through refreshVideoList and
 * addMoreData, which copy the caller's list and stop the loading bar. Refresh and load-more
 * requests from the list go out through the OnRefreshDataListener set by the host. The host must
 * forward its lifecycle to onResume, onPause and onDestroy, which switch the list between
 * foreground and background and release its player.
 */
package com.obdatec.zhujianyun.lib.alivideo.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.aliyun.apsara.alivclittlevideo.view.video.LoadingView;
import com.aliyun.common.utils.DensityUtil;
import com.aliyun.player.IPlayer;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.widgets.YALikeAnimationView;
import com.obdatec.zhujianyun.ui.shortvideo.adapter.ShortVideoMyAliListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Player page of the videos a user liked: a ShortMyVideoListView with a thin loading bar on top.
 * Tapping the like button toggles the item's collect flag and icon and reports the video id.
 */
public class ShortMyVideoPlayView extends FrameLayout {

    private Context context;
    private ShortMyVideoListView myVideoListView;
    private ShortVideoMyAliListAdapter adapter;
    private LoadingView mLoadingView;
    private ShortMyVideoListView.OnRefreshDataListener onRefreshDataListener;
    private OnItemRlShortVideoDetailsLikeClick onrlShrotVideoDetailsLikeClick;

    public ShortMyVideoPlayView(Context context) {
        this(context, null);
    }

    public ShortMyVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Order matters: the list view must be added before the loading bar so the bar draws above
        // it. The loading listener reads mLoadingView only when it fires, after initLoadingView
        // has set it.
        initPlayListView();
        initLoadingView();
    }

    private void initPlayListView() {
        myVideoListView = new ShortMyVideoListView(context);
        adapter = new ShortVideoMyAliListAdapter(context);
        adapter.setOnItemXinShortVideoDetailsLikeClick(new ShortVideoMyAliListAdapter.OnItemXinShortVideoDetailsLikeClick() {
            @Override
            public void onrlShrotVideoDetailsLikeClick(int position, BaseShortMyVideoListAdapter<ShortVideoMyAliListAdapter.MyHolder, ShortVideoListPageEntity.ContentBean>.BaseHolder holder) {
                // Stops before touching the item when the view has no context or isToLoginActivity
                // returns true, so neither the state nor the icon changes.
                if (getContext() == null || App.getUserManager().isToLoginActivity(getContext())) {
                    return;
                }
                List<ShortVideoListPageEntity.ContentBean> list = adapter.getDataList();
                ShortVideoListPageEntity.ContentBean item = list.get(position);
                // Only a collect value of exactly 1 counts as liked. 1 becomes 0 with the plain
                // icon, while 0 or any other value becomes 1 with the selected icon.
                if (item.getCollect() == 1) {
                    item.setCollect(0);
                    holder.getivShortVideoDetailsLike().setImageResource(R.mipmap.svideo_like_icon);
                } else {
                    item.setCollect(1);
                    holder.getivShortVideoDetailsLike().setImageResource(R.mipmap.svideo_like_icon_sel);
                }
                // The id is reported after the local flag and icon have already switched, so the
                // host sees the new state.
                if (onrlShrotVideoDetailsLikeClick != null) {
                    onrlShrotVideoDetailsLikeClick.onrlShrotVideoDetailsLikeClick(item.getId());
                }
            }

            @Override
            public void onXinShortVideoDetailsLikeClick(int position, YALikeAnimationView xinShortVideoDetailsLike) {
            }

            @Override
            public void onFinishClick() {
                if (onrlShrotVideoDetailsLikeClick != null) {
                    onrlShrotVideoDetailsLikeClick.onFnishClick();
                }
            }
        });
        myVideoListView.setAdapter(adapter);
        myVideoListView.setVisibility(VISIBLE);
        myVideoListView.setPlayerCount(1);
        myVideoListView.setOnRefreshDataListener(new ShortMyVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // The field is read at call time, so a listener set later through
                // setOnRefreshDataListener still receives these calls.
                if (onRefreshDataListener != null) {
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
        myVideoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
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
        addView(myVideoListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initLoadingView() {
        mLoadingView = new LoadingView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 5);
        // The bar is 5 raw pixels tall and sits 4 dp above the bottom, with dip2px converting the
        // margin for the screen density.
        layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 4));
        layoutParams.gravity = Gravity.BOTTOM;
        addView(mLoadingView, layoutParams);
    }

    /**
     * Replaces the list with a copy of videoInfoList and shows the page at position.
     */
    public void refreshVideoList(List<ShortVideoListPageEntity.ContentBean> videoInfoList, int position) {
        // The copy is shallow: the items are shared, so the like toggle also changes the caller's
        // objects. A null videoInfoList throws NullPointerException.
        List<ShortVideoListPageEntity.ContentBean> list = new ArrayList<>(videoInfoList);
        myVideoListView.refreshData(list, position);
        mLoadingView.cancle();
    }

    public void addMoreData(List<ShortVideoListPageEntity.ContentBean> videoInfoList) {
        List<ShortVideoListPageEntity.ContentBean> list = new ArrayList<>(videoInfoList);
        myVideoListView.addMoreData(list);
        mLoadingView.cancle();
    }

    public void setOnRefreshDataListener(ShortMyVideoListView.OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public void setOnItemRlShortVideoDetailsLikeClick(OnItemRlShortVideoDetailsLikeClick listener) {
        this.onrlShrotVideoDetailsLikeClick = listener;
    }

    public void onResume() {
        myVideoListView.setOnBackground(false);
    }

    public void onPause() {
        myVideoListView.setOnBackground(true);
    }

    public void onDestroy() {
        // context is cleared first; the like handler uses getContext instead of this field.
        context = null;
        myVideoListView.releasePlayer();
    }

    public void loadFailure() {
        // Stops the bar here, because a failed load never reaches refreshVideoList or addMoreData,
        // which would otherwise stop it.
        mLoadingView.cancle();
        myVideoListView.loadFailure();
    }

    public interface OnItemRlShortVideoDetailsLikeClick {
        void onrlShrotVideoDetailsLikeClick(String id);

        void onFnishClick();
    }
}
