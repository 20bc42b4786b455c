/*
 * Base screen that fixes the order in which a subclass builds itself and ties a presenter to the
 * activity for its whole life. onCreate runs initBefore, inflates the layout, binds views with
 * ButterKnife, creates and attaches the presenter, then calls initParams, initView, the optional
 * status bar setup, initAdapter, initListener and initData. onNewIntent swaps in a fresh
 * presenter, and onDestroy unbinds the views and detaches it. It also drives Jzvd playback: the
 * accelerometer listener for automatic fullscreen is registered in onResume and removed in
 * onPause, where every video is also released.
 */
package com.obdatec.zhujianyun.lib.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;

/**
 * 描述:MVP模式基类的Activity
 */
public abstract class MVPBaseActivity<P extends BasePresenter> extends BaseActivity implements IView {
    /**
     * Set from providePresenter, which may return null; attachView and detachView both skip a null
     * presenter.
     */
    public P presenter;
    /**
     * Paging defaults for subclasses, starting at page 1 with 8 rows per page; nothing in this
     * class reads or changes them.
     */
    public int pageNum = 1;
    public int pageSize = 8;
    /**
     * Read only once in onCreate, after initView, so cancelImmersionBar skips setStatusBar only
     * when it is called from initBefore, initParams or initView.
     */
    public boolean isStatus = true;
    private Unbinder bind;
    protected abstract void initData();

    //绑定layout
    protected abstract int provideLayoutId();
    //提供presenter
    protected abstract P providePresenter();

    protected void initParams(){

    }

    //方法的作用:初始化监听器
    protected void initListener(){

    }
    protected void initBefore() {

    }

    //方法的作用:初始化视图
    protected abstract void initView();

    //方法的作用:初始化适配器
    protected void initAdapter(){

    }

    private SensorManager mSensorManager;
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;


    //方法的作用:onCreate方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBefore();
        setContentView(provideLayoutId());
        // Binding looks up views in the inflated layout, so it must follow setContentView; the
        // Unbinder it returns is released in onDestroy.
        bind = ButterKnife.bind(this);
        presenter = providePresenter();
        attachView();

        initParams();
        initView();
        if (isStatus) {
            setStatusBar();
        }
        initAdapter();
        initListener();
        initData();
        // 清除Glide内存缓存
        Glide.get(this).clearMemory();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // 根据重力感应自动切换视频全屏
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
        // These Jzvd fields are static, so every activity of this kind sets landscape for
        // fullscreen and portrait for normal playback.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //更新上次的intent
        setIntent(intent);
        detachView();
        presenter = providePresenter();
        attachView();
        // 清除Glide内存缓存
        Glide.get(this).clearMemory();
    }
    /**
     * Feeds the fullScreen flag in setImmersionBar(int); a subclass returns true to get a
     * full-window layout.
     */
    public boolean initFullWindow(){
        return false;
    }
   protected void setStatusBar() {
       setImmersionBar(R.color.white);
    }


    public void startActivity(String url, Bundle extra) {
      ActionHandler.startActivity(this,url,extra);
    }

    private void attachView() {
        if (null != presenter) {
            presenter.attach(this);
        }
    }
    private void detachView() {
        if (null != presenter) {
            presenter.dettach();
        }
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the activity is not closed.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both are set in onCreate, which runs before onResume; playback also resumes only inside
        // this check.
        if(mSensorManager !=null && mSensorEventListener != null){
            Sensor accelerometerSensor  = mSensorManager .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, accelerometerSensor ,SensorManager.SENSOR_DELAY_NORMAL);
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mSensorManager !=null&& mSensorEventListener !=null)
            mSensorManager.unregisterListener(mSensorEventListener );
        // Leaving the screen pauses and then releases every Jzvd video.
        Jzvd.goOnPlayOnPause();
        Jzvd.releaseAllVideos();
    }

    //方法的作用:销毁操作
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is set only in onCreate; the view references are dropped before the presenter is
        // detached.
        bind.unbind();
        detachView();
    }


     /**
      * Does nothing on null; otherwise it ends both the load-more and the refresh state, whichever
      * one was running.
      */
     public void finishLoad(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            //结束上拉加载
            smartRefreshLayout.finishLoadMore();
            //结束下拉刷新
            smartRefreshLayout.finishRefresh();
        }
    }
    //方法作用:初始化沉浸状态栏
    public void setImmersionBar(int color) {
        // Light status bar colours get dark icons automatically, and fullScreen follows
        // initFullWindow().
        ImmersionBar.with(this).statusBarColor(color).autoStatusBarDarkModeEnable(true,0.2f).fullScreen(initFullWindow())
                .fitsSystemWindows(true).keyboardEnable(false).addTag("tag").getTag("tag").init();
    }

    /**
     * Resets earlier bar settings, then uses the given view as the title bar, with a white
     * navigation bar and dark navigation icons.
     */
    public void setImmersionBar(View view){
        ImmersionBar.with(this).reset().autoStatusBarDarkModeEnable(true, 0.2f).keyboardEnable(false)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).titleBar(view).init();
    }


    public void setImmersionBar(View view, boolean isDarkFont, boolean navigationDarkIcon){
        ImmersionBar.with(this).reset().statusBarDarkFont(isDarkFont).navigationBarDarkIcon(navigationDarkIcon)
                .keyboardEnable(false).navigationBarColor(R.color.white).navigationBarDarkIcon(true)
                .titleBar(view).init();
    }

    /**
     * 隐藏沉浸式状态栏
     */
    public void cancelImmersionBar() {
        // Takes effect only if called before onCreate reaches its isStatus check.
        isStatus = false;
    }
}
