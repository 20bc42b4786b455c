/*
 * Routes ad requests by scene string to loaders for the com.qq.e ad SDK's ad types: express,
 * native unified, banner, interstitial and reward video. sendRequest and sendClick pick the loader
 * from request.scene. Each loader sets the slot id and builds an SDK object with a listener. That
 * listener turns SDK events into AdListener calls and EventReporter events, and for native and
 * reward ads into an AdInfo passed through AdCallback. When an express, banner or interstitial
 * load finds no ad, the request is passed to AdLoader.loadAd. The singleton keeps the latest SDK
 * objects in public fields, so later calls reuse or replace state left by earlier requests.
 */
package app.ad.core;

import app.ad.core.AdPlatforms.AdKeys;
import app.ad.core.AdPlatforms.PlatformIds;
import app.prefs.AppPrefs;
import app.reader.ui.model.AdInfo;
import app.reader.util.EventReporter;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;

import com.ralvolin.reader.lib.data.AdData;
import com.ralvolin.reader.lib.data.model.AdInfoMd;
import com.ralvolin.reader.lib.data.model.ProviderInfoMapMd;
import com.ralvolin.reader.lib.data.model.ProviderInfoMd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Overrides sendClick and sendRequest from AdDispatcher, and uses its buildRequestInfo to start
 * each AdInfo result.
 */
public class AdManager extends AdDispatcher {

    /**
     * Each of these fields holds the latest SDK object of its kind and is replaced by the next
     * load of that kind. The exception is bannerView, which is reused until destroyBanner clears
     * it.
     */
    public UnifiedInterstitialAD interstitialAd;
    public NativeExpressADView expressView;
    public UnifiedBannerView bannerView;
    public NativeUnifiedAD nativeUnifiedAd;
    public RewardVideoAD rewardVideoAd;

    /**
     * Creates the shared instance on the first call and returns the same object afterward.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static AdManager instance;

    /** Sends the request on to its next platform. */
    public void loadAd(AdRequest request) {
        AdLoader.getInstance().loadAd(request);
    }

    @Override
    public void sendClick(AdRequest request) {
        // A null request is ignored, and scenes not listed below fall through with no action.
        if (request == null) return;
        String scene = request.scene;

        if ("reader_zhangwei".equals(scene)) {
            loadNativeUnified(request);

        } else if ("reader_chaye".equals(scene)) {
            loadNativeUnified(request);

        } else if ("reader_rewardvideo".equals(scene)) {
            // No load happens for this scene. The callback at once gets an AdInfo carrying whether
            // a reward video is cached and the current rewardVideoAd, which is null before any
            // loadRewardVideo.
            AdCallback callback = request.callback;
            AdInfo clickInfo = buildRequestInfo(request);
            clickInfo.exposed = videoCached;
            clickInfo.gdtRewardAd = rewardVideoAd;
            if (callback != null) callback.onResult(clickInfo);

        } else if ("load_rewardvideo".equals(scene)) {
            loadRewardVideo(request);

        } else if ("show_rewardvideo".equals(scene)) {
            showRewardVideo(request);

        } else if ("show_rewardvideo".equals(scene)) {
            loadExpressAd(request);

        } else if ("reader_banner".equals(scene)) {
            loadNativeAd(request);
        }
    }

    @Override
    public void sendRequest(AdRequest request) {
        // A null request is ignored, and unknown scenes start no load.
        if (request == null) return;

        String scene = request.scene;
        // Requests for launch end here without loading anything.
        if ("launch".equals(scene)) {
            return;
        } else if ("shelf".equals(scene)) {
            loadShelf(request);
        } else if ("girl".equals(scene)) {
            loadGirl(request);
        } else if ("boy".equals(scene)) {
            loadBoy(request);
        } else if ("jingxuan".equals(scene)) {
            loadJingxuan(request);
        } else if ("detail".equals(scene)) {
            loadDetail(request);
        } else if ("exit".equals(scene)) {
            loadExit(request);
        } else if ("chaping".equals(scene)) {
            loadInterstitial(request);
        } else if ("tonglan".equals(scene)) {
            loadTonglan(request);
        } else if ("reader_exit".equals(scene)) {
            loadReaderExit(request);
        } else if ("reader_banner".equals(scene)) {
            loadBanner(request);
        }
    }

