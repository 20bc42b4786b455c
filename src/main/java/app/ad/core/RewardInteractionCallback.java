/*
 * Relays reward video playback events from the SDK, through the owning RewardLoadCallback, to the
 * request's listener, its AdCallback and EventReporter. Close and reward verification both resend
 * the same shared AdInfo to the callback and mark which event occurred by writing onAdClose or
 * onReward into its iconUrl. A callback can therefore see the AdInfo twice for one playback and
 * must read iconUrl to tell the two apart. Bar clicks, closes, completions and video errors are
 * reported with codes 301, 302, 303 and 303.
 */
package app.ad.core;

import app.reader.util.EventReporter;
import app.reader.util.LogUtil;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardInteractionCallback implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardLoadCallback outer;

    public RewardInteractionCallback(RewardLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClose() {
        LogUtil.logError("rewardVideoAd close");
        outer.info.iconUrl = "onAdClose";
        if (outer.callback != null) {
            outer.callback.onResult(outer.info);
        }
        EventReporter.reportAdEvent(outer.request, 302, false);
    }

    @Override
    public void onAdShow() {
        // Clears the loaded flag that showRewardVideo set before playback.
        outer.request.loaded = false;
        outer.request.listener.onAdExpose(outer.request);
        LogUtil.logError("rewardVideoAd show");
    }

    @Override
    public void onAdVideoBarClick() {
        outer.request.listener.onAdClick(outer.request);
        LogUtil.logError("rewardVideoAd bar click");
        EventReporter.reportAdEvent(outer.request, 301, false);
    }

    @Override
    public void onRewardVerify(boolean isVerify, int amount, String name) {
        outer.info.iconUrl = "onReward";
        if (outer.callback != null) {
            outer.callback.onResult(outer.info);
        }
    }

    @Override
    public void onSkippedVideo() {
        LogUtil.logError("rewardVideoAd has onSkippedVideo");
    }

    @Override
    public void onVideoComplete() {
        LogUtil.logError("视频播放完成回调");
        EventReporter.reportAdEvent(outer.request, 303, false);
    }

    @Override
    public void onVideoError() {
        LogUtil.logError("rewardVideoAd error");
        EventReporter.reportAdEvent(outer.request, 303, false);
    }
}
