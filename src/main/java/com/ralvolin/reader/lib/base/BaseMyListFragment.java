package com.ralvolin.reader.lib.base;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.weight.recyclerview.MyRecyclerView;

public abstract class BaseMyListFragment extends BaseListFragment {

    public MyRecyclerView recyclerView;

    @Override
    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = (MyRecyclerView) getRootView().findViewById(R.id.hd_recycler_view);
            if (recyclerView == null) {
                recyclerView = (MyRecyclerView) getRootView().findViewById(R.id.hd_swipe_target);
            }
        }
        return recyclerView;
    }

}
