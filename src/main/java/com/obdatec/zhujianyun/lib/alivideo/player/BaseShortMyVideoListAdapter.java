package com.obdatec.zhujianyun.lib.alivideo.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the liked-videos detail adapter (ShortMyVideoListView): one video per full-screen page.
 * The adapter owns its data list; getDataList returns that list itself, so the list view and
 * the callers change what is shown through it. Each page shows its cover;
 * the play icon is hidden on bind.
 */
public abstract class BaseShortMyVideoListAdapter<VH extends BaseShortMyVideoListAdapter.BaseHolder, T> extends RecyclerView.Adapter<VH> {
    protected static final String TAG = "BaseShortMyVideoListAdapter";
    protected Context context;
    private final List<T> list = new ArrayList<>();

    public BaseShortMyVideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getCoverView() != null) {
            holder.getCoverView().setVisibility(View.VISIBLE);
        }
        if (holder.getPlayIcon() != null) {
            holder.getPlayIcon().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<T> getDataList() {
        return list;
    }

    /**
     * One full-screen page. The subclass hands its views to the list view through these getters.
     */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract ImageView getCoverView();

        public abstract ViewGroup getContainerView();

        public abstract ImageView getPlayIcon();

        public abstract ImageView getivShortVideoDetailsLike();
    }
}
