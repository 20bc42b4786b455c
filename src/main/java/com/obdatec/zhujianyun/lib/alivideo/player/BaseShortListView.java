/*
 * Drives a vertical, page-snapping video feed with one shared AliPlayer and one TextureView, which
 * is moved into the container of whichever item plays. Coming to rest after a scroll, refreshData
 * and removeCurrentPlayVideo all lead to startPlay. When the item's view is not laid out yet,
 * startPlay stores a pending position and the child-attach listener retries it. Subclasses supply
 * data and per-holder views through the hooks. Pull-to-refresh and load-more call notifyRefresh
 * and notifyLoadMore, and the subclass must answer with refreshData, addMoreData or loadFailure to
 * end the loading state.
 */
package com.obdatec.zhujianyun.lib.alivideo.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 竖向整页滑动的短视频列表：一页一个视频，停在哪页就在该页的容器里播放它；下拉刷新、上拉/滑到
 * 末尾前 loadMoreCount 条时加载更多；单击暂停/继续，双击交给 onDoubleTap。三个短视频列表共用。
 */
abstract class BaseShortListView<T> extends FrameLayout {

    private final RecyclerView recyclerView;
    private final SmartRefreshLayout refreshLayout;
    private final LinearLayoutManager layoutManager;
    private final AliPlayer player;
    private final TextureView textureView;
    private Surface playSurface;
    private RecyclerView.Adapter<?> adapter;
    /**
     * Adapter position bound to the player, or -1 when none. Refresh and removal reset it so the
     * next play is treated as new.
     */
    protected int currentPosition = -1;
    /** 要播放但条目视图还没建好的位置，条目挂上窗口时再播放 */
    private int pendingPosition = -1;
    /**
     * Never below 1, so starting the last item always asks for more.
     */
    private int loadMoreCount = 1;
    private boolean isOnBackground;
    private boolean isPause;
    /**
     * Set when a refresh or load-more begins and cleared by finishLoading; it blocks duplicate
     * load-more requests.
     */
    private boolean isLoadingData;

