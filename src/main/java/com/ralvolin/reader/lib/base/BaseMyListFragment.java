/*
 * Adapts BaseListFragment to pages built on MyRecyclerView and offers hook methods under the names
 * those pages use. loadData turns the base's 0/1 type into page movement, copies the page into
 * currentPage and hands off to loadPage. The load-more callback is the first non-null one from
 * four getters. onViewCreated applies the pull-to-refresh setting and then calls the page's
 * one-argument onViewCreated.
 */
package com.ralvolin.reader.lib.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ListDataCallback;

import com.ralvolin.reader.lib.weight.HdMultiStateView;
import com.ralvolin.reader.lib.weight.refresh.HdSwipeToLoadLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.weight.recyclerview.MyRecyclerView;

public abstract class BaseMyListFragment extends BaseListFragment {

    public MyRecyclerView recyclerView;

    @Override
    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            // Tries hd_recycler_view first, then hd_swipe_target. A found view is cached, so the
            // lookup stops once one is found.
            recyclerView = (MyRecyclerView) getRootView().findViewById(R.id.hd_recycler_view);
            if (recyclerView == null) {
                recyclerView = (MyRecyclerView) getRootView().findViewById(R.id.hd_swipe_target);
            }
        }
        return recyclerView;
    }

    // Hooks of the pages built on this list: each page names its callback, its loading and its
    // view setup in its own way.
    public int currentPage = 1;
    public View headerView;
    public TextView emptyText;

    public ListDataCallback getDataCallback() {
        return null;
    }

    public ListDataCallback getListCallback() {
        return null;
    }

    public ListDataCallback createCallback() {
        return null;
    }

    public ListDataCallback getTagCallback() {
        return null;
    }

    /** The first callback the page names. */
    @Override
    public ListDataCallback createLoadMoreHelper() {
        ListDataCallback callback = getDataCallback();
        if (callback == null) {
            callback = getListCallback();
        }
        if (callback == null) {
            callback = createCallback();
        }
        if (callback == null) {
            callback = getTagCallback();
        }
        return callback;
    }

    /** 0 loads the first page again (onRefresh), 1 the next page; both end in loadPage. */
    @Override
    public void loadData(int type) {
        // For example, page 3 with type 1 becomes 4, and type 0 becomes 1. Any nonzero type counts
        // as next page.
        if (type == 0) {
            resetPage();
        } else {
            nextPage();
        }
        currentPage = page;
        // Only a refresh calls onRefresh(int), with page 1, before loadPage.
        if (type == 0) {
            onRefresh(currentPage);
        }
        loadPage(type);
    }

    public void onRefresh(int page) {
    }

    public void loadPage(int type) {
    }

    public int getPageIndex() {
        return currentPage;
    }

    public boolean isPullToRefreshEnabled() {
        return true;
    }

    public boolean isPagingEnabled() {
        return isLoadMoreEnabled();
    }

    public String stringOf(int id) {
        return getAppString(id);
    }

    public HdMultiStateView getMultiStateView() {
        return getStateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // emptyTitle was looked up in initView during onCreateView, so it is set by now, or null
        // if the layout has no empty_title.
        emptyText = emptyTitle;
        if (getRefreshLayout() != null) {
            // Pull-to-refresh is fixed when the view is created; load-more was already set in
            // initView.
            getRefreshLayout().setRefreshEnabled(isPullToRefreshEnabled());
        }
        onViewCreated(view);
    }

    /** The page's own view setup, after the list is in place. */
    public void onViewCreated(View view) {
    }

    @Override
    public void onListUpdated() {
        super.onListUpdated();
        // Runs after onDataChanged from the base.
        onLoadComplete();
    }

    /** A page of rows arrived. */
    public void onLoadComplete() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints that arrive before the view exists are not forwarded.
        if (getRootView() != null) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void showNetworkError() {
        // Nothing is shown without a state view.
        if (getStateView() != null) {
            getStateView().setViewState(HdMultiStateView.STATE_ERROR);
        }
    }

    public void showError(String message) {
        // Errors with a message go to a toast, not the state view.
        showToast(message);
    }
}