    public final void loadReaderExit(AdRequest request) {
        // The slot is the first id in the gdt id list of the reader_exit config read from
        // AppPrefs. Any null along this chain, or an empty id list, throws into the catch, which
        // only logs, so the listener hears nothing and no load starts.
        try {
            AdData adData = AppPrefs.getObject(AdData.class);
            AdInfoMd openAdInfo = HomeUtils.getOpenAdInfo("reader_exit", adData);

            ProviderInfoMapMd providerInfoMap = openAdInfo.getProviderInfoMap();
            ProviderInfoMd gdtInfo = providerInfoMap.getGdt();
            List<String> adslots = gdtInfo.getAdIdList();
            String gdtSlot = adslots.get(0);

            request.pid = gdtSlot;
            loadExpressAd(request);
        } catch (Exception e) {
            LogUtil.logDebug("product reader exit ad error:" + e.getMessage());
        }
    }

    /**
     * Only assigns the pid; no ad is loaded for the shelf scene.
     */
    public final void loadShelf(AdRequest request) {
        request.pid = PlatformIds.adAppId;
    }

    /**
     * This loader and the next four differ only in which PlatformIds value becomes the slot id
     * handed to loadExpressAd.
     */
    public final void loadGirl(AdRequest request) {
        request.pid = PlatformIds.adAppKey;

        loadExpressAd(request);
    }

    public final void loadBoy(AdRequest request) {
        request.pid = PlatformIds.adSlotId;

        loadExpressAd(request);
    }

    public final void loadJingxuan(AdRequest request) {
        request.pid = PlatformIds.adSlotKey;
        loadExpressAd(request);
    }

    public final void loadDetail(AdRequest request) {
        request.pid = PlatformIds.adName;
        loadExpressAd(request);
    }

    public final void loadExit(AdRequest request) {
        request.pid = PlatformIds.adType;
        loadExpressAd(request);
    }

    /**
     * Loads one full-width, auto-height express ad for request.pid. It is shown only if
     * request.container is set when the ad arrives, and the view is kept in expressView so that
     * the next load can destroy it.
     */
    public final void loadExpressAd(AdRequest request) {
        request.adStyle = 2;
        AdListener listener = request.listener;

        NativeExpressAD.NativeExpressADListener expressAdListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> ad) {
                LogUtil.logDebug("AD onADLoaded :" + request.container);

                // expressView is shared by all scenes, so any earlier express view is destroyed
                // first, even one shown in another container.
                if (getExpressView() != null) {
                    getExpressView().destroy();
                }
                // Without a container the loaded list is dropped and nothing is added or stored.
                if (request.container != null) {
                    if (request.container.getChildCount() > 0) {
                        request.container.removeAllViews();
                    }

                    // Only the first view is used, since loadAD(1) below asks for a single ad.
                    setExpressView(ad.get(0));
                    getExpressView().render();
                    LogUtil.logError("AD onADLoaded container add:" + getExpressView());
                    // Exposure is reported here when the view is added and again from
                    // onADExposure, so a listener can receive onAdExpose twice for one ad.
                    request.exposed = true;
                    if (listener != null) listener.onAdExpose(request);
                    request.container.addView(getExpressView());
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtil.logDebug("AD onRenderSuccess");
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtil.logError("AD onRenderFail");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtil.logDebug("AD onADExposure");
                if (listener != null) {
                    listener.onAdExpose(request);
                    // A null error passed to onAdResult marks success.
                    listener.onAdResult(request, null);
                }
                EventReporter.reportEvent("ad_exposure", request.scene);
            }

            @Override
            public void onADClicked(NativeExpressADView clickView) {
                if (listener != null) listener.onAdClick(request);
                EventReporter.reportEvent("ad_click", request.scene);
            }

            @Override
            public void onADClosed(NativeExpressADView closeView) {
                if (listener != null) {
                    // Closing is reported through onAdLoaded, and the view is not removed from its
                    // container here.
                    listener.onAdLoaded(request);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView leftView) {
            }

            @Override
            public void onNoAD(AdError error) {
                if (listener != null) {
                    // The SDK error is wrapped as an AdError2 with NO_AD_KEY and type 2, then sent
                    // as onAdError followed by onAdResult.
                    AdError2 gdtErr = new AdError2.AdErrorBuilder().setDetail(AdKeys.NO_AD_KEY).setErrorCode(error.getErrorCode()).setMessage(error.getErrorMsg()).setType(2).build();
                    listener.onAdError(gdtErr);
                    listener.onAdResult(request, gdtErr);
                }
                LogUtil.logError("AD onNoAD : " + error.getErrorCode() + " " + error.getErrorMsg());
                // This runs even with no listener, so every no-ad result hands the request back to
                // AdLoader.
                AdLoader.getInstance().loadAd(request);
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }
        };
        // The app id comes from GdtPlatform and the slot id from request.pid, which the calling
        // scene loader set.
        NativeExpressAD adManager = new NativeExpressAD(request.context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), AdPlatforms.GdtPlatform.getGdtId(), request.pid, expressAdListener);
        adManager.loadAD(1);

