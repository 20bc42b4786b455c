/*
 * Carries one ad request through loading, dispatching and event reporting as a mutable set of
 * public fields. AdLoader rewrites advertiser and consumes platforms. AdEventReporter reads
 * position, ids and extras and writes viewTime, and AdDispatcher maps several fields into an
 * AdInfo. The builder fills both the primary fields and their duplicates in the second field
 * group, so code that reads either name sees the same values.
 */
package app.ad.core;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Map;

public class AdRequest {

    /**
     * Advertiser code: 1 and 2 have SDK dispatchers, 3 falls back to the next platform, and 0
     * means none chosen; AdLoader.loadAd overwrites it on every call.
     */
    public int advertiser;

    public String position;
    public String placementId;
    public String codeId;
    public Activity activity;
    public ViewGroup container;

    public AdListener listener;

    public AdCallback callback;

    /**
     * Remaining platform names in priority order; AdLoader.loadAd removes the head each time it
     * picks a recognised platform, so the list shrinks as fallbacks run.
     */
    public ArrayList<String> platforms;

    //是否客户端自己发送展示
    public boolean clientShown = false;
    /**
     * Set by AdEventReporter.onAdExpose to epoch milliseconds as a string and read back by
     * onAdClick.
     */
    public String viewTime;

    public Map<String, String> extras;

    //广告模式
    public int adMode     = 1;
    public int slotIndex;

    public int layoutType;

    /**
     * Width at index 0 and height at index 1, as filled by AdRequestBuilder.setSize.
     */
    public int[] size;

    // Fields of the reader's ad flows (AdManager, ReaderAdLoader, ReaderAdManager, AdDataController)
    public Activity context;
    public String adPos;
    public Map<String, String> extra;
    public int provider;
    public ArrayList<String> providers;
    public String pid;
    public String slotPid;
    public String adId;
    public String positionAdId;
    public String posId;
    public int temple;
    public String scene;
    public String tag;
    public String trackingId;
    public int requestCode;
    public int sceneType;
    public int adType;
    public int adStyle;
    public int chapterIndex;
    public int freeMinutes;
    public int state;
    public int loadState;
    public boolean loaded;
    public boolean exposed;
    public boolean waitingExpose;
    public boolean retryable;

    public boolean isRetryable() {
        return retryable;
    }

    /**
     * True only for a non-null, non-empty list, which is the same test AdLoader.loadAd applies
     * before taking the head.
     */
    public boolean hasPlatforms() {
        return platforms != null && platforms.size() > 0;
    }

    public static class AdRequestBuilder {
        public int advertiser;
        public String pos;
        public String placementId;
        public String codeId;
        public Activity activity;
        public ViewGroup container;
        public AdListener listener;
        public AdCallback callback;
        public ArrayList<String> platforms;
        public Map<String, String> extras;
        public String viewTime;

        public int[] size;

        public AdRequestBuilder setAdvertiser(int advertiser) {
            this.advertiser = advertiser;
            return this;
        }

        public AdRequestBuilder setPosition(String pos) {
            this.pos = pos;
            return this;
        }

        public AdRequestBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public AdRequestBuilder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public AdRequestBuilder setListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdRequestBuilder setPlatforms(ArrayList<String> platforms) {
            this.platforms = platforms;
            return this;
        }

        public AdRequestBuilder setExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }

        public int provider;

        /**
         * context and setContext both set activity, which build copies into both activity and
         * context.
         */
        public AdRequestBuilder context(Activity activity) {
            this.activity = activity;
            return this;
        }

        public AdRequestBuilder setContext(Activity activity) {
            return context(activity);
        }

        /**
         * Writes provider and advertiser together, so AdDispatcher routes a request built this way
         * on the same code.
         */
        public AdRequestBuilder provider(int provider) {
            this.provider = provider;
            this.advertiser = provider;
            return this;
        }

        public AdRequestBuilder setProvider(int provider) {
            return provider(provider);
        }

        public AdRequestBuilder adPos(String pos) {
            return setPosition(pos);
        }

        public AdRequestBuilder reporter(AdListener listener) {
            return setListener(listener);
        }

        /**
         * extra, setParams and setReportInfo all write the same extras field, so the last one
         * called wins.
         */
        public AdRequestBuilder extra(Map<String, String> extras) {
            return setExtras(extras);
        }

        public AdRequestBuilder setParams(Map<String, String> extras) {
            return setExtras(extras);
        }

        public AdRequestBuilder setReportInfo(Map<String, String> extras) {
            return setExtras(extras);
        }

        public AdRequestBuilder setAdCode(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public AdRequestBuilder setSize(int width, int height) {
            this.size = new int[] {width, height};
            return this;
        }

        public AdRequest build() {
            AdRequest request = new AdRequest();
            request.advertiser = this.advertiser;
            request.placementId = this.placementId;
            request.position = this.pos;
            request.codeId = this.codeId;
            request.activity = this.activity;
            request.container = this.container;
            request.listener = this.listener;
            request.callback = this.callback;
            // Lists and maps are assigned by reference, so the list given to setPlatforms is the
            // one AdLoader later shortens, and extras and extra share one map.
            request.platforms = this.platforms;
            request.extras = this.extras;
            request.viewTime = this.viewTime;
            request.size = this.size;
            request.context = this.activity;
            request.adPos = this.pos;
            request.extra = this.extras;
            request.provider = this.provider;

            return request;
        }
    }
}
