/*
 * Publishes a composed video through a chain of presenter requests and view callbacks; each
 * callback stores its result and starts the next step. The order is: cover credentials, then video
 * credentials, then the upload by the publish view, then a play URL for the video id. A final
 * request saves the title, play URL, video id and cover URL. Each step reads fields set by earlier
 * callbacks, so the steps must run in this order. Both initData and onNewIntent start the chain,
 * and a code of 0 from the last call opens the home page.
 */
package com.obdatec.zhujianyun.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.apsara.alivclittlevideo.view.publish.AlivcVideoPublishView;
import com.aliyun.apsara.alivclittlevideo.view.publish.OnAuthInfoExpiredListener;
import com.aliyun.apsara.alivclittlevideo.view.video.OnUploadCompleteListener;
import com.aliyun.svideo.base.Constants;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.bean.AliAuthAndPathEntity;
import com.obdatec.zhujianyun.lib.bean.AliImageAuthAndPathEntity;
import com.obdatec.zhujianyun.lib.bean.PlayInfoToAlEntity;
import com.obdatec.zhujianyun.lib.bean.UploadVideoCanShuEntity;
import com.obdatec.zhujianyun.lib.mvp.presenter.AliVideoPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.IAliVideoView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

public class PostVideoDetailsActivity extends MVPBaseActivity<AliVideoPresenter> implements IAliVideoView {

    @BindView(R.id.fl_post_video_details)
    FrameLayout flPostVideoDetails;


    private Bundle bundle;
    /**
     * Paths, credentials and URLs from each callback stay in these fields until later steps read
     * them; all of them start as empty strings.
     */
    private String mComposeFileName = "";
    private String mConfigPath  = "";
    private String mComposeOutputPath  = "";
    private String videoId = "";
    private String videoUploadAddress = "";
    private String videoUploadAuth = "";
    private String videoDesc  = "";
    private String mThumbnailPath = "";

    private String imageId = "";
    private String imageURL = "";
    private String imgUploadAddress = "";
    private String imgUploadAuth = "";
    private String videoURL = "";




