/*
 * Gets the device location for web features and reports it through JniDataUtils.
 * webSetIvPunchCardLocation passes on the raw latitude and longitude. webSetIvFindLocation first
 * resolves the coordinates to a district through a map web service. Both paths post their result
 * to the shared handler, so the JniDataUtils calls happen in handleMessage, with code 1 for
 * coordinates and code 2 for a city result. requestCity sends the lookup, and setCityInfo filters
 * the response before posting it.
 */
package com.obdatec.zhujianyun.lib.manager;

import android.app.Activity;
import android.location.Location;
import android.os.Message;
import android.text.TextUtils;

import com.obdatec.zhujianyun.lib.api.RetrofitApi;
import com.obdatec.zhujianyun.lib.bean.CityBean;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.utils.GPSUtils;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @fileName: WebCorrelaTionManager.java
 * @Desc: 描述：分享打卡，.
 */
public class WebCorrelaTionManager {
    private static final String TAG = WebCorrelaTionManager.class.getSimpleName();

    private static WebCorrelaTionManager instance;

    public static WebCorrelaTionManager getInstance() {
        if (instance == null) {
            instance = new WebCorrelaTionManager();
        }
        return instance;
    }

    /**
     * Codes 1 and 2 pick the branch in handleMessage; 0 is only passed as the third argument of
     * sendHandlerMessage.
     */
    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_2 = 2;
    HandlerUtils handler = new HandlerUtils() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_1:
                    EventBusBean locationBean = (EventBusBean) msg.obj;
                    // Coordinates are forwarded only when both latitude and longitude are
                    // non-empty; afterwards, queued code-1 messages are removed.
                    if (!TextUtils.isEmpty(locationBean.getEventContent()) && !TextUtils.isEmpty(locationBean.getEventContent1())) {
                        JniDataUtils.sendLocationSuccess(locationBean.getEventContent(), locationBean.getEventContent1());
                    }
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                case HANDLER_WHAT_2:
                    CityBean cityBean = (CityBean) msg.obj;
                    // A missing result or address component, or an empty district, ends handling
                    // without forwarding anything.
                    if (cityBean != null && cityBean.getResult() != null && cityBean.getResult().getAddressComponent() != null) {
                        if (TextUtils.isEmpty(cityBean.getResult().getAddressComponent().getDistrict())) {
                            return;
                        } else {
                          JniDataUtils.sendSiteSuccess(cityBean.getResult().getAddressComponent().getDistrict());
                            handler.removeHandlerMessage(HANDLER_WHAT_1);
                        }
                    }
                    break;
            }
        }
    };

    public void webSetIvPunchCardLocation(Activity activity) {

        if (activity == null) {
            return;
        }
        GPSUtils.getInstance(activity).getLngAndLat(new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                // String.valueOf of the double gives text such as "31.2304".
                String latitude = String.valueOf(location.getLatitude());
                String longitude = String.valueOf(location.getLongitude());
                //设置位置信息
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setEventContent(latitude);
                eventBusBean.setEventContent1(longitude);
                handler.sendHandlerMessage(HANDLER_WHAT_1, eventBusBean, HANDLER_WHAT_0);
            }

            @Override
            public void OnLocationChange(Location location) {
            }
        });
    }

    public void webSetIvFindLocation(Activity activity) {
        if (activity == null) {
            return;
        }
        GPSUtils.getInstance(activity).getLngAndLat(new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                String latitude = String.valueOf(location.getLatitude());
                String longitude = String.valueOf(location.getLongitude());

                // Latitude comes first in the pair, e.g. "31.2304,121.4737".
                String coordinate = latitude + "," + longitude;
                requestCity(coordinate);

            }

            @Override
            public void OnLocationChange(Location location) {
            }
        });
    }

    public void requestCity(String coordinate) {
        // Without a network the lookup is silently dropped, and no city is ever reported.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                // A new Retrofit client is built for each lookup, using the map base URL and Gson
                // to parse the JSON into a CityBean.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(com.obdatec.zhujianyun.lib.config.Constant.getMapUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RetrofitApi service = retrofit.create(RetrofitApi.class);
                Call<CityBean> call = service.getCity("json",
                        coordinate,
                        "APP_KEY");

                call.enqueue(new Callback<CityBean>() {
                    @Override
                    public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                        // body() is null for an unsuccessful HTTP response, and setCityInfo
                        // ignores null; network failures below are ignored too.
                        setCityInfo(response.body());
                    }

                    @Override
                    public void onFailure(Call<CityBean> call, Throwable t) {

                    }
                });

            }
        }.start();
    }

    private void setCityInfo(CityBean cityBean) {
        // With status "OK", the result is dropped unless it has a district, a non-zero city code
        // and a province. Any other status skips these checks and is posted, and the handler's
        // code-2 branch still requires a non-empty district.
        if (cityBean != null && cityBean.getResult() != null) {

            // A successful result must carry district, city code and province
            if ("OK".equals(cityBean.getStatus())) {
                // A result without an address component is not forwarded.
                if (cityBean.getResult().getAddressComponent() == null
                        || TextUtils.isEmpty(cityBean.getResult().getAddressComponent().getDistrict())) {
                    return;
                } else {
                    // An absent city code is read as 0.
                    if (cityBean.getResult().getCityCode() == 0) {
                        return;
                    } else {
                        if (TextUtils.isEmpty(cityBean.getResult().getAddressComponent().getProvince())) {
                            return;
                        }
                    }
                }
            }
            // Posting to the handler moves the JniDataUtils call into handleMessage.
            handler.sendHandlerMessage(HANDLER_WHAT_2, cityBean, HANDLER_WHAT_0);
        }

    }

}
