/*
 * Loads images into ImageViews with Glide, with optional blur, circle crop or rounded-corner
 * transforms. Public loadImage and loadCornersImage overloads fill in defaults and pass them to
 * one full overload per source type. That overload checks its arguments, clears the view's pending
 * request, and then sends http/https strings to a network loader and any other string to a
 * local-file loader. Callers reach instance methods through the lazily created singleton. The two
 * loadImageByRatio methods are static, resize the view from the decoded bitmap's proportions, and
 * take no part in that singleton path.
 */
package com.obdatec.zhujianyun.lib.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.utils.Lg;

import java.io.File;

/**
 * @Description: Glide 图片加载工具
 */
public class GlideImageUtils {
    private final String TAG = GlideImageUtils.class.getSimpleName();
    /**
     * Created on the first getsInstance call and then shared by every caller; the synchronized
     * getter keeps two threads from each building one.
     */
    private static GlideImageUtils sInstance;
    /**
     * Set once from App.getContext() in the constructor. It is the context used for Glide.with in
     * loadImage, the clear calls and the int-resource corners overload, so those requests follow
     * its lifecycle.
     */
    private Context mContext;
    /**
     * A single immutable-in-use options object that turns off the fade-in animation. It is static
     * so the plain network path and loadImageNoCatch can reuse it without building a new one per
     * call.
     */
    private static final DrawableTransitionOptions dontTransition = new DrawableTransitionOptions().dontTransition();

    private GlideImageUtils(Context context) {
        mContext = context;
    }

    public static final synchronized GlideImageUtils getsInstance() {
        if (sInstance == null) {
            sInstance = new GlideImageUtils(App.getContext());
        }
        return sInstance;
    }

    public void loadImage(int resId, ImageView imageView) {
        loadImage(resId, imageView, false, false);
    }

    /**
     * Loads a drawable resource id. Blur takes precedence over circle: with both flags true only
     * the blur branch runs. With neither flag set it skips Glide and sets the resource directly.
     */
    public void loadImage(int resId, ImageView imageView, boolean useBlur, boolean useCircle) {
        // A resource id of 0 means no resource, so the call returns before clearing, and the view
        // keeps whatever it showed.
        if (imageView == null || resId == 0) {
            return;
        }
        // 清除资源，避免view重用时资源错位
        Glide.with(mContext).clear(imageView);

        if (useBlur) {
            Glide.with(mContext)
                    .load(resId)
                    .skipMemoryCache(false)// 内存缓存
                    .transform(new BlurTransformation(mContext)) //高斯模糊
                    .centerCrop()
                    .into(imageView);
        } else {
            if (useCircle) {
                Glide.with(mContext).load(resId)
                        .skipMemoryCache(false)// 内存缓存
                        .centerCrop()
                        .transform(new GlideCircleTransform())
                        .into(imageView);
            } else {
                // The view's pending Glide request was cleared just above, so no older load can
                // finish later and replace this directly set resource.
                imageView.setImageResource(resId);
            }
        }
    }

    /**
     * 加载本地图片 | 网络图片
     *
     * @param imageUrl  图片来源，包含 本地 | 网络
     * @param imageView
     */
    public void loadImage(String imageUrl, ImageView imageView) {
        // R.color.transparent is a generated resource id and so is never 0, which lets the full
        // overload's loadFailedRes == 0 check pass.
        int errorImg = R.color.transparent;
        loadImage(imageUrl, imageView, errorImg, false, false);
    }

    /**
     * 加载本地图片 | 网络图片
     *
     * @param imageUrl      图片来源，包含 本地 | 网络
     * @param imageView
     * @param loadFailedRes 加载失败时显示的图片
     */
    public void loadImage(String imageUrl, ImageView imageView, int loadFailedRes) {
        loadImage(imageUrl, imageView, loadFailedRes, false, false);
    }

    /**
     * 加载本地图片 | 网络图片
     *
     * @param imageUrl  图片来源，包含 本地 | 网络
     * @param imageView
     * @param useBlur   是否使用高斯模糊效果
     * @param useCircle 是否使用裁剪圆形效果
     */
    public void loadImage(String imageUrl, ImageView imageView, boolean useBlur, boolean useCircle) {
        int errorImg = R.color.transparent;
        loadImage(imageUrl, imageView, errorImg, useBlur, useCircle);
    }