        // onAdRequest is fired only after loadAD(1) has been called.
        if (listener != null) listener.onAdRequest(request);
    }

    /**
     * Loads one native item for request.slotPid and turns it into an AdInfo for request.callback.
     * No view is built here; the caller receives the SDK data in gdtNativeAd.
     */
    public final void loadNativeUnified(AdRequest request) {
        AdCallback callback = request.callback;
        AdListener listener = request.listener;

        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // Success is reported before the list is checked, so an empty list still gives
                // onAdResult with a null error, followed by a null callback result.
                if (listener != null) listener.onAdResult(request, null);
                AdInfo info = null;
                // do-while(false) acts as a block that break can leave early, and every break
                // falls through to the callback below.
                do {
                    if (list == null || list.size() <= 0) break;

                    NativeUnifiedADData data = list.get(0);
                    if (data == null) break;

                    info = buildRequestInfo(request);
                    info.adId = AdPlatforms.GdtPlatform.getGdtId();
                    info.gdtNativeAd = data;
                    info.sourceType = 2;
                    info.sourceName = data.getTitle();
                    info.landingUrl = data.getDesc();

                    HomeUtils.syncServerTime();
                    info.state = request.state;
                    info.expireTime = AppPrefs.getNetworkTime();
                    // clicked holds the value of isAppAd() from the SDK data.
                    info.clicked = data.isAppAd();

                    // The pattern type decides the image fields. Type 2 sets loaded and no images;
                    // types 1, 3 and 4 need an image; any other value keeps info with no image
                    // set.
                    int style = data.getAdPatternType();
                    if (style == 2) {
                        info.loaded = true;
                        break;

                    } else if (style == 1 || style == 3 || style == 4) {
                        String posterUrl = data.getImgUrl();
                        String logoUrl = data.getIconUrl();
                        // For image patterns, slotId carries the icon URL and placement carries
                        // the poster URL.
                        info.slotId = logoUrl;
                        if (!TextUtils.isEmpty(posterUrl)) {
                            info.placement = posterUrl;
                            break;
                        }

                        // Falls back to the first entry of the image list. For example, an empty
                        // getImgUrl with a list [a, b] gives placement a.
                        List<String> posters = data.getImgList();
                        if (posters == null || posters.size() <= 0) {
                            // no image to show: no result
                            info = null;
                            break;
                        }
                        info.placement = posters.get(0);
                    }
                } while (false);

                if (callback != null) callback.onResult(info);
            }

            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    AdError2 gdtErr = new AdError2
                            .AdErrorBuilder()
                            .setDetail(AdKeys.NO_AD_KEY)
                            .setErrorCode(adError.getErrorCode())
                            .setMessage(adError.getErrorMsg())
                            .setType(2)
                            .build();

                    listener.onAdError(gdtErr);
                    listener.onAdResult(request, gdtErr);
                }
                // Without a callback the error goes only to the listener and is not logged.
                if (callback == null) return;

                LogUtil.logError("productNativeData GDT AD onNoAD : " + adError.getErrorCode() + " " + adError.getErrorMsg());
                callback.onResult(null);
            }
        };
        // Unlike the other loaders, this constructor gets no app id, and the slot comes from
        // slotPid rather than pid.
        NativeUnifiedAD unifiedAd = new NativeUnifiedAD(request.context, request.slotPid, unifiedListener);
        unifiedAd.setMaxVideoDuration(0);
        unifiedAd.setVideoPlayPolicy(1);
        unifiedAd.setVideoADContainerRender(1);
        unifiedAd.setBrowserType(BrowserType.Inner);
        // Requests a single item, and onAdRequest follows the call.
        unifiedAd.loadData(1);
        if (listener != null) listener.onAdRequest(request);
    }

    /**
     * Shows one shared banner. The first call creates bannerView and loads it, and later calls
     * reuse it until destroyBanner. request.container must be non-null on every path.
     */
    public final void loadBanner(AdRequest request) {
        AdListener listener = request.listener;
        if (listener != null) listener.onAdRequest(request);

        // The reused view keeps the listener and request of the call that created it, so its later
        // SDK events go to that first request.
        if (bannerView != null) {
            // A non-empty container is reloaded only when its tag is the Integer 200. Any other
            // tag, or no tag, leaves the banner as it is.
            if (request.container.getChildCount() > 0) {
                Object tag = request.container.getTag();
                if (tag instanceof Integer) {
                    int code = (Integer) tag;
                    if (code == 200) {
                        request.exposed = true;
                        if (listener != null) listener.onAdExpose(request);
                        bannerView.loadAD();
                    }
                }

            } else {
                // An empty container takes the banner without a new load. The banner's old parent
                // is emptied first, which removes every other child there too.
                ViewParent parent = bannerView.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    group.removeAllViews();
                }
                request.container.addView(bannerView);
            }
            return;
        }

        bannerView = new UnifiedBannerView(request.context, AdPlatforms.GdtPlatform.getGdtId(), request.pid, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    AdError2 gdtErr = new AdError2
                            .AdErrorBuilder()
                            .setDetail(AdKeys.NO_AD_KEY)
                            .setErrorCode(adError.getErrorCode())
                            .setMessage(adError.getErrorMsg())
                            .setType(2)
                            .build();

                    listener.onAdError(gdtErr);
                    listener.onAdResult(request, gdtErr);
                }
                LogUtil.logError("AD onNoAD : " + adError.getErrorCode() + " " + adError.getErrorMsg());
                AdLoader.getInstance().loadAd(request);
            }

            @Override
            public void onADReceive() {
                LogUtil.logDebug("AD onADExposure");
                if (listener != null) {
                    // Receipt is reported as an exposure with exposed set to false, while the
                    // first-load path below sets it to true.
                    request.exposed = false;
                    listener.onAdExpose(request);
                    listener.onAdResult(request, null);
                }
                EventReporter.reportEvent("ad_exposure", request.scene);
            }

            @Override
            public void onADExposure() {
                LogUtil.logDebug("AD onADExposure");
                if (listener != null) {
                    listener.onAdExpose(request);
                    listener.onAdResult(request, null);
                }
                EventReporter.reportEvent("ad_exposure", request.scene);
            }

            @Override
            public void onADClicked() {
                if (listener != null) listener.onAdClick(request);
                EventReporter.reportEvent("ad_click", request.scene);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onAdLoaded(request);
                }
                // After a close, the banner requests a new ad by itself.
                if (getBannerView() != null) {
                    getBannerView().loadAD();
                }
            }
        });

        // The container is cleared so that the banner becomes its only child.
        request.container.removeAllViews();
        request.container.addView(bannerView);
        bannerView.setRefresh(0);
        bannerView.loadAD();
        // Exposure is reported as soon as loading starts, before any ad has arrived.
        request.exposed = true;
        if (listener != null) listener.onAdExpose(request);
    }

    /**
     * The pid is always replaced with AdPlatforms.GdtPlatform.appKey, whatever the caller set.
     * Each call replaces interstitialAd with a new object, and the previous object is not
     * destroyed here.
     */
    public final void loadInterstitial(AdRequest request) {
        request.pid = AdPlatforms.GdtPlatform.appKey;
        AdListener listener = request.listener;
        interstitialAd = new UnifiedInterstitialAD(request.context, AdPlatforms.GdtPlatform.getGdtId(), request.pid, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // The interstitial is shown as soon as it is received, provided the view and the
                // request context exist.
                if (getInterstitialAd() != null && request != null && request.context != null) {
                    getInterstitialAd().show();
                    if (listener != null) listener.onAdResult(request, null);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                if (listener != null) {
                    AdError2 gdtErr = new AdError2
                            .AdErrorBuilder()
                            .setDetail(AdKeys.NO_AD_KEY)
                            .setErrorCode(error.getErrorCode())
                            .setMessage(error.getErrorMsg())
                            .setType(2)
                            .build();

                    listener.onAdError(gdtErr);
                    listener.onAdResult(request, gdtErr);
                }
                LogUtil.logError("gdt close no ad:" + error.getErrorCode() + " " + error.getErrorMsg());
                AdLoader.getInstance().loadAd(request);
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                EventReporter.reportEvent("ad_exposure", request.scene);
                if (listener != null) listener.onAdExpose(request);
            }

            @Override
            public void onADClicked() {
                EventReporter.reportEvent("ad_click", request.scene);
                if (listener != null) listener.onAdClick(request);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                // The field keeps pointing at the destroyed object until the next loadInterstitial
                // replaces it.
                if (getInterstitialAd() != null) {
                    getInterstitialAd().destroy();
                }
            }

            @Override
            public void onVideoCached() {
            }
        });
        interstitialAd.loadAD();

        if (listener != null) listener.onAdRequest(request);
    }

    public final void  loadTonglan(AdRequest request) {
        request.pid = AdPlatforms.GdtPlatform.slotId;
        loadExpressAd(request);
    }

    /**
     * Destroying and nulling bannerView makes the next loadBanner build a fresh view bound to that
     * request.
     */
    public void destroyBanner() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    /**
     * videoCached turns true when a reward ad loads and is reset before each new load;
     * showRewardVideo requires it. videoFileCached is set once the video file is cached.
     */
    public boolean videoCached;
    public boolean videoFileCached;

    /**
     * Loads a reward video for request.slotPid. request.listener must be non-null because it is
     * called without a check.
     */
    public final void loadRewardVideo(AdRequest request) {
        AdCallback callback = request.callback;
        // rewardInfo is built before rewardVideoAd is replaced below, so its exposed and
        // gdtRewardAd fields hold the previous ad's state.
        AdInfo rewardInfo = buildRequestInfo(request);
        rewardInfo.exposed = videoCached;
        rewardInfo.gdtRewardAd = rewardVideoAd;
        // Maps requestCode to the reported scene: 302 gives reader_rewardvideo, 303 gives
        // listen_rewardvideo, and any other code gives down_rewardvideo.
        if (request.requestCode == 302) {
            request.scene = "reader_rewardvideo";
        } else if (request.requestCode == 303) {
            request.scene = "listen_rewardvideo";
        } else {
            request.scene = "down_rewardvideo";
        }

        request.listener.onAdRequest(request);

        rewardVideoAd = new RewardVideoAD(request.context, AdPlatforms.GdtPlatform.getGdtId(), request.slotPid, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                videoCached = true;
                request.listener.onAdResult(request, null);
                // getExpireTimestamp is compared with elapsedRealtime in showRewardVideo, so
                // adding its distance from now to currentTimeMillis gives wall time. For example,
                // expiry 500000 with elapsed 200000 logs now plus 300000 ms.
                LogUtil.logError("load ad success ! expireTime = " + new Date(System.currentTimeMillis() + rewardVideoAd.getExpireTimestamp() - SystemClock.elapsedRealtime()));
                String msg = "eCPM = " + rewardVideoAd.getECPM() + " , eCPMLevel = " + rewardVideoAd.getECPMLevel();
            }

            @Override
            public void onVideoCached() {
                videoFileCached = true;
            }

            @Override
            public void onADShow() {
                // exposed is set to false when the SDK shows the ad, although showRewardVideo set
                // it to true just before calling showAD.
                request.exposed = false;

                request.listener.onAdExpose(request);
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward() {
                if (callback != null) {
                    // iconUrl carries an event marker. The callback gets the same rewardInfo
                    // object on reward and on close, and the two are told apart by onReward or
                    // onAdClose.
                    rewardInfo.iconUrl = "onReward";
                    callback.onResult(rewardInfo);
                }

            }

            @Override
            public void onADClick() {
                String clickUrl = (String) rewardVideoAd.getExts().get("clickUrl");
                request.listener.onAdClick(request);
                // Click, close and completion are reported with codes 301, 302 and 303.
                EventReporter.reportEvent(request, 301, false);
                String clickLog = "onADClick clickUrl: " + clickUrl;
            }

            @Override
            public void onVideoComplete() {
                EventReporter.reportEvent(request, 303, false);
            }

            @Override
            public void onError(AdError error) {
                String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg());
                // Unlike the other loaders, this error carries the request's retryable flag, and
                // the request is not passed on to AdLoader.
                AdError2 rewardErr = new AdError2
                        .AdErrorBuilder()
                        .setDetail(AdKeys.NO_AD_KEY)
                        .setErrorCode(error.getErrorCode())
                        .setMessage(error.getErrorMsg())
                        .setType(2)
                        .setRetryable(request.isRetryable())
                        .build();

                request.listener.onAdError(rewardErr);
                request.listener.onAdResult(request, rewardErr);
            }

            @Override
            public void onADClose() {
                rewardInfo.iconUrl = "onAdClose";
                EventReporter.reportEvent(request, 302, false);
                if (callback != null) callback.onResult(rewardInfo);
            }
        });
        // Reset before loading, so a show attempt made before onADLoad is refused.
        videoCached = false;
        rewardVideoAd.loadAD();
    }

    /**
     * Shows the loaded reward video only if it is cached, not yet shown and not near expiry. If
     * any of the first checks fails, nothing is reported.
     */
    public void showRewardVideo(AdRequest request) {
        if (request.requestCode == 302) {
            request.scene = "reader_rewardvideo";
        } else if (request.requestCode == 303) {
            request.scene = "listen_rewardvideo";
        } else {
            request.scene = "down_rewardvideo";
        }

        if (videoCached && rewardVideoAd != null && !rewardVideoAd.hasShown()) {
            long delta = 1000;//给广告过期时间加个buffer，单位ms
            //检测广告是否过期，没有过期再进行广告展示
            long elapsed = SystemClock.elapsedRealtime();
            // At least 1000 ms must remain before expiry. For example, expiry 60000 with elapsed
            // 59500 fails because 59500 is not below 59000, and an expiry error is reported.
            if (elapsed < rewardVideoAd.getExpireTimestamp() - delta) {
                // Success, then exposure, then showAD run in that order.
                request.listener.onAdResult(request, null);
                request.exposed = true;
                request.listener.onAdExpose(request);
                rewardVideoAd.showAD();
            } else {
                reportError(request, AdKeys.EXPIRE_TIMESTAMP_KEY, "激励视频广告已过期，请再次请求广告后进行广告展示！");
            }
        }
    }

    /**
     * Reports an error only through onAdResult, with no error code set and no onAdError call.
     */
    public void reportError(AdRequest request, String detail, String msg) {
        AdError2 adError = new AdError2.AdErrorBuilder()
                .setDetail(detail)
                .setMessage(msg)
                .setType(2)
                .setRetryable(request.isRetryable())
                .build();

        request.listener.onAdResult(request, adError);
    }

    /**
     * Loads one native item with a NativeLoadListener that builds the AdInfo and wires up the
     * item's events. Here onAdRequest fires before the load, unlike in loadNativeUnified.
     */
    public final void loadNativeAd(AdRequest request) {
        AdCallback callback = request.callback;
        AdListener listener = request.listener;

        if (listener != null) listener.onAdRequest(request);

        NativeADUnifiedListener adListener = new NativeLoadListener(AdManager.this, request, listener, callback);
        // Each call replaces nativeUnifiedAd with the new loader.
        nativeUnifiedAd = new NativeUnifiedAD(request.context, AdPlatforms.GdtPlatform.getGdtId(), request.slotPid, adListener);
        nativeUnifiedAd.loadData(1);
    }

    private NativeExpressADView getExpressView() {
        return expressView;
    }

    private NativeExpressADView setExpressView(NativeExpressADView expressView) {
        this.expressView = expressView;
        return expressView;
    }

    private UnifiedInterstitialAD getInterstitialAd() {
        return interstitialAd;
    }

    private UnifiedBannerView getBannerView() {
        return bannerView;
    }
}
