/*
 * Keeps the loader's downloading flag in step with the reward video's app download, reaching the
 * loader through the owning RewardLoadCallback. Each active-progress report sets the flag and
 * onIdle clears it, while pause, failure, finish and install events leave it unchanged. The flag
 * lives on the loader rather than on each ad, so downloads from different reward loads share it.
 */
package app.ad.core;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadCallback implements TTAppDownloadListener {
    public final RewardLoadCallback outer;

    public AppDownloadCallback(RewardLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes,
                                 String fileName, String appName) {
        if (!outer.loader.downloading) {
            outer.loader.downloading = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes,
                                 String fileName, String appName) {}

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes,
                                 String fileName, String appName) {}

    @Override
    public void onDownloadFinished(long totalBytes, String fileName,
                                   String appName) {}

    @Override
    public void onInstalled(String fileName, String appName) {}

    @Override
    public void onIdle() {
        outer.loader.downloading = false;
    }
}
