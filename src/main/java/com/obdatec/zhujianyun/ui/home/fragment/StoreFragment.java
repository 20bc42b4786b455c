/*
 * Shows the fragment_store layout and does nothing else. The setup hooks and the failure handler
 * are empty, and providePresenter returns null, so this fragment has no presenter. The static
 * newInstance attaches an empty argument bundle before returning the fragment.
 */
package com.obdatec.zhujianyun.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.BasePresenter;

public class StoreFragment extends BaseFragment {

    private final String TAG = StoreFragment.class.getSimpleName();

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void failure(Throwable e) {

    }

    public static StoreFragment newInstance() {
        Bundle args = new Bundle();
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
