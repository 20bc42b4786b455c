/*
 * Screen that embeds an Aliyun video publish view inside a layout container bound by ButterKnife.
 * onCreate binds the fields through the generated VideoBrowseActivity_ViewBinding after the base
 * setup has run. initView then builds the publish view in code and adds it to that container. The
 * upload presenter and the IUploadVideoView callbacks are wired in, but every callback body is
 * empty, so results and errors reaching this screen have no effect.
 */
package com.obdatec.zhujianyun.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.apsara.alivclittlevideo.view.publish.AlivcVideoPublishView;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseNoAinteracTiontivity;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadVideoEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.UploadVideoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IUploadVideoView;

public class VideoBrowseActivity extends BaseNoAinteracTiontivity<UploadVideoPresenter> implements IUploadVideoView {
    @BindView(R.id.rl_browse_layout)
    RelativeLayout rlBrowseLayout;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_video_browse;
    }

    @Override
    protected void initView() {
        // The publish view is created in code rather than declared in the layout, and fills
        // whatever the container allows.
        AlivcVideoPublishView view = new AlivcVideoPublishView(this);
        rlBrowseLayout.addView(view);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected UploadVideoPresenter providePresenter() {
        // A new presenter is supplied for each activity instance.
        return new UploadVideoPresenter();
    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        if (intent != null) {

        }

    }

    @Override
    public void initBefore() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rlBrowseLayout from the inflated layout; the field is null before this call.
        ButterKnife.bind(this);
    }


    // the presenter reaches this screen through IUploadVideoView; it makes no request here
    @Override
    public void getUploadVideoInfo(int data) {
    }

    @Override
    public void faild(Throwable throwable) {
    }

    @Override
    public void getFilePicUploadVideoInfo(FilePicUploadVideoEntity data) {
    }
}
