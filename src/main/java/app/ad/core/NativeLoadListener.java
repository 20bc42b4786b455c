/*
 * Handles the SDK result of AdManager.loadNativeAd. On load it builds an AdInfo from the first
 * item through the manager's buildRequestInfo, attaches a NativeEventListener to that item and
 * passes the info to the callback. On no ad it notifies only the listener.
 */
package app.ad.core;

import app.ad.core.AdPlatforms.AdKeys;
import app.prefs.AppPrefs;
import app.reader.ui.model.AdInfo;
import app.reader.util.HomeUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeLoadListener implements NativeADUnifiedListener {
    public final AdRequest request;
    public final AdListener listener;
    public final AdCallback callback;
    public final AdManager manager;

    public NativeLoadListener(AdManager manager, AdRequest request, AdListener listener, AdCallback callback) {
        this.manager = manager;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (listener != null) listener.onAdResult(request, null);
        // Assumes a non-null, non-empty list. There is no pattern or image check, so placement is
        // whatever getImgUrl returns.
        NativeUnifiedADData data = list.get(0);
        AdInfo info = manager.buildRequestInfo(request);
        info.gdtNativeAd = data;
        info.placement = data.getImgUrl();
        info.slotId = data.getIconUrl();
        info.sourceName = data.getTitle();
        info.landingUrl = data.getDesc();
        info.sourceType = 2;
        HomeUtils.syncServerTime();
        info.expireTime = AppPrefs.getNetworkTime();
        // Registering here routes this item's later exposure, click and error events through this
        // object's request and listener.
        data.setNativeAdEventListener(new NativeEventListener(this, data));
        if (callback != null) callback.onResult(info);
    }

    @Override
    public void onNoAD(AdError adError) {
        // The callback is never called on no ad, and when there is no listener the failure is
        // dropped.
        if (listener == null) return;

        AdError2 gdtErr = new AdError2.AdErrorBuilder()
                .setDetail(AdKeys.NO_AD_KEY)
                .setErrorCode(adError.getErrorCode())
                .setMessage(adError.getErrorMsg())
                .setType(2)
                .build();

        listener.onAdError(gdtErr);
        listener.onAdResult(request, gdtErr);
    }

}
