/*
 * Picks the next ad platform for a position and hands the request to AdDispatcher. loadAd consumes
 * the head of the request's platform list on each call, and AdDispatcher calls loadAd again for a
 * code that has no dispatcher, so the list works as a fallback chain.
 */
package app.ad.core;

import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;

public class AdLoader {

    public static AdLoader instance;

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    public void dispatchDisplay(AdRequest adRequest) {
        boolean on = true;
        LogUtil.logInfo("requestAdData Ad pos " + adRequest.position + " is open : " + on);
        if (adRequest != null) {
            if (adRequest.advertiser != 0) {
                // actType 1 routes to the SDK dispatcher's sendClick; advertiser 0 is only logged.
                AdDispatcher.dispatch(adRequest, 1);
            } else {
                LogUtil.logError("requestAdData advertiser is null");
            }
        }
    }

    public void loadAd(AdRequest adRequest) {
        boolean on = HomeUtils.isAdOpen(adRequest.position);
        LogUtil.logInfo("Ad pos " + adRequest.position + " is open : " + on);
        if (adRequest != null) adRequest.advertiser = 0;
        if (on) {
            if (adRequest.platforms == null) {
                // The order list is fetched only while platforms is null, so fallback calls reuse
                // the shortened list.
                adRequest.platforms = HomeUtils.getAdOrders(adRequest.position);
            }

            if (adRequest.platforms != null && adRequest.platforms.size() > 0) {
                // For example, [gdt, pangolin] sets advertiser 2 and leaves [pangolin]; an unknown
                // head sets 0, stays in the list, and nothing is dispatched.
                String platform = adRequest.platforms.get(0);
                boolean availablePlatform = true;
                if ("gdt".equals(platform)) {
                    adRequest.advertiser = 2;
                } else if ("pangolin".equals(platform)) {
                    adRequest.advertiser = 1;
                } else if ("sogou".equals(platform)) {
                    adRequest.advertiser = 3;
                } else {
                    adRequest.advertiser = 0;
                    availablePlatform = false;
                }
                if (availablePlatform) adRequest.platforms.remove(0);
                LogUtil.logInfo("Ad circle call " + adRequest.position + " type: " + platform);
            }
            if (adRequest.advertiser != 0) {
                AdDispatcher.dispatch(adRequest, 0);
            }
        }
    }
}
