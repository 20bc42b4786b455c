// Stand-in for the Aliyun short-video demo's BaseViewHolder: a RecyclerView holder of one row view.
package com.aliyun.svideo.common.baseAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
