/*
 * Holds ad key names and per-platform identifiers, and maps the integer advertiser codes used on
 * AdRequest to app ids and platform names.
 */
package app.ad.core;

import com.ralvolin.reader.lib.ReaderLib;

public class AdPlatforms {

    public static class AdKeys {
        public static String NO_AD_KEY = "no_ad";
        public static String EXPIRE_TIMESTAMP_KEY = "expiretimestamp";
    }

    public static class PlatformIds {
        public static String adAppId = "";
        public static String adAppKey = "";
        public static String adSlotId = "";
        public static String adSlotKey = "";
        public static String adName = "";
        public static String adType = "";
    }

    public static class TtPlatform extends PlatformIds {
        public static String appKey = "";
        public static String slotId = "";

        /**
         * Reads the id from ReaderLib on each call instead of caching it.
         */
        public static String getTtId() {
            return ReaderLib.get().getTTId();
        }
    }

    public static class GdtPlatform extends PlatformIds {
        public static String appKey = "";
        public static String slotId = "";

        public static String getGdtId() {
            return ReaderLib.get().getGdTId();
        }
    }

    // advertiser 1 is pangolin, 2 is gdt
    public static String getAppId(int advertiser) {
        // Any code other than 1 or 2, including 3 and 0, yields an empty app id, and
        // AdEventReporter reports that value as appid.
        return advertiser == 1
                ? TtPlatform.getTtId()
                : advertiser == 2
                ? GdtPlatform.getGdtId() : "";
    }

    public static String getPlatformName(int advertiser) {
        // Inverse of the name-to-code mapping in AdLoader.loadAd: 1 pangolin, 2 gdt, 3 sogou, and
        // anything else an empty string.
        return advertiser == 1
                ? "pangolin"
                : advertiser == 2
                ? "gdt"
                : advertiser == 3
                ? "sogou" : "";
    }
}
