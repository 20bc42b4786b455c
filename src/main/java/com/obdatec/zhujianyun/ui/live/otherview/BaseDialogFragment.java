/*
 * Template for dialog fragments. Each subclass supplies a layout id, which onCreateView inflates.
 * onViewCreated then runs initView, initListener and initData in that fixed order, so listeners
 * can rely on the views set up earlier and data loading can rely on both.
 */
package com.obdatec.zhujianyun.ui.live.otherview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 直播相关弹窗的基类：inflate getLayoutId()，视图建好后依次调用 initView、initListener、initData
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initListener();
        initData();
    }

    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void initData() {
    }
}
