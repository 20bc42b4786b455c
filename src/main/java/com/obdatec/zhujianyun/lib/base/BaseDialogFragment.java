/*
 * Base for dialog fragments that follow the presenter pattern. It inflates the layout named by
 * provideLayoutId and binds views with ButterKnife. Once the view exists, it creates the
 * presenter, attaches itself, and then runs initParams, initView, initViewListener and initData in
 * that order. The host activity is captured in onCreate and reused for navigation and to make the
 * window pan when the keyboard opens. EventBus registration spans onCreate to onDestroy, while
 * view binding and presenter attachment span the view's life and end in onDestroyView.
 */
package com.obdatec.zhujianyun.lib.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment implements IView {

    /**
     * Set in onCreate, so onViewCreated and startActivity rely on the fragment having been created
     * first.
     */
    public Activity activity;
    private Unbinder unbinder;
    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The presenter is created and attached before the init hooks run, so initParams through
        // initData can use it; a null presenter is allowed and simply skips attachment.
        presenter = providePresenter();
        attachView();
        initParams();
        initView(view);
        initViewListener();
        initData();

    }

    /**
     * No-op data hooks that subclasses override to accept pushed values.
     */
    public void setData(boolean dat) {
    }
    public void setData(int dat) {
    }
    public void setData(List<Object> dat) {
    }
    public void setData(String dat) {
    }
    public void setData() {
    }
    public void setData(Object dat) {
    }
    public void setData(Bundle dat) {
    }

    public void startActivity(String target, Bundle bundle) {
        ActionHandler.startActivity(activity, target, bundle);
    }

    private void attachView() {
        if (null != presenter) {
            presenter.attach(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this assumes the view was inflated.
        unbinder.unbind();
        if (null != presenter) {
            presenter.dettach();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean eventBusBean) {

    }


    protected abstract int provideLayoutId();

    protected abstract P providePresenter();

    public abstract void initParams();

    protected abstract void initData();

    public void initViewListener(){};

    public abstract void initView(View view);


}
