/*
 * Lets the user describe a recorded video before it is published. The project config path and the
 * thumbnail arrive as intent extras, and the thumbnail is shown as a preview. The commit button
 * checks the typed description and passes all three values to the details page in a Bundle.
 * initParams must run before initView, because the preview reads the videoCover it sets. The back
 * key and the finish area both open a bottom dialog that can restart recording or close the
 * screen.
 */
package com.obdatec.zhujianyun.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

public class PostVideoActivity extends MVPBaseActivity {


    @BindView(R.id.rl_video_fnish)
    RelativeLayout rlVideoFnish;
    @BindView(R.id.et_feed_back_content)
    EditText etFeedBackContent;
    @BindView(R.id._feed_back_coommit)
    TextView FeedBackCoommit;
    @BindView(R.id.img_post_video)
    ImageView imgPostVideo;


    private Intent intent;
    private Bundle bundle;
    /**
     * These three values start as empty strings and are only replaced by non-empty extras or
     * input, so later isEmpty checks see an empty string rather than null.
     */
    private String videoJson = "";
    private String videoCover = "";
    private String videoTitle = "";


    @Override
    public void initParams() {
        String projectJsonPath = getIntent().getStringExtra("project_json_path");
        String thumbnail = getIntent().getStringExtra("svideo_thumbnail");
        if (!TextUtils.isEmpty(projectJsonPath)) {
            videoJson = projectJsonPath;
        }
        if (!TextUtils.isEmpty(thumbnail)) {
            videoCover = thumbnail;
        }
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(videoCover)) {
            // Glide's frame option takes microseconds, so 1000000 asks for the frame at one second
            // when the cover is a video file; memory and disk caching are both turned off, so each
            // load reads the file again.
            Glide.with(context())
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1000000)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop())
                    .load(videoCover).into(imgPostVideo);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_post_video;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void failure(Throwable t) {

    }

    /**
     * Returns true for every key, so all key presses are consumed here; the back key opens the
     * exit dialog instead of closing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setExit();//退出处理
        }

        return true;
    }

    @OnClick({R.id._feed_back_coommit, R.id.rl_video_fnish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id._feed_back_coommit:
                // The description is trimmed first, so input of only spaces counts as empty; a
                // trimmed length of 60 passes and 61 is rejected.
                videoTitle = etFeedBackContent.getText().toString().trim();
                if (TextUtils.isEmpty(videoTitle)) {
                    ToastUtil.show("请您对视频进行描述!");
                    return;
                }
                if (videoTitle.length() > 60) {
                    ToastUtil.show("描述不能超过60个字哦!");
                    return;
                }

                // Stops without navigating when the user manager's login check returns true.
                if (App.getUserManager().isToLoginActivity(this)) {
                    return;
                }
                // The bundle is created on the first commit and reused after that; each key is
                // overwritten every time, with null when the value is empty, and the details page
                // reads these same three keys.
                if (bundle == null) bundle = new Bundle();
                if (TextUtils.isEmpty(videoJson)) {
                    bundle.putString("bundle_value", null);
                }else{
                    bundle.putString("bundle_value", videoJson);
                }
                if (TextUtils.isEmpty(videoCover)) {
                    bundle.putString("bundle_value2", null);
                }else{
                    bundle.putString("bundle_value2", videoCover);
                }
                if (TextUtils.isEmpty(videoTitle)) {
                    bundle.putString("bundle_value3", null);
                }else{
                    bundle.putString("bundle_value3", videoTitle);
                }
                startActivity(Action.getActionName(Action.OPEN_POST_VIDEO_DETAILS_PAGE), bundle);
                // Finishing after the start removes this screen, so going back from the details
                // page does not return here.
                finish();

                break;
            case R.id.rl_video_fnish:
                setExit();
                break;
        }
    }


    private void setExit() {
        BaseDialog.videoSelectDialog(this, R.layout.dialog_video_select, R.style.dialogStyleByGeneral,
                true, true, Gravity.BOTTOM, new BaseDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(int position) {
                        // Position 2 opens the recorder and closes this screen, and positions 0
                        // and 3 only close it; any other position does nothing and leaves the
                        // screen open.
                        if (position == 2) {//重新录制
                            App.getAliVideoManager().OpenAliShoot(PostVideoActivity.this );
                            PostVideoActivity.this.finish();
                            return;
                        }
                        if (position == 3 || position == 0) {
                            PostVideoActivity.this.finish();
                            return;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
