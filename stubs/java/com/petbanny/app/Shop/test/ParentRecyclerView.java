// Stand-in for the nested-RecyclerView sample's ParentRecyclerView (com.petbanny.app.Shop.test): the outer list,
// which knows whether a fling is being handed to a child list.
package com.petbanny.app.Shop.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ParentRecyclerView extends RecyclerView {
    private boolean childFling;

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A vertical LinearLayoutManager for the outer list. */
    public void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), VERTICAL, false));
    }

    public boolean isChildFling() {
        return childFling;
    }

    public void setChildFling(boolean childFling) {
        this.childFling = childFling;
    }
}
