// Stand-in for the nested-RecyclerView sample's ChildRecyclerView (com.petbanny.app.Shop.test): an inner list that
// finds the ParentRecyclerView it sits in once attached.
package com.petbanny.app.Shop.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only records the nearest ParentRecyclerView ancestor on attach; the field is null before that
 * and is not cleared on detach.
 */
public class ChildRecyclerView extends RecyclerView {
    public ParentRecyclerView mParentRecyclerView;

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof ParentRecyclerView) {
                mParentRecyclerView = (ParentRecyclerView) p;
                break;
            }
        }
    }
}
