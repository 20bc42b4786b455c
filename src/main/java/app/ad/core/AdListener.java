/*
 * Lifecycle listener for one ad request: load start, result or error, exposure, click, and a load
 * event that AdManager fires when an ad is closed.
 */
package app.ad.core;

public interface AdListener {

    public void onAdLoaded(AdRequest request);

    public void onAdResult(AdRequest request, AdError error);

    public void onAdError(AdError error);

    public void onAdRequest(AdRequest request);

    public void onAdClick(AdRequest request);

    /**
     * 广告曝光回调
     */
    public void onAdExpose(AdRequest request);
}
