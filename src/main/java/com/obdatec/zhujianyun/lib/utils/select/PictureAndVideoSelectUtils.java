/*
 * Opens PictureSelector for a single image and turns its result into one local file path.
 * setPictureSingle starts the picker with GLIDE_ENGINE loading its thumbnails. The caller's
 * onActivityResult then receives REQUEST_CODE_PICTURE and passes the selected list to
 * getImgURIResult.
 */
package com.obdatec.zhujianyun.lib.utils.select;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * 图片选择（PictureSelector）。结果在 onActivityResult 里以请求码 1 返回，
 * 用 PictureSelector.obtainMultipleResult 取出后交给 getImgURIResult。
 */
public class PictureAndVideoSelectUtils {

    /**
     * Callers compare the request code in onActivityResult with this constant to recognise the
     * picker's result.
     */
    public static final int REQUEST_CODE_PICTURE = 1;

    /**
     * 打开相册单选一张图片（可拍照，不带切换动画），结果用请求码 1 返回。
     */
    public static void setPictureSingle(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(true)
                .forResult(REQUEST_CODE_PICTURE, 0, 0);
    }

    /**
     * 第一张所选图片的本地路径：压缩过的取压缩路径，裁剪过的取裁剪路径，否则取真实路径，
     * 再没有时取 path。列表为空时返回空串。
     */
    public static String getImgURIResult(List<LocalMedia> selectList) {
        if (selectList == null || selectList.isEmpty()) {
            return "";
        }
        LocalMedia media = selectList.get(0);
        // Each candidate path is used only when its flag is set and the path is non-empty, and
        // otherwise the next one is tried. An item that is both compressed and cropped returns the
        // compressed path.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        // This last fallback has no emptiness check, so it may itself be empty.
        return media.getPath();
    }

    /**
     * Static fields are initialised when the class loads, so this engine is ready before
     * setPictureSingle uses it even though it is declared later.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers and grid cells are center-cropped to fill their views, while both
            // loadImage variants load without cropping.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    };
}
