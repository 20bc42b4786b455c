/*
 * Manages the ads shown inside the reader for one book. requestAllAds preloads ads for three
 * reader positions into the pangolin, gdt and sogou maps, which are keyed by ad id and record each
 * ad's position in AdInfo.description. When a page needs an ad, showAd sends the cached ids to the
 * server, and handleShowAdInfo / applyShowData display the id it picks through ReadEndAdView or
 * AdDataController, then refill the cache. Banner ads go through showBannerAd, reward videos
 * through loadRewardAds and a 3-second countdown. showAd stores currentAd, adContainer and
 * lastPosition before sending, and the response handlers read them later; release tears all of
 * this down.
 */
package app.reader.ad.controller;

import app.ad.core.AdDispatcher;
import app.ad.core.AdEventReporter;
import app.ad.core.AdLoader;
import app.ad.core.AdRequest;
import app.event.EventCenter;
import app.net.VolleyHelper;
import app.api.ApiResponseListener;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.net.request.RequestParams;
import app.prefs.AppPrefs;
import app.reader.menu.ReaderMenuPresenter;
import app.reader.ui.model.AdInfo;
import app.reader.ui.model.PageData;
import app.reader.ui.model.ReadPage;
import app.reader.util.EventBus;
import app.reader.util.EventReporter;
import app.reader.util.GsonUtil;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;
import app.reader.util.MapUtil;
import app.reader.util.RxUtils;
import app.reader.util.ToggleState;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.ralvolin.reader.lib.data.AdData;
import com.ralvolin.reader.lib.data.AdPositionStratData;
import com.ralvolin.reader.lib.data.AdShowData;
import com.ralvolin.reader.lib.data.AdShowPosInfoData;
import com.ralvolin.reader.lib.data.model.AdInfoMd;
import com.ralvolin.reader.lib.data.model.AdPositionStratMd;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.FreeAdTimeMd;
import com.ralvolin.reader.lib.data.model.ProviderInfoMapMd;
import com.ralvolin.reader.lib.data.model.ProviderInfoMd;
import com.ralvolin.reader.lib.data.model.ReaderBannerAdStrategy;
import com.ralvolin.reader.lib.module.reader.ReaderFragment2;
import com.ralvolin.reader.lib.module.reader.view.TouchInterceptView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReaderAdManager implements AdDataController.AdMessageListener {

    /**
     * Provider 1 cache: ad id to loaded ad. AdDataController fills it, and applyShowData,
     * retryErrorAd and reloadExpiredAds read it.
     */
    public HashMap<String, AdInfo> pangolinAds = new HashMap<>();

    /**
     * Provider 2 cache, same shape and key as pangolinAds.
     */
    public HashMap<String, AdInfo> gdtAds = new HashMap<>();

    /**
     * Provider 3 cache, same shape and key as pangolinAds.
     */
    public HashMap<String, AdInfo> sogouAds = new HashMap<>();
    /**
     * Stored ad configuration, loaded lazily by cacheAdTemples and then reused on later calls.
     */
    public AdData adData;

    /**
     * The entries of pangolinAds for the last position passed to showAd. It is recomputed on each
     * showAd call and used by retryErrorAd when the server request fails.
     */
    public HashMap<String, AdInfo> pangolinPositionAds;

    public HashMap<String, AdInfo> gdtPositionAds;

    public HashMap<String, AdInfo> sogouPositionAds;

    /**
     * True while the 3-second countdown started by loadRewardAds for adType 302 is running.
     * rewardCountdown.onFinish sets it back to false.
     */
    public boolean rewardShowing;

    //广告id,广告样式。
    public Map<String, Integer> adTemples = new HashMap<>();
    /**
     * Owner presenter. It supplies the fragment and is closed by dismissHost.
     */
    public final ReaderMenuPresenter host;
    public BookDetailMd bookDetail;
    /**
     * Page that the pending ad belongs to. showAd and loadRewardAds set it, and rewardCountdown
     * and onMessage replay it.
     */
    public PageData currentAd;
    public FrameLayout adContainer;
    public AdDataController adLoader;
    public ReaderFragment2 fragment;
    public TouchInterceptView rewardView;

    public ReadEndAdView bannerHelper;
    public LinearLayout bannerLayout;
    public FrameLayout bannerContainer;
    /**
     * Set by showAd when none of the three position-filtered caches holds an id. When it is true,
     * requestShowAd skips the server, and onMessage uses it to retry "reader_chaye".
     */
    public boolean noAdIds;
    public Disposable subscription;
    /**
     * Position of the last server request, read by handleShowAdInfo to pick which maps to fall
     * back on.
     */
    public String lastPosition;
    /**
     * Chapter index from setBannerLayout, copied into every reward-video request.
     */
    public int chapterIndex = 0;

    /**
     * host.fragment is read here, so host must already have its fragment. Creating the helpers
     * before subscribing means a toggle event can't reach a null adLoader.
     */
    public ReaderAdManager(ReaderMenuPresenter host, BookDetailMd bookDetail, TouchInterceptView rewardView) {
        this.host = host;
        this.fragment = host.fragment;
        this.bookDetail = bookDetail;
        this.rewardView = rewardView;

        adLoader = new AdDataController(this);
        bannerHelper = new ReadEndAdView(this);

        subscribeEvents();
    }

    /**
     * Disposing first means repeated calls keep a single live subscription to ToggleState events.
     */
    public final void subscribeEvents() {
        RxUtils.dispose(subscription);
        subscription = EventBus.getInstance().observeType(ToggleState.class)
                .subscribe(stats -> this.onToggleChanged(stats));
    }

    /**
     * Only an enabled toggle triggers a preload. A disabled toggle leaves the caches as they are.
     */
    private void onToggleChanged(ToggleState stats) throws Exception {
        if (stats.isEnabled()) {
            requestAllAds();
        }
    }

    /**
     * Uses provider 0 and the same three maps for every position, so each load can fill any
     * provider's map. buildAdRequest may return null here when the fragment has no activity.
     */
    public void requestAllAds() {
        adLoader.loadReadEndAd(buildAdRequest("reader_zhangwei", 0), gdtAds, pangolinAds, sogouAds, this);

        adLoader.loadReadEndAd(buildAdRequest("reader_rewardvideo", 0), gdtAds, pangolinAds, sogouAds, this);

        adLoader.loadReadEndAd(buildAdRequest("reader_chaye", 0), gdtAds, pangolinAds, sogouAds, this);
    }

    /**
     * Returns null when the fragment is gone or detached, or after release clears it. Callers must
     * handle that null.
     */
    public final AdRequest buildAdRequest(String position, int provider) {
        if(fragment  == null || fragment.getActivity() == null){
            return null;
        }
        return new AdRequest.AdRequestBuilder()
                .setActivity(fragment.getActivity())
                .setProvider(provider)
                .setPosition(position)
                .setListener(new AdEventReporter())
                .setReportInfo(EventReporter.buildReportInfo(bookDetail))
                .build();
    }

    /* *
     * 展示广告
     * 第一步：判断后台是否允许开启广告的开关
     * 第二步： 根据用户传递的参数向服务端请求获取,查询具体应该展示哪个广告没
     * 第三步： 根据广告的id,查询是不是在已经缓存的List中，然后展示对应的广告
     *
     * */
    public void showAd(PageData pageData, String position, FrameLayout container, LinearLayout bannerLayout) {
        // Stored before any early return, so the countdown and onMessage replays always have the
        // latest layout even when no ad is shown now.
        this.bannerLayout = bannerLayout;

        if (bannerHelper != null && bannerLayout != null) {
            bannerHelper.setRewardLayout(bannerLayout);
        }
        // 第一步：判断后台广告是否开启
        if (!canShowAd()) {
            return;
        }

        if (pageData == null) {
            return;
        }

        // A ReadPage that is neither the last page nor carries an ad slot gets no ad. Other
        // PageData types go through.
        if (pageData instanceof ReadPage) {
            ReadPage readPage = (ReadPage) pageData;
            if (!readPage.lastPage && pageData.ad == null) {
                return;
            }
        }

        // Refreshes server time before any expiry check that relies on AppPrefs.getNetworkTime.
        HomeUtils.syncServerTime();
        // Only these three positions are handled here. Any other position is ignored.
        if ("reader_zhangwei".equals(position) || "reader_chaye".equals(position) || "reader_rewardvideo".equals(position)) {
            // At least one provider cache must hold something, otherwise there is nothing to offer
            // the server.
            if (!MapUtil.isEmptyMap(pangolinAds) || !MapUtil.isEmptyMap(gdtAds) || !MapUtil.isEmptyMap(sogouAds)) {
                RequestParams commonParams = CommonParams.buildCommonParams();
                commonParams.addParam("novel_code", bookDetail.getNovelCode());
                commonParams.addParam("position", position);

                // The filtered maps are kept in fields so the error path in requestShowAd can
                // retry from the same candidates.
                gdtPositionAds = filterAdsByPosition(gdtAds, position);
                pangolinPositionAds = filterAdsByPosition(pangolinAds, position);
                sogouPositionAds = filterAdsByPosition(sogouAds, position);
                ProviderInfoMapMd providerInfoMap = buildProviderInfoMap(gdtPositionAds, pangolinPositionAds, sogouPositionAds);

                // 缓存中没有可用的广告id时，不向服务端请求展示
                noAdIds = (providerInfoMap.getPangolin().getAdIdList() == null || providerInfoMap.getPangolin().getAdIdList().size() < 1)
                        && (providerInfoMap.getGdt().getAdIdList() == null
                        || providerInfoMap.getGdt().getAdIdList().size() < 1)
                        && (providerInfoMap.getSogou().getAdIdList() == null || providerInfoMap.getSogou().getAdIdList().size() < 1);

                // The JSON of the candidate ids per provider is carried to the server through
                // setUrl on the params.
                commonParams.setUrl(GsonUtil.toJson(providerInfoMap));
                // Recorded before the request because handleShowAdInfo → applyShowData reads them
                // when the response arrives.
                currentAd = pageData;
                adContainer = container;
                // When noAdIds is true this returns at once, and onMessage may trigger the retry
                // later.
                requestShowAd(commonParams, position, noAdIds);
            }
        }
    }

    /**
     * 展示按时间加载的广告
     */
    public void showBannerAd(FrameLayout adContainer) {
        // Same gate as showAd: book known, free-ad time over, book allows ads.
        if (!canShowAd()) {
            return;
        }
        try {
            bannerContainer = adContainer;
            // Reads the stored configuration for "reader_banner". Any exception from missing data
            // is caught at the end of this method.
            ProviderInfoMapMd providerInfoMap = HomeUtils
                    .getOpenAdInfo("reader_banner", AppPrefs.getObject(AdData.class))
                    .getProviderInfoMap();

            ProviderInfoMd gdtBean = providerInfoMap.getGdt();
            ProviderInfoMd bKaiBean = providerInfoMap.getPangolin();
            ProviderInfoMd sohuBean = providerInfoMap.getSogou();

            // Counts the candidates. Each gdt and pangolin id counts once, and sogou counts as one
            // when present. Example: 1 gdt id plus 1 pangolin id gives sum 2, so the server
            // chooses. 1 gdt id alone gives sum 1, so it loads directly.
            int sum = 0;

            if (gdtBean != null && gdtBean.getAdIdList() != null) {
                sum += gdtBean.getAdIdList().size();
            }
            if (bKaiBean != null && bKaiBean.getAdIdList() != null) {
                sum += bKaiBean.getAdIdList().size();
            }
            if (sohuBean != null) {
                sum++;
            }
            // With more than one candidate the server picks the ad, and noAdIds is passed as false
            // so the request is always sent.
            if (sum > 1) {
                RequestParams commonParams = CommonParams.buildCommonParams();
                commonParams.addParam("novel_code", bookDetail.getNovelCode());
                commonParams.addParam("position", "reader_banner");
                commonParams.setUrl(GsonUtil.toJson(providerInfoMap));
                requestShowAd(commonParams, "reader_banner", false);
            } else {
                // Each present provider builds a new request that replaces adRequest, so the last
                // one built is loaded (sogou over pangolin over gdt). list collects every provider
                // name added along the way.
                AdRequest adRequest = null;
                ArrayList<String> list = new ArrayList<>();
                if (gdtBean != null) {
                    adRequest = buildAdRequest("reader_banner", 2);
                    if (adRequest != null) {
                        adRequest.adId = gdtBean.getAdIdList().get(0);
                        adRequest.positionAdId = gdtBean.getAdIdList().get(0);
                        Map<String, Integer> temple = gdtBean.getTemple();
                        if (temple != null) {
                            Integer t = temple.get(adRequest.positionAdId);
                            // An id without a style entry gets style 2. If the style map itself is
                            // null, the request keeps its default temple.
                            adRequest.temple = t == null ? 2 : t;
                        }
                        list.add("gdt");
                    }
                }
                if (bKaiBean != null && bKaiBean.getAdIdList() != null && !bKaiBean.getAdIdList().isEmpty()) {
                    adRequest = buildAdRequest("reader_banner", 1);
                    if (adRequest != null) {
                        adRequest.adId = bKaiBean.getAdIdList().get(0);
                        adRequest.positionAdId = bKaiBean.getAdIdList().get(0);
                        Map<String, Integer> temple = bKaiBean.getTemple();
                        if (temple != null) {
                            Integer t = temple.get(adRequest.positionAdId);
                            adRequest.temple = t == null ? 2 : t;
                        }
                        list.add("pangolin");
                    }
                }
                if (sohuBean != null) {
                    adRequest = buildAdRequest("reader_banner", 3);
                    if (adRequest != null) {
                        adRequest.adId = sohuBean.getAdIdList().get(0);
                        adRequest.positionAdId = sohuBean.getAdIdList().get(0);
                        list.add("sogou");
                    }
                }
                // Null when no provider was present or buildAdRequest failed, so nothing is
                // loaded.
                if (adRequest == null) {
                    return;
                }
                adRequest.providers = list;
                adRequest.container = adContainer;
                AdLoader.getInstance().loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: free time 1000 and network time 900 returns false, because the free-ad period has
     * not ended.
     */
    public final boolean canShowAd() {
        return bookDetail != null && AppPrefs.getNetworkTime() >= AppPrefs.getFreeTime() && bookDetail.isAdShow();
    }

    /**
     * The response may arrive after release, which is why release cancels requests by the same
     * tag.
     */
    public final void requestShowAd(RequestParams params, String position, boolean noAdIds) {
        if (noAdIds) {
            return;
        }

        // This is recorded before sending so the response handler knows which position it answers.
        // The value is whatever the caller passes, which may be "load_rewardvideo" rather than the
        // real position.
        lastPosition = position;
        // The server answers with the position, provider and ad id to show. The tag from getLogTag
        // lets release cancel this request.
        VolleyHelper.RequestBuilder.of(AdShowPosInfoData.class)
                .setUrl(ApiUrls.adContentChooseUrl)
                .setMethod(Request.Method.POST)
                .setCacheMode(1)
                .setTag(getLogTag())
                .setParams(params)
                .setListener(new ApiResponseListener<AdShowPosInfoData>() {
                    @Override
                    public void onSuccess(AdShowPosInfoData adShowPosInfoData) {
                        super.onSuccess(adShowPosInfoData);
                        // Success is handled only through handleShowAdInfo, which also covers an
                        // empty or incomplete answer.
                        handleShowAdInfo(adShowPosInfoData);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        // A network failure falls back on the filtered pangolin and gdt maps from
                        // the last showAd call. Sogou is not used on this path.
                        retryErrorAd(pangolinPositionAds, gdtPositionAds);
                    }
                })
                .send();
    }

    public final void handleShowAdInfo(AdShowPosInfoData adShowPosInfoData) {
        // A usable answer needs data with both a non-empty position and a non-empty position ad
        // id.
        boolean showData = adShowPosInfoData != null && adShowPosInfoData.data != null && !TextUtils.isEmpty(adShowPosInfoData.data.getPosition()) && !TextUtils.isEmpty(adShowPosInfoData.data.getPositionAdid());
        if ((showData)) {
            // Banner answers bypass the caches and load directly into the container saved by
            // showBannerAd.
            if (adShowPosInfoData.data.getPosition().equals("reader_banner")) {
                ArrayList<String> list = new ArrayList<>();
                AdRequest adRequest = buildAdRequest("reader_banner", adShowPosInfoData.data.getAdvertiser());
                if (adRequest == null) {
                    return;
                }
                adRequest.container = bannerContainer;
                adRequest.adId = adShowPosInfoData.data.getPositionAdid();
                adRequest.positionAdId = adShowPosInfoData.data.getPositionAdid();
                adRequest.advertiser = adShowPosInfoData.data.getAdvertiser();
                adRequest.temple = adShowPosInfoData.data.getTemple();

                // Maps the advertiser code to a provider name: 1 is pangolin, 2 is gdt, anything
                // else is sogou. For example, advertiser 3 gives "sogou".
                list.add(1 == adShowPosInfoData.data.getAdvertiser() ? "pangolin" : 2 == adShowPosInfoData.data.getAdvertiser() ? "gdt" : "sogou");
                adRequest.providers = list;
                AdLoader.getInstance().loadAd(adRequest);
            } else {
                try {
                    // Non-banner positions are shown from the full caches, not the filtered ones.
                    applyShowData(adShowPosInfoData.data, pangolinAds, gdtAds, sogouAds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogUtil.logError("requestShowAd showData is null");

            // On an unusable answer, reward video retries from the position-filtered maps and
            // every other position from the full maps. loadListenRewardVideo records
            // "load_rewardvideo", so it takes the full-map path.
            if ("reader_rewardvideo".equals(lastPosition)) {
                try {
                    retryErrorAd(pangolinPositionAds, gdtPositionAds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    retryErrorAd(pangolinAds, gdtAds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the ad the server picked. Reward positions are requested fresh, while insert and end
     * positions come from the cache, which is then topped up.
     */
    public final void applyShowData(AdShowData showData, HashMap<String, AdInfo> pangolinSource, HashMap<String, AdInfo> gdtSource, HashMap<String, AdInfo> souhuSource) {

        if (showData == null) {
            return;
        }

        String position = showData.getPosition();
        int advertiser = showData.getAdvertiser();
        String positionAdid = showData.getPositionAdid();
        if (TextUtils.equals(position, "reader_zhangwei") ||
                TextUtils.equals(position, "reader_chaye") ||
                TextUtils.equals(position, "reader_rewardvideo") ||
                TextUtils.equals(position, "listen_rewardvideo") ||
                TextUtils.equals(position, "down_rewardvideo")) {
            // adTemples now holds only the chosen id and its style.
            adTemples.clear();
            adTemples.put(positionAdid, showData.getTemple());
            AdInfo adInfo = null;

            // Reward videos are not taken from the cache. AdDataController requests them with
            // adType 302 for reader, 303 for listen and 301 for download.
            if (position.equals("reader_rewardvideo") || "listen_rewardvideo".equals(position) || "down_rewardvideo".equals(position)) {
                AdRequest adRequest = buildAdRequest("show_rewardvideo", advertiser);
                if (adRequest == null) {
                    return;
                }

                adRequest.adType = "reader_rewardvideo".equals(position) ? 302: "listen_rewardvideo".equals(position) ? 303 : 301;
                adRequest.chapterIndex = chapterIndex;
                adRequest.positionAdId = positionAdid;
                adLoader.requestAd(adRequest);
            } else {
                // Reloads expired entries first, with a lifetime of 60 minutes for provider 1 and
                // 45 minutes for providers 2 and 3, then looks up the chosen id.
                if (advertiser == 1) {
                    reloadExpiredAds(pangolinSource, position, 1, 60);
                    adInfo = pangolinSource.get(positionAdid);
                } else if (advertiser == 2) {
                    reloadExpiredAds(gdtSource, position, 2, 45);
                    adInfo = gdtSource.get(positionAdid);
                } else if (advertiser == 3) {
                    reloadExpiredAds(souhuSource, position, 3, 45);
                    adInfo = souhuSource.get(positionAdid);
                }

                // If the chosen id is not cached under that provider, nothing is shown.
                if (adInfo == null) {
                    LogUtil.logError("AdViewHelper requestShowAd info = null return");
                    return;
                }

                if (bannerHelper == null) {
                    return;
                }
                // Styles 2 and 3 use express rendering. Any other style goes through showRewardAd
                // into the read-end view.
                if (showData.getTemple() == 2 || showData.getTemple() == 3) {
                    bannerHelper.showExpressAd(adInfo, adContainer, currentAd);
                } else {
                    showRewardAd(position, adInfo);
                }

                // This refills the cache from adTemples after the show. reloadExpiredAds above may
                // have replaced its contents, so the chosen id and style are put back first.
                adTemples.clear();
                // The target map follows the advertiser: 1 uses pangolin, 2 uses gdt, anything
                // else uses sogou.
                adTemples.put(positionAdid, showData.getTemple());
                adLoader.loadTempleAds(buildAdRequest(position, advertiser), adTemples, advertiser == 1 ? pangolinSource : advertiser == 2 ? gdtSource : souhuSource);

                // Then the other configured ids are queued for loading as well.
                cacheAdTemples();
            }
        }
    }

    /**
     * 缓存样式id
     */
    public final void cacheAdTemples() {
        // Walks the stored configuration and queues a load for every configured id of the three
        // reader positions that is not yet cached.
        try {
            // Loaded once and kept in the field. Later calls reuse it without reading preferences
            // again.
            if (adData == null) {
                adData = AppPrefs.getObject(AdData.class);
            }

            if (adData == null) {
                return;
            }

            ArrayList<AdInfoMd> adInfos = adData.adInfos;
            if (adInfos == null || adInfos.isEmpty()) {
                return;
            }
            // One map is shared by all positions. requestProviderAds clears it on each call, so it
            // holds only one provider's ids at a time.
            Map<String, Integer> map = new HashMap<>();
            for (AdInfoMd md : adInfos) {
                if ("reader_chaye".equals(md.getPosition())) {
                    cacheTemplesFromInfo(md, "reader_chaye", map);
                } else if ("reader_zhangwei".equals(md.getPosition())) {
                    cacheTemplesFromInfo(md, "reader_zhangwei", map);
                } else if ("reader_rewardvideo".equals(md.getPosition())) {
                    cacheTemplesFromInfo(md, "reader_rewardvideo", map);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles sogou, then gdt, then pangolin for one configuration entry. Each provider present
     * gets its own load request.
     */
    public final void cacheTemplesFromInfo(AdInfoMd adInfo, String position, Map<String, Integer> templesCache) {
        if (adInfo == null) {
            return;
        }

        ProviderInfoMapMd providerInfoMap = adInfo.getProviderInfoMap();

        ProviderInfoMd sogouBean = providerInfoMap.getSogou();
        if (sogouBean != null) {
            requestProviderAds(sogouBean, templesCache, position, 3);
        }

        ProviderInfoMd gdtBean = providerInfoMap.getGdt();
        if (gdtBean != null) {
            requestProviderAds(gdtBean, templesCache, position, 2);
        }

        ProviderInfoMd bTouTiaoBean = providerInfoMap.getPangolin();
        if (bTouTiaoBean != null) {
            requestProviderAds(bTouTiaoBean, templesCache, position, 1);
        }
    }

    /**
     * Collects the ids not yet in the provider's cache, with their styles, and asks the loader to
     * fill that cache. Example: ids [a, b] with a already in gdtAds gives temples {b: style of b},
     * so only b is loaded. Exceptions, such as a null id list, are caught.
     */
    public final void requestProviderAds(ProviderInfoMd infoMd, Map<String, Integer> temples, String position, int provider) {
        try {
            temples.clear();
            ArrayList<String> ids = infoMd.getAdIdList();
            HashMap<String, AdInfo> target = null;
            for (String adId : ids) {
                if (3 == provider) {
                    target = sogouAds;
                    if (sogouAds.get(adId) == null) {
                        temples.put(adId, infoMd.getTemple().get(adId));
                    }

                } else if (2 == provider) {
                    target = gdtAds;
                    if (gdtAds.get(adId) == null) {
                        temples.put(adId, infoMd.getTemple().get(adId));
                    }
                } else if (1 == provider) {
                    target = pangolinAds;
                    if (pangolinAds.get(adId) == null) {
                        temples.put(adId, infoMd.getTemple().get(adId));
                    }
                }

            }
            // Every id was already cached, so there is nothing to load.
            if (temples.isEmpty()) {
                return;
            }

            // target is set only inside the loop, so it stays null for an empty id list or an
            // unknown provider code.
            if (target == null) {
                return;
            }

            LogUtil.logInfo("requestAds=====================" + temples);
            adLoader.loadTempleAds(buildAdRequest(position, provider), temples, target);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the cached ad in the read-end view only when showAd has supplied a container. Both
     * click and exposure report through reportBookClick with the captured position.
     */
    public final void showRewardAd(String position, AdInfo adInfo) {
        if (adContainer != null) {
            bannerHelper.showReadEndView(adInfo, adContainer, currentAd, new AdEventReporter() {
                @Override
                public void onAdClick(AdRequest adRequest) {
                    super.onAdClick(adRequest);
                    if (bookDetail != null) {
                        EventReporter.reportBookClick(position, bookDetail.getNovelCode(), bookDetail.getName(), bookDetail.getAuthor());
                    }
                }

                @Override
                public void onAdExpose(AdRequest adRequest) {
                    super.onAdExpose(adRequest);
                    if (bookDetail != null) {
                        EventReporter.reportBookClick(position, bookDetail.getNovelCode(), bookDetail.getName(), bookDetail.getAuthor());
                    }
                }
            });
        }
    }

    /**
     * The three provider codes match those used elsewhere: 2 gdt, 1 pangolin, 3 sogou. The
     * constructor takes them in the order gdt, pangolin, sogou.
     */
    public final ProviderInfoMapMd buildProviderInfoMap(HashMap<String, AdInfo> gdtAdInfoHashMap, HashMap<String, AdInfo> pangolinAdInfoHashMap, HashMap<String, AdInfo> sogouAdInfoHashMap) {

        // 优量汇
        ProviderInfoMd gdtBean = adLoader.buildProviderInfo(gdtAdInfoHashMap, 2);

        // 穿山甲
        ProviderInfoMd anTouTiaoBean = adLoader.buildProviderInfo(pangolinAdInfoHashMap, 1);

        // 搜狗
        ProviderInfoMd sogouBean = adLoader.buildProviderInfo(sogouAdInfoHashMap, 3);
        return new ProviderInfoMapMd(gdtBean, anTouTiaoBean, sogouBean);
    }

    //@description 根据广告位置筛选出广告
    public final HashMap<String, AdInfo> filterAdsByPosition(HashMap<String, AdInfo> adInfoHashMap, String targetLocation) {
        // The result is a new map holding the same AdInfo objects. Only entries whose description
        // equals the target position are kept.
        HashMap<String, AdInfo> filteredList = new HashMap<>();
        //@description 遍历集合
        for (Map.Entry<String, AdInfo> adInfoEntry : adInfoHashMap.entrySet()) {
            String adKey = adInfoEntry.getKey();
            AdInfo adInfo = adInfoEntry.getValue();

            //@description 判断广告位置是否与目标位置相同
            if (adInfo.description.equals(targetLocation)) {
                //如果相同，则将其添加到过滤后的列表中
                filteredList.put(adKey, adInfo);
            }
        }
        return filteredList;
    }

    /**
     * Picks the first cached pangolin id, or the first gdt id if there is none, and feeds it back
     * through handleShowAdInfo as if the server had chosen it. Sogou is not considered. With no id
     * found, nothing is shown.
     */
    public final void retryErrorAd(HashMap<String, AdInfo> ttAdMap, HashMap<String, AdInfo> gdtAdMap) {
        LogUtil.logError("errorParse");
        AdInfo adInfo = null;
        String sourceAdId = MapUtil.getFirstNonNullKey(ttAdMap);
        if (!TextUtils.isEmpty(sourceAdId)) {
            adInfo = ttAdMap.get(sourceAdId);
            LogUtil.logError("errorParse ttAdMap key = " + sourceAdId);
        } else {
            sourceAdId = MapUtil.getFirstNonNullKey(gdtAdMap);
            if (!TextUtils.isEmpty(sourceAdId)) {
                adInfo = gdtAdMap.get(sourceAdId);
                LogUtil.logError("errorParse gdtAdMap key = " + sourceAdId);
            }
        }

        if (adInfo != null) {
            LogUtil.logInfo("adInfo.adProvider = " + adInfo.title);
            LogUtil.logInfo("adInfo.adPos = " + adInfo.description);
            // Rebuilds a server-style answer from the cached entry: its title, its id, and its
            // description as the position.
            AdShowData adShowData = new AdShowData(adInfo.title, sourceAdId, adInfo.description);
            AdShowPosInfoData adShowPosInfoData = new AdShowPosInfoData(adShowData);
            handleShowAdInfo(adShowPosInfoData);
        }
    }

    /**
     * Queues a reload for each non-reward entry older than its lifetime. Example: expireTime
     * 1,000,000 and minute 45 gives 1,000,000 + 2,700,000 = 3,700,000 ms, and a network time above
     * that reloads the entry.
     */
    public final void reloadExpiredAds(HashMap<String, AdInfo> sources, String position, int provider, int minute) {
        try {
            HomeUtils.syncServerTime();
            if (sources == null || sources.size() <= 0) {
                return;
            }

            for (Map.Entry<String, AdInfo> entry : sources.entrySet()) {
                String key = entry.getKey();
                AdInfo value = entry.getValue();
                if (!value.description.equals("reader_rewardvideo")) {
                    long expireTime = value.expireTime + minute * 60 * 1000;
                    if (AppPrefs.getNetworkTime() > expireTime) {
                        //超时
                        if (bookDetail.isAdShow()) {
                            adTemples.clear();
                            // Each expired entry is reloaded alone, with its state as its style.
                            // The target map follows provider, not the sources argument. This
                            // clears adTemples, which applyShowData restores afterwards.
                            adTemples.put(key, value.state);
                            adLoader.loadTempleAds(buildAdRequest(position, provider), adTemples, provider == 1 ? pangolinAds : provider == 2 ? gdtAds : sogouAds);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server which listen reward video to show. With no configuration for that position,
     * the host is closed instead.
     */
    public void loadListenRewardVideo() {
        if (bookDetail == null) {
            return;
        }

        RequestParams commonParams = CommonParams.buildCommonParams();
        commonParams.addParam("novel_code", bookDetail.getNovelCode());
        commonParams.addParam("position", "listen_rewardvideo");

        AdData adData = AppPrefs.getObject(AdData.class);
        String url = "";
        if (adData != null && adData.adInfos != null &&adData.adInfos.size()>0) {
            // The loop does not stop at a match, so the last "listen_rewardvideo" entry is the one
            // sent.
            for (AdInfoMd adInfoMd : adData.adInfos) {
                if ("listen_rewardvideo".equals(adInfoMd.getPosition())) {
                    url = GsonUtil.toJson(adInfoMd.getProviderInfoMap());
                }
            }
        }

        if (TextUtils.isEmpty(url)) {
            dismissHost();
        } else {
            commonParams.setUrl(url);
            requestShowAd(commonParams, "load_rewardvideo", false);
        }
    }

    /**
     * Stops the fragment's presenter before closing the host.
     */
    public void dismissHost() {
        host.fragment.presenter.stop();
        host.close();
    }

    /**
     * The index is stored so that later reward-video requests carry the current chapter.
     */
    public void setBannerLayout(LinearLayout bannerLayout, int generateIndex) {
        chapterIndex = generateIndex;
        this.bannerLayout = bannerLayout;
        // 设置倒计时控件
        if (bannerHelper != null) {
            bannerHelper.bindTimeView(bannerLayout);
        }
    }

    /**
     * Runs for 3000 ms with a tick every 1000 ms, updating the countdown shown by bannerHelper.
     * When it finishes, it hides the reward view and shows the reward-video ad for the saved page
     * and container.
     */
    public CountDownTimer rewardCountdown = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (bannerHelper != null) {
                bannerHelper.updateCountdown(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (bannerHelper != null) {
                bannerHelper.hideTimer();
            }
            if (rewardView != null) {
                rewardView.setVisibility(View.GONE);
            }

            rewardShowing = false;
            showAd(currentAd, "reader_rewardvideo", adContainer, bannerLayout);
        }
    };

    /**
     * Posts the remaining free seconds for the novel. The page dialog is dismissed even when the
     * fragment is gone.
     */
    public void onFreeTimeTick(long remainingSeconds) {
        if (fragment != null) {
            EventCenter.getInstance().post(new FreeAdTimeMd(fragment.getNovelCode(), remainingSeconds));
        }
        host.dismissPageDialog();
    }

    /**
     * Cancels pending ad and network work, then drops references. After this, buildAdRequest
     * returns null because fragment is null.
     */
    public void release() {
        AdDispatcher.cancelAll();
        VolleyHelper.cancelAll(getLogTag());

        RxUtils.dispose(subscription);

        rewardCountdown.cancel();
        rewardCountdown = null;
        bannerHelper.recycle();
        bannerHelper = null;

        fragment = null;
        bookDetail = null;
        adContainer = null;
        adLoader.reset();
        adLoader = null;
        bannerLayout = null;
        rewardView = null;
    }

    /**
     * The same tag is used when sending in requestShowAd and when cancelling in release.
     */
    public final Object getLogTag() {
        return ReaderAdManager.class.getSimpleName();
    }

    /**
     * Forwards to ReadEndAdView so the banner resumes.
     */
    public void refreshBanner() {
        bannerHelper.resumeAd();
    }

    public boolean isRewardShowing() {
        return rewardShowing;
    }

    /**
     * Retries "reader_chaye" only when the last showAd found no cached ids. The flag is cleared
     * first so showAd computes it again.
     */
    @Override
    public void onMessage(String method) {
        if ("reader_chaye".equals(method) && noAdIds) {
            noAdIds = false;
            showAd(currentAd, "reader_chaye", adContainer, bannerLayout);
        }
    }

    /**
     * Returns the first "reader_banner" strategy whose inclusive page range contains pageNum, but
     * only when banner configuration exists and the free-ad period has ended. Example: start 1 and
     * end 10 matches page 10. Otherwise, or on any exception, it returns null.
     */
    public ReaderBannerAdStrategy getBannerStrategy(int pageNum) {
        try {
            // 根据页码返回策略
            AdData adData = AppPrefs.getObject(AdData.class);
            AdPositionStratData strategyData = AppPrefs.getObject(AdPositionStratData.class);
            if (adData != null && adData.adInfos != null &&adData.adInfos.size() > 0 && AppPrefs.getNetworkTime() >= AppPrefs.getFreeTime()) {
                for (AdInfoMd adInfo : adData.adInfos) {
                    if ("reader_banner".equals(adInfo.getPosition())) {
                        for (AdPositionStratMd.ReaderBannerBean strategy : strategyData.adPositionStratMd.getReader_banner()) {
                            if (pageNum >= strategy.getStart_num() && pageNum <= strategy.getEnd_num()) {
                                ReaderBannerAdStrategy result = new ReaderBannerAdStrategy();
                                result.strategyType = strategy.getStrategyType();
                                result.startNum = strategy.getStart_num();
                                result.endNum = strategy.getEnd_num();
                                result.duration = strategy.getDuration();
                                return result;
                            }
                        }
                    }
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Preloads reward videos for the position given by adType: 301 is download, 302 is reader,
     * anything else is listen. Every id of each open pangolin and gdt entry is loaded.
     */
    public void loadRewardAds(PageData page, int adType) {
        AdData adData = AppPrefs.getObject(AdData.class);
        if (adData != null) {
            if (adData.adInfos != null &&adData.adInfos.size() > 0) {
                if (bookDetail.isAdShow()) {
                    this.currentAd = page;
                    AdRequest adRequest = buildAdRequest("load_rewardvideo", 1);
                    String positionName = adType == 301 ? "down_rewardvideo" : adType == 302 ? "reader_rewardvideo" : "listen_rewardvideo";
                    for (AdInfoMd adInfoMd : adData.adInfos) {
                        if (adInfoMd.getPosition().equals(positionName) && adInfoMd.getProviderInfoMap() != null && adInfoMd.getProviderInfoMap().getPangolin() != null && adInfoMd.getProviderInfoMap().getPangolin().getAdIdList() != null) {
                            if (adInfoMd.isOpen() && adInfoMd.getProviderInfoMap().getPangolin().getAdIdList().size() > 0) {
                                // One request object is reused, with positionAdId, chapterIndex
                                // and adType set again before each loadAd.
                                for (String adId : adInfoMd.getProviderInfoMap().getPangolin().getAdIdList()) {
                                    if (adRequest != null) {
                                        adRequest.positionAdId = adId;
                                        adRequest.chapterIndex = chapterIndex;
                                        adRequest.adType = adType;
                                        adLoader.loadAd(adRequest);
                                    }
                                }
                            }
                        }
                    }

                    AdRequest gdtRequest = buildAdRequest("load_rewardvideo", 2);
                    positionName = adType == 301 ? "down_rewardvideo" : adType == 302 ? "reader_rewardvideo" : "listen_rewardvideo";
                    for (AdInfoMd adInfoMd : adData.adInfos) {
                        if (adInfoMd.getPosition().equals(positionName) && adInfoMd.getProviderInfoMap() != null && adInfoMd.getProviderInfoMap().getGdt() != null && adInfoMd.getProviderInfoMap().getGdt().getAdIdList() != null) {
                            if (adInfoMd.isOpen() && adInfoMd.getProviderInfoMap().getGdt().getAdIdList().size() > 0) {
                                for (String adId : adInfoMd.getProviderInfoMap().getGdt().getAdIdList()) {
                                    if (gdtRequest != null) {
                                        gdtRequest.positionAdId = adId;
                                        gdtRequest.chapterIndex = chapterIndex;
                                        gdtRequest.adType = adType;
                                        adLoader.loadAd(gdtRequest);
                                    }
                                }
                            }
                        }
                    }

                    // Reports the load with the gdt request, which may be null if buildAdRequest
                    // failed.
                    EventReporter.reportAdLoad(gdtRequest, 0, true);

                    // 延时3秒再展示
                    if (adType == 302) {
                        // For reader reward video only, shows the intercept view and starts the
                        // 3-second countdown. Its onFinish then calls showAd for
                        // "reader_rewardvideo".
                        if (rewardView != null) {
                            rewardView.setVisibility(View.VISIBLE);
                        }

                        rewardShowing = true;
                        rewardCountdown.start();
                    }
                }
            }
        }
    }
}
