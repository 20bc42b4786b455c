/*
 * Hands video capture to the system camera app through ACTION_VIDEO_CAPTURE, copies the returned
 * video into app storage, saves its first frame as a JPEG and opens PostVideoActivity with both
 * paths. The activity has no screen of its own and finishes after every result, whether the
 * capture succeeded, was cancelled or failed.
 */
package com.obdatec.zhujianyun.lib.alivideo.shoot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.obdatec.zhujianyun.lib.base.BaseActivity;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.ui.home.activity.PostVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 短视频录制：交给系统录像录一段视频，存到应用目录并截取首帧为封面，
 * 然后把视频路径（project_json_path）与封面（svideo_thumbnail）交给发布页 PostVideoActivity。
 */
public class AlivcSvideoRecordActivity extends BaseActivity {

    private static final int REQUEST_CODE_RECORD = 2001;

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the capture request is already in flight, so it is not launched a
        // second time; its result still reaches onActivityResult.
        if (savedInstanceState != null) return;
        Intent record = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (record.resolveActivity(getPackageManager()) == null) {
            ToastUtil.show("无法打开录像");
            finish();
            return;
        }
        startActivityForResult(record, REQUEST_CODE_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RECORD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            onRecordFinish(data.getData());
        }
        finish();
    }

    private void onRecordFinish(Uri uri) {
        File dir = getExternalFilesDir("svideo");
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (dir == null) dir = getFilesDir();
        long time = System.currentTimeMillis();
        // The video and the cover share one millisecond prefix, for example 123_record.mp4 and
        // 123_thumbnail.jpg.
        File video = new File(dir, time + "_record.mp4");
        // try-with-resources closes both streams. A null stream from openInputStream or an I/O
        // error ends in the catch, which shows a toast and skips PostVideoActivity.
        try (InputStream in = getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(video)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } catch (Exception e) {
            ToastUtil.show("视频保存失败");
            return;
        }
        String thumbnail = video.getAbsolutePath();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            // Time 0 in microseconds asks for the frame nearest the start; the cover is written as
            // JPEG at quality 90.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                File cover = new File(dir, time + "_thumbnail.jpg");
                try (FileOutputStream out = new FileOutputStream(cover)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    thumbnail = cover.getAbsolutePath();
                }
            }
        } catch (Exception ignored) {
            // 截不到首帧时以视频本身作封面，发布页按视频帧显示
        } finally {
            try {
                // release is wrapped on its own so that a failure there cannot skip the start of
                // PostVideoActivity.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        startActivity(new Intent(this, PostVideoActivity.class)
                .putExtra("project_json_path", video.getAbsolutePath())
                .putExtra("svideo_thumbnail", thumbnail));
    }
}
