/*
 * Request builder that extends Glide's RequestBuilder and re-declares its chainable option and
 * load methods so that each returns GlideRequest<TranscodeType> rather than the base type. A
 * caller can then chain placeholder, transform, centerCrop, load and the rest in any order without
 * losing the subclass type before into(). Each override only calls the superclass and casts the
 * result. The casts hold because the base methods return this builder or a clone of it, and clone
 * keeps the runtime class. The two package-private constructors create instances either fresh from
 * a Glide/RequestManager pair or as a copy of another builder with a new transcode class.
 */
package com.obdatec.zhujianyun.lib.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Generated Glide request class.
 */

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {
    /**
     * Copy constructor: it takes over the other builder's state and retypes its result as
     * transcodeClass. For example, getDownloadOnlyRequest passes File.class here.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }


    /**
     * Builds a fresh request bound to the given Glide instance and RequestManager. It produces
     * results of transcodeClass using the supplied context.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    @NonNull
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Copies this builder into a File-typed request and then applies the inherited
        // download-only options. The returned request yields the cached source file rather than a
        // decoded image.
        return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }


    @NonNull
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Scales the target size by a factor from 0 to 1. For example, 0.5 on a 200x200 view loads
        // at 100x100.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // When true, the request is served only from cache and fails rather than fetching the
        // source.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Controls what is written to and read from disk. GlideImageUtils.loadImageNoCatch passes
        // NONE so nothing is stored.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }


    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // The placeholder is shown while the request runs. The int overload below takes a drawable
        // resource id instead of a Drawable.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        // The fallback is shown when the model passed to load is null, as opposed to error, which
        // covers a load that fails.
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        // The error drawable replaces the target's content when the load fails. If none is set,
        // the placeholder stays.
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }


    @NonNull
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        // true bypasses the in-memory cache for this request. GlideImageUtils passes false in most
        // paths and true only in loadImageNoCatch.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the decode size in pixels instead of waiting for the view's measured size.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        // Square shorthand: override(300) decodes at 300x300.
        return (GlideRequest<TranscodeType>) super.override(size);
    }


    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        // Adds the key to the cache key, so changing it forces a new load for an otherwise
        // identical model.
        return (GlideRequest<TranscodeType>) super.signature(key);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int value) {
        // Compression quality from 0 to 100, used when a transformed bitmap is encoded to the disk
        // cache in the chosen format.
        return (GlideRequest<TranscodeType>) super.encodeQuality(value);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
        // Picks which frame to decode when the source is a video. The value must be 0 or more.
        return (GlideRequest<TranscodeType>) super.frame(value);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
        // Time limit for the fetch. The annotation requires 0 or more.
        return (GlideRequest<TranscodeType>) super.timeout(value);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional* variants apply the transformation only to resource types that support it
        // and skip the others without failing. The plain forms such as centerCrop below require
        // it.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> centerCrop() {
        // Scales the image until it fills both dimensions, then crops the overflow from the
        // center. For example, a 400x200 image in a 100x100 view is scaled to 200x100 and its
        // middle 100x100 is kept.
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> circleCrop() {
        // Crops the result to a circle that fits the smaller side of the image.
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Applies a single bitmap transformation. GlideImageUtils passes its blur, circle and
        // corner transforms through here.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several bitmap transformations are run one after another in the order given.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }


    @SuppressWarnings({ "unchecked", "deprecation" })
    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Marked deprecated. It takes the same varargs as the transform overload above.
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> clazz,
                                                             @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> clazz,
                                                     @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> dontTransform() {
        // Removes any transformation set earlier on this builder, so the decoded image is used at
        // its own scale.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Merges another options object into this builder. getDownloadOnlyRequest relies on this
        // to add the download-only options.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        // Sets how the loaded resource is shown. GlideImageUtils passes its no-transition options
        // here so the image appears without a fade.
        return (GlideRequest<TranscodeType>) super.transition(options);
    }


    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        // Replaces every listener already set with this one. addListener below appends instead.
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }


    @NonNull
    @Override
    public GlideRequest<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> error(
            @Nullable RequestBuilder<TranscodeType> builder) {
        // Starts this second request only if the main one fails, loading into the same target.
        return (GlideRequest<TranscodeType>) super.error(builder);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> builder) {
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({ "unchecked", "varargs" })
    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... builders) {
        // Declared final because @SafeVarargs is allowed only on final, static or private methods.
        // Each builder is tried as a thumbnail while the main request loads.
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> thumbnail(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Loads the same model at a fraction of the target size as a quick preview. For example,
        // 0.25 on a 400x400 view loads a 100x100 thumbnail first.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }


    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object o) {
        // Sets the model, the source to load. The typed overloads below do the same for Bitmap,
        // Drawable, String, Uri, File, resource id, URL and byte[] models.
        return (GlideRequest<TranscodeType>) super.load(o);
    }


    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap b) {
        return (GlideRequest<TranscodeType>) super.load(b);
    }


    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable d) {
        return (GlideRequest<TranscodeType>) super.load(d);
    }


    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String s) {
        return (GlideRequest<TranscodeType>) super.load(s);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer res) {
        // Takes a drawable or raw resource id, which is the form GlideImageUtils uses for its int
        // resId loads.
        return (GlideRequest<TranscodeType>) super.load(res);
    }

    @Deprecated
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }


    @NonNull@Override
    public GlideRequest<TranscodeType> clone() {
        // Returns a separate builder of the same runtime class. Options set afterwards on one of
        // them do not change the other.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