    @Override
    public void initParams() {
        // Any missing or empty value returns early and leaves all three fields empty; the chain
        // then stops at the empty-description check in requestAuthAndPathInfo.
        if (getIntent() == null) return;
        bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) return;
        if (TextUtils.isEmpty(bundle.getString("bundle_value"))) return;
        if (TextUtils.isEmpty(bundle.getString("bundle_value2"))) return;
        if (TextUtils.isEmpty(bundle.getString("bundle_value3"))) return;
        mConfigPath = bundle.getString("bundle_value");
        mThumbnailPath = bundle.getString("bundle_value2");
        videoDesc = bundle.getString("bundle_value3");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initPath();
        requestImageAuthAndPathInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_post_video_details;
    }

    @Override
    protected AliVideoPresenter providePresenter() {
        return new AliVideoPresenter();
    }

    @Override
    public Context context() {
        return this;
    }

    private void initPath() {
        // The file name is the current time in milliseconds plus a fixed suffix, for example
        // 12345_output_compose_video.mp4, so each run writes to a new output path under the
        // compose directory.
        mComposeFileName = System.currentTimeMillis() + "_output_compose_video.mp4";
        mComposeOutputPath = Constants.SDCardConstants.getDir(this) + LittleVideoParamConfig.DIR_COMPOSE + mComposeFileName;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent keeps the values read by initParams, gets a fresh output path and restarts
        // the chain from the cover credentials.
        initPath();
        requestImageAuthAndPathInfo();

    }

    /**
     * Only faild shows a toast; failure is left empty.
     */
    @Override
    public void faild(Throwable t) {
        ToastUtil.show("上传失败！");
    }

    @Override
    public void failure(Throwable t) {

    }

    /**
     * 获取阿里云地址和视频id成功
     * @param videoResponseEntity
     */
    @Override
    public void getAuthAndPathInfo(AliAuthAndPathEntity videoResponseEntity) {

        if (videoResponseEntity == null){
            ToastUtil.show("上传失败！");
            return;
        }
        // All three video values must be non-empty before any of them is stored, so an incomplete
        // response leaves the earlier values in place.
        if(TextUtils.isEmpty(videoResponseEntity.getVideoId()) || TextUtils.isEmpty(videoResponseEntity.getUploadAuth()) ||
                TextUtils.isEmpty(videoResponseEntity.getUploadAddress())){
            ToastUtil.show("上传失败！");
            return;
        }
        videoId = videoResponseEntity.getVideoId();
        videoUploadAuth = videoResponseEntity.getUploadAuth();
        videoUploadAddress = videoResponseEntity.getUploadAddress();
        //上传视频相关内容
        toLoadVideoView();
    }

    @Override
    public void getUploadVideoInfo(int code) {
        // Only code 0 counts as success; any other code shows the failure toast and stays on this
        // screen.
        if (code == 0){
            ToastUtil.show("上传成功！");
            startActivity(Action.getActionName(Action.OPEN_HOME_PAGE) , null);
            finish();
            return;
        }
        ToastUtil.show("上传失败！");
    }


    /**
     * 获取阿里云封面地址、id、上传地址和auth成功
     * @param imageAuthAndPath
     */
    @Override
    public void getImageAuthAndPathInfo(AliImageAuthAndPathEntity imageAuthAndPath) {
        if (imageAuthAndPath == null){
            ToastUtil.show("上传失败！");
            return;
        }
        // All four cover values are required, and they are stored before the next request because
        // toLoadVideoView later passes them to the upload.
        if(TextUtils.isEmpty(imageAuthAndPath.getImageId()) || TextUtils.isEmpty(imageAuthAndPath.getImageURL()) ||
                 TextUtils.isEmpty(imageAuthAndPath.getUploadAuth())  || TextUtils.isEmpty(imageAuthAndPath.getUploadAddress())){
            ToastUtil.show("上传失败！");
            return;
        }
        imageId = imageAuthAndPath.getImageId();
        imageURL = imageAuthAndPath.getImageURL();
        imgUploadAuth = imageAuthAndPath.getUploadAuth();
        imgUploadAddress = imageAuthAndPath.getUploadAddress();
        //获取阿里云上传视频的id和uploadAuth
        requestAuthAndPathInfo();

    }


    /**
     * 将视频的地址转为阿里云的URL
     * @param playInfoToAlEntity
     */
    @Override
    public void getPlayInfoToAlInfo(PlayInfoToAlEntity playInfoToAlEntity) {
        if (playInfoToAlEntity == null) {
            ToastUtil.show("上传失败！");
            return;
        }
        // A response that has a play URL but no title is also treated as a failure.
        if (TextUtils.isEmpty(playInfoToAlEntity.getPlayURL()) ||
                TextUtils.isEmpty(playInfoToAlEntity.getTitle())) {
            ToastUtil.show("上传失败！");
            return;
        }
        videoURL = playInfoToAlEntity.getPlayURL();
        requestUploadVideoInfo();
    }


    /**
     * 获取阿里云上传视频的id和上传凭证
     */
    private void requestAuthAndPathInfo(){
        // With no network, each request returns without a toast, so the chain stops with no
        // message to the user.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (null == presenter) {
            return;
        }
        // An empty description, as left by initParams when extras are missing, stops the chain
        // here.
        if (TextUtils.isEmpty(mComposeOutputPath) || TextUtils.isEmpty(videoDesc)){
            ToastUtil.show("上传失败！");
            return;
        }
        presenter.getAuthAndPathInfo(mComposeOutputPath , videoDesc );
    }

    /**
     * 获取阿里云封面地址、id、上传地址和auth
     */
    private void requestImageAuthAndPathInfo(){
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (null == presenter) {
            return;
        }
        presenter.getImageAuthAndPathInfo();
    }

    /**
     * 将视频的地址转为阿里云的URL
     */
    private void requestPlayInfoToAlInfo(){
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (null == presenter) {
            return;
        }
        if (TextUtils.isEmpty(videoId)){
            ToastUtil.show("上传失败！");
            return;
        }
        presenter.getPlayInfoToAlInfo(videoId);
    }

    /**
     * 上传视频接口
     */
    private void requestUploadVideoInfo() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (null == presenter) {
            return;
        }
        if (TextUtils.isEmpty(videoDesc) || TextUtils.isEmpty(videoURL) || TextUtils.isEmpty(imageURL)){
            ToastUtil.show("上传失败！");
            return;
        }
        // The cover image URL goes into the entity's video path field, and the play URL goes into
        // its url field.
        UploadVideoCanShuEntity uploadVideoCanShuEntity = new UploadVideoCanShuEntity();
        uploadVideoCanShuEntity.setTitle(videoDesc);
        uploadVideoCanShuEntity.setUrl(videoURL);
        uploadVideoCanShuEntity.setVideoId(videoId);
        uploadVideoCanShuEntity.setVideoPath(imageURL);
        presenter.getUploadVideoInfo(uploadVideoCanShuEntity);
    }



    /**
     * 上传视频和图片相关内容
     */
    private void toLoadVideoView(){
        // A new publish view is built and added to the frame on each call, so a chain started
        // again by onNewIntent adds another one.
        final AlivcVideoPublishView mAlivcVideoPublishView = new AlivcVideoPublishView(this);
        // When the upload reports expired credentials, the view is refreshed with the values
        // stored by the earlier callbacks, not with newly requested ones.
        mAlivcVideoPublishView.setOnAuthInfoExpiredListener(new OnAuthInfoExpiredListener() {
            @Override
            public void onImageAuthInfoExpired() {
                mAlivcVideoPublishView.refreshImageUploadAuthInfo(imageId,  imageURL , imgUploadAddress , imgUploadAuth  );
            }

            @Override
            public void onVideoAuthInfoExpired(String s) {
                mAlivcVideoPublishView.refreshVideoAuth(videoUploadAddress , videoUploadAuth );
            }
        });

        mAlivcVideoPublishView.setOnUploadCompleteListener(new OnUploadCompleteListener() {
            @Override
            public void onSuccess(String s, String s1, String s2) {
                // The three success values are ignored; the play URL is looked up by the stored
                // videoId instead.
                requestPlayInfoToAlInfo();
            }

            @Override
            public void onFailure(String code, String message) {
                // Upload failure is logged and toasted, with no further step.
                Log.e("错误", "code------->"+code+"------meg------>"+message );
                ToastUtil.show("上传失败！");
                //上传视频失败

            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        flPostVideoDetails.addView(mAlivcVideoPublishView, params);
        // Starts the upload with the config path, output path, video credentials, description,
        // thumbnail and cover credentials, all of which earlier steps have set.
        mAlivcVideoPublishView.startUpload(mConfigPath, mComposeOutputPath,  videoId,
                videoUploadAddress , videoUploadAuth ,
                videoDesc , mThumbnailPath ,
                imageId,  imageURL , imgUploadAddress , imgUploadAuth);
    }

    @OnClick(R.id.rl_post_video_details_fnish)
    public void onViewClicked() {
        finish();
    }
}
