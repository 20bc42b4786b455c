/*
 * Adapts BaseListFragment to a tab page. Paged loads go from loadData to the subclass's
 * requestData, with firstLoad passed as the dialog flag, and the subclass's ListDataCallback
 * serves as the load-more helper. initView binds the list before the base setup runs, then applies
 * the pull-refresh and auto-load-more switches and forwards scrolls to onListScrolled.
 * setUserVisibleHint records tabSelected and reports visibility changes once a root view exists.
 */
package com.ralvolin.reader.lib.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ListDataCallback;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.weight.HdMultiStateView;

/**
 * A list page inside a tab: its list is R.id.hd_swipe_target, its data comes through
 * requestData, and it knows whether its tab is the selected one.
 */
public abstract class LazyTabListFragment extends BaseListFragment {

    public RecyclerView recyclerView;
    public boolean tabSelected;
    public boolean resetOnDestroy;

    public abstract ListDataCallback getDataCallback();

    /** page 0 loads the first page again; showDialog marks the first load of the page. */
    public abstract void requestData(int page, boolean showDialog);

    public boolean enablePullRefresh() {
        return true;
    }

    public boolean enableAutoLoadMore() {
        return true;
    }

    @Override
    public ListDataCallback createLoadMoreHelper() {
        return getDataCallback();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Before the root view exists this returns null; after that the lookup is cached in
        // recyclerView.
        if (recyclerView == null && getRootView() != null) {
            recyclerView = getRootView().findViewById(R.id.hd_swipe_target);
        }
        return recyclerView;
    }

    @Override
    public void loadData(int page) {
        requestData(page, firstLoad);
    }

    @Override
    public void initView(View rootView) {
        // Bound before super.initView, so getRecyclerView already returns it during the base
        // setup.
        recyclerView = rootView.findViewById(R.id.hd_swipe_target);
        super.initView(rootView);
        // refreshLayout comes from BaseListFragment; when it is null both switches are skipped.
        if (refreshLayout != null) {
            refreshLayout.setRefreshEnabled(enablePullRefresh());
            refreshLayout.setLoadMoreEnabled(enableAutoLoadMore());
        }
        // recyclerView is used here without a check, so the layout must contain
        // R.id.hd_swipe_target.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                onListScrolled(view, dx, dy);
            }
        });
    }

    public int getCurrentPage() {
        return page;
    }

    public HdMultiStateView getMultiStateView() {
        return getStateView();
    }

    /** Back to the first page before a refresh. */
    public void prepareRefresh() {
        resetPage();
    }

    public View getContentView() {
        return getRootView();
    }

    public void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    public void onVisibilityChanged(boolean isVisibleToUser) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Set even before the view exists, so it always holds the last hint given.
        tabSelected = isVisibleToUser;
        if (getRootView() != null) {
            onVisibilityChanged(isVisibleToUser);
        }
    }
}
