/*
 * Pages vertically through a user's own videos held in the adapter's list, and ties the list-view
 * hooks of BaseShortListView to that adapter and to an optional OnRefreshDataListener. setAdapter
 * must run first, because getDataList and setDataList read the adapter field and throw
 * NullPointerException while it is null. Refresh and load-more requests reach the host only when a
 * listener is set. The holder getters expect holders of type
 * BaseShortMyDeleteVideoListAdapter.BaseHolder.
 */
package com.obdatec.zhujianyun.lib.alivideo.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.view.video.videolist.OnTimeExpiredErrorListener;
import com.aliyun.player.source.StsInfo;

import com.obdatec.zhujianyun.lib.bean.UserVideoQEntity;
import com.obdatec.zhujianyun.ui.shortvideo.adapter.ShortVideoMyDeleteAliListAdapter;

import java.util.List;

/**
 * 用户自己的短视频（可删除）：整页竖滑。列表数据里没有视频地址，所以这里只翻页不播放；
 * 当前条目的 uid 是它的 id，删除后 removeCurrentPlayVideo 把它从列表里去掉。
 */
public class ShortMyDeleteVideoListView extends BaseShortListView<UserVideoQEntity.DataBean.ContentBean> {

    private ShortVideoMyDeleteAliListAdapter adapter;
    private OnRefreshDataListener onRefreshDataListener;
    private OnTimeExpiredErrorListener timeExpiredErrorListener;

    public ShortMyDeleteVideoListView(Context context) {
        super(context);
    }

    /**
     * Keeps the adapter for the data hooks and also hands it to the base class; both steps are
     * needed, since every hook below reads this field.
     */
    public void setAdapter(ShortVideoMyDeleteAliListAdapter adapter) {
        this.adapter = adapter;
        attachAdapter(adapter);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.onRefreshDataListener = listener;
    }

    /**
     * 播放凭证过期时回调，由宿主去取新的凭证。
     */
    public void setTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        this.timeExpiredErrorListener = listener;
    }

    /**
     * 当前条目的 id，没有当前条目时为 null。
     */
    @Override
    public String getCurrentUid() {
        List<UserVideoQEntity.DataBean.ContentBean> list = getDataList();
        // currentPosition is checked against both ends, so -1 or an index left past the end after
        // a removal gives null; for example, with 3 items, position 3 returns null.
        return currentPosition >= 0 && currentPosition < list.size() ? list.get(currentPosition).getId() : null;
    }

    /**
     * 用新的播放凭证重新显示 id 为 uid 的条目。
     */
    public void moveTo(String uid, StsInfo stsInfo) {
        List<UserVideoQEntity.DataBean.ContentBean> list = getDataList();
        // Linear search by id. The first match wins when ids repeat, and a null uid or an id not
        // in the list calls nothing.
        for (int i = 0; i < list.size(); i++) {
            if (uid != null && uid.equals(list.get(i).getId())) {
                startPlay(i);
                return;
            }
        }
    }

    @Override
    protected String getVideoUrl(UserVideoQEntity.DataBean.ContentBean item) {
        return null;
    }

    @Override
    protected List<UserVideoQEntity.DataBean.ContentBean> getDataList() {
        return adapter.getDataList();
    }

    @Override
    protected void setDataList(List<UserVideoQEntity.DataBean.ContentBean> list, boolean append) {
        // Without append the adapter's list is emptied first, so a null list on refresh leaves it
        // empty; with append, 3 shown plus 2 new gives 5.
        if (!append) {
            adapter.getDataList().clear();
        }
        if (list != null) {
            adapter.getDataList().addAll(list);
        }
    }

    @Override
    protected void notifyRefresh() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onRefresh();
        }
    }

    @Override
    protected void notifyLoadMore() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onLoadMore();
        }
    }

    @Override
    protected View coverOf(RecyclerView.ViewHolder holder) {
        // A holder of another type throws ClassCastException here, and a null holder yields null.
        return holder == null ? null : ((BaseShortMyDeleteVideoListAdapter<?, ?>.BaseHolder) holder).getCoverView();
    }

    @Override
    protected ViewGroup containerOf(RecyclerView.ViewHolder holder) {
        return holder == null ? null : ((BaseShortMyDeleteVideoListAdapter<?, ?>.BaseHolder) holder).getContainerView();
    }

    @Override
    protected View playIconOf(RecyclerView.ViewHolder holder) {
        return holder == null ? null : ((BaseShortMyDeleteVideoListAdapter<?, ?>.BaseHolder) holder).getPlayIcon();
    }

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }
}
