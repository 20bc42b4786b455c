/*
 * Loads, renders and tracks ads from the TTAdSdk ad SDK for the reader app, through a lazily
 * created singleton with two tag-based dispatchers. sendRequest routes load requests, and
 * sendClick routes reader-page and reward-video requests. Each path builds an AdSlot from the
 * request's slotPid or codeId and starts an SDK load. It reports progress to the request's
 * AdListener as onAdRequest, onAdResult, onAdError, onAdExpose and onAdClick. Feed and express ads
 * are either rendered into request.container by renderFeedAd and renderExpressAd, or wrapped in an
 * AdInfo and handed to the request's AdCallback for the caller to show. A reward video has to be
 * loaded with load_rewardvideo before show_rewardvideo can play it from rewardVideoAd.
 */
package app.ad.core;

import app.prefs.AppPrefs;
import app.reader.ui.model.AdInfo;
import app.reader.util.DimenUtil;
import app.reader.util.EventReporter;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.AdData;

import java.util.ArrayList;
import java.util.List;

public class ReaderAdLoader extends AdDispatcher {

    // ==================== Singleton ====================
    public static ReaderAdLoader instance;

    /**
     * Creates the loader on first call, which also computes expressHeight from the cached item
     * width at that moment; later calls return the same instance.
     */
    public static ReaderAdLoader getInstance() {
        if (instance == null) {
            instance = new ReaderAdLoader();
        }
        return instance;
    }

    // ==================== State ====================
    public boolean downloading = false;
    /**
     * Last reward video handed over by RewardLoadCallback.onRewardVideoAdLoad; showRewardVideo
     * plays it and sendClick's reader_rewardvideo case returns it, each reading whatever the
     * latest successful load stored.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Height in pixels for the reader express banner in loadReaderBannerExpress, evaluated once
     * when the singleton is built, so a later change to the cached item width is not seen.
     */
    public final float expressHeight = DimenUtil.toPx(HomeUtils.getCachedItemWidth());

    // ==================== Lifecycle ====================
    public void release() {
    }

    /**
     * Routes requests by tag for reader-page and reward-video flows; a null request or null tag
     * returns at once and unknown tags are ignored. Unlike sendRequest, the reader_banner tag here
     * always goes to loadFeedBanner, while reader_zhangwei and reader_chaye choose an express or
     * feed banner by layoutType.
     */
    @Override
    public void sendClick(AdRequest adRequest) {
        if (adRequest == null) return;

        String tag = adRequest.tag;
        if (tag == null) return;
        switch (tag) {
            case "reader_zhangwei":
            case "reader_chaye":
                // layoutType 2 or 3 loads an express banner whose ad list goes back through the
                // callback; any other value, for example 1, loads a feed banner with the first
                // ad's fields in an AdInfo.
                if (adRequest.layoutType == 2 || adRequest.layoutType == 3) {
                    loadExpressBanner(adRequest);
                } else {
                    loadFeedBanner(adRequest);
                }
                break;

            case "reader_rewardvideo": {
                AdCallback callback = adRequest.callback;
                // No load happens here: the AdInfo carries whatever rewardVideoAd holds, which is
                // null until a load_rewardvideo request has succeeded, and the callback receives
                // it either way.
                AdInfo adInfo = buildRequestInfo(adRequest);
                adInfo.ttRewardAd = rewardVideoAd;
                if (callback != null) {
                    callback.onResult(adInfo);
                }
                break;
            }

            case "load_rewardvideo":
                loadRewardVideo(adRequest);
                break;

            case "show_rewardvideo":
                showRewardVideo(adRequest);
                break;

            case "reader_banner":
                loadFeedBanner(adRequest);
                break;

            default:
                break;
        }
    }

    // ==================== Express Ad Listener Factory ====================

