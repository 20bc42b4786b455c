/*
 * Receives the reward video load result for one loadRewardVideo call and holds that call's
 * request, AdInfo, callback and loader, which RewardInteractionCallback and AppDownloadCallback
 * reach through their outer field. On success the ad replaces the loader's rewardVideoAd, gets
 * both listeners attached and is stored in the AdInfo, and then onAdResult is reported. On error
 * only the listener hears of it.
 */
package app.ad.core;

import app.reader.ui.model.AdInfo;
import app.reader.util.LogUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardLoadCallback implements TTAdNative.RewardVideoAdListener {
    public final AdRequest request;
    public final AdInfo info;
    public final AdCallback callback;
    public final ReaderAdLoader loader;

    public RewardLoadCallback(ReaderAdLoader loader, AdRequest request,
                              AdInfo info, AdCallback callback) {
        this.loader = loader;
        this.request = request;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        // The AdCallback is not told of a failure, and rewardVideoAd keeps any earlier ad, which
        // showRewardVideo would still play.
        if (request.listener != null) {
            AdError adError = new AdError.AdErrorBuilder()
                    .setDetail(AdPlatforms.AdKeys.NO_AD_KEY)
                    .setErrorCode(code)
                    .setMessage(message)
                    .setType(1)
                    .build();
            request.listener.onAdError(adError);
            request.listener.onAdResult(request, adError);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        loader.rewardVideoAd = ad;
        loader.rewardVideoAd.setRewardAdInteractionListener(
                new RewardInteractionCallback(this));
        loader.rewardVideoAd.setDownloadListener(
                new AppDownloadCallback(this));
        info.ttRewardAd = loader.rewardVideoAd;
        if (request.listener != null) {
            request.listener.onAdResult(request, null);
        }
    }

    @Override
    public void onRewardVideoCached() {
        LogUtil.logError("onRewardVideoCached");
    }
}
