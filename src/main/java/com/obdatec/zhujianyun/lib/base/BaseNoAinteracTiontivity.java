/*
 * Base activity in the presenter pattern that also manages Jzvd video players and volume keys.
 * onCreate runs initBefore, records the activity with the app manager, sets the content view and
 * an optional cutout mode, and registers with EventBus. It then binds views, creates and attaches
 * the presenter, calls initParams, initView, initListener and initData, and clears Glide's memory
 * cache. A new intent replaces the current one and reruns the same setup with a fresh presenter.
 * Players pause and are released on pause, resume on resume, and are released again on destroy
 * with every other registration.
 */
package com.obdatec.zhujianyun.lib.base;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNoAinteracTiontivity<P extends BasePresenter> extends AppCompatActivity implements IView {

    protected P presenter;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBefore runs before setContentView, so anything that must precede the content view
        // belongs there.
        initBefore();
        App.getAppManager().addActivity(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(provideLayoutId());
        initFullWindowHelper();
        EventBus.getDefault().register(this);
        bind = ButterKnife.bind(this);
        presenter = providePresenter();
        attachView();
        initParams();
        initView();
        initListener();
        initData();
        Glide.get(this).clearMemory();
    }

    public abstract void initBefore();


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so initParams below reads its extras
        // and not those of the launching intent.
        setIntent(intent);
        initParams();
        // The old presenter is detached before a new one replaces it, so calls through its view
        // proxy stop reaching this activity.
        detachView();
        presenter = providePresenter();
        attachView();
        initView();
        initListener();
        initData();
        Glide.get(this).clearMemory();
    }

    private void initFullWindowHelper() {
        // Only subclasses whose initFullWindow returns true get the short-edges cutout mode, and
        // only on API 28 and later, where that field exists.
        if (initFullWindow()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
        }
    }

    public boolean initFullWindow() {
        return false;
    }

    protected abstract int provideLayoutId();

    public abstract void initParams();

    protected abstract void initView();

    protected abstract P providePresenter();

    protected abstract void initListener();

    protected abstract void initData();

    //导航
    public void startActivity(String target, Bundle bundle) {
        ActionHandler.startActivity(this, target, bundle);
    }

    /**
     * 绑定
     */
    private void attachView() {
        if (null != presenter) {
            presenter.attach(this);
        }
    }

    /**
     * 解除绑定
     */
    private void detachView() {
        if (null != presenter) {
            presenter.dettach();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player, then releases every player when the activity leaves the
        // foreground.
        Jzvd.goOnPlayOnPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself (backPress returns true), the activity does not go
        // back.
        if (JzvdStd.backPress()) {return;}
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Each volume key moves the music stream one step with the system volume UI shown, and the
        // DTMF stream one step silently; the key is still passed to super afterwards.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                audioManager.adjustStreamVolume(AudioManager.STREAM_DTMF, AudioManager.ADJUST_RAISE, 0);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                audioManager.adjustStreamVolume(AudioManager.STREAM_DTMF, AudioManager.ADJUST_LOWER, 0);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onCreate: the view binding, EventBus, the app manager entry, the
        // presenter and then any video players.
        bind.unbind();
        EventBus.getDefault().unregister(this);
        App.getAppManager().removeActivity(this);
        Runtime.getRuntime().gc();
        detachView();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean eventBusBean) {

    }

}
