package com.ralvolin.reader.lib.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one of its states, each a child view in this order: content, error, empty, loading.
 * A state without a child shows the content.
 */
public class HdMultiStateView extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_LOADING = 3;

    public int viewState = STATE_CONTENT;

    public HdMultiStateView(Context context) {
        this(context, null);
    }

    public HdMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setViewState(viewState);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        int shown = state < getChildCount() ? state : STATE_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == shown ? View.VISIBLE : View.GONE);
        }
    }

    /** The view of a state, or null when it has none. */
    public View getView(int state) {
        return state < getChildCount() ? getChildAt(state) : null;
    }
}
