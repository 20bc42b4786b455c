/*
 * Base for paged list screens. initView looks up the state view, swipe layout and recycler view,
 * sets the layout manager and adapter, and adds a scroll listener that calls onLoadMore near the
 * end of the list. Subclasses supply the adapter, the recycler view, the load-more callback and
 * loadData, which gets 0 for a refresh and 1 for the next page. An adapter data observer switches
 * the state view between content and empty and reloads when the last row is removed. The observer
 * is registered in onViewCreated and dropped in onDestroyView, both after initView has built it.
 */
package com.ralvolin.reader.lib.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.weight.HdMultiStateView;
import com.ralvolin.reader.lib.weight.HdRoundTextView;
import com.ralvolin.reader.lib.weight.refresh.HdSwipeToLoadLayout;

import app.api.ListDataCallback;
import app.reader.util.LogUtil;
import app.reader.sdk.core.view.refresh.OnLoadMoreListener;
import app.reader.sdk.core.view.refresh.OnRefreshListener;

public abstract class BaseListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    public HdMultiStateView stateView;
    public HdSwipeToLoadLayout refreshLayout;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Created once in initView. reloadData, updateStateView and the observer all read its item
     * count, so they must not run before initView.
     */
    public BaseRecyclerAdapter adapter;
    /** The same adapter, under the name some pages use. */
    public BaseRecyclerAdapter listAdapter;

    /**
     * Comes from createLoadMoreHelper and may be null; every use checks for that.
     */
    public ListDataCallback loadMoreHelper;

    public RecyclerView.AdapterDataObserver dataObserver;

    /**
     * One-based page counter. Only nextPage and resetPage change it, so subclasses decide when it
     * moves.
     */
    public int page = 1;
    /**
     * Makes onActivityCreated load only the first time, since the fragment and its cached view can
     * outlive a view teardown.
     */
    public boolean firstLoad = true;

    public ImageView scrollToTopView;

    /**
     * Read once in initView for the swipe layout's footer, and on every scroll by the auto
     * load-more check.
     */
    public boolean loadMoreEnabled = true;

    public HdRoundTextView retryButton;
    public HdRoundTextView refreshButton;
    public ImageView emptyImage;
    public TextView emptyTitle;

    /**
     * The page value when the last load-more started. The scroll listener asks again only after
     * page differs from it. For example, with page 2 recorded, no further load-more fires until
     * page becomes 3.
     */
    public int pageBeforeLoad;

    public HdSwipeToLoadLayout getRefreshLayout() {
        return refreshLayout;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * Reads loadMoreHelper, which is created at the end of initView. False when there is none.
     */
    public boolean isLoading() {
        return loadMoreHelper != null && loadMoreHelper.isLoading();
    }

    public abstract BaseRecyclerAdapter createAdapter();

    public abstract ListDataCallback
    createLoadMoreHelper();

    public abstract RecyclerView getRecyclerView();

    public boolean hasScrollToTop() {
        return false;
    }

    public boolean hasScrollListener() {
        return false;
    }

    public abstract void loadData(int page);

    public void reloadData() {
        // The loading state is shown only when the list is empty, so existing items stay visible during a
        // reload.
        if (stateView != null && adapter.getItemCount() == 0) {
            stateView.setViewState(HdMultiStateView.STATE_LOADING);
        }
        // 0 is the refresh type.
        loadData(0);
    }

    public void resetPage() {
        this.page = 1;
    }

    /**
     * Shows state 0 when the adapter has rows and state 2 otherwise; view 2 holds the empty image,
     * title and refresh button.
     */
    public final void updateStateView() {
        // Once data size changed
        if (stateView != null) {
            if (adapter.getItemCount() > 0) {
                stateView.setViewState(0);
            } else {
                stateView.setViewState(2);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Type 0 tells the callback this is a refresh, matching the 0 passed to loadData.
        if (loadMoreHelper != null) {
            loadMoreHelper.setLoadType(0);
        }
        loadData(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is cleared either way, so a recreated view keeps its data instead of reloading.
        if (firstLoad) {
            reloadData();
        }
        firstLoad = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the next onViewCreated would register the same observer again, and the
        // adapter rejects that with an exception.
        adapter.unregisterAdapterDataObserver(dataObserver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dataObserver exists by now because initView ran in onCreateView on first creation.
        adapter.registerAdapterDataObserver(dataObserver);
    }

    public void onDataChanged() {
    }

    public void nextPage() {
        this.page++;
    }

    @Override
    public void initView(View rootView) {
        stateView = (HdMultiStateView) rootView.findViewById(R.id.multi_state_view);

        // Scroll to top button
        scrollToTopView = (ImageView) rootView.findViewById(R.id.hd_scroll_to_top);
        if (scrollToTopView != null) {
            scrollToTopView.setOnClickListener(this::onScrollToTopClick);
        }

        // Multi state view
        if (stateView != null) {
            // Retry
            retryButton = (HdRoundTextView) stateView.getView(1).findViewById(R.id.retry);
            ImageView errorImage = (ImageView) stateView.getView(1).findViewById(R.id.error_img);
            TextView errorTitle = (TextView) stateView.getView(1).findViewById(R.id.error_title);

            if (retryButton != null) {
                retryButton.setOnClickListener(this::onRetryClick);
            }

            // Refresh
            refreshButton = (HdRoundTextView) stateView.getView(2).findViewById(R.id.refresh);

            emptyImage = (ImageView) stateView.getView(2).findViewById(R.id.empty_img);
            emptyTitle = (TextView) stateView.getView(2).findViewById(R.id.empty_title);

            if (refreshButton != null) {
                refreshButton.setOnClickListener(this::onRefreshClick);
            }
        }

        // Tells the recycler that item changes do not alter its own size, so those changes need no
        // relayout of the recycler itself.
        getRecyclerView().setHasFixedSize(true);

        // Refresh
        refreshLayout = (HdSwipeToLoadLayout) rootView.findViewById(R.id.hd_swipe_refresh_layout);
        if (refreshLayout != null) {
            View header = getLayoutInflater().inflate(R.layout.hd_layout_refresh_header, refreshLayout, false);
            View footer = getLayoutInflater().inflate(R.layout.hd_layout_refresh_footer, refreshLayout, false);

            refreshLayout.setRefreshHeaderView(header);
            refreshLayout.setLoadMoreFooterView(footer);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);

            // Read only once. Changing loadMoreEnabled later affects the scroll trigger but not
            // the footer.
            refreshLayout.setLoadMoreEnabled(isLoadMoreEnabled());
        }

        // createLayoutManager decides which load-more branch of the scroll listener runs.
        layoutManager = createLayoutManager();
        getRecyclerView().setLayoutManager(layoutManager);

        adapter = createAdapter();
        // Mirrors adapter; reassigning one later does not update the other.
        listAdapter = adapter;
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onRecyclerScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onRecyclerScrolled(recyclerView, dx, dy);

                // Linear lists, including GridLayoutManager as a subclass, load more on a downward
                // scroll once the last visible position is past 3 and within 3 of the end. With 20
                // items, that is once position 17 or later is visible.
                if (layoutManager instanceof LinearLayoutManager) {
                    if (!isLoading() && isLoadMoreEnabled()) {
                        if (pageBeforeLoad != page && (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() > 3)) {
                            int visibleItemCount = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                            int totalItemCount = layoutManager.getItemCount();
                            // dy must be positive, so the onScrolled(0, 0) sent after a layout
                            // pass never triggers a load.
                            if (visibleItemCount >= totalItemCount - 3 && dy > 0) {
                                onLoadMore();
                            }
                        }
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // Staggered grids use only the first span. The scroll-to-top button shows once
                    // that span's first visible item is past 4. Load more needs its last
                    // completely visible position above 2 and within 2 of the end; with 30 items
                    // that means 28 or later.
                    int[] firstVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
                    int[] visibleItemCount = ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(null);
                    if (firstVisibleItemPositions != null) {
                        if (hasScrollToTop() && scrollToTopView != null) {
                            int minPosition = firstVisibleItemPositions[0];
                            scrollToTopView.setVisibility(minPosition > 4 ? View.VISIBLE : View.GONE);
                        }
                        if (!isLoading() && isLoadMoreEnabled()) {
                            if (pageBeforeLoad != page && (visibleItemCount != null)) {
                                int maxPosition = visibleItemCount[0];
                                int totalItemCount = layoutManager.getItemCount();
                                if (maxPosition > 2 && maxPosition >= totalItemCount - 2 && dy > 0) {
                                    onLoadMore();
                                }
                            }
                        }
                    } else if (hasScrollToTop() && scrollToTopView != null) {
                        scrollToTopView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Changes, inserts and removals update the state view. Range changes and moves fall to the
        // empty defaults and leave it as it is.
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateStateView();
                onDataChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateStateView();
                onDataChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateStateView();
                onDataChanged();
                // Removing the last row starts a reload.
                if (adapter.getItemCount() == 0) {
                    reloadData();
                }
            }
        };

        loadMoreHelper = createLoadMoreHelper();

        // Decided once here; hasScrollListener is not checked again.
        if (hasScrollListener()) {
            addScrollIdleListener();
        }
    }

    public final void addScrollIdleListener() {
        if (getRecyclerView() != null) {
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Called with false each time the list settles.
                        onScrollIdle(false);
                    }
                }
            });
        }
    }

    /**
     * Starts the smooth scroll, shows the refresh spinner and reloads. A null refresh layout
     * throws after the scroll has begun, so onRefresh is skipped and the error is only logged.
     */
    private void onScrollToTopClick(View view) {
        try {
            getRecyclerView().smoothScrollToPosition(0);
            refreshLayout.setRefreshing(true);
            onRefresh();
        } catch (Exception e) {
            LogUtil.logError("auto refresh error:" + e.getMessage());
        }
    }

    // Recycler scroll listener
    // ----------------------------------
    public void onRecyclerScrollStateChanged(RecyclerView recyclerView, int state) {
    }

    public void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    public void onScrollIdle(boolean gridView) {

    }

    /**
     * Default is a vertical linear list. A StaggeredGridLayoutManager override switches to the
     * staggered branch, which is the only one that shows the scroll-to-top button.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    private void onRetryClick(View view) {
        reloadData();
    }

    private void onRefreshClick(View view) {
        reloadData();
    }

    @Override
    public void onLoadMore() {
        // Type 1 marks a next-page load. Recording page before loadData can change it stops the
        // scroll listener from asking for the same page again.
        if (loadMoreHelper != null) {
            loadMoreHelper.setLoadType(1);
        }
        pageBeforeLoad = page;
        loadData(1);
    }

    /** The list asks for its first page. */
    public void onFirstPageLoad() {
    }

    /** New rows were put into the adapter. */
    public void onListUpdated() {
        onDataChanged();
    }

    public HdSwipeToLoadLayout getSwipeLayout() {
        return refreshLayout;
    }

    public boolean canLoadMore() {
        return isLoadMoreEnabled();
    }

    /** Loads the list again from its first page. */
    public void refresh() {
        // Sets page back to 1 before the reload.
        resetPage();
        reloadData();
    }

    public int getPage() {
        return page;
    }

    public HdMultiStateView getStateView() {
        return stateView;
    }

    public static int getPageBeforeLoad(BaseListFragment fragment) {
        return fragment.pageBeforeLoad;
    }

    public static void updateStateOf(BaseListFragment fragment) {
        fragment.updateStateView();
    }

}
