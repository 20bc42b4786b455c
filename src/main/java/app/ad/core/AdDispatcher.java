package app.ad.core;

import app.reader.ui.model.AdInfo;

/**
 * Routes a request to the SDK-specific dispatcher by advertiser code: 1 goes to ReaderAdLoader, 2
 * goes to AdManager. Any other code (3, sogou) has no dispatcher, so a request falls back to the
 * next platform.
 */
public abstract class AdDispatcher {
    // actType 0 sends a request, 1 sends a click
    public static void dispatch(AdRequest adRequest, int actType) {
        if (adRequest == null) return;

        AdDispatcher dispatcher = null;
        if (adRequest.advertiser == 1) {
            dispatcher = ReaderAdLoader.getInstance();
        } else if (adRequest.advertiser == 2) {
            dispatcher = AdManager.getInstance();
        }
        if (dispatcher == null) {
            if (actType == 0) AdLoader.getInstance().loadAd(adRequest);
            return;
        }

        // Exceptions thrown while dispatching are printed and not rethrown to the caller.
        try {
            switch (actType) {
                case 0 :
                    dispatcher.sendRequest(adRequest);
                    break;
                case 1:
                    dispatcher.sendClick(adRequest);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases both SDK dispatchers, whichever one served the last request.
     */
    public static void cancelAll() {
        ReaderAdLoader.getInstance().release();
        AdManager.getInstance().destroyBanner();
    }

    public abstract void sendClick(AdRequest adRequest);
    public abstract void sendRequest(AdRequest adRequest);

    /**
     * codeId goes into imageUrl, position into description and adMode into state, and the request
     * itself is kept as adBase.
     */
    public AdInfo buildRequestInfo(AdRequest adRequest) {
        AdInfo requestInfo = new AdInfo();
        requestInfo.adBase = adRequest;
        requestInfo.imageUrl = adRequest.codeId;
        requestInfo.description = adRequest.position;
        requestInfo.state = adRequest.adMode;
        requestInfo.sourceType = adRequest.advertiser;
        return requestInfo;
    }

}
