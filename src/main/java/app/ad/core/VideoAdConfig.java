package app.ad.core;

import com.qq.e.ads.cfg.VideoOption;

/**
 * Video options of the reader's GDT native ads: play on Wi-Fi only, muted.
 */
public class VideoAdConfig {

    public static VideoOption.Builder builder() {
        return new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .setDetailPageMuted(false);
    }
}
