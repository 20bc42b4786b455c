/*
 * Drives the home short video feed from HomeShortChildVideoAdapter's list, playing each item's url
 * and forwarding refresh, load-more and double taps to optional listeners. setAdapter must be
 * called before any data hook. The adapter's holders must be BaseShortVideoListAdapter.BaseHolder
 * instances, whose getters supply the cover, container and play icon views.
 */
package com.obdatec.zhujianyun.lib.alivideo.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.ui.home.adapter.HomeShortChildVideoAdapter;

import java.util.List;

/**
 * 首页短视频流：整页竖滑，每页播放该条的 url。双击交给 OnDoubleClickListener。
 */
public class ShortVideoListView extends BaseShortListView<ShortVideoListPageEntity.ContentBean> {

    private HomeShortChildVideoAdapter adapter;
    private OnRefreshDataListener onRefreshDataListener;
    private OnDoubleClickListener onDoubleClickListener;

    public ShortVideoListView(Context context) {
        super(context);
    }

    public void setAdapter(HomeShortChildVideoAdapter adapter) {
        this.adapter = adapter;
        attachAdapter(adapter);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.onRefreshDataListener = listener;
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.onDoubleClickListener = listener;
    }

    /**
     * 追加一页；total 是调用方到目前为止加载的条数，当前页不变。
     */
    public void addMoreData(List<ShortVideoListPageEntity.ContentBean> list, int total) {
        // Delegates to the one-argument addMoreData of the base class with the same list.
        addMoreData(list);
    }

    @Override
    protected String getVideoUrl(ShortVideoListPageEntity.ContentBean item) {
        return item.getUrl();
    }

    @Override
    protected List<ShortVideoListPageEntity.ContentBean> getDataList() {
        return adapter.getDataList();
    }

    @Override
    protected void setDataList(List<ShortVideoListPageEntity.ContentBean> list, boolean append) {
        // Writes go straight into the list returned by the adapter's getDataList; for
        // BaseShortVideoListAdapter that is its own list, so the shown items change with it.
        // Refresh clears first, so 5 items followed by a refresh of 2 leaves 2, while append gives
        // 7.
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
    protected void onDoubleTapped() {
        // A double tap with no listener set is ignored.
        if (onDoubleClickListener != null) {
            onDoubleClickListener.click();
        }
    }

    @Override
    protected View coverOf(RecyclerView.ViewHolder holder) {
        // Null holders give null, and a holder of another type throws ClassCastException.
        // BaseShortVideoListAdapter's onBindViewHolder shows the cover and hides the play icon
        // that these getters return, skipping any that is null.
        return holder == null ? null : ((BaseShortVideoListAdapter<?, ?>.BaseHolder) holder).getCoverView();
    }

    @Override
    protected ViewGroup containerOf(RecyclerView.ViewHolder holder) {
        return holder == null ? null : ((BaseShortVideoListAdapter<?, ?>.BaseHolder) holder).getContainerView();
    }

    @Override
    protected View playIconOf(RecyclerView.ViewHolder holder) {
        return holder == null ? null : ((BaseShortVideoListAdapter<?, ?>.BaseHolder) holder).getPlayIcon();
    }

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnDoubleClickListener {
        void click();
    }
}
