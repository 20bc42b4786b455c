/*
 * Builds the anchor's broadcast screen in code. It stacks a full-screen camera preview, a ready
 * panel for picking a cover, entering a title and starting, and an empty container that later
 * holds LiveAnchorFragment. The room arrives as JSON in the intent; if it already has a chat room
 * id, the ready panel is skipped and the fragment is shown at once. Otherwise, picking a cover
 * copies the image to the cache and uploads it, storing the returned address in coverUrl. Starting
 * the broadcast sends coverUrl and the title to the server, then swaps in the fragment with the
 * returned room.
 */
package com.obdatec.zhujianyun.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.easemob.qiniu_sdk.LiveCameraView;
import com.google.gson.Gson;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.api.RetrofitApi;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.common.dialog.EditDialog;
import com.obdatec.zhujianyun.lib.manager.RetrofitManager;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.widgets.rclayout.RCImageView;
import com.obdatec.zhujianyun.ui.live.base.BaseLiveActivity;
import com.obdatec.zhujianyun.ui.live.common.OnConfirmClickListener;
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom;
import com.obdatec.zhujianyun.ui.live.fragment.LiveAnchorFragment;
import com.obdatec.zhujianyun.ui.live.fragment.LiveBaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 主播开播页：相机预览上先显示开播准备（封面、标题、直播规范、开始直播），
 * 创建直播间后换成主播直播界面 LiveAnchorFragment。传入已有聊天室的直播间时直接进入直播。
 */
public class LiveAnchorActivity extends BaseLiveActivity implements LiveAnchorFragment.OnCameraListener, LiveAnchorFragment.OnLivingListener {

    /**
     * Ties the gallery result in onActivityResult back to the cover picker.
     */
    private static final int REQUEST_CODE_COVER = 1001;

    /**
     * These resolve against the views createContentView builds with the same ids, so
     * ButterKnife.bind must run after setContentView.
     */
    @BindView(R.id.container) LiveCameraView cameraView;
    @BindView(com.aliyun.apsara.alivclittlevideo.R.id.iv_back) AppCompatImageView ivBack;
    @BindView(R.id.tv_start_live) AppCompatTextView tvStartLive;
    /**
     * Despite its name, this group holds the ready panel, which is shown before broadcasting and
     * hidden once live.
     */
    @BindView(R.id.group_ready_live) Group groupIsLiving;
    @BindView(R.id.ll_guice) LinearLayout guice;
    @BindView(R.id.iv_cover) RCImageView ivCover;
    @BindView(R.id.tv_change_cover) AppCompatTextView tvChangeCover;
    @BindView(R.id.tv_live_title) AppCompatTextView tvLiveTitle;

    private LiveRoom liveRoom;
    /**
     * Stays empty until a cover upload succeeds; publishLive sends whatever it holds, so a
     * broadcast can start without a cover.
     */
    private String coverUrl = "";
    /**
     * Trimmed title from the edit dialog; publishLive will not start while it is empty.
     */
    private String liveTitle = "";
    private LiveAnchorFragment anchorFragment;
    /**
     * Generated at runtime in createContentView, so it is only meaningful after that has run.
     */
    private int fragmentContainerId;
    private Unbinder unbinder;

    /**
     * The room travels as JSON and is parsed back in onCreate, so only fields Gson serializes
     * survive the trip.
     */
    public static void actionStart(Context context, LiveRoom liveRoom) {
        Intent intent = new Intent(context, LiveAnchorActivity.class);
        intent.putExtra(LiveBaseFragment.KEY_LIVE_ROOM, new Gson().toJson(liveRoom));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(LiveBaseFragment.KEY_LIVE_ROOM);
        // A missing extra gives an empty room, which has no chat room id and therefore shows the
        // ready panel.
        liveRoom = TextUtils.isEmpty(json) ? new LiveRoom() : new Gson().fromJson(json, LiveRoom.class);
        setContentView(createContentView());
        unbinder = ButterKnife.bind(this);
        onStartCamera();
        // A room that already has a chat room id counts as live, so the cover and title step is
        // skipped.
        if (!TextUtils.isEmpty(liveRoom.getChatroomId())) {
            showLiveFragment();
        }
    }

