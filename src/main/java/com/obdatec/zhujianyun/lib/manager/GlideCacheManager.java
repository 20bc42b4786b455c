/*
 * Reads and clears Glide's on-disk image cache, each job on a new background thread.
 * getDiskCacheSize measures Glide's photo cache directory and reports the size through
 * GlideDisCacheSizeCallBack, while clearDiskCache empties the cache and reports nothing.
 */
package com.obdatec.zhujianyun.lib.manager;

import com.bumptech.glide.Glide;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.lib.utils.FileSizeUtils;
import com.obdatec.zhujianyun.lib.utils.Lg;

import java.io.File;

public class GlideCacheManager {

    private final String TAG = GlideCacheManager.class.getSimpleName();
    private static GlideCacheManager instance;

    public static GlideCacheManager getInstance() {
        if (instance == null) {
            instance = new GlideCacheManager();
        }
        return instance;
    }

    /**
     * The callback runs on the worker thread, not the UI thread. It is skipped when callBack is
     * null or when any step throws, so a caller must not wait on it for a result.
     */
    public void getDiskCacheSize(final GlideDisCacheSizeCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File path = Glide.getPhotoCacheDir(App.getInstance().getApplicationContext());
                    Lg.d("Glide图片缓存路径：" + path.toString());
                    // The 3 goes to FileSizeUtils as its size-type argument, and that method sets
                    // the unit of the returned double.
                    double size = FileSizeUtils.getFileOrFilesSize(path.toString(), 3);
                    if (callBack != null) {
                        callBack.getDiskCache(size);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public void clearDiskCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Glide requires clearDiskCache to run off the main thread, so it runs inside
                    // its own Thread.
                    Glide.get(App.getInstance().getApplicationContext()).clearDiskCache();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public interface GlideDisCacheSizeCallBack  {
        void getDiskCache(double diskCache);
    }

    public interface GlideClearDiskCacheCallBack {
        void clearDiskCache();
    }
}