    public final TTAdNative.NativeExpressAdListener createExpressListener(
            final AdRequest adRequest) {
        // Shared load listener for loadReaderBanner, loadReaderBannerExpress and loadReaderExitAd;
        // the AdListener is captured now, so replacing adRequest.listener later does not change
        // who hears the load result, while render and click events go to the listener read in
        // renderExpressAd.
        final AdListener listener = adRequest.listener;
        return new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // A failed load is logged and reported as onAdError then onAdResult with the
                // error; unlike a render failure, it is not handed back to AdManager.
                LogUtil.logError("load ad error:" + errorCode + " " + errorMsg);
                if (listener != null) {
                    AdError adError = new AdError.AdErrorBuilder()
                            .setDetail(AdPlatforms.AdKeys.NO_AD_KEY)
                            .setType(1)
                            .setErrorCode(errorCode)
                            .setMessage(errorMsg)
                            .build();
                    listener.onAdError(adError);
                    listener.onAdResult(adRequest, adError);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Success is reported before the list is checked, so an empty or null list still
                // counts as a load result but nothing is bound or shown; only the first ad is
                // used.
                if (listener != null) {
                    listener.onAdResult(adRequest, null);
                }
                if (ads == null || ads.size() == 0) return;
                TTNativeExpressAd ad = ads.get(0);
                // Listeners get onAdExpose inside renderExpressAd through bindExpressAd, before
                // the SDK's own onAdShow.
                adRequest.loaded = true;
                bindExpressAd(ad, adRequest);
                if ("reader_banner".equals(adRequest.tag)) {
                    // the reader banner renders only when its container is tagged 200
                    Object tag = adRequest.container.getTag();
                    // A missing or non-Integer container tag leaves the ad bound but unrendered,
                    // so no view reaches the container; any request tag other than reader_banner
                    // renders at once.
                    if (tag instanceof Integer && ((Integer) tag) == 200) {
                        ad.render();
                    }
                } else {
                    ad.render();
                }
            }
        };
    }

    // ==================== Reward Video ====================

    public final void loadRewardVideo(AdRequest adRequest) {
        // A fresh TTAdNative is made from the request's context on each load; the AdInfo built now
        // is the one RewardLoadCallback fills with the ad and RewardInteractionCallback later
        // returns on close or reward.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(adRequest.context);
        AdCallback callback = adRequest.callback;
        AdInfo adInfo = buildRequestInfo(adRequest);

        // Determine tag based on scene
        if (adRequest.requestCode == 302) {
            // The scene tag overwrites the caller's tag, such as the load_rewardvideo that routed
            // here: requestCode 302 gives reader_rewardvideo, 303 gives listen_rewardvideo, and
            // any other value, 0 included, gives down_rewardvideo; showRewardVideo repeats the
            // same mapping.
            adRequest.tag = "reader_rewardvideo";
        } else if (adRequest.requestCode == 303) {
            adRequest.tag = "listen_rewardvideo";
        } else {
            adRequest.tag = "down_rewardvideo";
        }

        // The reward slot is addressed by codeId, unlike the feed scene loaders, which use
        // slotPid.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adRequest.codeId)
                .setSupportDeepLink(true)
                .setUserID("")
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();

        // Here onAdRequest is reported before the load call. loadFeedAd and the reader banners
        // report it only after starting the load.
        if (adRequest.listener != null) {
            adRequest.listener.onAdRequest(adRequest);
        }

        // The callback is not called on load: RewardLoadCallback only stores the ad and reports
        // onAdResult, and the AdCallback hears from the interaction callbacks once the video
        // closes or grants its reward.
        adNative.loadRewardVideoAd(adSlot, new RewardLoadCallback(this, adRequest, adInfo, callback));
    }

    /**
     * Plays the ad kept by an earlier loadRewardVideo and never loads one itself; if none is kept,
     * a listener gets an error whose message asks for the ad to be loaded first, and without a
     * listener the call does nothing.
     */
    public void showRewardVideo(AdRequest adRequest) {
        // Determine tag based on scene
        if (adRequest.requestCode == 302) {
            adRequest.tag = "reader_rewardvideo";
        } else if (adRequest.requestCode == 303) {
            adRequest.tag = "listen_rewardvideo";
        } else {
            adRequest.tag = "down_rewardvideo";
        }

        if (rewardVideoAd != null) {
            // loaded is set and onAdExpose sent before the SDK shows anything;
            // RewardInteractionCallback.onAdShow then clears loaded and sends onAdExpose again.
            adRequest.loaded = true;
            if (adRequest.listener != null) {
                adRequest.listener.onAdExpose(adRequest);
            }
            rewardVideoAd.showRewardVideoAd(
                    adRequest.context,
                    TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                    "scenes_test");
        } else if (adRequest.listener != null) {
            AdError adError = new AdError.AdErrorBuilder()
                    .setDetail(AdPlatforms.AdKeys.NO_AD_KEY)
                    .setMessage("请先加载广告")
                    .setType(1)
                    .build();
            adRequest.listener.onAdError(adError);
            adRequest.listener.onAdResult(adRequest, adError);
        }
    }

    // ==================== Load: Feed Ad ====================

    public final void loadFeedAd(final AdRequest request) {
        // Common feed loader behind the girl, boy, jingxuan, detail, exit and tonglan scenes,
        // which only choose slotPid; the slot is looked up by slotPid, not codeId, and the first
        // ad is rendered into request.container.
        request.loadState = 1;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.slotPid)
                .setImageAcceptedSize(600, 900)
                .setSupportDeepLink(true)
                .build();
        final AdListener listener = request.listener;
        TTAdSdk.getAdManager().createAdNative(request.context).loadFeedAd(
                adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        LogUtil.logError("tt feed ad error:" + errorCode + " " + errorMsg);
                        // On failure the container is emptied so no earlier ad stays on screen,
                        // and the listener hears the error; only after those reports does the same
                        // request go back to AdManager.loadAd.
                        if (request.container != null) {
                            request.container.removeAllViews();
                        }
                        if (listener != null) {
                            AdError adError = new AdError.AdErrorBuilder()
                                    .setDetail(AdPlatforms.AdKeys.NO_AD_KEY)
                                    .setType(1)
                                    .setErrorCode(errorCode)
                                    .setMessage(errorMsg)
                                    .build();
                            listener.onAdError(adError);
                            listener.onAdResult(request, adError);
                        }
                        AdManager.getInstance().loadAd(request);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        // As in the express path, success is reported before the empty check; when
                        // ads are present, only the first is rendered via bindFeedAd.
                        if (listener != null) {
                            listener.onAdResult(request, null);
                        }
                        if (ads == null || ads.isEmpty()) return;
                        TTFeedAd ad = ads.get(0);
                        bindFeedAd(request, ad);
                    }
                });
        if (listener != null) {
            listener.onAdRequest(request);
        }
    }

    // ==================== Load: Feed Banner ====================

    public final void loadFeedBanner(final AdRequest request) {
        // Unlike loadFeedAd, this touches neither the container nor loadState and renders nothing:
        // the first ad, looked up by codeId at 640x320, is turned into an AdInfo for the callback.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .build();
        final AdCallback callback = request.callback;
        final AdListener listener = request.listener;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(request.context);
        if (listener != null) {
            listener.onAdRequest(request);
        }
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.logError("tt feed ad error:" + errorCode + " " + errorMsg);
                // The callback receives null on failure, before the listener is told, so callers
                // of this path must accept a null AdInfo; no AdManager fallback follows.
                if (callback != null) {
                    callback.onResult(null);
                }
                if (listener != null) {
                    AdError adError = new AdError.AdErrorBuilder()
                            .setDetail(AdPlatforms.AdKeys.NO_AD_KEY)
                            .setType(1)
                            .setErrorCode(errorCode)
                            .setMessage(errorMsg)
                            .build();
                    listener.onAdError(adError);
                    listener.onAdResult(request, adError);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (listener != null) {
                    listener.onAdResult(request, null);
                }
                LogUtil.logInfo("tt onFeedAdLoad");
                // adInfo stays null when the list is null or empty, and the callback then receives
                // null just as on failure.
                AdInfo adInfo = null;
                if (ads != null && ads.size() > 0) {
                    TTFeedAd ad = ads.get(0);
                    adInfo = buildRequestInfo(request);
                    // The fields are not filled by their names: title goes to sourceName,
                    // description to landingUrl, the SDK source to appName, the icon URL to slotId
                    // and the first image URL to placement, so code reading this AdInfo has to
                    // follow the same mapping.
                    adInfo.adId = AdPlatforms.TtPlatform.getTtId();
                    adInfo.sourceName = ad.getTitle();
                    adInfo.landingUrl = ad.getDescription();
                    adInfo.appName = ad.getSource();
                    adInfo.sourceType = 1;
                    adInfo.ttFeedAd = ad;
                    // state copies the request's layoutType, and clicked holds only whether
                    // getInteractionType() returned 4, not any user click.
                    adInfo.state = request.layoutType;
                    adInfo.clicked = (4 == ad.getInteractionType());
                    if (ad.getIcon() != null) {
                        adInfo.slotId = ad.getIcon().getImageUrl();
                    }
                    // expireTime gets the stored network time right after syncServerTime is
                    // called; loadExpressBanner stamps it without that call.
                    HomeUtils.syncServerTime();
                    adInfo.expireTime = AppPrefs.getNetworkTime();
                    int imageMode = ad.getImageMode();
                    LogUtil.logInfo("tt onFeedAdLoad imageMode = " + imageMode);
                    // With imageMode 5 the SDK's own view is kept and loaded is set, but no image
                    // URL is stored; any other mode keeps only the first valid, non-empty image
                    // URL and leaves loaded untouched.
                    if (imageMode == 5) {
                        View adView = ad.getAdView();
                        if (adView != null) {
                            LogUtil.logInfo("tt onFeedAdLoad save tt Video");
                            adInfo.adView = adView;
                            adInfo.loaded = true;
                        }
                    } else {
                        List<TTImage> images = ad.getImageList();
                        TTImage image = (images != null && !images.isEmpty()) ? images.get(0) : null;
                        LogUtil.logInfo("tt onFeedAdLoad get ttImage");
                        if (image != null && image.isValid()) {
                            String imageUrl = image.getImageUrl();
                            if (!TextUtils.isEmpty(imageUrl)) {
                                LogUtil.logInfo("tt onFeedAdLoad save tt Image");
                                adInfo.placement = imageUrl;
                            }
                        }
                    }
                }
                if (callback != null) {
                    callback.onResult(adInfo);
                }
            }
        });
    }

    // ==================== Load: Express Banner (chaye/zhangwei) ====================

    public final void loadExpressBanner(final AdRequest adRequest) {
        // Loads express ads by codeId at width 350 and height 0, asking for one ad, and renders
        // nothing: the whole returned list goes to the callback in ttExpressAds for the caller to
        // render.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adRequest.codeId)
                .setExpressViewAcceptedSize(350, 0)
                .setAdCount(1)
                .setUserID("")
                .setSupportDeepLink(true)
                .build();
        final AdListener listener = adRequest.listener;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(adRequest.context);
        if (listener != null) {
            listener.onAdRequest(adRequest);
        }
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.logDebug("productNativeDataForExpress======---------------========" + errorMsg);
                // Failure again gives the callback null before the listener hears the error.
                if (adRequest.callback != null) {
                    adRequest.callback.onResult(null);
                }
                if (listener != null) {
                    AdError adError = new AdError.AdErrorBuilder()
                            .setDetail(AdPlatforms.AdKeys.NO_AD_KEY)
                            .setType(1)
                            .setErrorCode(errorCode)
                            .setMessage(errorMsg)
                            .build();
                    listener.onAdError(adError);
                    listener.onAdResult(adRequest, adError);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                LogUtil.logDebug("productNativeDataForExpress======------onNativeExpressAdLoad-----========" + adRequest.codeId);
                // There is no null or empty check here: the AdInfo is built and delivered even
                // when the list holds no ads, and the callback runs before the listener's
                // onAdResult, the reverse of the feed paths.
                AdInfo adInfo = buildRequestInfo(adRequest);
                adInfo.ttExpressAds = ads;
                adInfo.state = adRequest.layoutType;
                adInfo.expireTime = AppPrefs.getNetworkTime();
                if (adRequest.callback != null) {
                    LogUtil.logDebug("productNativeDataForExpress======------adInfo-----========" + adInfo.imageUrl);
                    adRequest.callback.onResult(adInfo);
                }
                if (listener != null) {
                    listener.onAdResult(adRequest, null);
                }
            }
        });
    }

    // ==================== Load: Reader Banner ====================

    /**
     * 广告banner广告
     */
    public final void loadReaderBanner(AdRequest request) {
        // Any exception from building the slot or starting the load is only printed and logged;
        // the listener then gets no error and, if the throw came before the load started, no
        // onAdRequest either.
        try {
            request.loadState = 1;
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(request.context);
            final AdListener listener = request.listener;
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(request.slotPid)//广告位id
                    .setAdCount(1)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(640, 56)
                    .build();
            // Loaded by slotPid at 640x56 through loadBannerExpressAd; when reached from
            // sendRequest the request tag is reader_banner, so the container-tag gate in
            // createExpressListener applies.
            adNative.loadBannerExpressAd(adSlot, createExpressListener(request));
            if (listener != null) {
                listener.onAdRequest(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logDebug("product reader exit ad error:" + e.getMessage());
        }
    }

    /**
     * 阅读器banner广告
     */
    public final void loadReaderBannerExpress(AdRequest request) {
        // Works like loadReaderBanner but uses loadNativeExpressAd, looks the slot up by codeId,
        // sizes it 360 wide by expressHeight, and has no try block, so exceptions reach the
        // caller.
        request.loadState = 1;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(request.context);
        final AdListener listener = request.listener;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.codeId)//广告位id
                .setExpressViewAcceptedSize(360, expressHeight)
                .setImageAcceptedSize(320, 56)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        adNative.loadNativeExpressAd(adSlot, createExpressListener(request));
        if (listener != null) {
            listener.onAdRequest(request);
        }
    }

    // ==================== Load: Other ad types ====================

    public final void loadInteractionAd(final AdRequest request) {
        request.loadState = 1;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(request.context);
        // The interaction express ad is requested with TtPlatform.appKey as its code id.
        LogUtil.logError("ad slot id:" + AdPlatforms.TtPlatform.appKey);
        final AdListener listener = request.listener;
        adNative.loadInteractionExpressAd(new AdSlot.Builder()
                        .setCodeId(AdPlatforms.TtPlatform.appKey)
                        .setImageAcceptedSize(640, 320)
                        .setSupportDeepLink(true)
                        .build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        LogUtil.logError("load ad error:" + errorCode + " " + errorMsg);
                        // A failure empties the container and reports the error, but unlike
                        // loadFeedAd the request is not passed back to AdManager.
                        if (request.container != null) {
                            request.container.removeAllViews();
                        }
                        if (listener != null) {
                            AdError adError = new AdError.AdErrorBuilder()
                                    .setDetail(AdPlatforms.AdKeys.NO_AD_KEY)
                                    .setType(1)
                                    .setErrorCode(errorCode)
                                    .setMessage(errorMsg)
                                    .build();
                            listener.onAdError(adError);
                            listener.onAdResult(request, adError);
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (listener != null) {
                            listener.onAdResult(request, null);
                        }
                        if (ads == null || ads.size() == 0) return;

                        TTNativeExpressAd ad = ads.get(0);
                        // The ad is bound and rendered with no gate, so a successful render calls
                        // showInteractionExpressAd and, on the main thread, places the view in the
                        // container.
                        bindExpressAd(ad, request);
                        ad.render();
                    }
                });
        if (listener != null) {
            listener.onAdRequest(request);
        }
    }

    /**
     * Each scene loader below differs only in the AdPlatforms value written to slotPid before
     * loadFeedAd; any slotPid the caller set is overwritten.
     */
    public final void loadJingxuanAd(AdRequest adRequest) {
        adRequest.slotPid = AdPlatforms.PlatformIds.adSlotKey;
        loadFeedAd(adRequest);
    }

    public final void loadDetailAd(AdRequest adRequest) {
        adRequest.slotPid = AdPlatforms.PlatformIds.adName;
        loadFeedAd(adRequest);
    }

    public final void loadExitAd(AdRequest adRequest) {
        adRequest.slotPid = AdPlatforms.PlatformIds.adType;
        loadFeedAd(adRequest);
    }

    public final void loadBoyAd(AdRequest adRequest) {
        adRequest.slotPid = AdPlatforms.PlatformIds.adSlotId;
        loadFeedAd(adRequest);
    }

    public final void loadShelfAd(AdRequest adRequest) {
        adRequest.slotPid = AdPlatforms.PlatformIds.adAppId;
    }

    public final void loadTonglanAd(final AdRequest request) {
        request.slotPid = AdPlatforms.TtPlatform.slotId;
        loadFeedAd(request);
    }

    public final void loadReaderExitAd(AdRequest request) {
        try {
            // The slot id is the first id in the getPangolin() ad list of the reader_exit entry in
            // the stored AdData; a missing entry, a null link or an empty list throws inside the
            // try and is only logged, so the listener hears nothing.
            request.slotPid = HomeUtils.getOpenAdInfo("reader_exit", AppPrefs.getObject(AdData.class))
                    .getProviderInfoMap().getPangolin().getAdIdList().get(0);
            request.loadState = 1;
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(request.context);
            final AdListener listener = request.listener;
            // The express width comes from request.size[0] with height 0; a null or empty size
            // array also throws into the catch.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(request.slotPid)//广告位id
                    .setImageAcceptedSize(640, 320)
                    .setExpressViewAcceptedSize(request.size[0], 0)
                    .build();
            adNative.loadNativeExpressAd(adSlot, createExpressListener(request));
            if (listener != null) {
                listener.onAdRequest(request);
            }
        } catch (Exception e) {
            LogUtil.logDebug("product reader exit ad error:" + e.getMessage());
        }
    }

    public final void loadGirlAd(final AdRequest request) {
        request.slotPid = AdPlatforms.PlatformIds.adAppKey;
        loadFeedAd(request);
    }

    // ==================== Bind Helpers ====================

    private void bindExpressAd(TTNativeExpressAd ad, AdRequest request) {
        renderExpressAd(ad, request);
    }

    private void bindFeedAd(AdRequest request, TTFeedAd ad) {
        renderFeedAd(request, ad);
    }

    // ==================== Render: Express Ad ====================

    public final void renderExpressAd(final TTNativeExpressAd ad, final AdRequest adRequest) {
        // The listener is read at bind time. loaded becomes true here and false again in onAdShow,
        // so a true value means the ad is bound but not yet shown by the SDK.
        final AdListener listener = adRequest.listener;
        adRequest.loaded = true;
        if (listener != null) {
            listener.onAdExpose(adRequest);
        }
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // Clicks and SDK exposures are reported to EventReporter with the request tag
                // before the listener is told.
                EventReporter.report("ad_click", adRequest.tag);
                if (listener != null) {
                    listener.onAdClick(adRequest);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                EventReporter.report("ad_exposure", adRequest.tag);
                adRequest.loaded = false;
                if (listener != null) {
                    listener.onAdExpose(adRequest);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int errorCode) {
                // A render failure sends only onAdError, not onAdResult, then hands the same
                // request to AdManager.loadAd.
                LogUtil.logError("load ad error onRenderFail:" + errorCode + " " + msg);
                if (listener != null) {
                    listener.onAdError(new AdError.AdErrorBuilder()
                            .setDetail(AdPlatforms.AdKeys.NO_AD_KEY)
                            .setType(1)
                            .setErrorCode(errorCode)
                            .setMessage(msg)
                            .build());
                }
                AdManager.getInstance().loadAd(adRequest);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtil.logError("load ad onRenderSuccess:" + width + " " + height);
                // Every successful render calls showInteractionExpressAd first, whether or not a
                // container is set.
                ad.showInteractionExpressAd(adRequest.context);
                if (adRequest.container == null) return;
                // The view is swapped into the container only when this callback runs on the main
                // looper; on any other thread the container is left as it was. Calling
                // removeAllViews first keeps a single ad view inside.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    adRequest.container.removeAllViews();
                    adRequest.container.addView(view);
                }
            }
        });
    }

    // ==================== Render: Feed Ad ====================

    public final void renderFeedAd(final AdRequest request, final TTFeedAd ad) {
        final AdListener listener = request.listener;
        // The container is cleared up front, so an ad without a valid first image leaves it empty
        // while the container is still registered for clicks.
        if (request.container != null) {
            request.container.removeAllViews();
        }
        List<TTImage> images = ad.getImageList();
        TTImage image = (images != null && !images.isEmpty()) ? images.get(0) : null;
        SimpleDraweeView img = null;
        if (image != null && image.isValid()) {
            // The layout is inflated without a parent and added only if a container exists; loaded
            // and onAdExpose are set only on this valid-image branch.
            LayoutInflater inflater = (LayoutInflater) request.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            FrameLayout view = (FrameLayout) inflater.inflate(R.layout.hd_item_ad_img, null);
            img = view.findViewById(R.id.image);
            LogUtil.logDebug("feed ad img:" + image.getImageUrl());
            request.loaded = true;
            if (listener != null) {
                listener.onAdExpose(request);
            }
            if (request.container != null) {
                request.container.addView(view);
            }
            img.setImageURI(image.getImageUrl());
        }
        // Click and creative views hold only the image, so without one both lists are empty and
        // only the container is registered.
        List<View> clickViews = new ArrayList<>();
        List<View> creativeViews = new ArrayList<>();
        if (img != null) {
            clickViews.add(img);
            creativeViews.add(img);
        }
        ad.registerViewForInteraction(
                request.container, clickViews, creativeViews,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                        EventReporter.report("ad_click", request.tag);
                        if (listener != null) {
                            listener.onAdClick(request);
                        }
                    }

                    // Creative clicks are not reported; only onAdClicked reaches EventReporter and
                    // the listener.
                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    }

                    @Override
                    public void onAdShow(TTNativeAd ttNativeAd) {
                        // The SDK's show event sends onAdExpose again, after the one sent when a
                        // valid image was added.
                        EventReporter.report("ad_exposure", request.tag);
                        if (listener != null) {
                            listener.onAdExpose(request);
                        }
                    }
                });
    }

    // ==================== Dispatcher ====================

    @Override
    public void sendRequest(AdRequest adRequest) {
        // Entry point for load requests by tag: a null request or tag returns, and launch and
        // unknown tags do nothing. For reader_banner, layoutType 2 or 4 goes to loadReaderBanner,
        // 3 goes to loadReaderBannerExpress, and any other value, for example 1, loads nothing.
        if (adRequest == null) return;

        String tag = adRequest.tag;
        if (tag == null) return;
        switch (tag) {
            case "launch":
                break;
            case "shelf":
                loadShelfAd(adRequest);
                break;
            case "girl":
                loadGirlAd(adRequest);
                break;
            case "boy":
                loadBoyAd(adRequest);
                break;
            case "jingxuan":
                loadJingxuanAd(adRequest);
                break;
            case "detail":
                loadDetailAd(adRequest);
                break;
            case "exit":
                loadExitAd(adRequest);
                break;
            case "chaping":
                loadInteractionAd(adRequest);
                break;
            case "tonglan":
                loadTonglanAd(adRequest);
                break;
            case "reader_exit":
                loadReaderExitAd(adRequest);
                break;
            case "reader_banner": {
                if (2 == (adRequest.layoutType) || 4 == (adRequest.layoutType)) {
                    loadReaderBanner(adRequest);
                }
                if (3 == (adRequest.layoutType)) {
                    loadReaderBannerExpress(adRequest);
                }
                break;
            }
            default: break;
        }
    }
}
