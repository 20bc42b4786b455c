/*
 * Loads ads for the read-end position and for reward scenes through AdLoader. loadReadEndAd looks
 * up the position's config in stored AdData, then loadProvider and loadTempleAds split it into one
 * copied request per ad id for each provider. Each loaded ad goes into the caller's pool map for
 * that provider, and its message is passed to messageListener. loadAd instead routes callback
 * events to handleAdEvent, which calls the ReaderAdManager. buildProviderInfo turns a filled pool
 * back into a ProviderInfoMd.
 */
package app.reader.ad.controller;

import app.ad.core.AdEventReporter;
import app.ad.core.AdLoader;
import app.ad.core.AdPlatforms;
import app.ad.core.AdRequest;
import app.reader.ui.model.AdInfo;
import app.reader.ui.model.EndAdHelper;
import app.prefs.AppPrefs;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;
import app.reader.util.ToastUtils;

import android.text.TextUtils;

import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.data.AdData;
import com.ralvolin.reader.lib.data.model.AdInfoMd;
import com.ralvolin.reader.lib.data.model.ProviderInfoMapMd;
import com.ralvolin.reader.lib.data.model.ProviderInfoMd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 封装广告加载逻辑。
 */
public class AdDataController {
    /**
     * Called by handleAdEvent for free time and dismissal; it is null after reset, and both calls
     * check for that.
     */
    public ReaderAdManager rewardListener;
    /**
     * Set on each loadReadEndAd call and read by onAdLoaded; reset leaves it in place.
     */
    public AdMessageListener messageListener;
    public AdData adData;

