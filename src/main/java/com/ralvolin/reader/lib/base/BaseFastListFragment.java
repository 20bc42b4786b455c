/*
 * Binds the list base to an HdFastScrollRecyclerView found by the hd_swipe_target id and cached
 * after the first lookup. The load-more callback comes from getListCallback, which subclasses
 * override. By default it is null, so isLoading stays false.
 */
package com.ralvolin.reader.lib.base;

import app.api.ListDataCallback;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.weight.recyclerview.fast.HdFastScrollRecyclerView;

public abstract class BaseFastListFragment extends BaseListFragment {

    public HdFastScrollRecyclerView recyclerView;

    @Override
    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = (HdFastScrollRecyclerView) getRootView().findViewById(R.id.hd_swipe_target);
        }
        return recyclerView;
    }

    public ListDataCallback getListCallback() {
        return null;
    }

    @Override
    public ListDataCallback createLoadMoreHelper() {
        return getListCallback();
    }

}
