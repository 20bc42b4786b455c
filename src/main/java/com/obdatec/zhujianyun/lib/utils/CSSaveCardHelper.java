/*
 * Renders a view into a scaled bitmap and saves it as a PNG in the shared image collection. From
 * Android 10 on it writes through MediaStore. Before that it writes a file under the external
 * storage root and broadcasts a media scan.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 把一个布局画成图片存进相册（客服名片）。
 */
public class CSSaveCardHelper {

    /**
     * 按 scale 倍把 view 当前的样子画成 PNG 存进相册，写入成功返回 true。
     */
    public boolean saveCard(Activity activity, View view, float scale) {
        // A view that has not been laid out has zero size, so it is rejected rather than saved as
        // an empty image.
        if (activity == null || view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        // Each side is at least 1 pixel. For example, a 300x200 view at scale 2 gives a 600x400
        // bitmap, and at scale 0.001 both sides are clamped to 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (view.getWidth() * scale)),
                Math.max(1, (int) (view.getHeight() * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas lets view.draw fill the larger bitmap using the view's own
        // coordinates.
        canvas.scale(scale, scale);
        view.draw(canvas);
        // The millisecond timestamp keeps file names distinct from one save to the next.
        String fileName = "card_" + System.currentTimeMillis() + ".png";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                OutputStream out = activity.getContentResolver().openOutputStream(uri);
                if (out == null) {
                    return false;
                }
                // The quality value 100 is ignored for PNG, which is lossless.
                boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                return ok;
            }
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ZhuJianYun");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            // Asks the media scanner to index the new file so that the gallery lists it.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return ok;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