    BaseShortListView(Context context) {
        super(context);
        refreshLayout = new SmartRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Flings settle on a single item, so the first completely visible item at idle is the one
        // to play.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(layout -> {
            isLoadingData = true;
            notifyRefresh();
        });
        refreshLayout.setOnLoadMoreListener(layout -> loadMore());
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        player = AliPlayerFactory.createAliPlayer(context);
        player.setLoop(true);
        // Fires after prepare() in startPlay. It hides the current cover and starts only if the
        // view is neither in the background nor paused; otherwise setOnBackground or onPauseClick
        // starts it later.
        player.setOnPreparedListener(() -> {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentPosition);
            View cover = coverOf(holder);
            if (cover != null) cover.setVisibility(INVISIBLE);
            if (!isOnBackground && !isPause) player.start();
        });
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // Moving the TextureView between containers can destroy and recreate its texture,
                // and this callback binds each new Surface to the player.
                playSurface = new Surface(surface);
                player.setSurface(playSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // The player is unbound before the Surface is released. Returning true lets
                // TextureView release the SurfaceTexture.
                player.setSurface(null);
                if (playSurface != null) {
                    playSurface.release();
                    playSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // Acts only at rest, so pages passed mid-scroll are skipped and settling back
                    // on the same page does not restart it.
                    if (position != RecyclerView.NO_POSITION && position != currentPosition) {
                        startPlay(position);
                    }
                }
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Read into a local because the field is cleared before the posted call runs.
                final int position = pendingPosition;
                if (position >= 0 && recyclerView.getChildAdapterPosition(view) == position) {
                    pendingPosition = -1;
                    // Posted so startPlay runs after this attach callback returns.
                    recyclerView.post(() -> startPlay(position));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onDoubleTapped();
                return false;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                // Returning false leaves every touch to the RecyclerView; the detector only
                // watches.
                return false;
            }
        });
    }

    interface UrlGetter<T> {
        String get(T item);
    }

    /** 该条目的视频地址 */
    protected abstract String getVideoUrl(T item);

    protected abstract List<T> getDataList();

    protected abstract void setDataList(List<T> list, boolean append);

    protected abstract void notifyRefresh();

    protected abstract void notifyLoadMore();

    protected void onDoubleTapped() {
    }

    /**
     * Null by default, in which case startPlay and the prepared listener skip the cover.
     */
    protected View coverOf(RecyclerView.ViewHolder holder) {
        return null;
    }

    /**
     * A null container makes startPlay defer the position as pending, so a subclass must override
     * this for playback to happen.
     */
    protected ViewGroup containerOf(RecyclerView.ViewHolder holder) {
        return null;
    }

    protected void attachAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /** 预加载条数：剩余未播条目少于该数时加载更多（本实现只用一个播放器） */
    public void setPlayerCount(int count) {
        // Values below 1 become 1.
        loadMoreCount = Math.max(1, count);
    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener listener) {
        player.setOnLoadingStatusListener(listener);
    }

    public void refreshData(List<T> list) {
        refreshData(list, 0);
    }

    public void refreshData(List<T> list, int position) {
        finishLoading();
        setDataList(list, false);
        adapter.notifyDataSetChanged();
        // Reset so the same index counts as a new play.
        currentPosition = -1;
        if (list != null && !list.isEmpty()) {
            // Clamped into the list: position 7 with 5 items targets 4, and -3 targets 0.
            final int target = Math.max(0, Math.min(position, list.size() - 1));
            layoutManager.scrollToPosition(target);
            // Posted so the scroll has laid out the target. If its holder is still missing,
            // startPlay records it as pending.
            recyclerView.post(() -> startPlay(target));
        }
    }

    public void addMoreData(List<T> list) {
        finishLoading();
        if (list == null || list.isEmpty()) {
            // A null or empty page marks the end of the data for the refresh layout's load-more.
            refreshLayout.setNoMoreData(true);
            return;
        }
        // Read before appending, so 10 existing items plus 5 new notify positions 10 to 14.
        int start = getDataList().size();
        setDataList(list, true);
        adapter.notifyItemRangeInserted(start, list.size());
    }

    public void loadFailure() {
        finishLoading();
    }

    private void finishLoading() {
        isLoadingData = false;
        // Both are finished, whichever gesture was active.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadMore() {
        // Drops load-more triggers, from the gesture or from playback near the end, while a load
        // is outstanding.
        if (isLoadingData) return;
        isLoadingData = true;
        notifyLoadMore();
    }

    /** 进入后台时暂停，回到前台时继续 */
    public void setOnBackground(boolean isOnBackground) {
        this.isOnBackground = isOnBackground;
        if (isOnBackground) {
            // Coming back to the foreground resumes only if the user has not paused and an item is
            // playing.
            player.pause();
        } else if (!isPause && currentPosition >= 0) {
            player.start();
        }
    }

    /** 页面销毁时调用：停止并释放播放器，取下它的画面 */
    public void releasePlayer() {
        player.stop();
        player.setSurface(null);
        player.release();
    }

    /** 单击：暂停 / 继续 */
    public void onPauseClick() {
        // Flips the user pause. Resuming is still held back while in the background, but the icon
        // follows the pause flag either way.
        isPause = !isPause;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentPosition);
        View playIcon = playIconOf(holder);
        if (isPause) {
            player.pause();
        } else if (!isOnBackground) {
            player.start();
        }
        if (playIcon != null) playIcon.setVisibility(isPause ? VISIBLE : GONE);
    }

    protected View playIconOf(RecyclerView.ViewHolder holder) {
        return null;
    }

    public String getCurrentUid() {
        List<T> list = getDataList();
        // Returns the current item's video URL, or null when nothing plays or the index is outside
        // the list.
        return currentPosition >= 0 && currentPosition < list.size() ? getVideoUrl(list.get(currentPosition)) : null;
    }

    protected void startPlay(int position) {
        List<T> list = getDataList();
        if (position < 0 || position >= list.size()) return;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        ViewGroup container = containerOf(holder);
        // With no holder or container yet, the position is remembered and the attach listener
        // plays it when its view appears.
        if (container == null) {
            pendingPosition = position;
            return;
        }
        currentPosition = position;
        // A new item always starts unpaused, clearing any pause left from the previous one.
        isPause = false;
        player.stop();
        // The single TextureView can have only one parent, so it leaves the old container first.
        // Index 0 puts it beneath the container's other children.
        if (textureView.getParent() != null) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        container.addView(textureView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getVideoUrl(list.get(position));
        // An empty URL leaves the player stopped with no new source.
        if (!TextUtils.isEmpty(url)) {
            UrlSource source = new UrlSource();
            source.setUri(url);
            player.setDataSource(source);
            player.prepare();
        }
        // With 10 items, a count of 2 and position 8, 10 - 1 - 8 = 1 < 2, so a load-more starts.
        if (list.size() - 1 - position < loadMoreCount) {
            loadMore();
        }
    }

    /** 移除当前播放的条目，并播放移到此位置的下一条 */
    public void removeCurrentPlayVideo() {
        List<T> list = getDataList();
        if (currentPosition < 0 || currentPosition >= list.size()) return;
        player.stop();
        if (textureView.getParent() != null) ((ViewGroup) textureView.getParent()).removeView(textureView);
        int removed = currentPosition;
        // Removes from the list returned by getDataList, so the subclass must return the list the
        // adapter shows.
        list.remove(removed);
        adapter.notifyItemRemoved(removed);
        currentPosition = -1;
        // Plays the item that slid into the removed index, or the new last one. With an empty list
        // next is -1 and startPlay returns at once.
        final int next = Math.min(removed, list.size() - 1);
        recyclerView.post(() -> startPlay(next));
    }
}