    /**
     * 相机预览铺满，开播准备的控件叠在上面，由 group_ready_live 统一显示/隐藏
     */
    private View createContentView() {
        // Children are added bottom to top: camera, back button, ready panel, the group, and last
        // the fragment container, which therefore covers everything once filled.
        ConstraintLayout root = new ConstraintLayout(this);
        root.setBackgroundColor(Color.BLACK);
        LiveCameraView camera = new LiveCameraView(this);
        camera.setId(R.id.container);
        root.addView(camera, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

        AppCompatImageView back = new AppCompatImageView(this);
        back.setId(com.aliyun.apsara.alivclittlevideo.R.id.iv_back);
        back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Sizes and paddings in this layout are raw pixels, not dp.
        ConstraintLayout.LayoutParams backLp = new ConstraintLayout.LayoutParams(120, 120);
        backLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        backLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(back, backLp);

        LinearLayout panel = new LinearLayout(this);
        // The panel needs an id so the group below can reference it.
        panel.setId(View.generateViewId());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setPadding(40, 40, 40, 40);
        RCImageView cover = new RCImageView(this);
        cover.setId(R.id.iv_cover);
        cover.setBackgroundColor(Color.DKGRAY);
        panel.addView(cover, new LinearLayout.LayoutParams(300, 300));
        panel.addView(createText(R.id.tv_change_cover, "更换封面"));
        panel.addView(createText(R.id.tv_live_title, "给直播写个标题吧"));
        LinearLayout llGuice = new LinearLayout(this);
        llGuice.setId(R.id.ll_guice);
        llGuice.addView(createText(View.NO_ID, "开播即代表同意《直播规范》"));
        panel.addView(llGuice);
        AppCompatTextView start = createText(R.id.tv_start_live, "开始直播");
        start.setBackgroundColor(Color.RED);
        start.setPadding(80, 20, 80, 20);
        panel.addView(start);
        ConstraintLayout.LayoutParams panelLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        panelLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        panelLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(panel, panelLp);

        Group group = new Group(this);
        group.setId(R.id.group_ready_live);
        // Only the panel is referenced. The back button sits outside the group and is hidden
        // separately in showLiveFragment.
        group.setReferencedIds(new int[]{panel.getId()});
        root.addView(group);

        FrameLayout fragmentContainer = new FrameLayout(this);
        // The fragment transaction in showLiveFragment targets this generated id.
        fragmentContainerId = View.generateViewId();
        fragmentContainer.setId(fragmentContainerId);
        root.addView(fragmentContainer, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Pass View.NO_ID for text that is never bound or clicked.
     */
    private AppCompatTextView createText(int id, String text) {
        AppCompatTextView textView = new AppCompatTextView(this);
        textView.setId(id);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 20, 0, 20);
        return textView;
    }

    /**
     * Dispatches by identity against the bound views; any other view does nothing.
     */
    void liveClick(View view) {
        if (view == ivBack) {
            finish();
        } else if (view == tvStartLive) {
            publishLive();
        } else if (view == guice) {
            startActivity(new Intent(this, LiveSpecificationActivity.class));
        } else if (view == ivCover || view == tvChangeCover) {
            // Lets any app that can return an image answer. The result comes back to
            // onActivityResult under REQUEST_CODE_COVER.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_COVER);
        } else if (view == tvLiveTitle) {
            new EditDialog(this, R.style.dialogStyleByGeneral, "直播标题", new OnConfirmClickListener() {
                @Override
                public void onConfirmClick(View v, Object data) {
                    // A null result or blank input clears the title and restores the placeholder
                    // text.
                    liveTitle = data == null ? "" : data.toString().trim();
                    tvLiveTitle.setText(TextUtils.isEmpty(liveTitle) ? "给直播写个标题吧" : liveTitle);
                }
            }).show();
        }
    }

    /**
     * 创建直播间（封面地址 + 标题），成功后进入直播
     */
    private void publishLive() {
        // The title is the only required field; an empty coverUrl is sent as is.
        if (TextUtils.isEmpty(liveTitle)) {
            showToast("请输入直播标题");
            return;
        }
        RetrofitManager.getDefault(this).create(RetrofitApi.class).publishUrl(coverUrl, liveTitle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<LiveRoom>(this) {
                    @Override
                    public void success(LiveRoom room) {
                        // A null body keeps the room from the intent, and the fragment is still
                        // shown.
                        if (room != null) liveRoom = room;
                        showLiveFragment();
                    }

                    @Override
                    public void failure(Throwable e) {
                        // On failure the ready panel stays visible, so the user can try again.
                        showToast("开播失败：" + e.getMessage());
                    }
                });
    }

    private void showLiveFragment() {
        // Hides the ready panel and back button before the fragment fills the container. From then
        // on, back presses go to the fragment through onBackPressed.
        groupIsLiving.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        anchorFragment = new LiveAnchorFragment();
        anchorFragment.setArguments(LiveBaseFragment.createArguments(liveRoom));
        anchorFragment.setOnCameraListener(this);
        anchorFragment.setOnLivingListener(this);
        // Each call builds a new fragment with the current liveRoom as its arguments and replaces
        // whatever the container held.
        getSupportFragmentManager().beginTransaction().replace(fragmentContainerId, anchorFragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker, and results with no image URI.
        if (requestCode != REQUEST_CODE_COVER || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        // Every pick overwrites the same cache file, so only the latest cover is kept locally.
        File file = new File(getCacheDir(), "live_cover.jpg");
        // Copies the picked content in 8 KB chunks. try-with-resources closes both streams even
        // when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } catch (Exception e) {
            // On any read error, the preview and upload are skipped and the previous cover stays
            // in place.
            showToast("封面读取失败");
            return;
        }
        // The local copy is shown right away, before the upload finishes.
        Glide.with(this).load(file).into(ivCover);
        uploadCover(file);
    }

    private void uploadCover(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestBody);
        // Sends the file as a multipart part named multipartFile, alongside its file name and
        // fixed "live" and "0" arguments.
        RetrofitManager.getDefault(this).create(RetrofitApi.class).getFilePicUploadInfo(file.getName(), "live", part, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<FilePicUploadEntity>(this) {
                    @Override
                    public void success(FilePicUploadEntity entity) {
                        // coverUrl changes only when the response has both an access URL and a
                        // file. For example, access URL "host" and file url "covers/1.jpg" give
                        // "host/covers/1.jpg".
                        if (entity != null && !TextUtils.isEmpty(entity.getAccessUrl()) && entity.getFile() != null) {
                            coverUrl = entity.getAccessUrl() + "/" + entity.getFile().getUrl();
                        }
                    }

                    @Override
                    public void failure(Throwable e) {
                        // coverUrl keeps its previous value, so a later broadcast uses the older
                        // cover or none.
                        showToast("封面上传失败");
                    }
                });
    }

    /**
     * 相机预览与推流由 LiveCameraView（七牛推流模块）负责，这里只控制预览是否显示
     */
    @Override
    public void onStartCamera() {
        cameraView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopCamera() {
        // INVISIBLE rather than GONE keeps the preview's place in the layout.
        cameraView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public void onStartLive() {
    }

    @Override
    public void onBackPressed() {
        // While the anchor fragment is attached, it decides what back does; otherwise the activity
        // handles back as usual.
        if (anchorFragment != null && anchorFragment.isAdded()) {
            anchorFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The preview is hidden before the base teardown, and the ButterKnife bindings are
        // released last.
        onStopCamera();
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }
}