    public AdDataController(ReaderAdManager rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * A null request returns before anything changes. The three loadProvider calls share one
     * request, and each first overwrites request.provider.
     */
    public void loadReadEndAd(AdRequest request, HashMap<String, AdInfo> adPoolGdt,
                       HashMap<String, AdInfo> adPoolPL, HashMap<String, AdInfo> adPoolSogou, AdMessageListener messageListener) {
        if (request == null) {
            return;
        }
        this.messageListener = messageListener;
        LogUtil.logError("AdDataControler getReadEndData adPos = " + request.adPos);
        adData = AppPrefs.getObject(AdData.class);
        if (adData != null) {
            // If this adPos has no config, the load ends and nothing is requested.
            AdInfoMd openAdInfo = HomeUtils.getOpenAdInfo(request.adPos, adData);
            if (openAdInfo == null) {
                LogUtil.logError("getReadEndData AdInfoMd is null return");
                return;
            }
            ProviderInfoMapMd providerInfoMap = openAdInfo.getProviderInfoMap();
            if (providerInfoMap != null) {
                // provider codes: 2 = GDT, 1 = Pangolin, 3 = Sogou
                loadProvider(providerInfoMap.getGdt(), request, adPoolGdt, 2);
                loadProvider(providerInfoMap.getPangolin(), request, adPoolPL, 1);
                loadProvider(providerInfoMap.getSogou(), request, adPoolSogou, 3);
            }
        } else {
            LogUtil.logError("getReadEndData AdData is null");
        }
    }

    public void loadAd(AdRequest request) {
        // Replaces any callback already on the request, so every event reaches handleAdEvent.
        request.callback = listener -> {
            handleAdEvent(request, listener);
        };
        AdLoader.getInstance().dispatchDisplay(request);
    }

    /**
     * Dispatches the request as given and keeps whatever callback the caller set.
     */
    public void requestAd(AdRequest request) {
        AdLoader.getInstance().dispatchDisplay(request);
    }

    public final void loadProvider(ProviderInfoMd providerInfo, AdRequest request, HashMap<String, AdInfo> adPool, int provider) {
        if (providerInfo != null) {
            // Must be set before copying, because copyRequest carries provider into each copy and
            // onAdLoaded reads it to name the platform.
            request.provider = provider;
            loadTempleAds(request, providerInfo.getTemple(), adPool);
        } else {
            EndAdHelper.logAdSource(provider, "ADInfo is null");
        }
    }

    public void loadTempleAds(AdRequest request, Map<String, Integer> templeMap, HashMap<String, AdInfo> adPool) {
        if (request == null) {
            return;
        }
        if (templeMap != null && templeMap.size() > 0) {
            for (Map.Entry<String, Integer> entry : templeMap.entrySet()) {
                String adId = entry.getKey();
                if (TextUtils.isEmpty(adId)) {
                    continue;
                }
                // Each ad id gets its own request, so its adId, temple and callback don't clash.
                // For example, temple map {"a":1,"b":2} dispatches two requests, with temple 1 and
                // 2.
                AdRequest tRequest = copyRequest(request);
                tRequest.adId = adId;
                tRequest.temple = entry.getValue();
                try {
                    // The callback captures this copy and its adId, so a late result still lands
                    // under its own key.
                    tRequest.callback = ad -> onAdLoaded(tRequest, adPool, adId, ad);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdLoader.getInstance().dispatchDisplay(tRequest);
            }
        } else {
            LogUtil.logError("getADData adidsList is null");
        }
    }

    private void onAdLoaded(AdRequest tRequest, HashMap adPool, String adId, AdInfo ad) {
        // A null result is ignored; a repeat load for the same adId replaces the earlier entry.
        if (ad != null) {
            ad.platformName = AdPlatforms.getPlatformName(tRequest.provider);
            adPool.put(adId, ad);
            if (messageListener != null) {
                messageListener.onMessage(ad.message);
            }
        }
    }

    /**
     * Copies only context, provider, adPos and extra, with a new AdEventReporter; the caller fills
     * in callback, adId and temple.
     */
    public final AdRequest copyRequest(AdRequest request) {
        return new AdRequest.AdRequestBuilder()
                .context(request.context)
                .provider(request.provider)
                .adPos(request.adPos)
                .reporter(new AdEventReporter())
                .extra(request.extra).build();
    }

    private void handleAdEvent(AdRequest request, AdInfo adInfo) {
        // Branches on sceneType; any other value does nothing.
        int adPos = request.sceneType;
        if (301 == adPos) {
            if (adInfo.event.equals("onReward")) {
                ToastUtils.show("观看成功");
            }
        } else if (302 == adPos) {
            if (adInfo.event.equals("onReward")) {
                HomeUtils.syncServerTime();
                long serverTime = AppPrefs.getNetworkTime();
                // The free period ends freeMinutes after server time, in milliseconds: 5 minutes
                // adds 5*60*1000 = 300000 to getNetworkTime().
                long time = request.freeMinutes * 60 * 1000;
                time += serverTime;
                ToastUtils.show(String.format(Locale.getDefault(), "观看成功，现在起%d分钟内阅读无广告", request.freeMinutes));
                if (rewardListener != null) {
                    rewardListener.onFreeTimeTick(time);
                }
            }
        } else if (303 == adPos) {
            if ("onAdClose".equals(adInfo.event)) {
                if (rewardListener != null) {
                    rewardListener.dismissHost();
                }
            }
        }
    }

    /**
     * Every pool key becomes an ad id, and its ad's temple goes into the map. For example, pool
     * {"a": ad with temple 2} gives ["a"] and {"a":2]. The list follows HashMap iteration order,
     * and only providers 2 and 1 get a provider code.
     */
    public ProviderInfoMd buildProviderInfo(HashMap<String, AdInfo> adPool, int provider) {
        ArrayList<String> adIds = new ArrayList<>();
        ProviderInfoMd providerInfoMd = new ProviderInfoMd();
        switch (provider) {
            case 2:
                providerInfoMd.setProviderCode(ReaderLib.get().getGdTId());
                break;
            case 1:
                providerInfoMd.setProviderCode(ReaderLib.get().getTTId());
                break;
        }
        HashMap<String, Integer> temple = new HashMap();
        for (Map.Entry<String, AdInfo> entry : adPool.entrySet()) {
            String adId = entry.getKey();
            adIds.add(adId);
            temple.put(adId, entry.getValue().temple);
        }
        providerInfoMd.setAdIdList(adIds);
        providerInfoMd.setTemple(temple);
        return providerInfoMd;

    }

    /**
     * Clears rewardListener and adData only; messageListener stays set.
     */
    public void reset() {
        rewardListener = null;
        adData = null;
    }

    public interface AdMessageListener {
        void onMessage(String msg);
    }
}
