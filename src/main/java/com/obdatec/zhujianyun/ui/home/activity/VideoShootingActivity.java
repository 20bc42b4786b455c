/*
 * Video recording screen: ButterKnife binds its controls and routes taps on the back,
 * camera-switch and record buttons to one click handler. The handler dispatches by view id,
 * closing the screen on back and calling the camera-switch and start/stop methods for the other
 * two buttons. The screen runs with no presenter, and its lifecycle hooks and the message helper
 * have empty bodies.
 */
package com.obdatec.zhujianyun.ui.home.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;

import java.io.File;

/**
 * desc : 视频录制
 */
public class VideoShootingActivity extends MVPBaseActivity {

    @BindView(R.id.video_back)
    ImageView videoFh;
    @BindView(R.id.video_start)
    ImageView videoStart;
    @BindView(R.id.video_cut)
    ImageView videoCut;
    @BindView(R.id.tv_video_shooting_count_down)
    TextView tvVideoShootingCountDown;
    @BindView(R.id.ll_video_shooting_bottom)
    LinearLayout llVideoShootingBottom;

    /**
     * Not read or written anywhere in this class.
     */
    private boolean playFalg = false;

    private File file;

    private void message(String msg, boolean isToast) {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_video_shooting;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter providePresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public Context context() {
        return this;
    }

    @OnClick({R.id.video_back, R.id.video_cut, R.id.video_start})
    public void onViewClicked(View view) {
        // Dispatches on the view id; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.video_back:
                finish();
                break;
            case R.id.video_cut://切换摄像头
                toggleCamera();
                break;
            case R.id.video_start:
                setVideoStartAndStop();
                break;
        }
    }

    /**
     * 开始录制和结束录制
     */
    private void setVideoStartAndStop() {
    }

    /**
     * 切换摄像头
     */
    private void toggleCamera() {
    }

}
