/*
 * Home-screen header that shows a district name and a weather line, and opens either a city picker
 * or a web page when tapped. Tapping the location row or the weather text opens the picker, and so
 * does a granted location-permission request. One second later a GPS fix is turned into an address
 * through a separately built Retrofit client, and that address fills the picker's located city.
 * District names, whether picked or located, drive the weather request. Results reach tvSite and
 * tvWendu through the handlerUtils message switch, apart from a manual pick, which sets tvSite
 * directly. For a logged-in user with no bound address, a located full address is also sent to the
 * server.
 */
package com.obdatec.zhujianyun.ui.home.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.actions.Action;
import com.obdatec.zhujianyun.lib.actions.ActionHandler;
import com.obdatec.zhujianyun.lib.api.RetrofitApi;
import com.obdatec.zhujianyun.lib.bean.CityBean;
import com.obdatec.zhujianyun.lib.bean.WeatherBean;
import com.obdatec.zhujianyun.lib.manager.RetrofitManager;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.utils.GPSUtils;
import com.obdatec.zhujianyun.lib.utils.HandlerUtils;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.ui.testing.TestingMainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeTopView extends RelativeLayout implements View.OnClickListener {
    public HomeTopView(Context context) {
        super(context);
        init(context);
    }

    public HomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Holds the constructor context cast to Activity. ActionHandler and the CityPicker calls need
     * it, so this view must be created with an Activity (a FragmentActivity for the picker), or
     * the cast throws ClassCastException.
     */
    public Activity activity;
    private Context mContext;

    /**
     * Layout previews run with isInEditMode() true and skip inflation and wiring. At runtime the
     * order matters, because initView looks up children that inflateLayout must attach first.
     */
    private void init(Context context) {
        this.activity = (Activity) context;
        mContext = context;
        if (isInEditMode()) {
            return;
        }
        inflateLayout();
        initView();
        initViewListener();
        initData();
    }

    /**
     * 获取布局文件
     */
    private void inflateLayout() {
        try {
            // attachToRoot true puts the layout's children directly under this RelativeLayout, so
            // findViewById on this view finds them.
            LayoutInflater.from(getContext()).inflate(R.layout.layout_home_top_view, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ImageView ivGou, ivLocation, ivCj;
    private TextView tvSite, tvWendu;

    protected void initView() {
        ivGou = findViewById(R.id.iv_home_top_view_gou);
        ivLocation = findViewById(R.id.iv_home_top_view_location);
        ivCj = findViewById(R.id.iv_home_top_view_cj);
        tvSite = findViewById(R.id.tv_home_top_view_site);
        tvWendu = findViewById(R.id.tv_home_top_view_wendu);

        // All five views share this class's onClick, which dispatches on the view id.
        ivGou.setOnClickListener(this);
        ivLocation.setOnClickListener(this);
        ivCj.setOnClickListener(this);
        tvSite.setOnClickListener(this);
        tvWendu.setOnClickListener(this);

        // The ViewStub is inflated only when App.isTest is set, so otherwise the test entry never
        // exists; tapping it opens TestingMainActivity.
        if (App.isTest) {
            ViewStub viewStub = findViewById(R.id.stb_test);
            View inflatedViewStub = viewStub.inflate();
            inflatedViewStub.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, TestingMainActivity.class));
                }
            });
        }
    }

    /**
     * Empty hook, called last by init; it loads nothing.
     */
    public void initData() {

    }

    public void initViewListener() {

    }

    @Override
    public void onClick(View v) {
        // The cj icon opens the common web page with bundle_value "/win/", but only when
        // isToLoginActivity returns false; when it returns true, the tap ends there. The other
        // four views all open the city picker.
        switch (v.getId()) {
            case R.id.iv_home_top_view_cj:
                if (App.getUserManager().isToLoginActivity(activity)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("bundle_value", "/win/");
                startActivity(Action.getActionName(Action.OPEN_COMMON_WEB_PAGE), bundle);
                break;
            case R.id.iv_home_top_view_gou:
            case R.id.iv_home_top_view_location:
            case R.id.tv_home_top_view_site:
            case R.id.tv_home_top_view_wendu:
                // 选择城市
                openCitySelector();
                break;
            default:
                break;
        }
    }

    /**
     * Routes navigation through ActionHandler with the host activity.
     */
    public void startActivity(String action, Bundle bundle) {
        ActionHandler.startActivity(activity, action, bundle);
    }

    /**
     * Requests location permission as one combined result: RxPermissions emits a single Permission
     * that is granted only when every requested permission is granted. From API 29 on, background
     * location is added to the set. A grant opens the picker, a plain denial shows a toast, and a
     * permanent denial shows a toast and opens this app's system settings page.
     */
    public void checkPermissionRequestEachCombined(FragmentActivity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(App.isTest);
        if (Build.VERSION.SDK_INT < 29) { // 安卓10 以前的版本
            rxPermissions
                    .requestEachCombined(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {// 已授予权限
                                openCitySelector();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 拒绝一次权限会走这里 If you click Deny, this will be called
                                ToastUtil.show(R.string.txt_permission_text_1);
                            } else {// 永久禁止获取权限会走这里 If you click Denied （Never ask again）will be called
                                ToastUtil.show(R.string.txt_permission_text_2);
                                // 跳转到权限开启界面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // Here activity is the method parameter, which shadows the field.
                                // The package: URI makes the settings screen open on this app's
                                // own details.
                                Uri uri = Uri.parse("package:" + activity.getPackageName());
                                intent.setData(uri);
                                activity.startActivity(intent);
                            }
                        }
                    });
        } else {
            rxPermissions
                    .requestEachCombined(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {// 已授予权限
                                openCitySelector();

                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 拒绝一次权限会走这里 If you click Deny, this will be called
                                ToastUtil.show(R.string.txt_permission_text_1);
                            } else {// 永久禁止获取权限会走这里 If you click Denied （Never ask again）will be called
                                ToastUtil.show(R.string.txt_permission_text_2);
                                // 跳转到权限开启界面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + activity.getPackageName());
                                intent.setData(uri);
                                activity.startActivity(intent);
                            }
                        }
                    });
        }
    }

    /**
     * Shows the picker with no located city yet; setLocatingCityInfo fills that entry later
     * through locateComplete.
     */
    private void openCitySelector() {
        // 打开城市选择器
        CityPicker.from((FragmentActivity) activity)
                .enableAnimation(true)
                .setLocatedCity(null)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A pick with an empty name changes nothing. Otherwise the name goes
                        // straight into tvSite and becomes the weather query.
                        if (TextUtils.isEmpty(data.getName())) {
                            return;
                        }
                        tvSite.setText(data.getName());
                        requestWeather(data.getName());
                    }

                    @Override
                    public void onLocate() {
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();

        // 一秒后获取定位城市
        ScheduledExecutorService locatePool = Executors.newScheduledThreadPool(3);
        locatePool.schedule(new Runnable() {
            @Override
            public void run() {
                setLocatingCityLocation();
            }
        }, 1, TimeUnit.SECONDS);
        locatePool.shutdown();
    }

    /**
     * 获取当前定位
     */
    public void setIvLocation() {
        // Same GPS flow as setLocatingCityLocation except for the follow-up: this one leads to
        // setCityInfo, which updates the header, the weather and the stored address.
        GPSUtils.getInstance(activity).getLngAndLat(new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                // The coordinates are joined as "lat,lng": for example, 31.23 and 121.47 become
                // "31.23,121.47", which is passed as getCity's location argument.
                String latitude = String.valueOf(location.getLatitude());
                String longitude = String.valueOf(location.getLongitude());
                // 请求百度API获取当前城市
                requestCity(latitude + "," + longitude);
                // The listener is removed after the first result, so later fixes do not fire
                // repeat geocode requests.
                GPSUtils.getInstance(activity).removeListener();
            }

            @Override
            public void OnLocationChange(Location location) {
            }
        });
    }

    /**
     * Without a network, nothing is sent and no callback follows. The geocoding base URL comes
     * from Constant.getMapUrl() rather than from RetrofitManager, so each call builds its own
     * Retrofit client with a Gson converter.
     */
    public void requestCity(String location) {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                Retrofit build = new Retrofit.Builder()
                        .baseUrl(com.obdatec.zhujianyun.lib.config.Constant.getMapUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RetrofitApi retrofitApi = build.create(RetrofitApi.class);
                // enqueue runs the call asynchronously, so the new Thread only builds the client
                // and starts the call.
                Call<CityBean> call = retrofitApi.getCity("json", location, "APP_KEY");
                call.enqueue(new retrofit2.Callback<CityBean>() {
                    @Override
                    public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                        // For a non-2xx response, body() is null and setCityInfo returns at once.
                        // Failures are dropped without any feedback.
                        setCityInfo(response.body());
                    }

                    @Override
                    public void onFailure(Call<CityBean> call, Throwable throwable) {
                    }
                });
            }
        }.start();
    }

    private void setCityInfo(CityBean body) {
        // A missing body, result or addressComponent stops everything, so the code below can
        // dereference that chain freely.
        if (body == null || body.getResult() == null || body.getResult().getAddressComponent() == null) {
            return;
        }
        // Only an "OK" status triggers the completeness check. For example, district "" or
        // cityCode 0 under "OK" returns here, while a response with any other status skips this
        // check and goes on.
        if ("OK".equals(body.getStatus())) {
            if (TextUtils.isEmpty(body.getResult().getAddressComponent().getDistrict())
                    || body.getResult().getCityCode() == 0
                    || TextUtils.isEmpty(body.getResult().getAddressComponent().getProvince())) {
                return;
            }
        }

        // The district reaches tvSite through the handler, since this code runs from a network
        // callback.
        handlerUtils.sendHandlerMessage(HANDLER_WHAT_1, body, 0);

        // Builds the located city from district, province and the city code as a string: for
        // example, cityCode 289 becomes "289".
        CityPicker.from((FragmentActivity) activity).locateComplete(
                new LocatedCity(
                        body.getResult().getAddressComponent().getDistrict(),
                        body.getResult().getAddressComponent().getProvince(),
                        body.getResult().getCityCode() + ""
                ), 132);

        requestWeather(body.getResult().getAddressComponent().getDistrict());
        // The address is sent only when province, city and district are all non-empty: for
        // example, "A", "B" and "C" give "A-B-C". Otherwise an empty string is passed, which
        // requestUpdateAddress ignores.
        if (body != null && body.getResult() != null && body.getResult().getAddressComponent() != null && !TextUtils.isEmpty(body.getResult().getAddressComponent().getProvince())&& !TextUtils.isEmpty(body.getResult().getAddressComponent().getCity()) && !TextUtils.isEmpty(body.getResult().getAddressComponent().getDistrict())){
            String address=body.getResult().getAddressComponent().getProvince()+"-"+body.getResult().getAddressComponent().getCity()+"-"+body.getResult().getAddressComponent().getDistrict();
            requestUpdateAddress(address);
        }else {
            requestUpdateAddress("");
        }
    }

    private void requestWeather(String cityName) {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        // Subscribes on the io scheduler and observes on the main thread. Failures are ignored, so
        // tvWendu keeps its previous content.
        RetrofitManager.getDefault(mContext)
                .create(RetrofitApi.class)
                .getWeather(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<WeatherBean>(mContext) {
                    @Override
                    public void success(WeatherBean data) {
                        setWeatherInfo(data);
                    }

                    @Override
                    public void failure(Throwable ex) {
                    }
                });
    }

    private void setWeatherInfo(WeatherBean data) {
        // Posts the weather through the same handler as the city, so both view updates go through
        // one switch.
        handlerUtils.sendHandlerMessage(HANDLER_WHAT_2, data, 0);
    }

    /**
     * 获取当前定位
     */
    public void setLocatingCityLocation() {
        GPSUtils.getInstance(activity).getLngAndLat(new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                String latitude = String.valueOf(location.getLatitude());
                String longitude = String.valueOf(location.getLongitude());
                // 请求百度API获取当前城市
                requestLocatingCity(latitude + "," + longitude);
                GPSUtils.getInstance(activity).removeListener();
            }

            @Override
            public void OnLocationChange(Location location) {
            }
        });
    }

    public void requestLocatingCity(String location) {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                Retrofit build = new Retrofit.Builder()
                        .baseUrl(com.obdatec.zhujianyun.lib.config.Constant.getMapUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RetrofitApi retrofitApi = build.create(RetrofitApi.class);
                Call<CityBean> call = retrofitApi.getCity("json", location, "APP_KEY");
                call.enqueue(new retrofit2.Callback<CityBean>() {
                    @Override
                    public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                        setLocatingCityInfo(response.body());
                    }

                    @Override
                    public void onFailure(Call<CityBean> call, Throwable throwable) {
                    }
                });
            }
        }.start();
    }

    /**
     * Applies the same checks as setCityInfo but only fills the picker's located city; it does not
     * touch tvSite, the weather or the stored address.
     */
    private void setLocatingCityInfo(CityBean body) {
        if (body == null || body.getResult() == null || body.getResult().getAddressComponent() == null) {
            return;
        }
        if ("OK".equals(body.getStatus())) {
            if (TextUtils.isEmpty(body.getResult().getAddressComponent().getDistrict())
                    || body.getResult().getCityCode() == 0
                    || TextUtils.isEmpty(body.getResult().getAddressComponent().getProvince())) {
                return;
            }
        }
        CityPicker.from((FragmentActivity) activity).locateComplete(
                new LocatedCity(
                        body.getResult().getAddressComponent().getDistrict(),
                        body.getResult().getAddressComponent().getProvince(),
                        body.getResult().getCityCode() + ""
                ), 132);
    }
    /**
     * 首页 定位与天气数据
     */
    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_2 = 2;
    /**
     * Message switch for the header: what 0 does nothing, what 1 carries a CityBean and what 2 a
     * WeatherBean, each cast from msg.obj.
     */
    HandlerUtils handlerUtils = new HandlerUtils() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_0:

                    break;
                case HANDLER_WHAT_1:
                    CityBean body = (CityBean) msg.obj;
                    if (body != null && body.getResult() != null && body.getResult().getAddressComponent() != null && !TextUtils.isEmpty(body.getResult().getAddressComponent().getDistrict())) {
                        tvSite.setText(body.getResult().getAddressComponent().getDistrict());
                        // Once a district is shown, any other pending what-1 messages are removed,
                        // so only this one is applied.
                        handlerUtils.removeHandlerMessage(HANDLER_WHAT_1);
                    }
                    break;
                case HANDLER_WHAT_2:
                    WeatherBean data = (WeatherBean) msg.obj;
                    if (data == null) {
                        return;
                    }
                    // Both the weather text and the temperature must be present. For example, wea
                    // "Cloudy" and tem "18" show "Cloudy 18℃" and make tvWendu visible.
                    if (TextUtils.isEmpty(data.getWea()) || TextUtils.isEmpty(data.getTem())) {
                        return;
                    }
                    ViewUtils.setViewVisibility(tvWendu, VISIBLE);
                    tvWendu.setText(data.getWea() + " " + data.getTem() + "℃");
                    handlerUtils.removeHandlerMessage(HANDLER_WHAT_2);

                    break;
            }
        }
    };

    /**
     * -------------------------------------------------------------更新用户地址
     */
    private void updateAddress(String address) {
        // On success, App records the address as bound, and requestUpdateAddress then skips every
        // later upload.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        RetrofitManager.getDefault(mContext)
                .create(RetrofitApi.class)
                .updateAddress(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<Integer>(mContext) {
                    @Override
                    public void success(Integer data) {
                        App.setisBindAddress(true);
                    }

                    @Override
                    public void failure(Throwable ex) {
                    }
                });
    }


    private void requestUpdateAddress(String address) {
        // An upload needs a logged-in user, a non-empty address and no bound address, so uploads
        // repeat only until one succeeds.
        if (!App.getUserManager().isLogin(mContext)) {
            return;
        }
        if (!TextUtils.isEmpty(address)&&!App.isBindAddress()) {
            updateAddress(address);
        }
    }
}
