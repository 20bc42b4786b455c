// Stand-in for the Pangle (CSJ, com.bytedance.sdk.openadsdk) ad SDK, which no registry serves: init succeeds,
// every ad load reports no ad through the error callback the caller passed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** A loaded express ad; the stand-in never loads one, so nothing implements it. */
public interface TTNativeExpressAd {
    View getExpressAdView();
    void render();
    void setExpressInteractionListener(ExpressAdInteractionListener listener);
    void showInteractionExpressAd(Activity activity);
    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}
