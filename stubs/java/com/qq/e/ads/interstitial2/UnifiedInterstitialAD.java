// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: init succeeds, every ad load
// reports no ad through the error callback the caller passed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            AdError.post(() -> listener.onNoAD(AdError.noAd()));
        }
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show() {
    }

    public void destroy() {
    }
}
