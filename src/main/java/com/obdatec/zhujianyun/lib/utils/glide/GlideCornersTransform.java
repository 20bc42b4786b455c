/*
 * Glide bitmap transformation that center-crops an image to the requested size and then rounds its
 * corners, with a switch for each corner to keep it square. transform does the drawing, while
 * key() folds the radius and the four switches into one string. equals, hashCode and
 * updateDiskCacheKey all use that string, so Glide caches each configuration separately. Call
 * setNeedCorner before the transformation is given to a request, because it changes that key.
 */
package com.obdatec.zhujianyun.lib.utils.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆角：半径 radius 像素，setNeedCorner 选择哪几个角是圆的（默认四个角都圆）。
 * 图片先按目标尺寸居中裁剪，再画圆角。
 */
public class GlideCornersTransform extends BitmapTransformation {

    private static final String ID = "com.obdatec.zhujianyun.lib.utils.glide.GlideCornersTransform";

    private final float radius;
    /**
     * All four corners start rounded, and setNeedCorner overwrites all four flags at once.
     */
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public GlideCornersTransform(int radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        toTransform = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output bitmap comes from Glide's pool, and setHasAlpha(true) keeps the cut-away
        // corners transparent instead of black.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square off the corners that are not wanted round.
        if (!leftTop) {
            // Each square uses the same shader paint, so it refills that corner with the image's
            // own pixels instead of a flat colour.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            // With radius 10 on a 100-wide bitmap, this square spans x 90 to 100 and y 0 to 10.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private String key() {
        // For radius 8 with only the top corners round, this is ID followed by
        // "8.0truetruefalsefalse".
        return ID + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCornersTransform && ((GlideCornersTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }
}
