/*
 * Receives the SDK events for one loaded native item and forwards them to the listener and request
 * held by the NativeLoadListener that registered it.
 */
package app.ad.core;

import app.ad.core.AdPlatforms.AdKeys;
import app.reader.util.LogUtil;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

/**
 * Forwards events of one loaded native item to the request's listener. Exposure, click and errors
 * skip forwarding when the listener is null.
 */
public class NativeEventListener implements NativeADEventListener {
    public final NativeUnifiedADData data;
    public final NativeLoadListener loadListener;

    public NativeEventListener(NativeLoadListener loadListener, NativeUnifiedADData data) {
        this.loadListener = loadListener;
        this.data = data;
    }

    @Override
    public void onADExposed() {
        LogUtil.logError("onADExposed: ");
        // exposed is set to false even when no listener will be told.
        loadListener.request.exposed = false;
        if (loadListener.listener != null) loadListener.listener.onAdExpose(loadListener.request);
    }

    @Override
    public void onADClicked() {
        // The click URL is read from the static ext map on NativeUnifiedADData rather than from
        // the data field, and it is only logged.
        String clickUrl = (String) NativeUnifiedADData.ext.get("clickUrl");
        if (loadListener.listener != null) loadListener.listener.onAdClick(loadListener.request);
        LogUtil.logError("onADClicked:  clickUrl: " + clickUrl);
    }

    @Override
    public void onADError(AdError error) {
        // The error is logged before the listener check, so it is logged even when there is no
        // listener.
        LogUtil.logError("onADError error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
        if (loadListener.listener == null) return;

        // Wrapped the same way as load failures, with NO_AD_KEY, the SDK code and message, and
        // type 2. No retry is started here.
        AdError2 gdtErr = new AdError2.AdErrorBuilder()
                .setDetail(AdKeys.NO_AD_KEY)
                .setErrorCode(error.getErrorCode())
                .setMessage(error.getErrorMsg())
                .setType(2)
                .build();

        loadListener.listener.onAdError(gdtErr);
        loadListener.listener.onAdResult(loadListener.request, gdtErr);
    }

    @Override
    public void onADStatusChanged() {
        LogUtil.logError("onADStatusChanged: ");
    }
}