    /**
     * 加载本地图片 | 网络图片
     *
     * @param imagePath     图片来源，包含 本地 | 网络
     * @param imageView
     * @param loadFailedRes 加载失败时显示的图片
     * @param useBlur       是否使用高斯模糊效果
     * @param useCircle     是否使用裁剪圆形效果
     */
    public void loadImage(String imagePath, ImageView imageView, int loadFailedRes, boolean useBlur, boolean useCircle) {
        try {
            // An empty path, a null view or a zero fallback id only logs and returns. The view is
            // not cleared in that case, so a recycled view keeps its previous image.
            if (TextUtils.isEmpty(imagePath) || imageView == null || loadFailedRes == 0) {
                Lg.e(TAG, "loadImage params invalid.");
                return;
            }
            // 清除资源，避免view重用时资源错位
            Glide.with(mContext).clear(imageView);

            if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                // 从网络获取图片
                loadImageByNet(imagePath, imageView, loadFailedRes, useBlur, useCircle);
            } else {
                // 从本地获取图片
                loadImageByLocal(imagePath, imageView, loadFailedRes, useBlur, useCircle);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载本地图片
     *
     * @param loadFailedRes 加载失败时显示的图片
     */
    private void loadImageByLocal(String imagePath, ImageView imageView, int loadFailedRes, boolean useBlur, boolean useCircle) {
        try {
            // Every non-http string is wrapped as a file Uri, so the value must be a file system
            // path such as "/sdcard/a.jpg".
            Uri uri = Uri.fromFile(new File(imagePath));
            if (uri == null) {
                return;
            }
            if (useBlur) {
                Glide.with(mContext)
                        .load(uri)
                        .skipMemoryCache(false)// 内存缓存
                        .transform(new BlurTransformation(mContext)) //高斯模糊
                        .centerCrop()
                        .into(imageView);
            } else {
                if (useCircle) {
                    Glide.with(mContext)
                            .load(uri)
                            .skipMemoryCache(false)// 内存缓存
                            .transform(new GlideCircleTransform())
                            .placeholder(loadFailedRes)
                            .into(imageView);
                } else {
                    // Decodes as a Bitmap with loadFailedRes as the placeholder shown while the
                    // file loads. centerCrop is the last scaling call in the chain.
                    Glide.with(mContext)
                            .asBitmap()
                            .fitCenter()
                            .load(uri)
                            .placeholder(loadFailedRes)// 占位图
                            .centerCrop()
                            .into(imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载网络图片
     */
    private void loadImageByNet(String url, ImageView imageView, int loadFailedRes, boolean useBlur, boolean useCircle) {
        try {
            if (useBlur) {
                Glide.with(mContext)
                        .load(url)
                        .skipMemoryCache(false)// 内存缓存
                        .transform(new BlurTransformation(mContext)) //高斯模糊
                        .into(imageView);
            } else {
                if (useCircle) {
                    Glide.with(mContext)
                            .load(url)
                            .skipMemoryCache(false)// 内存缓存
                            .transform(new GlideCircleTransform())
                            .placeholder(loadFailedRes)
                            .into(imageView);
                } else {
                    // Plain network load with the fade-in animation off, so the image replaces the
                    // placeholder in one step. loadFailedRes is passed to placeholder() and so is
                    // shown while the request is pending.
                    Glide.with(mContext)
                            .load(url)
                            .skipMemoryCache(false)// 内存缓存
                            .placeholder(loadFailedRes)
                            .transition(dontTransition)
                            .centerCrop()
                            .into(imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片，裁成圆角
     *
     * @param imageUrl 图片来源，包含 本地 | 网络
     * @param imageV
     * @param radius   圆角角度
     */
    public void loadCornersImage(String imageUrl, ImageView imageV, int radius) {
        // Defaults to a transparent fallback and rounds all four corners.
        loadCornersImage(imageUrl, imageV, R.color.transparent, radius, true, true, true, true);
    }

    /**
     * 加载图片，裁成圆角
     *
     * @param imageUrl      图片来源，包含 本地 | 网络
     * @param imageV
     * @param loadFailedRes 加载失败时显示的图片
     * @param radius        圆角角度
     */
    public void loadCornersImage(String imageUrl, ImageView imageV, int loadFailedRes, int radius) {
        loadCornersImage(imageUrl, imageV, loadFailedRes, radius, true, true, true, true);
    }

    /**
     * 加载图片，裁成圆角
     *
     * @param imageUrl 图片来源，包含 本地 | 网络
     * @param imageV
     * @param radius   圆角角度
     * @param topLeft  左上角
     * @param topRight 右上角
     * @param bottomLeft 左下角
     * @param bottomRight 右下角
     */
    public void loadCornersImage(String imageUrl, ImageView imageV, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        loadCornersImage(imageUrl, imageV, R.color.transparent, radius, topLeft, topRight, bottomLeft, bottomRight);
    }


    /**
     * 加载图片，裁成圆角
     *
     * @param resId    资源ID
     * @param imageV
     * @param radius   圆角角度
     */
    public void loadCornersImage(int resId, ImageView imageV, int radius) {
        loadCornersImage(resId, imageV, R.color.transparent, radius, true, true, true, true);
    }

    /**
     * 加载图片，裁成圆角
     *
     * @param resId    资源ID
     * @param imageV
     * @param radius   圆角角度
     * @param topLeft  左上角
     * @param topRight 右上角
     * @param bottomLeft 左下角
     * @param bottomRight 右下角
     */
    public void loadCornersImage(int resId, ImageView imageV, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        loadCornersImage(resId, imageV, R.color.transparent, radius, topLeft, topRight, bottomLeft, bottomRight);
    }

    /**
     * 加载图片，裁成圆角
     *
     * @param imageUrl      图片来源，包含 本地 | 网络
     * @param imageV        ImageView
     * @param loadFailedRes 加载失败时显示的图片
     * @param radius        圆角角度
     * @param topLeft       左上角
     * @param topRight      右上角
     * @param bottomLeft    左下角
     * @param bottomRight   右下角
     */
    public void loadCornersImage(String imageUrl, ImageView imageV, int loadFailedRes, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        try {
            // The same argument rules as loadImage: an empty URL, a null view or a zero fallback
            // id only logs and returns. The http/https split below then chooses between
            // loadCornersImageByNet and loadCornersImageByLocal.
            if (TextUtils.isEmpty(imageUrl) || imageV == null || loadFailedRes == 0) {
                Lg.e(TAG, "loadImage params invalid.");
                return;
            }
            // 清除资源，避免view重用时资源错位
            Glide.with(mContext).clear(imageV);

            if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
                // 从网络获取图片
                loadCornersImageByNet(imageUrl, imageV, loadFailedRes, radius, topLeft, topRight, bottomLeft, bottomRight);
            } else {
                // 从本地获取图片
                loadCornersImageByLocal(imageUrl, imageV, loadFailedRes, radius, topLeft, topRight, bottomLeft, bottomRight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片，裁成圆角
     *
     * @param resId         资源ID
     * @param imageV        ImageView
     * @param loadFailedRes 加载失败时显示的图片
     * @param radius        圆角角度
     * @param topLeft       左上角
     * @param topRight      右上角
     * @param bottomLeft    左下角
     * @param bottomRight   右下角
     */
    public void loadCornersImage(int resId, ImageView imageV, int loadFailedRes, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        try {
            if (resId == 0 || imageV == null || loadFailedRes == 0) {
                Lg.e(TAG, "loadImage params invalid.");
                return;
            }
            Glide.with(mContext).clear(imageV);

            // A new corner transform is built on every call, carrying the radius and the four
            // per-corner flags. Requests with different corner settings therefore never share one
            // transform instance.
            GlideCornersTransform cornersTransform = new GlideCornersTransform(radius);
            cornersTransform.setNeedCorner(topLeft, topRight, bottomLeft, bottomRight);

            Glide.with(App.getContext())
                    .asBitmap()
                    .skipMemoryCache(false)// 内存缓存
                    .placeholder(loadFailedRes)
                    .transform(cornersTransform)
                    .load(resId)
                    .centerCrop()
                    .into(imageV);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载本地图片，并裁成圆角
     *
     * @param imagePath     图片本地路径
     * @param imageView
     * @param loadFailedRes 加载失败时显示的图片
     * @param radius        圆角角度
     * @param topLeft       左上角
     * @param topRight      右上角
     * @param bottomLeft    左下角
     * @param bottomRight   右下角
     */
    private void loadCornersImageByLocal(String imagePath, ImageView imageView, int loadFailedRes, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        try {
            Uri uri = Uri.fromFile(new File(imagePath));
            if (uri == null) {
                return;
            }

            // The local path is turned into a file Uri as in loadImageByLocal. It is then decoded
            // as a Bitmap, center-cropped and rounded with the per-call corner transform.
            GlideCornersTransform cornersTransform = new GlideCornersTransform(radius);
            cornersTransform.setNeedCorner(topLeft, topRight, bottomLeft, bottomRight);

            GlideApp.with(App.getContext())
                    .asBitmap()
                    .skipMemoryCache(false)// 内存缓存
                    .placeholder(loadFailedRes)
                    .centerCrop()
                    .transform(cornersTransform)
                    .load(uri)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载网络图片，并裁成圆角
     *
     * @param url           图片URL
     * @param imageView
     * @param loadFailedRes 加载失败时显示的图片
     * @param radius        圆角角度
     * @param topLeft       左上角
     * @param topRight      右上角
     * @param bottomLeft    左下角
     * @param bottomRight   右下角
     */
    private void loadCornersImageByNet(String url, ImageView imageView, int loadFailedRes, int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        try {
            // Same transform setup as the local variant. The only difference is that the URL
            // string is passed to load directly as the model.
            GlideCornersTransform cornersTransform = new GlideCornersTransform(radius);
            cornersTransform.setNeedCorner(topLeft, topRight, bottomLeft, bottomRight);

            GlideApp.with(App.getContext())
                    .asBitmap()
                    .skipMemoryCache(false)
                    .placeholder(loadFailedRes)
                    .centerCrop()
                    .transform(cornersTransform)
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按图片宽高比设置 ImageView 的高度
     */
    public static void loadImageByRatio(String url, final ImageView imageView, final int ratio) {
        // The subclassed target lets setResource adjust the view's height once the bitmap has
        // arrived. The ratio parameter is not read in the body.
        Glide.with(App.getContext()).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                // Returns right after super.setResource when there is no bitmap, so the view's
                // height is left unchanged.
                if (resource == null) {
                    return;
                }
                int width;
                int bitmapWidth;
                int bitmapHeight;
                try {
                    width = imageView.getWidth();
                    bitmapWidth = resource.getWidth();
                    bitmapHeight = resource.getHeight();
                } catch (Exception e) {
                    return;
                }
                // The new height is the bitmap height scaled by viewWidth/bitmapWidth; the 0.1
                // factors cancel out. For example, a view 1080 wide and a 540x300 bitmap give
                // 108/54 = 2.0 and a height of 600. A view that has not been measured reports
                // width 0, which gives height 0.
                int height = (int) (bitmapHeight * ((float) (width * 0.1) / (float) (bitmapWidth * 0.1)));
                try {
                    // Writes the height straight into the existing layout params and then sets the
                    // bitmap again. Any exception from either step, such as params being null, is
                    // ignored, leaving the view as super.setResource left it.
                    imageView.getLayoutParams().height = height;
                    imageView.setImageBitmap(resource);
                } catch (Exception e) {
                    // 忽略
                }
            }
        });
    }

    /**
     * 按图片宽高比设置 ImageView 的高度
     */
    public static void loadImageByRatio(int drawableId, final ImageView imageView, final int ratio) {
        Glide.with(App.getContext()).asBitmap().load(drawableId).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                if (resource == null) {
                    return;
                }
                int width;
                int bitmapWidth;
                int bitmapHeight;
                try {
                    width = imageView.getWidth();
                    bitmapWidth = resource.getWidth();
                    bitmapHeight = resource.getHeight();
                } catch (Exception e) {
                    return;
                }
                // Same scaling as the URL variant. For example, a view 720 wide and a 360x360
                // drawable give a factor of 2.0 and a height of 720.
                int height = (int) (bitmapHeight * ((float) (width * 0.1) / (float) (bitmapWidth * 0.1)));
                try {
                    imageView.getLayoutParams().height = height;
                    imageView.setImageBitmap(resource);
                } catch (Exception e) {
                    // 忽略
                }
            }
        });
    }

    /**
     * Unlike the other loaders, this one has no try/catch and does not clear the view first. A
     * null url still reaches Glide.
     */
    public void loadImageNoCatch(String url, ImageView imageView,  int placeholderImg) {
        if (imageView == null) {
            return;
        }
        // Both caches are switched off, so each call fetches the source again. placeholderImg is
        // used for both the pending state and the failure state, with no fade.
        Glide.with(App.getInstance())
                .load(url)
                .placeholder(placeholderImg)
                .error(placeholderImg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transition(dontTransition)
                .into(imageView);
    }

}
