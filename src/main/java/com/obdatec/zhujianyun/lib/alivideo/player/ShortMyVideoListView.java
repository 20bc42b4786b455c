/*
 * Shows the liked-video feed from ShortVideoMyAliListAdapter's list, giving each page the item's
 * own url and forwarding refresh and load-more to an optional OnRefreshDataListener. setAdapter
 * must be called before any data hook, as they all go through the adapter field.
 */
package com.obdatec.zhujianyun.lib.alivideo.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.ui.shortvideo.adapter.ShortVideoMyAliListAdapter;

import java.util.List;

/**
 * 用户点赞过的短视频：整页竖滑，每页播放该条的 url。
 */
public class ShortMyVideoListView extends BaseShortListView<ShortVideoListPageEntity.ContentBean> {

    private ShortVideoMyAliListAdapter adapter;
    private OnRefreshDataListener onRefreshDataListener;

    public ShortMyVideoListView(Context context) {
        super(context);
    }

    public void setAdapter(ShortVideoMyAliListAdapter adapter) {
        this.adapter = adapter;
        attachAdapter(adapter);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.onRefreshDataListener = listener;
    }

    @Override
    protected String getVideoUrl(ShortVideoListPageEntity.ContentBean item) {
        // A null item throws NullPointerException; a null url is returned as it is.
        return item.getUrl();
    }

    @Override
    protected List<ShortVideoListPageEntity.ContentBean> getDataList() {
        return adapter.getDataList();
    }

    @Override
    protected void setDataList(List<ShortVideoListPageEntity.ContentBean> list, boolean append) {
        // A replace (append false) clears the adapter's list before adding, so refreshing with 4
        // items after 10 leaves 4, while append keeps the old ones and gives 14.
        if (!append) {
            adapter.getDataList().clear();
        }
        if (list != null) {
            adapter.getDataList().addAll(list);
        }
    }

    @Override
    protected void notifyRefresh() {
        // Does nothing when no listener is set, so a refresh or load-more request is dropped
        // silently.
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
        // The holders must be BaseShortMyVideoListAdapter.BaseHolder instances, or the cast throws
        // ClassCastException.
        return holder == null ? null : ((BaseShortMyVideoListAdapter<?, ?>.BaseHolder) holder).getCoverView();
    }

    @Override
    protected ViewGroup containerOf(RecyclerView.ViewHolder holder) {
        return holder == null ? null : ((BaseShortMyVideoListAdapter<?, ?>.BaseHolder) holder).getContainerView();
    }

    @Override
    protected View playIconOf(RecyclerView.ViewHolder holder) {
        return holder == null ? null : ((BaseShortMyVideoListAdapter<?, ?>.BaseHolder) holder).getPlayIcon();
    }

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }
}
