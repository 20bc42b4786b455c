package com.ralvolin.reader.lib.base;

import android.view.View;

/**
 * A tab page that loads its data the first time it becomes visible (onLazyLoad), not when it is
 * created; later visibility changes go to onVisibilityChanged.
 */
public abstract class LazyTabFragment extends BaseFragment {

    public boolean lazyLoaded;
    public boolean viewCreated;

    public abstract void initViews(View view);

    @Override
    public void initView(View rootView) {
        viewCreated = true;
        initViews(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLazyLoad();
        if (viewCreated) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    public void checkLazyLoad() {
        if (!lazyLoaded && viewCreated && getUserVisibleHint() && isResumed()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    public void onVisibilityChanged(boolean isVisibleToUser) {
    }
}
