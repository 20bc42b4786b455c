/*
 * Turns ad lifecycle callbacks into analytics events. Request, response, exposure and click each
 * build the common parameter set, add an event name, the platform app id, a pid and the ad
 * position, append the request's extras, and pass the result to EventReporter. The loaded and
 * error callbacks report nothing. Exposure stamps viewTime on the AdRequest so that a later click
 * on the same request can send both times.
 */
package app.ad.core;

import android.text.TextUtils;

import app.api.CommonParams;
import app.net.request.RequestParams;
import app.reader.util.EventReporter;
import app.reader.util.LogUtil;

import java.util.Map;

public class AdEventReporter implements AdListener {

    @Override
    public void onAdRequest(AdRequest request) {
        RequestParams requestParams = CommonParams.buildCommonParams();
        requestParams.addParam("event", "ad_sdk_request");
        requestParams.addParam("appid", AdPlatforms.getAppId(request.advertiser));
        // Uses placementId as pid and falls back to codeId when placementId is null or empty.
        requestParams.addParam("pid", TextUtils.isEmpty(request.placementId) ? request.codeId : request.placementId);
        requestParams.addParam("ad_position", request.position);
        LogUtil.logError("onAdRequest="+request.codeId);
        if (request.extras != null) {
            // Extras are added after the fixed keys, so each request can carry its own extra
            // report fields.
            for (String key : request.extras.keySet()) {
                requestParams.addParam(key, request.extras.get(key));
            }
        }
        EventReporter.report(requestParams);

    }

    @Override
    public void onAdLoaded(AdRequest request) {
    }

    @Override
    public void onAdError(AdError error) {
    }

    @Override
    public void onAdResult(AdRequest request, AdError error) {
        RequestParams requestParams = CommonParams.buildCommonParams();
        requestParams.addParam("event", "ad_sdk_response");
        requestParams.addParam("appid", AdPlatforms.getAppId(request.advertiser));
        requestParams.addParam("pid", TextUtils.isEmpty(request.placementId) ? request.codeId : request.placementId);
        requestParams.addParam("ad_position", request.position);
        if (error != null) {
            LogUtil.logError("onAdResponse error.code = " + error.errorCode);
            // Failure codes are prefixed with 2_, so an errorCode of 40020 is sent as 2_40020,
            // while success is sent as plain 1.
            requestParams.addParam("code", "2_" + error.errorCode);
        } else {
            requestParams.addParam("code", "1");
        }

        if (request.extras != null) {
            for (String key : request.extras.keySet()) {
                requestParams.addParam(key, request.extras.get(key));
            }
        }
        EventReporter.report(requestParams);
    }

    @Override
    public void onAdExpose(AdRequest request) {
        RequestParams requestParams = CommonParams.buildCommonParams();

        // clientShown picks between ad_client_show and ad_client_show_SDK, so the two exposure
        // sources can be told apart in reports.
        if(request.clientShown){
            requestParams.addParam("event", "ad_client_show");
        } else {
            requestParams.addParam("event", "ad_client_show_SDK");
        }

        requestParams.addParam("appid", AdPlatforms.getAppId(request.advertiser));
        requestParams.addParam("pid", TextUtils.isEmpty(request.placementId) ? request.codeId : request.placementId);
        requestParams.addParam("ad_position", request.position);
        if (request.extras != null) {
            for (String key : request.extras.keySet()) {
                requestParams.addParam(key, request.extras.get(key));
            }
        }

        String time = String.valueOf(System.currentTimeMillis());
        requestParams.addParam("viewTime", time);
        // The same millisecond timestamp is kept on the request because onAdClick reads
        // request.viewTime; a click on a request that was never exposed passes a null viewTime.
        request.viewTime = time;
        EventReporter.report(requestParams);
        // Logs a per-advertiser label for codes 1 and 2 only.
        if (request.advertiser == 1) {
            LogUtil.logError("onAdShow==穿山甲");
        }
        if (request.advertiser == 2) {
            LogUtil.logError("onAdShow==广点通");
        }
    }

    @Override
    public void onAdClick(AdRequest request) {
        RequestParams requestParams = CommonParams.buildCommonParams();
        requestParams.addParam("event", "ad_client_click");
        requestParams.addParam("appid", AdPlatforms.getAppId(request.advertiser));
        requestParams.addParam("pid", TextUtils.isEmpty(request.placementId) ? request.codeId : request.placementId);
        requestParams.addParam("ad_position", request.position);

        if (request.extras != null) {
            for (String key : request.extras.keySet()) {
                requestParams.addParam(key, request.extras.get(key));
            }
        }

        requestParams.addParam("viewTime", request.viewTime);
        // clickTime is taken when the click happens, so clickTime minus viewTime gives the delay
        // from exposure to click.
        requestParams.addParam("clickTime", String.valueOf(System.currentTimeMillis()));
        EventReporter.report(requestParams);
    }
}
