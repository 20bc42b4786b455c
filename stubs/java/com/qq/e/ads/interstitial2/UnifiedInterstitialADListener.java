// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: init succeeds, every ad load
// reports no ad through the error callback the caller passed.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();
    void onVideoCached();
    void onNoAD(AdError error);
    void onADOpened();
    void onADExposure();
    void onADClicked();
    void onADLeftApplication();
    void onADClosed();
}
