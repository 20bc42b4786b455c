/*
 * Mutable record for one ad. It holds the display text and image links, the source and slot
 * identifiers, and flags for loaded, exposed and clicked. It also has room for several kinds of
 * SDK ad objects, a reward-video object and a built view side by side. Which of these are filled
 * depends on the code that loads the ad. isLoaded only reads the loaded flag.
 */
package app.reader.ui.model;

import app.ad.core.AdRequest;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ralvolin.reader.lib.data.BaseData;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.List;

public class AdInfo extends BaseData {
    public String title;
    public String description;
    public String imageUrl;
    public String iconUrl;
    public String sourceName;
    public String landingUrl;

    public int adType;
    public int sourceType;
    public String slotId;
    public String placement;

    public boolean loaded;
    /**
     * state starts at 1 until a loader changes it.
     */
    public int state = 1;

    public long expireTime;

    public String appName;

    public boolean exposed;
    public boolean clicked;

    public String adId;

    public TTFeedAd ttFeedAd;
    /**
     * Express ads are kept as a list, unlike the single feed ad and native ad fields.
     */
    public List<TTNativeExpressAd> ttExpressAds;
    public NativeUnifiedADData gdtNativeAd;

    // 激励视频广告
    public TTRewardVideoAd ttRewardAd;
    public RewardVideoAD gdtRewardAd;

    public View adView;
    public AdRequest adBase;

    public boolean isLoaded() {
        return loaded;
    }
}
