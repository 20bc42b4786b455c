// Stand-in for the Aliyun media downloader: there is nothing to download from; start() reports an error.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;

public class AliMediaDownloader {
    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private OnProgressListener progressListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private String saveDir;

    AliMediaDownloader() {
    }

    public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    public void setOnProgressListener(OnProgressListener l) { progressListener = l; }
    public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }

    public void setSaveDir(String dir) {
        saveDir = dir;
    }

    public void selectItem(int index) {
    }

    /**
     * In this stub, start only posts one error (code -1) to the error listener on the main thread,
     * and selectItem ignores its index. The real downloader fetches the selected track and reports
     * progress and completion.
     */
    public void start() {
        handler.post(() -> {
            if (errorListener != null) {
                errorListener.onError(new ErrorInfo(-1, "download not available"));
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Where a download would be saved: nothing is ever written there. */
    public String getFilePath() {
        return saveDir;
    }
}
