/*
 * Base for live fragments that inflates the subclass layout without attaching it, then runs four
 * setup hooks in a fixed order. Each hook is empty by default, so subclasses override only what
 * they need.
 */
package com.obdatec.zhujianyun.ui.live.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 直播页 fragment 的基类：inflate getLayoutId()，视图建好后依次调用 initArgument、initView、
 * initListener、initData。宿主必须是 BaseLiveActivity。
 */
public abstract class BaseLiveFragment extends Fragment {

    protected BaseLiveActivity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseLiveActivity.
        mContext = (BaseLiveActivity) context;
    }

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Arguments are read first so the view, listener and data steps can use them. All four
        // hooks run again whenever the view is recreated.
        super.onViewCreated(view, savedInstanceState);
        initArgument();
        initView(savedInstanceState);
        initListener();
        initData();
    }

    protected void initArgument() {
    }

    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void initData() {
    }
}
