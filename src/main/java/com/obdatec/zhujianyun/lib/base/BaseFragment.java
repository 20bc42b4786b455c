/*
 * Base for fragments that follow the presenter pattern and load lazily. onViewCreated creates and
 * attaches the presenter and runs initParams, initView and initViewListener. initData is deferred
 * to the first onResume in which the fragment is not hidden. Umeng page statistics start in
 * onResume and end in onStop under the class's full name. Three ImmersionBar status-bar setups are
 * offered, along with empty setData hooks and an EventBus subscriber like the dialog base.
 * EventBus registration spans onCreate to onDestroy, and view binding and presenter attachment
 * span onCreateView to onDestroyView.
 */
package com.obdatec.zhujianyun.lib.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.utils.Lg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IView {

    public P presenter;
    public Activity activity;
    private Unbinder unbinder;
    /**
     * Paging defaults for subclasses: start at page 1 with 8 items per page; this class never
     * reads them.
     */
    public int pageNum = 1, pageSize = 8;
    /**
     * Simple name of the runtime subclass, so a subclass named HomeFragment gets the tag
     * HomeFragment.
     */
    public final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        EventBus.getDefault().register(this);
    }

    /**
     * 懒加载标记
     */
    private boolean isLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // initData runs at most once per fragment instance. isLoaded is set after it and never
        // cleared in this class, so a fragment hidden on its first resume loads on a later
        // onResume in which it is not hidden, and a recreated view does not load again.
        if (!isLoaded && !isHidden()) {
            initData();
            Lg.d("lazyInit:!!!!!!!");
            isLoaded = true;
        }
        //友盟页面统计
        MobclickAgent.onPageStart(getClass().getName());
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
        // activity comes from onCreate; this makes the host window pan rather than resize when the
        // keyboard opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Unlike the dialog base, initData is not called here; it waits for onResume.
        presenter = providePresenter();
        attachView();
        initParams();
        initView(view);
        initViewListener();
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

    @Override
    public void onStop() {
        super.onStop();
        //友盟页面统计
        MobclickAgent.onPageEnd(getClass().getName());
    }

    /**
     * describe : 指定沉浸式状态栏的背景颜色
     */
    public void setImmersionBar(@ColorRes int statusBarColor) {
        // reset() discards settings from earlier calls on this fragment, so only the options below
        // apply.
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(statusBarColor)//状态栏颜色
                .autoStatusBarDarkModeEnable(true, 0.2f) //自动状态栏字体和导航栏图标变色
                .fullScreen(false)//有导航栏的情况下，为true是全屏，false则是不全屏
                .fitsSystemWindows(true)
                .keyboardEnable(false)//不处理软键盘与底部输入框冲突
                .addTag("tag").getTag("tag").init();
    }
    /**
     * describe : 使用titleBar的形式
     */
    public void setImmersionBar(View titleBar) {
        // Lays the status bar over titleBar instead of coloring it, with a white navigation bar
        // and dark navigation icons.
        ImmersionBar.with(this)
                .reset()
                .autoStatusBarDarkModeEnable(true, 0.2f) //自动状态栏字体和导航栏图标变色
                .keyboardEnable(false)//不处理软键盘与底部输入框冲突
                .navigationBarColor(R.color.white)
                //导航栏图标是深色，bar的颜色是亮色
                .navigationBarDarkIcon(true)
                .titleBar(titleBar)
                .init();
    }
    public void setImmersionBar(View titleBar, boolean statusDarkFont, boolean navigationBarDarkIcon) {
        // statusDarkFont sets the status bar text color explicitly, instead of the automatic mode
        // the other two variants use.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(statusDarkFont)//单独指定状态栏字体颜色
                .navigationBarDarkIcon(navigationBarDarkIcon)//改变导航栏图标颜色，true是深色，false是亮色
                .keyboardEnable(false)//不处理软键盘与底部输入框冲突
                .navigationBarColor(R.color.white)
                //导航栏图标是深色，bar的颜色是亮色
                .navigationBarDarkIcon(true)
                .titleBar(titleBar)
                .init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean eventBusBean) {

    }

    /**
     * No-op data hooks for subclasses to override.
     */
    public void setData() {
    }
    public void setData(boolean dat) {
    }
    public void setData(int dat) {
    }
    public void setData(List<Object> dat) {
    }
    public void setData(String dat) {
    }
    public void setData(Object dat) {
    }
    public void setData(Bundle dat) {
    }

    protected abstract int provideLayoutId();

    protected abstract P providePresenter();

    /**
     * Optional hook here, unlike in the dialog base, where it is abstract.
     */
    public void initParams() {

    }
    protected abstract void initData();

    public void initViewListener(){};

    public abstract void initView(View view);


}
