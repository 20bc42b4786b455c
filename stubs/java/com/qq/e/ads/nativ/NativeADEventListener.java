// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: init succeeds, every ad load
// reports no ad through the error callback the caller passed.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();
    void onADClicked();
    void onADError(AdError error);
    void onADStatusChanged();
}
