/*
 * Downloads an image from a URL on a new thread, saves it as a PNG in the device gallery, then
 * shows a success or failure toast. savePricture stores the context and URL in static fields and
 * starts saveFileRunnable. The runnable fetches and decodes the image into the static bitmap and
 * calls saveImageToGallery, which writes through MediaStore on Android 10 (Q) and later and into a
 * folder on external storage before that. These fields are static and shared by every instance and
 * call, so the runnable uses whatever values were stored most recently.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.obdatec.zhujianyun.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class SavePictureHelper {

    private static Context appContext;
    private static String imageUrl;
    private static Bitmap bitmap;

    // 下载图片并保存到图库
    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // An empty or null URL ends the task silently, with no toast.
                if (!TextUtils.isEmpty(imageUrl)) {
                    URL uri = new URL(imageUrl);
                    InputStream in = uri.openStream();
                    // decodeStream reads the whole stream and returns null when the data is not a
                    // decodable image.
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    saveImageToGallery();
                }
            } catch (IOException e) {
                // Network and stream failures show the failure toast. Other exceptions are only
                // printed.
                e.printStackTrace();
                ToastUtil.show(appContext.getResources().getString(R.string.txt_service_toast2));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 保存图片
     *
     * @param mContext 上下文对象
     * @param url      图片的地址
     */
    public void savePricture(Context mContext, final String url) {
        try {
            appContext = mContext;
            imageUrl = url;
            // The download runs off the calling thread, so this method returns before the image is
            // saved and reports nothing itself.
            new Thread(saveFileRunnable).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片到图库
     */

    private static void saveImageToGallery() {
        // From Android 10 the image goes through MediaStore instead of a file path. Both branches
        // name the file by the current time in milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String mImageName = System.currentTimeMillis() + ".png";
            addPictureToGalleryAndroidQ(mImageName);
            return;
        }

        // mkdir creates only this one folder, directly under the external storage root.
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ZhuJianYun");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // fileName
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess;
            try {
                // The quality argument 60 has no effect on PNG output, which is lossless.
                isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 60, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // 发广播通知图库更新
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent after the stream closes and before the compress result is
            // checked.
            appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                ToastUtil.show(appContext.getResources().getString(R.string.txt_service_toast1));
            } else {
                ToastUtil.show(appContext.getResources().getString(R.string.txt_service_toast2));
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(appContext.getResources().getString(R.string.txt_service_toast2));
        }

    }

    private static void addPictureToGalleryAndroidQ(String fileName) {
        final ContentValues values = new ContentValues();

        //设置插入图片的文件名称
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);

        //设置插入图片的存储描述
        values.put(MediaStore.Images.Media.DESCRIPTION, fileName);

        //设置插入图片的mime类型
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");

        // insert returns the URI of a new gallery entry described by values. The stream opened
        // next writes the image bytes into it.
        Uri insert = appContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


        try {
            //打开一个指向该insert的uri的输出流管道
            OutputStream outputStream = appContext.getContentResolver().openOutputStream(insert);
            try {
                //压缩图片并且写入操作
                bitmap.compress(Bitmap.CompressFormat.PNG, 60, outputStream);
            } finally {
                //关闭输出流
                outputStream.close();
            }
            // This branch shows the success toast whenever no exception is thrown.
            ToastUtil.show(appContext.getResources().getString(R.string.txt_service_toast1));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(appContext.getResources().getString(R.string.txt_service_toast2));
        }

    }

}
