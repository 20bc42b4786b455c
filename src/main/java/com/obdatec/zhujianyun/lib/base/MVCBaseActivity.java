/*
 * Base activity without a presenter. After BaseActivity's setup (EventBus, Umeng and the sign-on
 * dialog), it applies a white immersive status bar, runs initBefore, sets the layout and binds
 * views. It then calls initParams, initView, initAdapter, initListener and initData in that order
 * and clears Glide's memory cache. The view binding is released on destroy, after BaseActivity's
 * own teardown.
 */
package com.obdatec.zhujianyun.lib.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;

public abstract class MVCBaseActivity extends BaseActivity {

    /**
     * Paging defaults for subclasses: page 1 with 8 items per page.
     */
    public int pageNum = 1, pageSize = 8;
    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is applied before initBefore and before the layout is set.
        setImmersionBar();
        initBefore();
        setContentView(provideLayoutId());
        bind = ButterKnife.bind(this);
        initParams();
        initView();
        initAdapter();
        initListener();
        initData();
        Glide.get(this).clearMemory();
    }

    protected void initBefore() { }

    public void startActivity(String target, Bundle bundle) {
        ActionHandler.startActivity(this, target, bundle);
    }

    protected abstract int provideLayoutId();

    public abstract void initParams();

    protected abstract void initView();


    protected abstract void initData();

    protected void initListener() {
    }
    protected void initAdapter() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * describe : 默认沉浸式状态栏的背景颜色为白色
     */
    private void setImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .barColor(R.color.white) //状态栏和导航栏颜色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)  //保存状态栏view的高度,重要
                .keyboardEnable(false)//不处理软键盘与底部输入框冲突
                .init();
    }
}
